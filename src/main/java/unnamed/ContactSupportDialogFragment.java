/*
 * Builds a one-button alert on demand from values read from GcPreferenceStore at creation time, so
 * recreating the dialog picks up newer values.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;

/**
 * Shows the customer care number and e-mail that the config call stored.
 */
public class ContactSupportDialogFragment extends DialogFragment {

    public static ContactSupportDialogFragment newInstance() {
        return new ContactSupportDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String number = GcPreferenceStore.getInstance().getCustomerCareNumber();
        String email = GcPreferenceStore.getInstance().getCustomerCareEmail();
        // Number and e-mail go on two lines; a null value would be printed as the text "null".
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.contact_support)
                .setMessage(number + "\n" + email)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
