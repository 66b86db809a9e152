/*
 * Asks the user to confirm checkout of one finance offer and reports yes or no to a handler held
 * by each instance. getNewInstance stores the handler and the offer on a new dialog.
 * onCreateDialog builds the heading from the offer when one is given, and wires both buttons. Each
 * button dismisses the dialog, calls its handler method once, then clears the handler; onCancel
 * clears it without calling it, so each dialog reports at most one callback. onCreateView only
 * restyles the dialog window to sit at the bottom without dimming.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;

import unnamed.ActivityUtils;
import unnamed.BaseDialogFragment;
import unnamed.FinanceProduct;
import unnamed.Logger;
import unnamed.OfferUtils;

/**
 * Yes/no confirmation for checking out the selected offer.
 */
public class ConfirmOrderDialog extends BaseDialogFragment {
    private static final String TAG = "ConsentAgreementFragment";
    /**
     * Becomes null after any callback or a cancel, and both button listeners check it before
     * calling.
     */
    private IConfirmOrderHandler mConfirmOrderHandler;
    private ProgressBar mProgressBarIndicator;
    /**
     * May be null. The heading then keeps the text the layout defines.
     */
    private FinanceProduct mSelectedModel;

    public interface IConfirmOrderHandler {
        void handleOrderConfirmYes();
        void handleOrderConfirmNo();
    }

    public static ConfirmOrderDialog getNewInstance(IConfirmOrderHandler consentInterface, FinanceProduct offer) {
        Logger.debug(TAG, ": getNewInstance");
        ConfirmOrderDialog dialog = new ConfirmOrderDialog();
        dialog.mConfirmOrderHandler = consentInterface;
        dialog.setSelectedOffer(offer);
        return dialog;
    }

    private void setSelectedOffer(FinanceProduct offer) {
        mSelectedModel = offer;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        mConfirmOrderHandler = null;
        super.onCancel(dialog);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.confirm_order_dialog, null);

        TextView headingLine = (TextView)dialogView.findViewById(R.id.order_confirm_consent);

        // Stretches word spacing so each line fills the width. This TextView method needs API
        // level 26 or later at run time.
        headingLine.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        // The NPWP question (IndonesiaAdditionalQuestionsFragment) passes no offer.
        if (mSelectedModel != null) {
        // The offer text is the title followed by the display label in spaced parentheses. For
        // example, a title "Gold" with label "12 months" gives "Gold ( 12 months )", which becomes
        // the first format argument, with the icon as the second.
        String offerInfo = OfferUtils.getDisplayInfo(mSelectedModel).label;
        String offerInfoValue = mSelectedModel.getTitle() + " ( "+ offerInfo + " )";
        headingLine.setText(String.format(getContext().getString(R.string.ss_offer_checkout_confirm),
                offerInfoValue, mSelectedModel.getIcon()));
        }

        Button no_button = dialogView.findViewById(R.id.no_button);
        Button yes_button = dialogView.findViewById(R.id.yes_button);

        mProgressBarIndicator = dialogView.findViewById(R.id.progressbarcancel);

        yes_button.setOnClickListener(view -> {
            ConfirmOrderDialog.this.dismiss();
            // Once the first tap has cleared the handler, any later tap returns here, so
            // handleOrderConfirmYes runs at most once.
            if(mConfirmOrderHandler == null) return;
            mConfirmOrderHandler.handleOrderConfirmYes();
            mConfirmOrderHandler = null;
        });

        no_button.setOnClickListener(view -> {
            ConfirmOrderDialog.this.dismiss();
            // Same single-shot guard for handleOrderConfirmNo.
            if(mConfirmOrderHandler == null) return;
            mConfirmOrderHandler.handleOrderConfirmNo();
            mConfirmOrderHandler = null;
        });

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_order_dialog, container, false);

        // Skipped when there is no dialog or window yet. Otherwise the background becomes
        // transparent, the title is removed, the window is pinned to the bottom and only the dim
        // flag is cleared.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return view;
    }

}
