/*
 * Shows a dialog asking the user to agree to charges for a failed registration, and reports agree
 * or cancel to a handler held by each instance. onCreateDialog inflates a view binding, fills in a
 * partner-specific logo and text, and wires both buttons. Each button dismisses the dialog, calls
 * the handler once and clears it. onCancel clears the handler without calling it. onCreateView
 * inflates a second binding, kept in mbinding, and restyles the dialog window to sit at the bottom
 * with no dimming.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;

import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.BaseDialogFragment;
import unnamed.ConfirmRegFailureChargesBinding;

/**
 * Asks the user to accept charges for a failed registration.
 */
public class ConfirmRegFailureChargesFragment extends BaseDialogFragment {
    /**
     * Set only by onCreateView. The dialog built in onCreateDialog uses its own local binding
     * instead.
     */
    private ConfirmRegFailureChargesBinding mbinding;
    private static final String TAG = "ConfirmRegFailureChargesFragment";
    /**
     * Null after a callback or a cancel, and both listeners check it before calling.
     */
    private IConfirmRegFailureChargesHandler mConfirmRegFailureChargesHandler;


    public interface IConfirmRegFailureChargesHandler {
        void handleConfirmAgree();

        void handleConfirmCancel();
    }

    public static ConfirmRegFailureChargesFragment getNewInstance(IConfirmRegFailureChargesHandler consentInterface) {
        Logger.debug(TAG, ": getNewInstance");
        ConfirmRegFailureChargesFragment fragment = new ConfirmRegFailureChargesFragment();
        fragment.mConfirmRegFailureChargesHandler = consentInterface;
        return fragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        mConfirmRegFailureChargesHandler = null;
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ConfirmRegFailureChargesBinding binding = ConfirmRegFailureChargesBinding.inflate(LayoutInflater.from(getContext()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        String partnerCode = AppPreferences.getInstance().getPartnerCode();
        // Only the single listed partner code changes the content: it sets that partner's logo and
        // formats the failure-charge string into the consent text. Any other code leaves the
        // layout's logo and text. A null partner code makes this string switch throw a
        // NullPointerException.
        switch (partnerCode) {
            case "DMI":
                binding.logoImage.setImageResource(R.drawable.dmi_logo_blue);
                // The charge string fills the one format argument, and Html.fromHtml turns the
                // markup in the result into styled text.
                String html = String.format(getContext().getString(R.string.failure_charges_consent_popup), getString(R.string.emandate_nach_failure_charge));
                binding.contentText.setText(Html.fromHtml(html));
                break;

            default:
                break;
        }

        binding.agreeButton.setOnClickListener(view -> {
            ConfirmRegFailureChargesFragment.this.dismiss();
            // Once the handler has been cleared, a later tap returns here, so handleConfirmAgree
            // runs at most once.
            if (mConfirmRegFailureChargesHandler == null) return;
            mConfirmRegFailureChargesHandler.handleConfirmAgree();
            mConfirmRegFailureChargesHandler = null;
        });

        binding.cancelButton.setOnClickListener(view -> {
            ConfirmRegFailureChargesFragment.this.dismiss();
            // Same single-shot guard for handleConfirmCancel.
            if (mConfirmRegFailureChargesHandler == null) return;
            mConfirmRegFailureChargesHandler.handleConfirmCancel();
            mConfirmRegFailureChargesHandler = null;
        });

        builder.setView(binding.getRoot());

        return builder.create();

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mbinding = ConfirmRegFailureChargesBinding.inflate(inflater, container, false);

        // Styling only applies when a dialog with a window exists. requestFeature must come before
        // the window's content is set, or the platform throws.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return mbinding.getRoot();

    }
}
