/*
 * Alert dialog that shows an application id and, on OK, returns to the finance home screen. The id
 * travels in the fragment arguments, so it is still there when the system recreates the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;

/**
 * Shown when the additional KYC answers of an application were uploaded: it gives the application
 * id and, on OK, returns to the finance home screen, closing the enrollment flow.
 */
public class ApplicationDialogFragment extends DialogFragment {
    private static final String ARG_APPLICATION_ID = "application_id";

    /**
     * Use this factory rather than the constructor: onCreateDialog reads the id from the arguments
     * set here.
     */
    public static ApplicationDialogFragment newInstance(String applicationId) {
        ApplicationDialogFragment fragment = new ApplicationDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_APPLICATION_ID, applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String applicationId = getArguments().getString(ARG_APPLICATION_ID);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.application_details)
                .setMessage(applicationId)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(getActivity(), SamsungFinanceHomeActivity.class);
                    // CLEAR_TOP reuses a home activity that is already in the task and closes
                    // every activity above it; finish also ends the current activity in case it is
                    // not among them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                })
                .create();
    }
}
