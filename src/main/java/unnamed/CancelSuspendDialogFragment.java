package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;

/**
 * Asks whether to suspend the purchase or cancel it. Suspend reports onCancelConfirmed and cancel
 * reports handleCancel; the callback decides which cancel dialog follows.
 */
public class CancelSuspendDialogFragment extends DialogFragment {

    public interface Callback {
        void onCancelConfirmed();

        void handleCancel();
    }

    public Callback callback;

    public static CancelSuspendDialogFragment newInstance(Callback callback) {
        CancelSuspendDialogFragment fragment = new CancelSuspendDialogFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.cancel_suspend)
                .setPositiveButton(R.string.suspend_loan, (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancelConfirmed();
                    }
                })
                .setNegativeButton(R.string.cancelloan, (dialog, which) -> {
                    if (callback != null) {
                        callback.handleCancel();
                    }
                })
                .create();
    }
}
