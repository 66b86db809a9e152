/*
 * Static helpers that forward each Context look-up to ContextCompat. The class has no state and
 * cannot be instantiated. getTintedDrawable and checkPermission make the same calls as getDrawable
 * and checkSelfPermission.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Context resource look-ups that work the same on every API level (colors, drawables and the
 * runtime permission check), backed by ContextCompat.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static int getColor(Context context, int colorRes) {
        // Returns the resolved colour int, not the resource id.
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The drawable as the theme tints it (a vector icon picks up the toolbar's tint).
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
