/*
 * Construction always throws NullPointerException, so no subclass can be instantiated.
 */
package unnamed;

public abstract class NoInstance {
    public NoInstance() {
        throw null;
    }
}
