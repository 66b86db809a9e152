/*
 * Stateless, non-instantiable wrapper that forwards the permission check to ContextCompat, which
 * behaves the same across API levels.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check; returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public final class ContextPermissions {

    private ContextPermissions() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
