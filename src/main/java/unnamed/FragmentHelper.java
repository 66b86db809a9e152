/*
 * Static helpers that open a controller found by kind 2 and close one found by node.
 */
package unnamed;

public abstract class FragmentHelper {

    public static final void open(final MeasurePolicy receiver) {
        Controller.forKind(receiver, IntWrapper.of(2)).open();
    }

    public static final void close(final MeasurePolicy receiver) {
        Controller.forNode(receiver).close();
    }
}
