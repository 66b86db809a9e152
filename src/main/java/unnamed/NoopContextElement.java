/*
 * Stateless coroutine context element that is its own key, so a context holding it is looked up
 * with INSTANCE itself; get, fold, minusKey and plus all use the default element behavior, and no
 * data is stored.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class NoopContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final NoopContextElement INSTANCE = new NoopContextElement();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    /**
     * Returning this makes the element and its key the same singleton object.
     */
    @Override
    public CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
