/*
 * Returns yc.a for every argument, so the result never varies.
 */
package unnamed;

public abstract class LookupDefaults {

    public static final ji4 getDefault(bb0 input) {
        ji4 result = yc.a;
        return result;
    }
}
