/*
 * Runs the OTP-confirmed e-sign step of a purchase: on view creation it resets two shared view
 * models, requests an OTP to the stored mobile number and registers observers for the OTP request,
 * the OTP check, the order sign and the document approval results. A successful OTP request starts
 * a 180-second countdown that keeps Get OTP disabled. Next checks the code and consent, sends the
 * code, and a successful check triggers the order sign-off, whose success moves on to the next
 * screen. onCreate must set the view models before onCreateView, and initView must store the phone
 * number before initData sends the first request.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.AlternatePhoneNumberFragment;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.LoanAgreementViewModel;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.TaiwanESignAgreementBinding;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;
import unnamed.FlowNavigator;

public class TaiwanESignAgreementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Length of the OTP countdown: 180000 ms is 180 seconds, during which Get OTP stays disabled;
     * COUNTDOWN_INTERVAL makes it tick once per second.
     */
    private static final long MIN_CLICK_INTERVAL = 180000L;
    private static final String TAG = "TaiwanESignAgreementFragment";
    private static final long COUNTDOWN_INTERVAL = 1000L;

    private TrustingSocialViewModel mTrustingSocialViewModel;
    private CountDownTimer mCountDownTimer;
    private String mFinalPhoneNumber;
    private TaiwanESignAgreementBinding mBinding;

    private LoanAgreementViewModel mLoanAgreementViewModel;

    /**
     * Sends the code for checking only if it is non-empty, at least six characters long and the
     * consent box is ticked; a bad code sets an error on the input and moves focus to it, and a
     * missing consent shows a toast instead.
     */
    private void attemptIdentityVerification() {
        // Reset errors.
        mBinding.otpInput.setError(null);

        // Store values at the time of the verification attempt.
        String mVerificationCode = mBinding.otpInput.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // Check for a valid verification code, if the user entered one.
        if (TextUtils.isEmpty(mVerificationCode)) {
            mBinding.otpInput.setError(getString(R.string.error_field_required));
            focusView = mBinding.otpInput;
            cancel = true;
        } else if (mVerificationCode.length() < 6) {
            mBinding.otpInput.setError(getString(R.string.invalid_verification_code_error));
            focusView = mBinding.otpInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        }
        else if (mBinding.consentCheckBox.isChecked()) {
            updatePurchaseSubCreditVerification();
        }
        else {
            showToastMessage(getString(R.string.please_consent_to_the_terms_to_proceed));
        }
    }

    /**
     * Enabling also cancels the countdown, so mCountDownTimer must already exist; the only call
     * with true comes from the timer's own onFinish, after startOTPTimer has set it.
     */
    private void enableGetOTP(boolean enable) {
        mBinding.btnGetOTP.setEnabled(enable);

        if (enable) {
            mCountDownTimer.cancel();
        }
    }

    public static TaiwanESignAgreementFragment getNewInstance() {

        Logger.log(TAG, ": getNewInstance:");
        TaiwanESignAgreementFragment fragment = new TaiwanESignAgreementFragment();
        return fragment;
    }

    /**
     * Ignores a false result; on true it has the loan agreement view model observe this fragment
     * and then leaves the screen.
     */
    private void handleUpdateOrderUserSignoffResult(boolean success) {
        if (success) {
            mLoanAgreementViewModel.observeAll(this);
            launchPreDOFragment();
        }

    }

    /**
     * Records the screen start time, then sends the first OTP request before its observers are
     * attached. The hasObservers checks stop a second observer being added when the view is
     * recreated, since observers are tied to the fragment, not its view; the loan agreement
     * observers are only added when the trusting social view model is present.
     */
    private void initData() {
        final long currentTime = SystemClock.uptimeMillis();
        GcPreferenceStore.getInstance().setScreenStartTime(currentTime);

        updatePurchaseSubCredit();

        if (null != mTrustingSocialViewModel) {
            if (!mTrustingSocialViewModel.getPurchaseSubCreditUIObservable().hasObservers()) {
                mTrustingSocialViewModel.getPurchaseSubCreditUIObservable().observe(this, resourceState -> handlePurchaseSubCreditState(resourceState));
            }
            if (!mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().hasObservers()) {
                mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().observe(this, resourceState -> handleVerificationState(resourceState));
            }

            if (!mLoanAgreementViewModel.getSignState().hasObservers()) {
                mLoanAgreementViewModel.getSignState().observe(this, orderUiState -> handleOrderState(orderUiState));
            }

            if (!mLoanAgreementViewModel.getApproveState().hasObservers()) {
                mLoanAgreementViewModel.getApproveState().observe(this, orderUiState -> handleApproveDocState(orderUiState));
            }
        }
    }

    /**
     * Get OTP starts invisible and appears only once the first OTP request has succeeded or
     * failed.
     */
    private void initView() {
        mFinalPhoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        mBinding.btnNext.setOnClickListener(this);
        mBinding.btnGetOTP.setOnClickListener(this);
        mBinding.btnGetOTP.setVisibility(View.INVISIBLE);

        if(!TextUtils.isEmpty(mFinalPhoneNumber)) {
            mBinding.otpSentText.setText(String.format(getString(R.string.otp_sent_to_s), mFinalPhoneNumber));
        }
        // On tablets the phone-only section is removed from the layout.
        if (DeviceProperties.isTablet(getContext())) {
            mBinding.phoneOnlyView.setVisibility(View.GONE);
        }
        setProspectId();
        mBinding.logoImage.setImageResource(
                NachDocumentManager.getInstance().getLogoResId());

    }

    /**
     * Reacts to the OTP request result: IN_PROGRESS shows the spinner, SUCCESS opens the countdown
     * and stores OTP status 1, ERROR stores status 2, disables Next and shows Get OTP so the user
     * can ask again; a null state is ignored.
     */
    private void handlePurchaseSubCreditState(ResourceState resourceState) {

        Logger.log(TAG, ": getPurchaseSubCreditUIObservable:");
        if (null == resourceState) {
            return;
        } else {
            Logger.log(TAG, ": getPurchaseSubCreditUIObservable: status = "
                    + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS: {
                    // Becomes visible but stays disabled until the countdown finishes.
                    mBinding.btnGetOTP.setVisibility(View.VISIBLE);
                    mBinding.btnNext.setEnabled(true);
                    showProgress(false);

                    String msg = getString(R.string.text_otp_send_to_the_mobile);
                    msg += mFinalPhoneNumber;
                    showToastMessage(msg);

                    enableGetOTP(false);

                    mBinding.timerLayout.setVisibility(View.VISIBLE);
                    mBinding.otpInput.requestFocus();

                    // Each successful request creates a new timer and replaces mCountDownTimer.
                    startOTPTimer();

                    // OTP sent
                    GcPreferenceStore.getInstance().setOtpStatus(1);
                    break;
                }
                case ERROR:
                    mBinding.btnGetOTP.setVisibility(View.VISIBLE);
                    showProgress(false);
                    mBinding.btnNext.setEnabled(false);
                    // OTP sending failed
                    GcPreferenceStore.getInstance().setOtpStatus(2);
                    showError(resourceState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Reacts to the OTP check result: success starts the order sign-off without hiding the
     * spinner, and failure stores OTP status 4 and shows the error.
     */
    private void handleVerificationState(ResourceState resourceState) {

        Logger.log(TAG, ": getPurchaseSubCreditVerificationUIObservable:");
        if (null == resourceState) {
            return;
        } else {
            Logger.log(TAG, ": getPurchaseSubCreditVerificationUIObservable: status = "
                    + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                // The spinner stays up here; handleOrderState or handleApproveDocState hides it
                // when the sign-off answers.
                case SUCCESS:
                    updateOrderUserSignOff();
                    break;
                case ERROR:
                    // OTP verification failed
                    GcPreferenceStore.getInstance().setOtpStatus(4);
                    showProgress(false);
                    showError(resourceState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Has no IN_PROGRESS case, so during sign-off the spinner shown by the verification step stays
     * up; success leads to the same navigation as the Next shortcut.
     */
    private void handleOrderState(OrderUiState uiState) {

        Logger.log(TAG, ": getOrderUIObservable:");
        if (null == uiState) {
            return;
        } else {
            Logger.log(TAG, ": getOrderUIObservable: status = "
                    + uiState.getStatus());
            switch (uiState.getStatus()) {

                case SUCCESS:
                    showProgress(false);
                    handleUpdateOrderUserSignoffResult(true);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Same outcome as handleOrderState, but this path also shows the spinner itself while the
     * approval is in progress.
     */
    private void handleApproveDocState(OrderUiState uiState) {

        Logger.log(TAG, ": getOrderApproveDocUIObservable:");
        if (null == uiState) {
            return;
        } else {
            Logger.log(TAG, ": getOrderApproveDocUIObservable: status = "
                    + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    handleUpdateOrderUserSignoffResult(true);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Chooses the next screen: when alternate numbers are enabled and the purchase type is NORMAL
     * or TABLET_LOAN, the alternate phone number screen replaces this one in frame_content;
     * otherwise the stored state code is set to USER_SIGN_DONE and the navigator picks the next
     * step.
     */
    private void launchPreDOFragment(){
        if(GcPreferenceStore.getInstance().isAlternateNumberEnabled()
                &&(GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.NORMAL.name())
                || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.TABLET_LOAN.name()))) {
            AlternatePhoneNumberFragment fragment = AlternatePhoneNumberFragment.getNewInstance();
            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
        }
        else {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getValue());
            FlowNavigator.getInstance().navigateToNextStep((BaseActivity)getActivity());
        }
    }

    /**
     * Clears both view models' states; if the trusting social view model is already null, the loan
     * agreement view model is not reset either.
     */
    private void resetData() {
        if (null == mTrustingSocialViewModel) {
            return;
        }
        mTrustingSocialViewModel.reset();
        if(mLoanAgreementViewModel == null) return;
        mLoanAgreementViewModel.resetStates();
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel viewModel) {
        mLoanAgreementViewModel = viewModel;
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel viewModel) {
        mTrustingSocialViewModel = viewModel;
    }

    /**
     * Counts down 180 seconds, showing the whole seconds left: 179000 ms left shows 179 through
     * the d_secs format. At the end it clears the text, re-enables Get OTP and hides the timer
     * row.
     */
    private void startOTPTimer() {
        mCountDownTimer = new CountDownTimer(MIN_CLICK_INTERVAL, COUNTDOWN_INTERVAL) {

            public void onTick(long millisUntilFinished) {

                mBinding.timerText.setText(String
                        .format(getString(R.string.d_secs), millisUntilFinished / 1000));
            }

            public void onFinish() {
                mBinding.timerText.setText("");
                enableGetOTP(true);
                mBinding.timerLayout.setVisibility(View.INVISIBLE);
                mCountDownTimer.cancel();

            }
        }.start();

    }

    /**
     * Premium journeys, chosen either by the stored flag or by the PREMIUM_MOBILE_SKU purchase
     * type, use updateOrderUserSign; all others use commitOrderSign, which also gets whether the
     * user-sign step is already marked done.
     */
    private void updateOrderUserSignOff() {

        boolean isUserSignDone = FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE);

        if(GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) mLoanAgreementViewModel.updateOrderUserSign(null, null);
        else mLoanAgreementViewModel.commitOrderSign(null, null, isUserSignDone);
    }

    /**
     * Clears any code error and asks the trusting social view model to send an OTP to
     * mFinalPhoneNumber along with the registered device id.
     */
    private void updatePurchaseSubCredit() {
        mBinding.otpInput.setError(null);

        String mDeviceId = GcPreferenceStore.getInstance().getRegisterDeviceId();

        mTrustingSocialViewModel.requestPurchaseSubCredit(mFinalPhoneNumber, false, mDeviceId, false);
    }

    private void updatePurchaseSubCreditVerification() {
        // Surrounding spaces are trimmed from the code before it is sent.
        String mVerificationCode = mBinding.otpInput.getText().toString().trim();
        mTrustingSocialViewModel.verifyPurchaseSubCredit(mFinalPhoneNumber, mVerificationCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new request empties the input so an old code is not sent with the new OTP.
            case R.id.btnGetOTP:
                OfferUtils.hideKeyboard(getActivity());
                mBinding.otpInput.setText("");
                updatePurchaseSubCredit();
                break;
            case R.id.btnNext:
                OfferUtils.hideKeyboard(getActivity());
                // If the user-sign step is already complete, the OTP check is skipped and the flow
                // moves straight on.
                if (FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE)) {

                        showToastMessage(getString(R.string.otp_verification_already_done_kindly_proceed_to_next));
                        handleUpdateOrderUserSignoffResult(true);

                }
                else {
                    attemptIdentityVerification();
                }
                break;
        }
    }

    /**
     * Shows the activity's progress header at step 4 and gets both view models through the
     * factory, passing the hosting activity; onCreateView and the handlers depend on these fields
     * being set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).topProgressLayout.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(4,
                getActivity().getString(R.string.contract_details),
                getActivity().getString(R.string.customer_consent));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity) getActivity()));
        setHasOptionsMenu(true);

    }

    /**
     * initView runs first so mFinalPhoneNumber is set before initData sends the OTP request, and
     * resetData runs before initData attaches its observers, so the handlers start from reset view
     * models.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding =
                TaiwanESignAgreementBinding.inflate(inflater, container, false);

        initView();
        resetData();
        initData();
        setProspectId();

        return mBinding.getRoot();
    }

    /**
     * Only the two trusting social observables are detached here; nulling the field afterwards
     * makes any later resetData return at once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTrustingSocialViewModel.getPurchaseSubCreditUIObservable().removeObservers(this);
        mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().removeObservers(this);
        mTrustingSocialViewModel = null;
    }

    /**
     * Stops the countdown so its callbacks no longer update the binding after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * The retry item is consumed with no action; every other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.retry_request) {
            return true;
        }
        return false;

    }

    /**
     * On this screen the plain cancel item is hidden and the cancel-loan item is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(false);
        menu.findItem(R.id.cancel_loan_menu).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);

    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.hideKeyboard(getActivity());
    }

    /**
     * Shows the current prospect id through the prospectid_indication format, or removes the field
     * when no id is stored; it needs mBinding, so it can only run after inflation.
     */
    public void setProspectId(){
        String mProspectedId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(mProspectedId)) {
            mBinding.prospectIdText.setText(String.format(getResources().getString(R.string.prospectid_indication), mProspectedId));
        }else {
            mBinding.prospectIdText.setVisibility(View.GONE);
        }

    }
}
