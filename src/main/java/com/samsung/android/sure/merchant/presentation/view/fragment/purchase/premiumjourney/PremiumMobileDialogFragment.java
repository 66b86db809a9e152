/*
 * Shows a confirmation dialog before a premium purchase goes on, and reports the user's choice
 * through an IPremiumJourneyHandler. getNewInstance stores the handler and the TV flag.
 * onCreateDialog then inflates the layout and fills the cutoff text from GcPreferenceStore. When
 * the TV flag is set, it puts device-lock wording into text1 and hides the other three text views.
 * Each button dismisses the dialog and calls the handler at most once. onCreateView separately
 * moves the dialog window to the bottom of the screen, with a transparent background and no
 * dimming.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import unnamed.BaseDialogFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;

public class PremiumMobileDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private final static String TAG = "PremiumMobileDialogFragment";
    /**
     * The handler is held by this instance and set by getNewInstance. The TV flag lives in a static
     * field, so a newer getNewInstance call replaces it for every instance, and it survives
     * fragment recreation only while the process lives.
     */
    private IPremiumJourneyHandler mPremiumJourneyHandler;
    private static boolean isTv;

    /**
     * Use this instead of the constructor, because the handler is set only here and is not saved
     * in the arguments. A fragment that the system recreates therefore has a null handler, and its
     * buttons only dismiss the dialog.
     */
    public static PremiumMobileDialogFragment getNewInstance(IPremiumJourneyHandler handler, boolean isTVSelected) {
        Logger.log(TAG, ": getNewInstance");
        isTv = isTVSelected;
        PremiumMobileDialogFragment fragment = new PremiumMobileDialogFragment();
        fragment.mPremiumJourneyHandler = handler;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View v = inflater.inflate(R.layout.mobile_express_checkout, null);

        TextView text1View = v.findViewById(R.id.text1);
        // Makes link spans inside text1 respond to taps; without this they are shown but do
        // nothing.
        text1View.setMovementMethod(LinkMovementMethod.getInstance());
        TextView text4View = v.findViewById(R.id.text4);

        // Fills the placeholder of premium_requirements_text4 with the toString() form of the
        // cutoff, so the stored cutoff must be non-null when the dialog is built.
        text4View.setText(String.format(getContext().getString(R.string.premium_requirements_text4), GcPreferenceStore.getInstance().getPremiumPurchaseCutoff().toString()));
        TextView text2View = v.findViewById(R.id.text2);
        TextView text3View = v.findViewById(R.id.text3);
        // In TV mode text1 is the only text left visible, so the cutoff text set on text4 above is
        // hidden.
        if (isTv) {
            text1View.setText("Secured TV\u2019s come with Device lock functionality which will lock the device in case of non-payment of EMIs or non-connectivity to internet periodically. Refer T&Cs");
            text2View.setVisibility(View.GONE);
            text3View.setVisibility(View.GONE);
            text4View.setVisibility(View.GONE);
        }
        Button cancelButton = v.findViewById(R.id.cancel_button);
        Button continueButton = v.findViewById(R.id.continue_button);
        // These registrations are replaced by the anonymous listeners set just below, so this
        // class's own empty onClick never receives taps from these buttons.
        continueButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then run the handler once and clear it, so a second tap can't
                // fire the same callback again.
                dismiss();
                if (mPremiumJourneyHandler != null) {
                    mPremiumJourneyHandler.handleContinue();
                    mPremiumJourneyHandler = null;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same way as continue: dismiss, call handleCancel once, then drop the
                // handler so the other button can no longer fire a callback either.
                dismiss();
                if (mPremiumJourneyHandler != null) {
                    mPremiumJourneyHandler.handleCancel();
                    mPremiumJourneyHandler = null;
                }
            }
        });

        builder.setView(v);
        AlertDialog dialog = builder.create();
        // Only touches outside the dialog are blocked. Back can still cancel the dialog, and that
        // path calls neither handler method.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the dialog layout.
        View rootView = inflater.inflate(R.layout.mobile_express_checkout, container, false);
        // Returns early when there is no dialog or window yet, so the window changes below run
        // only while the fragment is shown as a dialog.
        if (getDialog() == null || getDialog().getWindow() == null)
            return rootView;
        // Show the dialog at the bottom with a transparent background and no dimming
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim bit and leaves every other window flag as it was.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        return rootView;
    }

    /**
     * Left empty; both buttons get their own listeners in onCreateDialog.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Because either button clears the handler after its call, at most one of these two methods
     * runs for each dialog instance.
     */
    public interface IPremiumJourneyHandler {
        void handleCancel();

        void handleContinue();
    }

}
