package unnamed;

import kotlin.Function;

/**
 * A one-argument callback the Customer Hub screens hand to LiveData through FunctionObserver; it
 * is a kotlin Function so FunctionObserver can report it as its delegate.
 */
public interface UnaryFunction extends Function<Object> {
    void invoke(Object value);
}
