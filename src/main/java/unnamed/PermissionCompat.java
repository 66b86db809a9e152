/*
 * Thin static wrappers over ActivityCompat for asking for runtime permissions and checking whether
 * to explain them first.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer arrives in the activity's
 * onRequestPermissionsResult with the given request code.
 */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the result comes back later through the callback, matched by
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The user turned the permission down before, so the screen should say why it is needed. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // False on the first request and also after the user chose not to be asked again, so false
        // alone does not mean the permission was never refused.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
