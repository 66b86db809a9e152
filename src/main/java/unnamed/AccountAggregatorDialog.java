package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;

/**
 * Tells the promoter up front that the account aggregator step is required. The host makes it
 * non-cancelable, so it closes only through its button.
 */
public class AccountAggregatorDialog extends DialogFragment {

    public static AccountAggregatorDialog newInstance() {
        return new AccountAggregatorDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.aa_it_required_msg)
                .setPositiveButton(R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
