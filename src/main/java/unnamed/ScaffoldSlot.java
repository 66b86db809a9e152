/*
 * Lists the five scaffold regions; getAllSlots builds a new array in declaration order on every
 * call.
 */
package unnamed;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;
    public static final ScaffoldSlot[] getAllSlots() {
        return new ScaffoldSlot[]{TopBar, MainContent, Snackbar, Fab, BottomBar};
    }
}
