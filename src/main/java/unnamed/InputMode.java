/*
 * Three input modes, and allValues returns a new array in declaration order on each call.
 */
package unnamed;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

    public static final InputMode[] allValues() {
        return new InputMode[] {Default, UserInput, PreventUserInput};
    }
}
