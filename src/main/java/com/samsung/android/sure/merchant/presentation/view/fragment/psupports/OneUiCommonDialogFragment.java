/*
 * Shows a dialog anchored to the bottom of the screen, with an optional title, a message and two
 * buttons, built from a view binding. The factory methods store the texts and handler in fields
 * before the fragment is shown. onCreateView then styles the dialog window, and onViewCreated
 * copies the fields into the views. Only the positive button reaches the handler; the negative
 * button just dismisses.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import unnamed.BaseDialogFragment;
import unnamed.OneUiCommonDialogBinding;

public class OneUiCommonDialogFragment extends BaseDialogFragment {

    private OneUiCommonDialogBinding mBinding;
    private OneUiAlertCallBackHandler mOneUiAlertCallBackHandler;
    private String mTitle;
    private String mMessage;
    private String mPositiveButtonText;
    private String mNegativeButtonText;

    /**
     * Leaves both button texts null, so both buttons keep their labels from the layout.
     */
    public static OneUiCommonDialogFragment newInstance(String title, String message, OneUiAlertCallBackHandler handler) {
        OneUiCommonDialogFragment fragment = new OneUiCommonDialogFragment();
        fragment.setData(title, message, handler);
        return fragment;
    }

    private void setData(String title, String message, OneUiAlertCallBackHandler handler) {
        this.mTitle = title;
        this.mMessage = message;
        this.mOneUiAlertCallBackHandler = handler;
    }

    /**
     * An empty or null button text here also falls back to the layout label, because onViewCreated
     * only applies non-empty texts.
     */
    public static OneUiCommonDialogFragment newInstance(String title, String message, OneUiAlertCallBackHandler handler, String positiveButtonText, String negativeButtonText) {
        OneUiCommonDialogFragment fragment = new OneUiCommonDialogFragment();
        fragment.setData(title, message, handler, positiveButtonText, negativeButtonText);
        return fragment;
    }

    private void setData(String title, String message, OneUiAlertCallBackHandler handler, String positiveButtonText, String negativeButtonText) {
        this.mTitle = title;
        this.mMessage = message;
        this.mOneUiAlertCallBackHandler = handler;
        this.mPositiveButtonText = positiveButtonText;
        this.mNegativeButtonText = negativeButtonText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false because the dialog fragment attaches the returned root
        // itself.
        mBinding = OneUiCommonDialogBinding.inflate(inflater, container, false);
        // The styling is skipped when there is no dialog or no window, for example when the
        // fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Only the dim flag is cleared and the other flags are kept, so the screen behind
            // stays undimmed. The transparent background lets the layout's own shape show.
            params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title leaves the title view at its layout visibility.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.titleText.setText(mTitle);
            mBinding.titleText.setVisibility(View.VISIBLE);
        }
        // The message is set even when null, in which case the text view shows empty text.
        mBinding.messageText.setText(mMessage);
        // dismiss runs before positiveAction, so the handler is called while the dialog is already
        // closing.
        mBinding.positiveButton.setOnClickListener(v -> {
            dismiss();
            // The handler is null after the system recreates the fragment, so it is called only
            // when set.
            if (mOneUiAlertCallBackHandler != null) {
                mOneUiAlertCallBackHandler.positiveAction();
            }
        });
        // The negative button calls no handler method.
        mBinding.negativeButton.setOnClickListener(v -> {
            dismiss();
        });
        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            mBinding.positiveButton.setText(mPositiveButtonText);
        }
        if (!TextUtils.isEmpty(mNegativeButtonText)) {
            mBinding.negativeButton.setText(mNegativeButtonText);
        }
    }

    public interface OneUiAlertCallBackHandler {
        void positiveAction();
    }

}
