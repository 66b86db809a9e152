/*
 * Shows a two-button confirmation dialog and routes each button to a listener callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Plain confirmation dialogs.
 */
public final class AlertUtils {
    private AlertUtils() {
    }

    /** What the user chose in a confirmation dialog. */
    public interface ConfirmationListener {
        void onConfirm();

        void onCancel();
    }

    /** A dialog with the message, the title, OK (confirm) and Cancel. */
    public static void showConfirmDialog(Activity activity, String message, String title, ConfirmationListener listener) {
        // Not cancelable, so back and outside taps do not close it; both buttons call the listener
        // unchecked, so the listener must be non-null.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }
}
