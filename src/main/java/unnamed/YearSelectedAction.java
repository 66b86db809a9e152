/*
 * One-argument callback that writes the chosen year and then clears the flag. The next
 * DialogContent pass therefore shows hx2.a instead of nw5.a, until SetFlagTrueAction sets the flag
 * again.
 */
package unnamed;

public final class YearSelectedAction extends z82 implements qj1 {
    public final xz2 yearState;
    public final xz2 flagState;

    public YearSelectedAction(xz2 yearState, xz2 flagState) {
        super(1);
        this.yearState = yearState;
        this.flagState = flagState;
    }

    public final void onYearSelected(int year) {
        HijriDatePickerDialogWithThreeSectionsKt.writeYearValue(yearState, year);
        HijriDatePickerDialogWithThreeSectionsKt.writeFlagValue(flagState, false);
    }

    @Override
    public Object invoke(Object year) {
        // The argument is unboxed through Number, so a non-numeric value throws
        // ClassCastException.
        onYearSelected(((Number) year).intValue());
        return zd5.a;
    }
}
