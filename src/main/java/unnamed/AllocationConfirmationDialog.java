/*
 * A confirm/cancel dialog fragment that reports the user's choice to one static listener.
 * newInstance stores the callback in the shared static field before creating the fragment.
 * onCreateDialog wires the two inflated buttons so each dismisses the dialog, calls handleConfirm
 * or handleCancel, then clears the listener so a set callback fires once. onCreateView inflates
 * the same layout and, when a dialog window exists, gives it a transparent background, no title
 * and no dim, pinned to the bottom.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;

public class AllocationConfirmationDialog extends DialogFragment {

    /**
     * Static, so it is shared by every instance: creating a second dialog replaces the first one's
     * callback. volatile makes a write on one thread visible to a later read on another.
     */
    public static volatile ConfirmationListener listener;

    public static ConfirmationListener getListener() {
        return listener;
    }

    /**
     * Returns the value it was given so callers can set and use it in one expression; passing null
     * clears the callback.
     */
    public static ConfirmationListener setListener(ConfirmationListener listener) {
        AllocationConfirmationDialog.listener = listener;
        return listener;
    }

    public interface ConfirmationListener {
        void handleConfirm();
        void handleCancel();
    }

    /**
     * The callback goes into the static field, not the fragment's arguments, so it is not part of
     * saved state; a re-created fragment uses whatever the field holds when a button is clicked.
     */
    public static AllocationConfirmationDialog newInstance(ConfirmationListener callback) {
        setListener(callback);
        return new AllocationConfirmationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The parent is null because the AlertDialog supplies the container through setView.
        View parentView = inflater.inflate(R.layout.allocation_confirmation_dialog_fragment, null);
        Button no = (Button) parentView.findViewById(R.id.Not_cancel_enrolment);
        Button ok = (Button) parentView.findViewById(R.id.cancel_enrolment);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying. The null check covers a callback already cleared by
                // an earlier tap or elsewhere, and clearing it afterwards stops a repeat click
                // from invoking the same callback again.
                dismiss();
                if (getListener() != null) {
                    getListener().handleConfirm();
                    setListener(null);
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the confirm button, but reports handleCancel.
                dismiss();
                if (getListener() != null) {
                    getListener().handleCancel();
                    setListener(null);
                }
            }
        });
        builder.setView(parentView);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.allocation_confirmation_dialog_fragment, container, false);
        // getDialog() is null when the fragment is not shown as a dialog, and the window styling
        // is then skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // Masks out only the FLAG_DIM_BEHIND bit, keeping every other window flag as it was.
            lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
        return view;
    }
}
