/*
 * Thin wrappers over DrawableCompat: wrap and wrapDrawable do the same, as do setTint and
 * setTintColor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tinting of drawables (field underlines, icons) on every API level. A drawable is wrapped, or
 * mutated, before it is tinted so the tint does not leak into other views sharing the resource.
 */
public final class DrawableTintHelper {

    private DrawableTintHelper() {
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /**
     * mutate gives the wrapped drawable its own state, so a tint set on it does not reach other
     * users of the same resource.
     */
    public static Drawable mutateDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable).mutate();
    }

    /**
     * Tints the drawable passed in; pass a mutated one to keep the tint local.
     */
    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void setTintColor(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
