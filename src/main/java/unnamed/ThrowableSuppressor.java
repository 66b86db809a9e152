/*
 * Adds suppressed exceptions through reflection, so the call still works on runtimes without
 * Throwable.addSuppressed. SuppressionMethods looks the methods up once, when the class
 * initializes. addSuppressed invokes the method it found, or does nothing when that is null.
 * createStrategy supplies Kotlin's fallback thread-local Random.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public abstract class ThrowableSuppressor {
    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    /**
     * Any failure is rethrown unchanged through sneakyThrow, so no checked exception has to be
     * declared. This includes a null argument and an exception from the reflective call, which
     * reflection wraps in InvocationTargetException.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressionMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressionMethods {

        public static final SuppressionMethods INSTANCE = new SuppressionMethods();

        public static final Method addSuppressedMethod;

        public static final Method getSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            boolean found = false;
            Method method = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                method = methods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only an overload taking exactly one Throwable parameter counts; singleOrNull
                    // gives null for zero or several parameters.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        found = true;
                        break;
                    }
                }
                i++;
            }
            // The loop variable still holds the last method examined even when nothing matched, so
            // the found flag decides whether it is kept.
            addSuppressedMethod = found ? method : null;
            Method suppressedGetter = null;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                }
                // The getter is matched by name alone, taking the first hit in getMethods order.
                if (Intrinsics.areEqual(methods[i2].getName(), "getSuppressed")) {
                    suppressedGetter = methods[i2];
                    break;
                } else {
                    i2++;
                }
            }
            getSuppressedMethod = suppressedGetter;
        }
    }
}
