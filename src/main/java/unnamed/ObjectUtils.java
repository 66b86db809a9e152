/*
 * Static null-aware helpers built on java.util.Objects.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean objectsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * The varargs arrive as one array, so the result equals Arrays.hashCode of the values. A null
     * array gives 0.
     */
    public static int hashAll(Object... values) {
        return Objects.hash(values);
    }

    /**
     * getClass() throws NullPointerException with no message on null; otherwise the same reference
     * is returned.
     */
    public static Object requireNonNullClass(Object obj) {
        obj.getClass();
        return obj;
    }

    public static Object requireNonNullWithMessage(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
