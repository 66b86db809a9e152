package unnamed;

public abstract class MutableStateKt {

    public static final void resetState(xz2 resetState) {
        // Writes the same UnitObject.INSTANCE every time, and the state's own policy decides
        // whether that counts as a change.
        resetState.setValue(UnitObject.INSTANCE);
    }

    public static final void readState(xz2 readState) {
        // The value read is discarded.
        readState.getValue();
    }

    public static xz2 rememberResetState$default(xz2 state, int mask, no0 marker) {
        // bit 0 of the mask means no state was passed, so a fresh one is created
        if ((mask & 1) != 0) {
            state = StateFactory.mutableStateOf(UnitObject.INSTANCE, StateFactory.neverEqualPolicy());
        }

        return identity(state);
    }

    public static xz2 identity(xz2 state) {
        return state;
    }
}
