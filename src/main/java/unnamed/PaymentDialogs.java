/*
 * Builds the alert dialogs of the payment screens, and each button hands its choice back through
 * Callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.samsung.android.sure.merchant.R;

/**
 * Dialogs of the payment screens.
 */
public final class PaymentDialogs {

    /**
     * The screen showing the dialog implements this; each button calls exactly one method.
     */
    public interface Callback {
        void onRetryQRPolling();

        void onCancelLoan();

        void onResumeLoan();
    }

    private PaymentDialogs() {
    }

    /**
     * Shown when the QR payment time has run out. The user can retry the payment, cancel the loan
     * or suspend it; the dialog cannot be dismissed otherwise.
     */
    public static void showQrTimeoutDialog(Activity activity, String message, String title, Callback callback) {
        // With no activity, or one that is finishing, nothing is shown and no callback method is
        // ever called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back and outside taps do nothing; only the retry, cancel-loan and
        // suspend-loan buttons close it, and the suspend button calls onResumeLoan.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, (dialog, which) -> callback.onRetryQRPolling())
                .setNegativeButton(R.string.cancelloan, (dialog, which) -> callback.onCancelLoan())
                .setNeutralButton(R.string.suspend_loan, (dialog, which) -> callback.onResumeLoan())
                .show();
    }
}
