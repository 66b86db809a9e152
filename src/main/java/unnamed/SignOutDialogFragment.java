/*
 * Sign-out confirmation dialog whose answer goes to a single listener held in a static field
 * shared by every instance. newInstance sets that listener, and attach, detach and cancel either
 * point it at the current host or clear it. Each button dismisses the dialog, calls the listener
 * only if it is a MenuActivity, and then clears it, so one registration yields at most one answer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.MenuActivity;

public class SignOutDialogFragment extends BaseDialogFragment {

    /**
     * The listener is stored statically rather than in the fragment's arguments, so it is shared
     * with any other instance and is kept when the fragment itself is recreated.
     */
    public static SignOutDialogFragment newInstance(SignOutListener signOutListener) {
        SignOutDialogFragment signOutDialogFragment = new SignOutDialogFragment();
        setActiveListener(signOutListener);
        return signOutDialogFragment;
    }

    /**
     * Replaces the listener only when the stored one is also a MenuActivity, so a listener of
     * another kind set through newInstance is kept.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A recreated host takes the place of the activity listener left by its previous instance.
        if (getActiveListener() instanceof MenuActivity && activity instanceof MenuActivity
                && activity instanceof SignOutListener) {
            setActiveListener((SignOutListener) activity);
        }
    }

    /**
     * Clears the listener only when the host is finishing and is itself the listener; during a
     * configuration change the old activity stays in place until onAttach replaces it.
     */
    @Override
    public void onDetach() {
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing() && getActiveListener() == activity) {
            setActiveListener(null);
        }
        super.onDetach();
    }

    /**
     * Cancelling, for example with back or an outside touch, clears the listener so no answer is
     * delivered.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        setActiveListener(null);
        super.onCancel(dialogInterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = layoutInflater.inflate(R.layout.signout_dialog_fragment, (ViewGroup) null);
        Button button = (Button) inflate.findViewById(R.id.no);
        ((Button) inflate.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and then reads the listener fresh on each check; a listener that
                // is not a MenuActivity is cleared without being called.
                SignOutDialogFragment.this.dismiss();
                if (SignOutDialogFragment.getActiveListener() == null) {
                    return;
                }
                if (SignOutDialogFragment.getActiveListener() instanceof MenuActivity) {
                  SignOutDialogFragment.getActiveListener().onSignOutConfirmed();
                }
                SignOutDialogFragment.setActiveListener(null);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignOutDialogFragment.this.dismiss();
                if (SignOutDialogFragment.getActiveListener() == null) {
                    return;
                }
                if (SignOutDialogFragment.getActiveListener() instanceof MenuActivity) {
                  SignOutDialogFragment.getActiveListener().onSignOutDeclined();
                }
                SignOutDialogFragment.setActiveListener(null);
            }
        });
        builder.setView(inflate);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The window changes apply only when a dialog with a window exists; otherwise the inflated
        // view is returned unchanged.
        View inflate = layoutInflater.inflate(R.layout.signout_dialog_fragment, viewGroup, false);
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(1);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = 80;
            attributes.flags &= -3;
            window.setAttributes(attributes);
        }
        Logger.debug("LogoutDialogFragment", "Launched!");
        return inflate;
    }

    public interface SignOutListener {
        void onSignOutDeclined();

        void onSignOutConfirmed();
    }

    /**
     * Static, so it is shared across instances and outlives any one fragment.
     */
    public static SignOutListener activeListener;

    public static SignOutListener getActiveListener() {
        return activeListener;
    }

    public static SignOutListener setActiveListener(SignOutListener signOutListener) {
        activeListener = signOutListener;
        return signOutListener;
    }
}
