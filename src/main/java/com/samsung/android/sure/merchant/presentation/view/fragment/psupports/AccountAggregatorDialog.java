/*
 * Shows a bottom popup with a title, a message and up to two buttons, and reports which button was
 * tapped through one callback. getNewInstance stores the four texts in the fragment arguments and
 * the callback in a field. onCreateView inflates the binding and restyles the dialog window.
 * onViewCreated then reads the arguments back and binds them, so it relies on setData having run
 * first. Null or empty button text hides that button, and the close button dismisses without
 * reporting anything.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import unnamed.AaDialogBinding;
import unnamed.BaseDialogFragment;

public class AccountAggregatorDialog extends BaseDialogFragment {

    private static final String TAG = "AccountAggregatorDialog";

    public interface OnAlertCallBackHandler {
        void clicked(boolean clickedPositive);
    }

    private AaDialogBinding mBinding;
    private OnAlertCallBackHandler mOnAlertCallBackHandler;
    private String mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;

    /**
     * Any text may be null; a null title or message shows as empty, and a null or empty button
     * text hides that button instead of failing.
     */
    public static AccountAggregatorDialog getNewInstance(final String title, final String message, final String positiveText, final String negativeText, final OnAlertCallBackHandler onAlertCallBackHandler) {
        AccountAggregatorDialog accountAggregatorDialog = new AccountAggregatorDialog();
        accountAggregatorDialog.setData(title, message, positiveText, negativeText, onAlertCallBackHandler);
        return accountAggregatorDialog;
    }

    private void setData(final String title, final String message, final String positiveText, final String negativeText, final OnAlertCallBackHandler onAlertCallBackHandler) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive_text", positiveText);
        args.putString("negative_text", negativeText);
        setArguments(args);
        // The texts are kept in arguments, so a fragment recreated by the system shows them again;
        // the callback lives only in this field and comes back null.
        this.mOnAlertCallBackHandler = onAlertCallBackHandler;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because onViewCreated reads its views later. The window styling runs
        // only when the fragment is shown as a dialog.
        mBinding = AaDialogBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity anchors the popup to the lower edge, and clearing FLAG_DIM_BEHIND
            // keeps the screen behind it undimmed.
            params.gravity = Gravity.BOTTOM;
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Precondition: the arguments must exist, which holds for instances made by getNewInstance
        // and for their recreations, since the texts are read back from there.
        mTitle = getArguments().getString("title");
        mMessage = getArguments().getString("message");
        mPositiveButtonText = getArguments().getString("positive_text");
        mNegativeButtonText = getArguments().getString("negative_text");

        AlertDialog.Builder cancelLoanPopuplBox = new AlertDialog.Builder(getActivity());
        cancelLoanPopuplBox.create().setCanceledOnTouchOutside(true);

        mBinding.titleText.setText(mTitle);
        mBinding.messageText.setText(mMessage);

        // Example: positive "OK" and negative "" shows only a button labelled OK; the negative
        // button is GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(mPositiveButtonText))
            mBinding.positiveButton.setVisibility(View.GONE);
        else {
            mBinding.positiveButton.setText(mPositiveButtonText);
            mBinding.positiveButton.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mNegativeButtonText))
            mBinding.negativeButton.setVisibility(View.GONE);
        else {
            mBinding.negativeButton.setText(mNegativeButtonText);
            mBinding.negativeButton.setVisibility(View.VISIBLE);
        }

        // Each button dismisses first and then reports. The null check covers a callback lost on
        // recreation: the tap still closes the dialog but reports nothing.
        mBinding.positiveButton.setOnClickListener(v -> {
            dismiss();
            if (mOnAlertCallBackHandler != null)
                mOnAlertCallBackHandler.clicked(true);
        });

        mBinding.negativeButton.setOnClickListener(v -> {
            dismiss();
            if (mOnAlertCallBackHandler != null)
                mOnAlertCallBackHandler.clicked(false);
        });

        // Closing reports neither true nor false, so a caller waiting for a choice gets no call at
        // all.
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        cancelLoanPopuplBox.setView(mBinding.getRoot());
    }
}
