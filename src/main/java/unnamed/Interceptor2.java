/*
 * Declares a context element that intercepts execution: intercept receives a block and a
 * continuation handle, and every implementation is found in an ExecutionContext under the single
 * shared Key instance. DefaultImpls offers fold, get, minusKey and plus as static methods that
 * forward to ExecutionContext.Element.Defaults.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Interceptor2 extends ExecutionContext.Element {
    Interceptor2.Key KEY = Interceptor2.Key.INSTANCE;

    Object intercept(Function1 block, ContinuationHandle continuation);

    @Override
    default ExecutionContext.Key getKey() {
        return KEY;
    }

    abstract class DefaultImpls {
        public static Object fold(Interceptor2 element, Object initial, BinaryFunction operation) {
            return ExecutionContext.Element.Defaults.fold(element, initial, operation);
        }

        public static ExecutionContext.Element get(Interceptor2 element, ExecutionContext.Key key) {
            return ExecutionContext.Element.Defaults.get(element, key);
        }

        public static ExecutionContext minusKey(Interceptor2 element, ExecutionContext.Key key) {
            return ExecutionContext.Element.Defaults.minusKey(element, key);
        }

        public static ExecutionContext plus(Interceptor2 element, ExecutionContext context) {
            return ExecutionContext.Element.Defaults.plus(element, context);
        }
    }

    final class Key implements ExecutionContext.Key {
        /**
         * There is only one instance, so a lookup by KEY matches any Interceptor2 in a context.
         */
        public static final Interceptor2.Key INSTANCE = new Interceptor2.Key();
    }
}
