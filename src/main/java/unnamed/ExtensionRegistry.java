/*
 * Looks up extensions by the pair of an object's identity and a number. The shared default
 * instance is built lazily from w61.a() with double-checked locking, unless su3.d is set, in which
 * case the prebuilt empty instance is returned. The constructor always installs an immutable empty
 * map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class ExtensionRegistry {
    /**
     * volatile makes the instance published inside the synchronized block visible to threads that
     * read it without the lock.
     */
    public static volatile ExtensionRegistry defaultInstance;
    public static final ExtensionRegistry emptyInstance;
    public final Map extensionsByKey;

    public static final class ExtensionKey {
        public final Object object;
        public final int number;

        public ExtensionKey(Object object, int number) {
            this.object = object;
            this.number = number;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) other;
            return this.object == extensionKey.object && this.number == extensionKey.number;
        }

        @Override
        public int hashCode() {
            // This uses the identity hash to match the == test in equals, so two keys are equal
            // only for the very same object and number.
            return (System.identityHashCode(this.object) * 65535) + this.number;
        }
    }

    static {
        emptyInstance = new ExtensionRegistry(true);
    }

    public static ExtensionRegistry getDefaultInstance() {
        if (su3.d) {
            return emptyInstance;
        }
        ExtensionRegistry extensionRegistry = defaultInstance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                // The field is read again under the lock, so a thread that waited here uses the
                // instance another thread just made instead of building a second one.
                extensionRegistry = defaultInstance;
                if (extensionRegistry == null) {
                    extensionRegistry = w61.a();
                    defaultInstance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    /**
     * The map lookup result is passed to w75.a, and this method returns null whatever the lookup
     * finds.
     */
    public zk1.c findLazyExtension(mu2 messageType, int number) {
        w75.a(this.extensionsByKey.get(new ExtensionKey(messageType, number)));
        return null;
    }

    /**
     * The flag is ignored, and every instance gets an empty immutable map.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensionsByKey = Collections.emptyMap();
    }
}
