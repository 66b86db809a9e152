/*
 * Builds AlertDialogs on the given context and shows them at once. Both methods take the message
 * before the title.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Small two-button dialogs: a confirmation (OK / Cancel) whose OK runs the listener, and an alert
 * whose OK and cancel both report back.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * OK dismisses the dialog and then runs the listener. Cancel only dismisses, so the listener
     * never hears of it.
     */
    public static void showConfirmDialog(Context context, String message, String title, final ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // A null listener makes OK just close the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showAlertDialog(Context context, String message, String title, final DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setOnCancelListener(dialog -> {
                    // Runs when the dialog is cancelled by back or an outside tap, since this
                    // dialog has no Cancel button. OK's dismiss() does not reach this listener, so
                    // OK reports onConfirm only.
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
