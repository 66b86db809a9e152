/*
 * Read-only wrapper that keeps its value in a holder made by et4.g and returns it from getValue.
 */
package unnamed;

public final class ObservableState implements dw4 {
    public final xz2 state$delegate;

    public ObservableState(Object value) {
        this.state$delegate = et4.g(value, null, 2, null);
    }

    @Override
    public Object getValue() {
        return this.state$delegate.getValue();
    }
}
