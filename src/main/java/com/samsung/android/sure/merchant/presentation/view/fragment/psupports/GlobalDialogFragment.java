/*
 * Shows a one-button alert dialog with a message, plus an optional button title, an outside-touch
 * cancel flag and a tap callback. The message travels in the arguments Bundle, while the title,
 * flag and callback are plain fields set by the four-argument getNewInstance, so only the message
 * is restored if the framework recreates the fragment. onCreateDialog builds the visible dialog,
 * and onCreateView moves the dialog window to the bottom and turns off dimming.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;

import unnamed.Logger;
import unnamed.BaseDialogFragment;
import unnamed.FragmentGlobalDialogBinding;
import unnamed.GlobalDialogBinding;

public class GlobalDialogFragment extends BaseDialogFragment {
    private static final String MESSAGE = "message";
    private static final String TITLE = "title";
    private static final String TAG = GlobalDialogFragment.class.getSimpleName();
    private OnPositiveHandler mOnPositiveHandler;
    GlobalDialogBinding binding;
    /**
     * Defaults to true, which the one-argument factory keeps.
     */
    private boolean mIsCancellable = true;
    private String mButtonTitle;
    public static GlobalDialogFragment getNewInstance(String content, String btnTitle, boolean isCancellable, OnPositiveHandler positiveHandler) {
        Logger.debug(TAG, ": getNewInstance");
        GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, content);
        dialogFragment.setArguments(args);
        dialogFragment.setHandler(btnTitle, isCancellable, positiveHandler);

        return dialogFragment;
    }

    /**
     * No title, callback or flag here: the button keeps the layout's text and an outside tap
     * dismisses the dialog.
     */
    public static GlobalDialogFragment getNewInstance(String content) {
        Logger.debug(TAG, ": getNewInstance");
        GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, content);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    private void setHandler(String btnTitle, boolean isCancellable, OnPositiveHandler positiveHandler) {
        mOnPositiveHandler = positiveHandler;
        mButtonTitle = btnTitle;
        mIsCancellable = isCancellable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View personDialogView = inflater.inflate(R.layout.fragment_global_dialog, null);
        Button btn = (Button) personDialogView.findViewById(R.id.btnOk);
        TextView mTvMessage = (TextView) personDialogView.findViewById(R.id.tvMessage);
        // Arguments must be present; both factories set them.
        String msg = getArguments().getString(MESSAGE);

        mTvMessage.setText(msg);
        // A null or empty title leaves the layout's own button text.
        if(!TextUtils.isEmpty(mButtonTitle)) {
            btn.setText(mButtonTitle);
        }

        // Dismissal is requested before the callback runs, and the callback is optional.
        btn.setOnClickListener(view -> {
            dismiss();
            if(mOnPositiveHandler != null) {
                mOnPositiveHandler.onPositiveClick();
            }
        });
        builder.setView(personDialogView);
        AlertDialog dialog = builder.create();
        // Only outside-touch cancelling follows the flag; setCancelable is not called here.
        dialog.setCanceledOnTouchOutside(mIsCancellable);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGlobalDialogBinding binding=FragmentGlobalDialogBinding.inflate(inflater, container, false);

        // The window changes apply only when a dialog with a window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            // Set the layout gravity to bottom
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Clears just the dim bit and keeps the other window flags.
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called after the button tap has dismissed the dialog.
     */
    public interface OnPositiveHandler {
        void onPositiveClick();
    }
}
