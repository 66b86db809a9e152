/*
 * Offers two buttons, continue or move to pending, and reports the tapped one to the handler given
 * to getNewInstance. Each button dismisses the dialog first, then calls handleContinue or
 * handlePending if the handler is set, then clears the handler. As a result, at most one call
 * reaches a given handler. Cancelling the dialog also clears the handler, without calling it.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;

import unnamed.Logger;
import unnamed.BaseDialogFragment;

/**
 * Dialog offering to continue the loan process now or move it to pending, reporting the choice to
 * a handler.
 */
public class LoanQueueDialogFragment extends BaseDialogFragment {
    private static final String TAG = "LoanQueueDialogFragment";
    /**
     * Held by this instance and set by getNewInstance.
     */
    private volatile IPendingContinueHandler mIPendingContinueHandler;

    public static LoanQueueDialogFragment getNewInstance(final IPendingContinueHandler iPendingContinueHandler) {
        Logger.log(TAG, ": getNewInstance");
        LoanQueueDialogFragment loanQueueDialogFragment = new LoanQueueDialogFragment();
        loanQueueDialogFragment.mIPendingContinueHandler = iPendingContinueHandler;
        return loanQueueDialogFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dropping the handler here means a cancelled dialog reports neither continue nor pending.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mIPendingContinueHandler != null) {
            mIPendingContinueHandler = null;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.loan_queue_dialog_fragment, null);
        final Button btnSubmit = (Button) view.findViewById(R.id.continueloanprocess);

        final Button btnMove = (Button) view.findViewById(R.id.movetopending);

        btnMove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the handler runs. The handler is cleared
                // afterward, so a second tap before the dialog closes reports nothing.
                LoanQueueDialogFragment.this.dismiss();
                if (mIPendingContinueHandler != null)
                    mIPendingContinueHandler.handlePending();
                mIPendingContinueHandler = null;

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Follows the same order as the pending button (dismiss, call, clear) but calls
                // handleContinue.
                LoanQueueDialogFragment.this.dismiss();
                if (mIPendingContinueHandler != null)
                    mIPendingContinueHandler.handleContinue();
                mIPendingContinueHandler = null;

            }
        });

        builder.setView(view);
        return builder.create();
    }

    /**
     * For each button tap while the handler is set, exactly one of these methods is called.
     * Neither is called after a cancel.
     */
    public interface IPendingContinueHandler {
        void handleContinue();
        void handlePending();
    }


}
