/*
 * Holds one shared marker object, compared by identity, and a helper that always throws
 * UnsupportedOperationException; its Void return type lets callers use it in value position.
 */
package unnamed;

public abstract class Sentinels {
    public static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }

    public static final Void unsupported() {
        throw new UnsupportedOperationException();
    }
}
