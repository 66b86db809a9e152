/*
 * Gives Java the two forms a modifier materializer can take: the raw composer, or a
 * SkippableUpdater object boxed through reflection.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import java.lang.reflect.InvocationTargetException;

/**
 * Java form of Compose's SkippableUpdater, the value a layout's modifier materializer receives.
 * It is an inline class over the Composer whose boxing function has a name Java cannot spell.
 */
public final class SkippableNodeUpdater {

    private SkippableNodeUpdater() {
    }

    /** The unboxed updater: the composer itself. */
    public static Composer create(Composer composer) {
        return composer;
    }

    /** Wraps the composer in a SkippableUpdater object. */
    public static SkippableUpdater<?> box(Composer composer) {
        try {
            // Looks up the static box-impl method by name on each call. An exception thrown inside
            // box-impl is rethrown as the cause of an IllegalStateException. A method that can't
            // be found or called also becomes an IllegalStateException.
            return (SkippableUpdater<?>) SkippableUpdater.class
                    .getMethod("box-impl", Composer.class)
                    .invoke(null, composer);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SkippableUpdater.box-impl not found", e);
        }
    }
}
