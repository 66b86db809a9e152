/*
 * Builds the dialog from the error layout, taking the message from the fragment arguments, so a
 * re-created dialog shows the same text.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

/**
 * Shows one error message with an OK button that only closes the dialog.
 */
public class ErrorDialog extends BaseDialogFragment {
    private static final String ARG_MESSAGE = "error_message";

    /**
     * The message goes into the arguments Bundle rather than a field, so it is still there when
     * the framework restores the fragment after a configuration change.
     */
    public static ErrorDialog newInstance(String message) {
        ErrorDialog dialog = new ErrorDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog hosts the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.error_dialog, (ViewGroup) null);
        // Only the message is shown; the heading line of the shared error layout stays empty.
        view.findViewById(R.id.error_heading).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.error_subHeading)).setText(getArguments().getString(ARG_MESSAGE));
        ((Button) view.findViewById(R.id.error_ok_button)).setOnClickListener(v -> dismiss());
        // No title or buttons are set on the builder, so the layout's own OK button is the only
        // way out besides cancelling the dialog.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
