/*
 * Wraps one ColorValue, set at construction, so it can be passed where a StateElement is expected.
 */
package unnamed;

public final class StateWrapper implements StateElement {
    public final ColorValue state;

    public StateWrapper(ColorValue state) {
        this.state = state;
    }

    public final ColorValue getState() {
        return this.state;
    }
}
