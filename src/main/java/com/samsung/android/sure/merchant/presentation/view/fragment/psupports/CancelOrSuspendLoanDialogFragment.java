/*
 * Shows a two-button dialog that lets the user either resume or cancel a pending loan process, and
 * passes the choice to a handler supplied by the caller. getNewInstance stores that handler in a
 * static field shared by every instance, so the most recent call decides which handler any open
 * dialog reports to. onCreateDialog builds the content and wires the buttons; each button
 * dismisses the dialog first, then calls the handler once and clears it. onCancel also clears the
 * handler, so closing by back press or outside touch reports nothing. onCreateView restyles the
 * dialog window to sit at the bottom without dimming.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import unnamed.Logger;
import unnamed.BaseDialogFragment;
import unnamed.DeviceInfo;

public class CancelOrSuspendLoanDialogFragment extends BaseDialogFragment {
    /**
     * Static and volatile: getNewInstance sets it and the button listeners of every instance read
     * it. Null means no callback is pending.
     */
    private volatile static ISuspendOrCancelHandler mISuspendOrCancelHandler;
    private static final String TAG = "CancelOrSuspendLoanDialogFragment";

    public interface ISuspendOrCancelHandler {
        void handleSuspend();
        void handleCancel();
    }

    public static CancelOrSuspendLoanDialogFragment getNewInstance(ISuspendOrCancelHandler iSuspendOrCancelHandler) {
        Logger.debug(TAG, ": getNewInstance");
        // Overwrites any handler that a previously created dialog still holds.
        mISuspendOrCancelHandler = iSuspendOrCancelHandler;
        return new CancelOrSuspendLoanDialogFragment();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cleared so that a later button tap after cancellation finds null and calls neither
        // method.
        if (mISuspendOrCancelHandler != null) {
            mISuspendOrCancelHandler = null;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.cancel_suspend_process_dialog_fragment, null);
        TextView error_heading = dialogView.findViewById(R.id.error_heading);
        TextView pending_trans_info = dialogView.findViewById(R.id.pending_trans_info);

        Button cancelButton = dialogView.findViewById(R.id.cancel_loan_process);
        Button retryButton = dialogView.findViewById(R.id.resume_loan_process);
        // For loan accounts, or when the SKU type equals the PREMIUM_MOBILE_SKU name, the resume
        // option is hidden and the heading and body switch to the cancel-only texts. Otherwise
        // both buttons and the layout's own texts stay. getSkuType is read only when isLoanAccount
        // is false.
        if (DeviceInfo.getInstance().isLoanAccount() || DeviceInfo.getInstance().getSkuType().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            retryButton.setVisibility(View.GONE);
            error_heading.setText(R.string.cancel_loan_heading);
            pending_trans_info.setText(R.string.cancel_loan_consent);
            }
        // The resume_loan_process button reports handleSuspend. The handler is cleared after one
        // call, so repeated taps fire it at most once.
        retryButton.setOnClickListener(view -> {
            CancelOrSuspendLoanDialogFragment.this.dismiss();
            if (mISuspendOrCancelHandler != null) {
                mISuspendOrCancelHandler.handleSuspend();
                mISuspendOrCancelHandler = null;
            }
        });

        cancelButton.setOnClickListener(view -> {
            CancelOrSuspendLoanDialogFragment.this.dismiss();
            if (mISuspendOrCancelHandler != null) {
                mISuspendOrCancelHandler.handleCancel();
                mISuspendOrCancelHandler = null;
            }
        });

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancel_suspend_process_dialog_fragment, container, false);

        // Styling is skipped when there is no dialog or window yet. requestFeature must run before
        // the window's content is set, or the platform throws.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            // Clears only the dim flag and keeps every other flag the window already had.
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
