/*
 * Builds an AlertDialog from three string arguments, each defaulting to empty. It has a single OK
 * button with no listener, so tapping it only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * A message the dealer-enrollment web page asks the app to show natively (JsBridge.showNativeDialog):
 * the arguments "webapp_type" (title), "webapp_errorcode_type" and "webapp_errormsg_type".
 */
public class WebAppDialogFragment extends DialogFragment {

    /**
     * Sets no arguments. The caller supplies them with setArguments before showing, or the title
     * and message are empty.
     */
    public static WebAppDialogFragment newInstance() {
        return new WebAppDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing Bundle is treated as empty, so every lookup falls back to its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("webapp_type", "");
        String code = args.getString("webapp_errorcode_type", "");
        String message = args.getString("webapp_errormsg_type", "");
        // The code is appended in parentheses only when present; for example, message "Failed" and
        // code "E12" give "Failed (E12)".
        if (!TextUtils.isEmpty(code)) {
            message = message + " (" + code + ")";
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
