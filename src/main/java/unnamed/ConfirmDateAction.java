/*
 * Zero-argument callback that, when invoked, reads the current year, month and day from three
 * state holders and passes them to onConfirm.e. DialogContent builds it for qg1.a.
 */
package unnamed;

public final class ConfirmDateAction extends z82 implements oj1 {
    public final fk1 onConfirm;
    public final xz2 yearState;
    public final xz2 monthState;
    public final xz2 dayState;

    public ConfirmDateAction(fk1 onConfirm, xz2 yearState, xz2 monthState,
                             xz2 dayState) {
        super(0);
        this.onConfirm = onConfirm;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
    }

    /**
     * The values are read at invocation time, so the confirmed date is whatever the holders
     * contain then, not when the action was built.
     */
    public final void onConfirm() {
        onConfirm.e(HijriDatePickerDialogWithThreeSectionsKt.readYearValue(yearState),
                HijriDatePickerDialogWithThreeSectionsKt.readMonthValue(monthState),
                HijriDatePickerDialogWithThreeSectionsKt.readDayValue(dayState));
    }

    @Override
    public Object invoke() {
        onConfirm();
        return zd5.a;
    }
}
