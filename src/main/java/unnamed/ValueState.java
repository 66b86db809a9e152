/*
 * Wraps a MutableState that is set through setValue, or through update, which does the same, and
 * keeps the StateHost it was built with.
 */
package unnamed;

public final class ValueState {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SPACING = 8;

    public final StateHost host;

    public final MutableState state;

    public ValueState(StateHost host) {
        this.host = host;
        // The state's initial value is null.
        this.state = StateFactory.mutableStateOf$default(null, null, 2, null);
    }

    public final void setValue(StateValue value) {
        this.state.setValue(value);
    }

    public final void update(StateValue value) {
        setValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
