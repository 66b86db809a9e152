/*
 * Shows a popup with two choices: wait, which only closes it, or continue, which closes it and
 * calls the handler passed to getNewInstance. The handler sits in a plain field rather than in the
 * fragment arguments, so a fragment recreated by the system has none. It is cleared on cancel and
 * after its one call, so later taps report nothing. onCreateDialog builds the content, and
 * onCreateView restyles the window when it is shown as a dialog.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import unnamed.AppPreferences;
import unnamed.BaseDialogFragment;

public class AccountAggregatorCallBackDialog extends BaseDialogFragment {

    private static final String TAG = "AccountAggregatorCallBackDialog";
    /**
     * Held by this instance and set by getNewInstance.
     */
    private IAACallBackHandler mAACallBackHandler;

    /**
     * The handler is written straight into the field, so the fragment must be created here to have
     * one; the plain constructor leaves it null.
     */
    public static AccountAggregatorCallBackDialog getNewInstance(final IAACallBackHandler aACallBackHandler) {

        AccountAggregatorCallBackDialog accountAggregatorCallBackDialog = new AccountAggregatorCallBackDialog();
        accountAggregatorCallBackDialog.mAACallBackHandler = aACallBackHandler;

        return accountAggregatorCallBackDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Clearing the handler means a back press or other cancel ends the flow without continue
        // ever being reported.
        mAACallBackHandler = null;
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder cancelLoanPopuplBox = new AlertDialog.Builder(getActivity());
        View view = inflater.inflate(R.layout.aa_callback_popup, null);

        LinearLayout waitToCompleteAa = view.findViewById(R.id.wait_to_complete_aa);
        LinearLayout continueWithoutAa = view.findViewById(R.id.continue_without_aa);
        TextView header = view.findViewById(R.id.header);
        TextView initialSmsText = (TextView) view.findViewById(R.id.tv_message);

        // For this one partner name the default logo is hidden, the other logo is shown, and the
        // header and message are replaced; any other name, including null, keeps the layout
        // defaults.
        if ("PROTIUM".equals(AppPreferences.getInstance().getPartnerName())) {
            view.findViewById(R.id.iv_dmi_logo).setVisibility(View.GONE);
            view.findViewById(R.id.iv_gsft_logo).setVisibility(View.VISIBLE);
            header.setText(getString(R.string.sure_partnername_heading_protium));
            initialSmsText.setText(getString(R.string.aa_callback_popup_protium_text));
        }

        waitToCompleteAa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waiting just closes the dialog and leaves the handler set, but never calls it.
                dismiss();
            }
        });

        continueWithoutAa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check covers a handler that was never passed, was cleared by onCancel,
                // or was already used; nulling it after the call stops a second tap from calling
                // handleContinue twice.
                dismiss();
                if (mAACallBackHandler == null) {
                    return;
                }
                mAACallBackHandler.handleContinue();
                mAACallBackHandler = null;

            }
        });

        cancelLoanPopuplBox.setView(view);
        AlertDialog dialog = cancelLoanPopuplBox.create();
        // Touches outside do not close the dialog, so the user has to pick one of the two options
        // or cancel with back.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aa_callback_popup, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity anchors the window to the screen's lower edge, and clearing
            // FLAG_DIM_BEHIND leaves the content behind it undimmed.
            params.gravity = Gravity.BOTTOM;
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
        return view;
    }

    /**
     * Called at most once per instance, when the continue option is tapped.
     */
    public interface IAACallBackHandler {
        void handleContinue();
    }
}
