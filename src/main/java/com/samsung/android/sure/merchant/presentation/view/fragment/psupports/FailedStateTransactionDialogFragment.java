/*
 * Shows a dialog telling the user a purchase was left pending, offering cancel and resume, plus
 * suspend except for premium mobile purchases. getNewInstance stores the caller's
 * IResumePendingPurchaseHandler. onCreateDialog inflates the layout and builds the message from
 * the customer name, the optional prospect name and the stored purchase type. It then wires each
 * button to dismiss the dialog and call the matching handler method. onCreateView only restyles
 * the dialog window, so onCreateDialog supplies the content.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import unnamed.AppPreferences;
import unnamed.BaseDialogFragment;
import unnamed.DeviceInfo;
import unnamed.PurchaseOfferMappings;

public class FailedStateTransactionDialogFragment extends BaseDialogFragment {
    private static final String TAG = FailedStateTransactionDialogFragment.class.getSimpleName();
    /**
     * Held by this instance and set by getNewInstance; it is cleared after the first button
     * handled.
     */
    private volatile IResumePendingPurchaseHandler mResumePendingPurchaseHandler;

    /**
     * Use this factory rather than the constructor: the handler is kept only in the instance
     * field, not in the fragment arguments, so an instance made any other way has a null handler
     * and its buttons just dismiss.
     */
    public static FailedStateTransactionDialogFragment getNewInstance(IResumePendingPurchaseHandler resumePendingPurchaseHandler) {
        FailedStateTransactionDialogFragment fragment = new FailedStateTransactionDialogFragment();
        fragment.mResumePendingPurchaseHandler = resumePendingPurchaseHandler;
        return fragment;
    }

    /**
     * Cancelling by back press or outside touch reaches only the superclass, so no handler method
     * is called and the handler stays set.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mLayout = inflater.inflate(R.layout.failed_state_transaction, null);
        Button cancelButton = mLayout.findViewById(R.id.cancel_transaction);
        Button resumeButton = mLayout.findViewById(R.id.resume_transaction);
        Button suspendButton = mLayout.findViewById(R.id.suspend_transaction);
        TextView pendingTransInfo = mLayout.findViewById(R.id.pending_trans_info);
        final String prospectName = DeviceInfo.getInstance().getProspectName();

        // For the premium mobile SKU the suspend option is removed, leaving cancel and resume, and
        // the message comes from the premium strings.
        if (AppPreferences.getInstance().getPurchaseType() == PurchaseType.PREMIUM_MOBILE_SKU) {
            suspendButton.setVisibility(View.GONE);
            // An empty or null prospect name selects the short message with only the customer
            // name; otherwise the message also names the prospect and the offer type looked up for
            // the stored purchase type.
            if (TextUtils.isEmpty(prospectName)) {
                String info = getResources().getString(R.string.premium_journey_transaction_content_resume, DeviceInfo.getInstance().getCustomerName());
                pendingTransInfo.setText(info);
            } else {
                String info = getResources().getString(R.string.premium_journey_transaction_content_prospect_resume,
                        DeviceInfo.getInstance().getCustomerName(),
                        prospectName,
                        PurchaseOfferMappings.purchaseOfferTypes.get(AppPreferences.getInstance().getPurchaseType()).name());
                pendingTransInfo.setText(info);
            }
        } else {
            if (TextUtils.isEmpty(prospectName)) {
                String info = getResources().getString(R.string.transaction_content_resume, DeviceInfo.getInstance().getCustomerName());

                pendingTransInfo.setText(info);
            } else {
                String info = getResources().getString(R.string.transaction_content_prospect_resume,
                        DeviceInfo.getInstance().getCustomerName(),
                        prospectName,
                        PurchaseOfferMappings.purchaseOfferTypes.get(AppPreferences.getInstance().getPurchaseType()).name());
                pendingTransInfo.setText(info);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mLayout);
        cancelButton.setVisibility(View.VISIBLE);

        // Each button dismisses first, so the dialog closes even with no handler. It then calls
        // its handler method once and clears the field, so a repeated tap cannot report a second
        // choice.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mResumePendingPurchaseHandler != null) {
                    mResumePendingPurchaseHandler.handleCancelPendingPurchase();
                    mResumePendingPurchaseHandler = null;
                }
            }
        });

        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mResumePendingPurchaseHandler != null) {
                    mResumePendingPurchaseHandler.handleResumePendingPurchase();
                    mResumePendingPurchaseHandler = null;
                }
            }
        });

        suspendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mResumePendingPurchaseHandler != null) {
                    mResumePendingPurchaseHandler.handleSuspendPendingPurchase();
                    mResumePendingPurchaseHandler = null;
                }
            }
        });
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No fragment view is returned, so the dialog built in onCreateDialog keeps its own layout
        // with the listeners attached.
        View mLayout = inflater.inflate(R.layout.failed_state_transaction, container, false);
        // The window is adjusted only when the dialog and its window already exist; otherwise the
        // default dialog styling is kept.
        if(getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            // Clearing just the dim-behind bit with AND NOT keeps every other window flag as it
            // was, so the screen behind the bottom-aligned dialog is not darkened.
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return null;
    }

    /**
     * Receives the user's choice; at most one of these methods is called per handler, because each
     * button clears the handler after calling it.
     */
    public interface IResumePendingPurchaseHandler {
        void handleResumePendingPurchase();

        void handleCancelPendingPurchase();

        void handleSuspendPendingPurchase();
    }
}
