/*
 * Asks whether to retry the selfie step. Each button dismisses the dialog, calls retry or cancel
 * on the handler given to getNewInstance, and clears the handler, so at most one call reaches a
 * given handler. Cancelling the dialog clears the handler without calling it. onCreateDialog
 * builds the dialog from the fragment_selfie_retry layout. onCreateView separately inflates a
 * FragmentSelfieRetryBinding, styles the dialog window, and returns that binding's root.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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

import unnamed.Logger;
import unnamed.BaseDialogFragment;
import unnamed.FragmentSelfieRetryBinding;

/**
 * Dialog asking whether to retry the selfie step, reporting retry or cancel to a handler.
 */
public class SelfieRetryDialogFragment extends BaseDialogFragment {
    private static final String TAG = "CancelOrSuspendLoanDialogFragment";
    /**
     * Held by this instance and set by getNewInstance.
     */
    private volatile ISelfieRetryHandler mISelfieRetryHandler;

    FragmentSelfieRetryBinding binding;

    public static SelfieRetryDialogFragment getNewInstance(final ISelfieRetryHandler iHandler) {
        Logger.log(TAG, ": getNewInstance");
        SelfieRetryDialogFragment dialogFragment = new SelfieRetryDialogFragment();
        dialogFragment.mISelfieRetryHandler = iHandler;
        return dialogFragment;
    }

    /**
     * Unlike the Cancel button, which calls cancel(), a cancel of the dialog itself reports
     * neither method.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mISelfieRetryHandler != null) {
            mISelfieRetryHandler = null;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.fragment_selfie_retry, null);
        final Button btnClose = (Button) view.findViewById(R.id.btnCancel);

        final Button btnYes = (Button) view.findViewById(R.id.btnRetry);

        // The handler is cleared inside the null check, so a second tap before the dialog closes
        // does not call retry again.
        btnYes.setOnClickListener(v -> {
            dismiss();
            if (mISelfieRetryHandler != null) {
                mISelfieRetryHandler.retry();
                mISelfieRetryHandler = null;
            }
        });

        btnClose.setOnClickListener(v -> {
            dismiss();
            if (mISelfieRetryHandler != null) {
                mISelfieRetryHandler.cancel();
                mISelfieRetryHandler = null;
            }
        });

        builder.setView(view);
        Dialog dialog = builder.create();
        // Touches outside the dialog do not cancel it, so the handler is reached only through a
        // button or another cancel path.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of this binding is what the fragment returns as its view.
        FragmentSelfieRetryBinding selfieRetryBinding = FragmentSelfieRetryBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Only the dim flag is cleared, so the screen behind stays undimmed, and the window is
            // placed at the bottom of the screen.
            params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
        return selfieRetryBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * For each button tap while the handler is set, exactly one of these methods is called, on the
     * UI thread.
     */
    public interface ISelfieRetryHandler {
        void retry();

        void cancel();
    }
}
