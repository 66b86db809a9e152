package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;

/**
 * Asked while the account aggregator has not answered yet: the promoter can keep waiting (the
 * dialog just closes) or continue without it, which is reported to the listener.
 */
public class AccountAggregatorCallbackDialog extends DialogFragment {

    public interface Listener {
        void handleContinue();
    }

    private Listener mListener;

    public static AccountAggregatorCallbackDialog newInstance(Listener listener) {
        AccountAggregatorCallbackDialog dialog = new AccountAggregatorCallbackDialog();
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.aa_callback_popup_text)
                .setPositiveButton(R.string.continue_without_aa, (dialog, which) -> {
                    dismiss();
                    if (mListener != null) {
                        mListener.handleContinue();
                    }
                })
                .setNegativeButton(R.string.wait_to_complete_aa, (dialog, which) -> dismiss())
                .create();
    }
}
