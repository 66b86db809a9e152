/*
 * Lets the user pick a reason to cancel or to suspend an order, sends it through a view model, and
 * reacts to the result. The "request_type" argument is read in onCreateDialog and chooses the
 * headings, the radio labels and the reason arrays. The view model is fetched in onCreate from the
 * host activity. Submit maps the checked radio button to a title and text, resets the view model
 * and calls cancelOrder. Two observed state streams drive the progress bar and pass success or
 * failure to handleCancelOrderResult, which closes, finishes or navigates. Cancelling is blocked
 * while a request is in progress.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;

import unnamed.AppLogger;
import unnamed.BaseDialogFragment;
import unnamed.CancelOrderViewModel;
import unnamed.CustomerHubViewModelProvider;
import unnamed.ErrorChecks;
import unnamed.ErrorInfo;
import unnamed.ErrorParser;
import unnamed.Resource;
import unnamed.ServerException;
import unnamed.SessionExpiredException;

public class CancelLoanProcessFragment extends BaseDialogFragment {

    private static final String TAG = "CancelLoanProcessFragment";
    private CancelOrderViewModel mCancelOrderViewModel;
    private Button mSubmit;
    /**
     * Both start as "None" and are overwritten by getReason on each submit. A request is only sent
     * for a checked button, which has already replaced them, so the defaults are never sent.
     */
    private String mReason = "None";
    private String mReasonText = "None";
    /**
     * The title and text arrays are parallel, indexed by radio button position. Titles have four
     * entries and texts three, because the fourth reason takes its text from the edit field.
     * Example: radioButton2 on a cancel request gives "Budget" and the second text.
     */
    private static String[] REASON_CANCEL_TITLES = {"UnavailableDevice", "Budget", "NoFinance", "Other"};
    private static String[] REASON_CANCEL_TEXTS = {"The offers list did not have my choice of devices/s",
            "The payment plan or down payments were not suited to my budget preferences",
            "I do not want financing"};

    /**
     * Same layout as the cancel arrays, used when the request is a suspend request.
     */
    private static String[] REASON_SUSPEND_TITLES = {"Improper Sim", "Bank Details", "No downpayment", "Other"};
    private static String[] REASON_SUSPEND_TEXTS = {"Customer don't have suitable sim card",
            "Customer forgot bank details",
            "Customer don't have downpayment currently"};
    /**
     * Set from the arguments in onCreateDialog, then read by the radio labels, the submit handler
     * and the success path.
     */
    private boolean isSuspendRequestType = false;
    private ProgressBar mProgressBarIndicator;
    private TextView mCancelErrorText;

    /**
     * setCancelable(false) blocks back presses and outside taps until an observer sets it back on
     * SUCCESS or ERROR. Without a view model there is nothing to send, so the dialog just closes.
     */
    private void cancelProcess(boolean isSuspendRequest) {
        setCancelable(false);
        if (mCancelOrderViewModel != null) {
            mCancelOrderViewModel.cancelOrder(mReason, mReasonText, isSuspendRequest);
        } else {
            dismiss();
        }
    }

    public static CancelLoanProcessFragment getNewInstance() {
        AppLogger.debug(TAG, ": getNewInstance");

        return new CancelLoanProcessFragment();
    }

    /**
     * Buttons 1 to 4 map to array indices 0 to 3. With no button checked the id is -1, the default
     * case runs and the previous reason values stay unchanged.
     */
    private void getReason(int id, EditText message, boolean isSuspendRequest) {
        String[] cancelReasonTitleIds = isSuspendRequest ? REASON_SUSPEND_TITLES : REASON_CANCEL_TITLES;
        String[] cancelReasonTextIds = isSuspendRequest ? REASON_SUSPEND_TEXTS : REASON_CANCEL_TEXTS;
        switch (id) {
            case R.id.radioButton1:
                mReason = cancelReasonTitleIds[0];
                mReasonText = cancelReasonTextIds[0];
                break;
            case R.id.radioButton2:
                mReason = cancelReasonTitleIds[1];
                mReasonText = cancelReasonTextIds[1];
                break;
            case R.id.radioButton3:
                mReason = cancelReasonTitleIds[2];
                mReasonText = cancelReasonTextIds[2];
                break;
            case R.id.radioButton4:
                // "Other" takes the free text typed by the user
                mReason = cancelReasonTitleIds[3];
                mReasonText = message.getText().toString();
                break;
            default:
                break;
        }
    }

    /**
     * What happens on success depends on the arguments. With none, nothing happens and the dialog
     * stays open. With "pending_request_type" true, the dialog closes and a PendingSellsActivity
     * host receives the stored position string through W. Otherwise the activity finishes; for a
     * suspend request it first shows a toast and opens the pending list.
     */
    private void handleCancelOrderResult(boolean success, Throwable error) {
        AppLogger.debug(TAG, ": getOrderUIObservable: handleCancelOrderResult = " + success);
        if (success) {
            if (getArguments() != null) {
                boolean isPendingListActionClicked = getArguments().getBoolean("pending_request_type");
                String selectedActionPosition = getArguments().getString("pending_request_position");
                if (isPendingListActionClicked) {
                    getDialog().dismiss();
                    if (getActivity() instanceof PendingSellsActivity) {
                        ((PendingSellsActivity) getActivity()).W(selectedActionPosition);
                    }
                } else {
                    if (isSuspendRequestType) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.suspending_info), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getActivity(), PendingSellsActivity.class);
                        startActivity(intent);
                    }
                    getActivity().finish();
                }
            }
        } else {
            // On failure the parsed title and message are shown below the options, and submit
            // becomes clickable again so the user can retry.
            ErrorInfo errorInfo = ErrorParser.parse(error);
            String title = errorInfo.getTitle();
            String message = errorInfo.getMessage();

            // A remove-wait error replaces the parsed texts with fixed string resources.
            if (ErrorChecks.isRemoveWaitError(error)) {
                title = getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_TITLE);
                message = getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_MSG);
            } else if (error instanceof ServerException) {
                ServerException serverException = (ServerException) error;
                // For either of these two response codes the host activity is finished; the error
                // text below is still set.
                if (serverException.getResponse().code().intValue() == 400707 || serverException.getResponse().code().intValue() == 400108) {
                    getActivity().finish();
                }
            }

            mCancelErrorText.setVisibility(View.VISIBLE);
            // The title and message are joined by one space, so "Error" and "Try later" show as
            // "Error Try later".
            mCancelErrorText.setText(title + " " + message);
            mSubmit.setClickable(true);
        }
    }

    private void initData() {
        // Without a view model no observers are registered, so no result ever reaches this dialog.
        if (mCancelOrderViewModel == null) {
            AppLogger.error(TAG, ": initData:failed");
            return;
        }

        mCancelOrderViewModel.getCancelOrderUiState().observe(this, fc -> {
            AppLogger.debug(TAG, ": getOrderUIObservable:");
            if (fc != null) {
                AppLogger.debug(TAG, ": getOrderUIObservable: status = " + fc.getStatus());
                // IN_PROGRESS shows the progress bar; SUCCESS and ERROR hide it and re-enable
                // cancelling. Any other status is ignored.
                switch (fc.getStatus()) {
                    case IN_PROGRESS:
                        mProgressBarIndicator.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        setCancelable(true);
                        handleCancelOrderResult(true, null);
                        mProgressBarIndicator.setVisibility(View.GONE);
                        break;
                    case ERROR:
                        setCancelable(true);
                        mProgressBarIndicator.setVisibility(View.GONE);
                        Throwable error = fc.getError();
                        // An expired session closes the dialog and opens the login screen with the
                        // "isSessionExpired" extra, instead of showing an error text.
                        if (error instanceof SessionExpiredException) {
                            dismiss();
                            Intent intent = new Intent(getActivity(),
                                    SamsungSureLoginActivity.class);
                            intent.putExtra("isSessionExpired", "true");
                            startActivity(intent);
                        } else {
                            handleCancelOrderResult(false, error);
                        }
                        break;
                }
            }
        });

        // The purchase state is handled like the cancel state and feeds the same result handler,
        // so success on either stream runs the success path.
        mCancelOrderViewModel.getPurchaseUiState().observe(this, zw -> {
            AppLogger.debug(TAG, ": getPurchaseUIObservable:");
            if (zw != null) {
                AppLogger.debug(TAG, ": getPurchaseUIObservable: status = " + zw.getStatus());
                switch (zw.getStatus()) {
                    case IN_PROGRESS:
                        mProgressBarIndicator.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        setCancelable(true);
                        handleCancelOrderResult(true, null);
                        mProgressBarIndicator.setVisibility(View.GONE);
                        break;
                    case ERROR:
                        setCancelable(true);
                        mProgressBarIndicator.setVisibility(View.GONE);
                        Throwable error = zw.getError();
                        if (error instanceof SessionExpiredException) {
                            dismiss();
                            Intent intent = new Intent(getActivity(), SamsungSureLoginActivity.class);
                            intent.putExtra("isSessionExpired", "true");
                            startActivity(intent);
                        } else if (ErrorChecks.isRetryable(error)) {
                            handleCancelOrderResult(false, error);
                        } else {
                            handleCancelOrderResult(false, error);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The labels follow isSuspendRequestType, which onCreateDialog sets just before this call. The
     * fourth button keeps its layout text because its reason text comes from the edit field.
     */
    private void initViewRadioButtons(View view, boolean isSuspendRequest) {
        RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.radioButton3);

        if (isSuspendRequestType) {
            radioButton1.setText(R.string.suspend_reason_text_1);
            radioButton2.setText(R.string.suspend_reason_text_2);
            radioButton3.setText(R.string.suspend_reason_text_3);
        } else {
            radioButton1.setText(R.string.cancel_reason_text_1);
            radioButton2.setText(R.string.cancel_reason_text_2);
            radioButton3.setText(R.string.cancel_reason_text_3);

        }
    }

    /**
     * Called before each submit and once when the dialog is built; without a view model it only
     * logs.
     */
    private void resetData() {
        if (mCancelOrderViewModel == null) {
            AppLogger.error(TAG, ": resetData:failed");
            return;
        }
        mCancelOrderViewModel.reset();
    }

    private void setCancelOrderViewModel(CancelOrderViewModel cancelOrderViewModel) {
        this.mCancelOrderViewModel = cancelOrderViewModel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling is ignored while a cancel request is in progress
        if (mCancelOrderViewModel == null ||
                mCancelOrderViewModel.getCancelOrderUiState() == null ||
                mCancelOrderViewModel.getCancelOrderUiState().getValue() == null ||
                mCancelOrderViewModel.getCancelOrderUiState().getValue().getStatus() != Resource.Status.IN_PROGRESS) {
            // If any link in the state chain is missing it counts as not in progress, and the
            // cancel goes ahead.
            super.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The host is cast to BaseActivity, so it must be one. This runs before onCreateDialog, so
        // the view model exists when initData registers the observers.
        setCancelOrderViewModel(CustomerHubViewModelProvider.provide((BaseActivity) getActivity()));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder cancelLoanPopuplBox = new AlertDialog.Builder(getActivity());

        final View view = inflater.inflate(R.layout.cancel_loan_process, null);
        TextView dialogHeading = (TextView) view.findViewById(R.id.dialog_heading);
        TextView dialogSubHeading = (TextView) view.findViewById(R.id.dialog_sub_heading);
        // Missing arguments mean a cancel request rather than a suspend request.
        isSuspendRequestType = getArguments() != null ? getArguments().getBoolean("request_type") : false;
        if (isSuspendRequestType) {
            dialogHeading.setText(getResources().getString(R.string.see_you_again));
        } else {
            dialogHeading.setText(getResources().getString(R.string.sorry_to_see_you_go));
        }
        if (isSuspendRequestType) {
            dialogSubHeading.setText(getResources().getString(R.string.suspend_sub_heading));
        } else {
            dialogSubHeading.setText(getResources().getString(R.string.cancel_sub_heading));
        }
        initViewRadioButtons(view, isSuspendRequestType);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        final RadioButton radioButton4 = (RadioButton) view.findViewById(R.id.radioButton4);
        final EditText message = (EditText) view.findViewById(R.id.editText);
        // Picking a fixed reason clears the free text, so the field only holds text while the
        // fourth option applies.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                    case R.id.radioButton2:
                    case R.id.radioButton3:
                        message.getText().clear();
                        break;
                }
            }
        });

        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing selects the fourth option. The clear() above fires this with length 0, so
                // it does not re-select that option.
                if (s.length() > 0) {
                    radioButton4.setChecked(true);
                }
            }
        });

        mSubmit = (Button) view.findViewById(R.id.cancel_loan_button);
        mProgressBarIndicator = (ProgressBar) view.findViewById(R.id.progressbarcancel);
        mCancelErrorText = (TextView) view.findViewById(R.id.errortextcancel);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1 and no case below matches, so no request is
                // sent and no error is shown.
                int id = radioGroup.getCheckedRadioButtonId();
                getReason(id, message, isSuspendRequestType);
                mCancelErrorText.setVisibility(View.GONE);

                switch (id) {
                    case R.id.radioButton1:
                    case R.id.radioButton2:
                    case R.id.radioButton3:
                        // Submit is made unclickable so one tap sends one request;
                        // handleCancelOrderResult makes it clickable again only on failure.
                        v.setClickable(false);
                        resetData();
                        cancelProcess(isSuspendRequestType);
                        break;
                    case R.id.radioButton4:
                        // Example: empty text shows the required-field error and focuses the
                        // field, "a" shows the minimum-length error, and "ab" or longer is sent.
                        if (TextUtils.isEmpty(message.getText().toString())) {
                            message.setError(getActivity().getString(R.string.error_field_required));
                            message.requestFocus();
                        } else if (message.getText().toString().length() < 2) {
                            message.setError(getString(R.string.message_min_lenght));
                        } else {
                            v.setClickable(false);
                            resetData();
                            cancelProcess(isSuspendRequestType);
                        }
                        break;
                }
            }
        });

        cancelLoanPopuplBox.setView(view);
        // Resetting and registering the observers while the dialog is built puts them in place
        // before any submit can happen.
        resetData();
        initData();
        return cancelLoanPopuplBox.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancel_loan_process, container, false);

        // Shown as a dialog, the window is anchored to the bottom and the screen behind it is not
        // dimmed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }

        return view;
    }
}
