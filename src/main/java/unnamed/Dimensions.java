/*
 * Each Dp function is reached through call, which looks up the public method by its exact JVM name
 * on every use and invokes it. The call is static when the target is null. Unchecked exceptions
 * from inside the Compose function are rethrown as they are; anything else becomes an
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Dp-valued Compose calls for Java callers. A Dp is passed as its raw float, and the Compose
 * functions that take one carry mangled names that Java source cannot spell, so they are looked up
 * by name.
 */
public final class Dimensions {

    private Dimensions() {
    }

    /** A length in density-independent pixels, in the unboxed form Compose functions take. */
    public static float dp(float value) {
        return value;
    }

    /** Modifier.padding(all): the same padding on every side. */
    public static Modifier padding(Modifier modifier, float all) {
        // padding is a static function on PaddingKt, so the target passed to invoke is null.
        return (Modifier) call(PaddingKt.class, null, "padding-3ABfNKs",
                new Class<?>[] {Modifier.class, float.class}, modifier, all);
    }

    /** Arrangement.spacedBy(space): children placed with a fixed gap between them. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        // spacedBy is an instance method of the Arrangement object, so it is invoked on
        // Arrangement.INSTANCE.
        return (Arrangement.HorizontalOrVertical) call(Arrangement.class, Arrangement.INSTANCE,
                "spacedBy-0680j_4", new Class<?>[] {float.class}, space);
    }

    private static Object call(Class<?> owner, Object target, String name, Class<?>[] types,
            Object... args) {
        try {
            Method method = owner.getMethod(name, types);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Checked exceptions and Errors thrown inside the function are wrapped instead of
            // rethrown.
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Compose function not found: " + name, e);
        }
    }
}
