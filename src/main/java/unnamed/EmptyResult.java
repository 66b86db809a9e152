/*
 * A shared result holding no value: isEmpty is always true and getValue always throws
 * IllegalStateException, so callers must check isEmpty first.
 */
package unnamed;

public final class EmptyResult extends ResultBase {

    public static final EmptyResult INSTANCE;

    public EmptyResult() {
        super(null);
    }

    static {
        INSTANCE = new EmptyResult();
    }

    @Override
    public boolean isEmpty(AbstractWrapper other) {
        return true;
    }

    @Override
    public Object getValue(AbstractWrapper other) {
        throw new IllegalStateException("");
    }
}
