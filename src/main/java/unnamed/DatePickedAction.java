/*
 * Three-argument callback that stores a picked year, month and day into the shared state holders
 * and then forwards them to onDateSelected. DialogContent passes it to hx2.a.
 */
package unnamed;

public final class DatePickedAction extends z82 implements fk1 {
    public final fk1 onDateSelected;
    public final xz2 yearState;
    public final xz2 monthState;
    public final xz2 dayState;

    public DatePickedAction(fk1 onDateSelected, xz2 yearState, xz2 monthState,
                            xz2 dayState) {
        super(3);
        this.onDateSelected = onDateSelected;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
    }

    public final void onDatePicked(int year, int month, int day) {
        HijriDatePickerDialogWithThreeSectionsKt.writeYearValue(yearState, year);
        HijriDatePickerDialogWithThreeSectionsKt.writeMonthValue(monthState, month);
        HijriDatePickerDialogWithThreeSectionsKt.writeDayValue(dayState, day);
        // The holders are written first, so onDateSelected and the next render both see the same
        // new date.
        onDateSelected.e(year, month, day);
    }

    /**
     * The arguments arrive as Objects and are unboxed through Number. A non-numeric argument
     * throws ClassCastException.
     */
    @Override
    public Object e(Object year, Object month, Object day) {
        onDatePicked(((Number) year).intValue(), ((Number) month).intValue(),
                ((Number) day).intValue());
        return zd5.a;
    }
}
