/*
 * Shows a dialog where the user picks a reason to cancel or suspend a loan process, sends it
 * through a CancelRequestPresenter and reacts to the result. onCreate fetches the presenter.
 * onCreateDialog builds the view from the arguments, clears old presenter state and subscribes to
 * its order and purchase observers. A button click copies the checked reason into selectedReason
 * and selectedReasonDetail, locks the dialog and calls submitCancel. Each observer update shows or
 * hides the progress bar and sends expired sessions to a login screen; other outcomes go to
 * handleCancelResult, which closes screens on success or shows an error and re-enables the button.
 */
package unnamed;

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
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;

public class CancelLoanProcessDialog extends BaseDialogFragment{

    private static final String TAG = "CancelLoanProcessFragment";

    /**
     * Keys sent as the reason, indexed by radio button position 0 to 3. The fourth key pairs with
     * free text from the edit box, which is why the matching text array has only three entries.
     */
    public static String[] cancelReasonKeys = {"UnavailableDevice", "Budget", "NoFinance", "Other"};
    public static String[] cancelReasonTexts = {"The offers list did not have my choice of devices/s", "The payment plan or down payments were not suited to my budget preferences", "I do not want financing"};

    /**
     * Suspend-mode counterparts of the cancel arrays, chosen in updateSelectedReason when
     * isSuspend is true, with the same layout of four keys and three texts.
     */
    public static String[] suspendReasonKeys = {"Improper Sim","Bank Details", "No downpayment", "Other"};
    public static String[] suspendReasonTexts = { "Customer don't have suitable sim card", "Customer forgot bank details", "Customer don't have downpayment currently"};


    public CancelRequestPresenter viewModel;
    /**
     * Both stay "None" until updateSelectedReason matches one of the four radio buttons. They keep
     * their last values when it does not.
     */
    public String selectedReason = "None";
    public String selectedReasonDetail = "None";
    public Button cancelButton;
    /**
     * Set from the "request_type" argument in onCreateDialog. It decides which reason arrays,
     * labels and headings are used, and whether a success opens the pending-sells screen.
     */
    public boolean isSuspend = false;

    public ProgressBar progressBar;
    public TextView errorText;

    public static CancelLoanProcessDialog newInstance() {
        Logger.debug(TAG, ": getNewInstance");
        return new CancelLoanProcessDialog();
    }

