/*
 * Zero-argument callback that sets the shared flag holder to true. DialogContent passes it to
 * vp1.a, and the flag decides which section DialogContent renders.
 */
package unnamed;

public final class SetFlagTrueAction extends z82 implements oj1 {
    public final xz2 flagState;

    public SetFlagTrueAction(xz2 flagState) {
        super(0);
        this.flagState = flagState;
    }

    public final void setFlagTrue() {
        HijriDatePickerDialogWithThreeSectionsKt.writeFlagValue(flagState, true);
    }

    @Override
    public Object invoke() {
        setFlagTrue();
        return zd5.a;
    }
}
