/*
 * Builds a non-cancellable alert whose two buttons forward to a RetryListener. The listener is set
 * by create. When it is missing, as when the system recreates the fragment through its no-argument
 * constructor, the listener is taken from the host activity if that activity implements the
 * interface.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;

/**
 * Asks whether to take the selfie again after it could not be verified: retry goes back to the
 * camera (resetCapture), cancel closes the step.
 */
public class RetryDialogFragment extends DialogFragment {

    public interface RetryListener {
        void resetCapture();

        void cancel();
    }

    private RetryListener listener;

    public static RetryDialogFragment create(RetryListener listener) {
        RetryDialogFragment dialog = new RetryDialogFragment();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A listener passed to create wins; the activity is only a fallback when none was given.
        if (listener == null && getActivity() instanceof RetryListener) {
            listener = (RetryListener) getActivity();
        }
        // Back and outside taps cannot dismiss it, so the user must choose retry or cancel.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.selfie_verification)
                .setMessage(R.string.selfie_verification_failed)
                .setPositiveButton(R.string.retry, (dialog, which) -> listener.resetCapture())
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.cancel())
                .create();
    }
}