    /**
     * Registers the lambdas only while an observer has none, so rebuilding the dialog does not
     * attach a second handler. Using this fragment as lifecycle owner stops delivery once it is
     * destroyed.
     */
    private void observeViewModel() {

        if (viewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        if (!viewModel.getOrderObserver().hasObservers()) {
            viewModel.getOrderObserver().observe(this, value -> handleOrderUiState((OrderUiState) value));
        }

        if (!viewModel.getPurchaseObserver().hasObservers()) {
            viewModel.getPurchaseObserver().observe(this, value -> handlePurchaseUiState((ResourceState) value));
        }
    }

    private void handleOrderUiState(OrderUiState orderUIState) {
        Logger.debug(TAG, ": getOrderUIObservable:");
        if (orderUIState == null) {
            return;
        }
        Logger.debug(TAG, ": getOrderUIObservable: status = " + orderUIState.getStatus());
        switch (orderUIState.getStatus()) {
            case SUCCESS:
                // submitCancel turned cancelability off. It is turned back on for SUCCESS and
                // ERROR, but not while the state is IN_PROGRESS.
                setCancelable(true);
                handleCancelResult(true, null);
                progressBar.setVisibility(View.GONE);
                break;
            case IN_PROGRESS:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                // check first it is a SessionExpired error if so send it to login.
                setCancelable(true);
                progressBar.setVisibility(View.GONE);
                Throwable err = orderUIState.getError();
                // An expired app session dismisses the dialog and opens the login screen with
                // isSessionExpired set. An expired finance session also resets NachDocumentManager
                // before opening the finance home screen. Only other errors reach
                // handleCancelResult.
                if ((err instanceof SessionExpiredException)) {
                    dismiss();
                    Intent intent = new Intent(getActivity(), SamsungSureLoginActivity.class);
                    intent.putExtra("isSessionExpired", "true");
                    startActivity(intent);
                } else if ((err instanceof FinanceSessionExpiredException)) {
                    dismiss();
                    NachDocumentManager.getInstance().resetState();
                    Intent intent = new Intent(getActivity(), SamsungFinanceHomeActivity.class);
                    intent.putExtra("isSessionExpired", "true");
                    startActivity(intent);
                } else {
                    handleCancelResult(false, err);
                }
            default:
                break;
        }
    }

    /**
     * Mirrors handleOrderUiState for the purchase observer, with two differences: there is no
     * finance-session branch, and errors for which ErrorUtils.shouldTreatAsSuccess returns true
     * are reported as a success.
     */
    private void handlePurchaseUiState(ResourceState purchaseUIState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (purchaseUIState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + purchaseUIState.getStatus());
        switch (purchaseUIState.getStatus()) {
            case SUCCESS:
                setCancelable(true);
                handleCancelResult(true, null);
                progressBar.setVisibility(View.GONE);
                break;
            case IN_PROGRESS:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case ERROR:
                // check first it is a SessionExpired error if so send it to login.
                setCancelable(true);
                progressBar.setVisibility(View.GONE);
                Throwable err = purchaseUIState.getError();
                if ((err instanceof SessionExpiredException)) {

                    dismiss();
                    Intent intent = new Intent(getActivity(), SamsungSureLoginActivity.class);
                    intent.putExtra("isSessionExpired", "true");
                    startActivity(intent);
                } else {
                    if (ErrorUtils.shouldTreatAsSuccess(err)) {
                        handleCancelResult(true, null);
                    } else {
                        handleCancelResult(false, err);
                    }

                }
            default:
                break;
        }
    }

    /**
     * Clears the presenter's states. A missing presenter is only logged.
     */
    private void resetViewModelData() {
        if (viewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        viewModel.resetStates();
    }

    /**
     * Turns off back-press and outside-touch dismissal before sending, so the dialog stays up
     * until a SUCCESS or ERROR state turns it back on. Without a presenter the dialog just closes.
     * requestType carries the isSuspend flag.
     */
    public final void submitCancel(boolean requestType) {
        setCancelable(false);
        if (viewModel == null) {
            dismiss();
        } else {
            viewModel.cancel(selectedReason, selectedReasonDetail, requestType);
        }
    }

    public final void setViewModel(CancelRequestPresenter viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Maps the checked radio id to index 0 to 3 of the cancel or suspend arrays. For the fourth
     * button the detail is the typed text instead of a fixed string. Any other id, such as the
     * value for no selection, leaves both fields unchanged. Example: suspend mode with
     * radioButton2 checked gives key "Bank Details" and detail "Customer forgot bank details".
     */
    public final void updateSelectedReason(int checkedId, EditText editText, boolean isSuspend) {
        String[] keysArray = isSuspend ? suspendReasonKeys : cancelReasonKeys;
        String[] textsArray = isSuspend ? suspendReasonTexts : cancelReasonTexts;

        switch (checkedId) {
            case R.id.radioButton1:
                selectedReason = keysArray[0];
                selectedReasonDetail = textsArray[0];
                break;
            case R.id.radioButton2:
                selectedReason = keysArray[1];
                selectedReasonDetail = textsArray[1];
                break;
            case R.id.radioButton3:
                selectedReason = keysArray[2];
                selectedReasonDetail = textsArray[2];
                break;
            case R.id.radioButton4:
                selectedReason = keysArray[3];
                selectedReasonDetail = editText.getText().toString();
                break;
        }
    }

    public final void handleCancelResult(boolean result, Throwable err) {
        Logger.debug(TAG, ": getOrderUIObservable: handleCancelOrderResult = " + result);
        if (result) {
            // With no arguments, a success does nothing here and the dialog stays open.
            if (getArguments() != null) {
                boolean isPendingRequest = getArguments().getBoolean("pending_request_type");
                String productIdentifier = getArguments().getString("pending_request_position");
                // A pending request only closes the dialog. When the host is the pending-sells
                // screen, it also removes the entry named by "pending_request_position". Other
                // requests finish the host activity; when suspending, a toast is shown and the
                // pending-sells screen is opened first.
                if (isPendingRequest) {
                    getDialog().dismiss();
                    if (getActivity() instanceof PendingSellsActivity) {
                        ((PendingSellsActivity) getActivity()).removePendingRequest(productIdentifier);
                    }
                } else {
                    if (isSuspend) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.suspending_info), Toast.LENGTH_LONG).show();

                        Intent i = new Intent(getActivity(), PendingSellsActivity.class);
                        startActivity(i);
                    }
                    getActivity().finish();
                }
            }
        } else {
            // Title and message start from ErrorMapper. An error matched by
            // ErrorUtils.isKmeRemoveWaitError replaces both with string resources.
            ErrorInfo2 errInfo = ErrorMapper.fromThrowable(err);
            String errTitle = errInfo.getTitle();
            String errorMessage = errInfo.getMessage();

            if (ErrorUtils.isKmeRemoveWaitError(err)) {
                errTitle = getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_TITLE);
                errorMessage = getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_MSG);
            } else if ((err instanceof HttpApiException)) {
                HttpApiException errDetail = (HttpApiException) err;
                if (errDetail.getError() != null && errDetail.getError().code() != null) {
                    getActivity().finish();
                }
            }

