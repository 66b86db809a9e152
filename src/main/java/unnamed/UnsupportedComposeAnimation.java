/*
 * Implements ComposeAnimation with type UNSUPPORTED, value 0 and properties from zo4.b(). The
 * static initializer scans the ComposeAnimationType names once, and Companion.create builds an
 * instance only when that scan found UNSUPPORTED.
 */
package unnamed;

import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import java.util.Set;

/**
 * [ComposeAnimation] of type UNSUPPORTED. {@link Companion#create} returns null when
 * ComposeAnimationType has no UNSUPPORTED constant.
 */
public final class UnsupportedComposeAnimation implements ComposeAnimation {
    public final String label;
    public final ComposeAnimationType type;
    public final Object value;
    public final Set<Object> properties;

    /**
     * The marker argument is ignored, and construction matches the one-argument form.
     */
    public UnsupportedComposeAnimation(String label, no0 marker) {
        this(label);
    }

    public UnsupportedComposeAnimation(String label) {
        this.label = label;
        this.type = ComposeAnimationType.UNSUPPORTED;
        // Autoboxed to an Integer, so value is never null.
        this.value = 0;
        this.properties = zo4.b();
    }

    public static final Companion Companion = new Companion((no0) null);

    public static final class Companion {
        public Companion(no0 marker) {
            this();
        }

        public Companion() {
        }

        public final boolean isAvailable() {
            // Reads the outer static flag on each call, and that flag is set during class
            // initialization.
            return isSupported();
        }

        public final UnsupportedComposeAnimation create(String label) {
            if (isAvailable()) {
                return new UnsupportedComposeAnimation(label, (no0) null);
            } else {
                return null;
            }
        }
    }

    // True when ComposeAnimationType has a constant named UNSUPPORTED.
    public static boolean supported = false;

    public static final boolean isSupported() {
        return supported;
    }

    static {
        ComposeAnimationType[] types = ComposeAnimationType.values();
        for (ComposeAnimationType type : types) {
            // Stops at the first matching name. With no match, supported stays false.
            if (l32.a(type.name(), "UNSUPPORTED")) {
                supported = true;
                break;
            }
        }

        // Assigned here, so the blank final is set exactly once during class initialization.
        DEFAULT_SIZE = 8;
    }
    public static final int DEFAULT_SIZE;
}
