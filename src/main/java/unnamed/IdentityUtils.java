/*
 * Holds a single helper that returns its argument unchanged.
 */
package unnamed;

public abstract class IdentityUtils {

    public static Object identity(Object value) {
        return value;
    }
}