            errorText.setVisibility(View.VISIBLE);
            // When NachDocumentManager reports the system language "vn", a fixed message is shown
            // instead of the mapped title and message.
            if (NachDocumentManager.getInstance().getSystemLanguage().equalsIgnoreCase("vn")) {
                errorText.setText("Lỗi từ máy chủ Nhà tài chính/Hồ sơ đã bị từ chối");
            } else {
                errorText.setText(errTitle + " " + errorMessage);
            }
            // Re-enables the button that the click handler disabled, so the user can retry.
            cancelButton.setClickable(true);
        }
    }

    /**
     * Labels the first three radio buttons from cancel or suspend string resources; the fourth
     * button, paired with the edit box, keeps its layout label. The branch reads the isSuspend
     * field rather than the parameter. onCreateDialog passes the field, so both agree there.
     */
    public final void bindReasonLabels(View dialogView, boolean isSuspend) {
        RadioButton radioButton1 = dialogView.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = dialogView.findViewById(R.id.radioButton2);
        RadioButton radioButton3 = dialogView.findViewById(R.id.radioButton3);

        if (this.isSuspend) {
            // In suspend mode, the second reason is hidden when either build flag is set.
            radioButton2.setVisibility(BuildFlags.hideSubHeading || BuildFlags.hideSecondSuspendReason ? View.GONE : View.VISIBLE);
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
     * Lets a cancel through unless the order observer's current value is IN_PROGRESS, so a back
     * press or outside tap during an order request is ignored. A missing presenter, observer or
     * value falls back to the default behaviour. The purchase observer is not checked.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Check if viewModel or observer is null, then use super implementation
        if (viewModel == null || viewModel.getOrderObserver() == null || viewModel.getOrderObserver().getValue() == null) {
            super.onCancel(dialog);
        } else {
            OrderUiState order = (OrderUiState) viewModel.getOrderObserver().getValue();
            if (order.getStatus() != ResourceStatusHolder.ResourceStatus.IN_PROGRESS) {
                super.onCancel(dialog);
            }
        }
    }

    /**
     * Gets the presenter from the factory by casting the host activity to BaseActivity. Hosting
     * this dialog in any other activity therefore throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setViewModel(ViewModelFactory2.getCancelRequestPresenter((BaseActivity) getActivity()));
    }

    /**
     * Builds the dialog view, wires the reason controls and the submit button, then resets and
     * observes the presenter. The arguments are read here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.cancel_loan_process, null);

        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tvHeader);
        TextView subHeading = (TextView) dialogView.findViewById(R.id.dialog_sub_heading);
        subHeading.setVisibility(BuildFlags.hideSubHeading ? View.GONE : View.VISIBLE);

        if (getArguments() != null) {
            // The "request_type" argument selects suspend mode. Without arguments the dialog runs
            // in cancel mode.
            isSuspend = getArguments().getBoolean("request_type");

        } else {
            isSuspend = false;
        }

        if (isSuspend) {
            tvHeader.setText(getResources().getString(R.string.see_you_again));
            isSuspend = true;
        } else {
            tvHeader.setText(getResources().getString(R.string.sorry_to_see_you_go));
            isSuspend = false;
        }

        if (isSuspend) {
            subHeading.setText(getResources().getString(R.string.suspend_sub_heading));
        } else {
            subHeading.setText(getResources().getString(R.string.cancel_sub_heading));
        }

        bindReasonLabels(dialogView, isSuspend);


        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
        // The fourth button goes with the free-text box. The watcher below checks it when text is
        // typed.
        RadioButton automaticRadioButton = (RadioButton) dialogView.findViewById(R.id.radioButton4);

        EditText editText = (EditText) dialogView.findViewById(R.id.editText);

        // Choosing one of the fixed reasons empties the text box. Together with the watcher below,
        // this keeps typed text tied to the fourth button only.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        editText.getText().clear();
                        break;
                    case R.id.radioButton2:
                        editText.getText().clear();
                        break;
                    case R.id.radioButton3:
                        editText.getText().clear();
                        break;
                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing any character checks the fourth button. Clearing the text does not uncheck
            // it.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    automaticRadioButton.setChecked(true);
                }
            }
        });

        cancelButton = (Button) dialogView.findViewById(R.id.cancel_loan_button);

        progressBar = (ProgressBar) dialogView.findViewById(R.id.progressbarcancel);
        errorText = (TextView) dialogView.findViewById(R.id.errortextcancel);

        // Reads the checked button, stores its reason, hides any old error and submits. The fourth
        // button needs at least two characters: empty text shows a required-field error and takes
        // focus, one character such as "a" shows a minimum-length error, and "ab" is submitted.
        // With no button checked, nothing is sent.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                updateSelectedReason(selectedId, editText, isSuspend);
                errorText.setVisibility(View.GONE);
                switch (selectedId) {
                    case R.id.radioButton1:
                    case R.id.radioButton2:
                    case R.id.radioButton3:
                        // Disabling the button blocks repeated submissions until
                        // handleCancelResult re-enables it after a failure. Old presenter states
                        // are cleared before the new request is sent.
                        v.setClickable(false);
                        resetViewModelData();
                        submitCancel(isSuspend);
                        break;
                    case R.id.radioButton4:
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            editText.setError(getActivity().getString(R.string.error_field_required));
                            editText.requestFocus();
                        } else if (editText.getText().toString().length() < 2) {
                            editText.setError(getString(R.string.message_min_lenght));
                        } else {
                            v.setClickable(false);
                            resetViewModelData();
                            submitCancel(isSuspend);
                        }
                        break;
                }
            }
        });

        builder.setView(dialogView);

        // Resetting before observing stops a result left in the presenter by an earlier request
        // from reaching the new handlers as soon as they register.
        resetViewModelData();
        observeViewModel();

        return builder.create();
    }

    /**
     * Styles the dialog window: transparent background, no title bar, anchored to the bottom, and
     * no dimming, done by clearing FLAG_DIM_BEHIND from the flags. Each window call is skipped
     * when there is no dialog or window.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cancel_loan_process, container, false);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }
        }

        return rootView;
    }
}
