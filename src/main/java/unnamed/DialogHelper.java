/*
 * Both public methods end in show, which builds an AlertDialog with a single OK button.
 * showMessage logs a separate message and shows its text with no title. showError asks ErrorMapper
 * for the title and the message.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Error and message dialogs for the activities. The dialog cannot be dismissed without pressing
 * OK, which then runs the listener (finish, logout, go to login, ...).
 */
public final class DialogHelper {
    private static final String TAG = "DialogHelper";

    private DialogHelper() {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Shows displayMessage to the user; logMessage only goes to the log.
     */
    public static void showMessage(Context context, String displayMessage, String logMessage, OnConfirmListener listener) {
        Logger.debug(TAG, logMessage);
        // The null title leaves the dialog without title text.
        show(context, null, displayMessage, listener);
    }

    /**
     * Title and message are worked out from the throwable by ErrorMapper.
     */
    public static void showError(Context context, Throwable throwable, OnConfirmListener listener) {
        ErrorInfo2 errorInfo = ErrorMapper.fromThrowable(throwable);
        show(context, errorInfo.getTitle(), errorInfo.getMessage(), listener);
    }

    private static void show(Context context, String title, String message, final OnConfirmListener listener) {
        // With cancelling turned off, back presses and outside taps do nothing, so OK is the
        // user's only way out. The listener runs whenever the user closes the dialog, if a
        // listener was given.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .show();
    }
}
