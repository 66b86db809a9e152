/*
 * Collects an alternate mobile number, sends an OTP to it, checks the OTP, then submits the number
 * with a "91" prefix and moves the enrollment flow on. Skip moves on without a number. Three
 * observables on the view model drive the UI: one for sending the OTP, one for checking it and one
 * for updating the user. A successful check leads to submitAlternateNumber, whose success lands on
 * the update-user observable and navigates. onCreate gets the view model, then onCreateView wires
 * the views, calls resetState and only then attaches the observers.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.AlternatePhoneNumberViewModel;
import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ResourceState;
import unnamed.ViewModelFactory2;
import unnamed.LoanCreationFailedException;

public class AlternatePhoneNumberFragment extends BaseFragment implements View.OnClickListener {

    private Button mGetOTP;
    private Button mNextButton;
    private EditText mPhNumberView;
    private EditText mOtpNumberView;
    private Button mSkip;

    private Context mContext;
    private AlternatePhoneNumberViewModel mAlternatePhoneNumberVerificationViewModel;
    private TextView alternatePhoneNumberInfo;

    /**
     * Read by handleOTPVerifyResult; set to true only when the verify-OTP state reaches SUCCESS,
     * and nothing in this class sets it back to false.
     */
    private boolean verifyOtpSuccess = false;
    /**
     * Trimmed text of the phone field, without country code; written on both Get OTP and Next, and
     * prefixed with 91 when submitted.
     */
    private String mFinalPhoneNumber;
    private static final String TAG = "AlternatePhoneNumberFragment";

    /**
     * Called once from onCreate with the instance from ViewModelFactory2; every method that uses
     * the view model relies on it having run.
     */
    private void alternatePhoneNumberVerificationViewModel(AlternatePhoneNumberViewModel alternatePhoneNumberViewModel) {
        this.mAlternatePhoneNumberVerificationViewModel = alternatePhoneNumberViewModel;
    }

    public AlternatePhoneNumberFragment() {

    }

    public static AlternatePhoneNumberFragment getNewInstance() {
        Logger.d(TAG,": getNewInstance :");
        return new AlternatePhoneNumberFragment();
    }

    /**
     * onCreateView calls this each time the view is built, so the hasObservers checks stop a
     * second observer being added to the same observable; observers are tied to the fragment's
     * lifecycle. With no view model it logs and returns.
     */
    private void initData() {
        if (mAlternatePhoneNumberVerificationViewModel == null) {
            Logger.w(TAG, ": initData:failed");
            return;
        }

        if (!mAlternatePhoneNumberVerificationViewModel.getPurchaseSubCreditUIObservable().hasObservers())
            mAlternatePhoneNumberVerificationViewModel.getPurchaseSubCreditUIObservable().observe(this, state -> onSubCreditUiChanged((ResourceState) state));

        if (!mAlternatePhoneNumberVerificationViewModel.getVerifyOtpUiObservable().hasObservers())
            mAlternatePhoneNumberVerificationViewModel.getVerifyOtpUiObservable().observe(this, state -> onVerifyOtpUiChanged((ResourceState) state));

        if (!mAlternatePhoneNumberVerificationViewModel.getUpdateUserUiObservable().hasObservers())
            mAlternatePhoneNumberVerificationViewModel.getUpdateUserUiObservable().observe(this, state -> onUpdateUserUiChanged((ResourceState) state));
    }

    private void initView(View view) {
        // The cast assumes the host is SamsungSureCustomerEnrollmentActivity; any other host
        // throws ClassCastException here.
        SamsungSureCustomerEnrollmentActivity activity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        activity.showTopProgress();
        alternatePhoneNumberInfo = view.findViewById(R.id.alternate_phone_number_info_text);
        // mContext was stored in onAttach, which runs before onCreateView, so it is set here; the
        // text embeds the customer's registered mobile number from the preference store.
        alternatePhoneNumberInfo.setText(String.format(mContext.getString(R.string.alternate_mobile_number_info_text), GcPreferenceStore.getInstance().getMobileNumber()));
        mPhNumberView = view.findViewById(R.id.alternate_phone_number_view);

        mGetOTP = view.findViewById(R.id.button_get_otp);
        mGetOTP.setOnClickListener(this);

        mOtpNumberView = view.findViewById(R.id.editText_get_otp);

        mSkip = view.findViewById(R.id.skip_button);
        mSkip.setOnClickListener(this);

        mNextButton = view.findViewById(R.id.next_button);
        mNextButton.setOnClickListener(this);
    }

    private void resetData() {
        if (mAlternatePhoneNumberVerificationViewModel == null) {
            Logger.w(TAG,": resetData:failed");
            return;
        }

        mAlternatePhoneNumberVerificationViewModel.resetState();
    }

    /**
     * Reacts to the send-OTP state: progress while in flight, a toast on success, an error dialog
     * on failure; statuses not listed, such as IDLE, leave the UI unchanged.
     */
    private void onSubCreditUiChanged(ResourceState uiState) {
        Logger.d(TAG,": getPurchaseSubCreditUIObservable:");
        if (uiState != null) {
            Logger.d(TAG,": getPurchaseSubCreditUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    onAlternateMobileNumerOtpSendSuccess();
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * On SUCCESS the flag is set before handleOTPVerifyResult runs, so that call always takes its
     * submit branch; the submit result then arrives through onUpdateUserUiChanged.
     */
    private void onVerifyOtpUiChanged(ResourceState uiState) {
        Logger.d(TAG,": getPurchaseUIObservable:");
        if (uiState != null) {
            Logger.d(TAG,": getPurchaseUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    verifyOtpSuccess = true;
                    handleOTPVerifyResult();
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Final step of the screen. SUCCESS stores the next state and navigates. A
     * LoanCreationFailedException gets its own title and message; any other error goes to the
     * generic showError.
     */
    private void onUpdateUserUiChanged(ResourceState uiState) {
        Logger.d(TAG,": getPurchaseUIObservable:");
        if (uiState != null) {
            Logger.d(TAG,": getPurchaseUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleUpdateUserResult();
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    if(uiState.getError() != null && uiState.getError() instanceof LoanCreationFailedException) {
                        String errorMessage = getResources().getString(R.string.loan_creation_fail_message_at_alternate_phone_number);
                        showError(getResources().getString(R.string.loan_creation_fail_title), errorMessage, false);
                    } else {
                        showError(uiState.getError(), false);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the phone field when SUCCESS arrives, so the toast shows whatever the field holds at
     * that moment.
     */
    private void onAlternateMobileNumerOtpSendSuccess() {
        showToastMessage(getString(R.string.text_otp_send_to_the_mobile) + mPhNumberView.getText().toString());
    }

    /**
     * Adds the 91 country code to the stored number, so a 10-digit entry is sent as a 12-character
     * string.
     */
    private void handleOTPVerifyResult() {
        if(verifyOtpSuccess){
            mAlternatePhoneNumberVerificationViewModel.submitAlternateNumber("91" + mFinalPhoneNumber);
        } else {
            Toast.makeText(getActivity(),"Please verify alternate mobile number",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs the same two steps as the Skip button, so the verified path and the skipped path leave
     * the same purchase state code before navigating.
     */
    private void handleUpdateUserResult() {
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getValue());
        FlowNavigator.getInstance().navigateToNextScreen((BaseActivity) getActivity());
    }

    @Override
    public void onClick(View v) {

        // Get OTP sends a code, Next checks it, and Skip records USER_SIGN_DONE and navigates
        // without an alternate number.
        switch (v.getId()) {
            case R.id.button_get_otp:
                updatePurchaseSubCredit();
                break;
            case R.id.next_button:
                updatePurchaseSubCreditVerification();
                break;
            case R.id.skip_button:
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getValue());
                FlowNavigator.getInstance().navigateToNextScreen((BaseActivity) getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Stores the number in the preference store; the caller passes it with the 91 prefix already
     * added.
     */
    private void saveDetails(String alternateNumber) {
        GcPreferenceStore.getInstance().setAlternateMobileNumber(alternateNumber);
    }

    /**
     * The else-if chain reports only the first failure: empty text gets the required error, fewer
     * than 10 characters gets the digit-count error, and otherwise OfferUtils.isValidMobileNumber
     * decides. For example, "98765" stops at the length check. On failure focus moves to the phone
     * field and nothing is sent.
     */
    private void updatePurchaseSubCredit() {
        boolean cancel = false;
        View focusView = null;

        // Only the OTP field's error is cleared here; a new error set on the phone field replaces
        // its old one.
        mOtpNumberView.setError(null);
        String phoneNumber = mPhNumberView.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && phoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && !OfferUtils.isValidMobileNumber(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {

            mFinalPhoneNumber = mPhNumberView.getText().toString().trim();

            // Call Send OTP Local Service
            saveDetails("91"+mFinalPhoneNumber);
            // The number is stored with the 91 prefix, but the OTP request gets the plain 10-digit
            // number.
            mAlternatePhoneNumberVerificationViewModel.sendOtp(phoneNumber, true);
        }
    }

    /**
     * Runs the same three phone checks as Get OTP, then checks the OTP separately.
     * mFinalPhoneNumber is overwritten even when validation then fails.
     */
    private void updatePurchaseSubCreditVerification() {
        boolean cancel = false;
        View focusView = null;

        String otpNumber = mOtpNumberView.getText().toString().trim();
        String mobileNumber = mPhNumberView.getText().toString().trim();

        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !OfferUtils.isValidMobileNumber(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        // An empty OTP counts only while its field is visible. This check runs last, so when both
        // fields fail, focus goes to the OTP field.
        if (mOtpNumberView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(otpNumber)) {
            mOtpNumberView.setError(getString(R.string.error_otp_field_required));
            focusView = mOtpNumberView;
            cancel = true;
        }

        // On success verifyOtp gets the number without prefix; its SUCCESS state leads to
        // submitAlternateNumber.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Call verify OTP Local Service
            mAlternatePhoneNumberVerificationViewModel.verifyOtp(mobileNumber, otpNumber, true);
        }
    }

    /**
     * Keeps the context for initView, which formats the info text with it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Reports step 3 to the host activity's progress display and gets the view model from the
     * factory using the host activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SamsungSureCustomerEnrollmentActivity activity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        activity.onProgressDone(3);
        alternatePhoneNumberVerificationViewModel(ViewModelFactory2.getAlternatePhoneNumberViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.alternative_phone_number, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.alternative_phone_number);
        // Views are wired before the observers are attached, so an early state update can use
        // mPhNumberView and the buttons.
        initView(v);
        resetData();
        initData();
        return v;
    }
}
