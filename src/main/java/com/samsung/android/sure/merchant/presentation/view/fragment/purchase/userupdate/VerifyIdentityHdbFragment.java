/*
 * Collects a customer's PAN, date of birth, email and phone on a form, validates them and sends
 * them through PurchaseViewModel.createOrUpdate, then switches to a consent screen. Two view
 * models drive it. PurchaseViewModel's UI state shows progress and, on SUCCESS, the consent
 * screen. TrustingSocialViewModel's OTP state opens an OtpDialogFragment after the consent
 * continue button requests an OTP. handleAgree then records CONSENT_OTP_VERIFIED and replaces this
 * fragment with the passcode verification fragment. The DeviceInfo singleton supplies the
 * prefilled values, purchase type, state and user type, and the last submit time used to throttle
 * submissions.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.DatePickerFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;

import java.util.Calendar;

import unnamed.ViewModelFactory2;
import unnamed.OfferUtils;
import unnamed.ActivityUtils;
import unnamed.AgeLimits;
import unnamed.Logger;
import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.FragmentVerifyIdentityHdbBinding;
import unnamed.IdCardType;
import unnamed.OtpDialogFragment;
import unnamed.PurchaseUiState;
import unnamed.QuestionKey;
import unnamed.TrustingSocialViewModel;
import unnamed.PurchaseViewModel;

public class VerifyIdentityHdbFragment extends BaseFragment implements View.OnClickListener, ConsentAgreementFragment.IConsentAgreementHandler, View.OnTouchListener {
    private static final String TAG = "VerifyIdentityHdbFragment";
    private static final int PAN = 0;
    /**
     * Input filter for the PAN field. A surrogate, or an OTHER_SYMBOL character other than '/',
     * anywhere in the inserted text drops the whole insertion, because the filter returns the
     * empty string; an emoji that arrives as a surrogate pair is rejected this way. Otherwise the
     * filter returns null, which keeps the text as typed, when every character passes
     * isCharAllowed. If some fail, a copy without them is returned: pasting "AB-12" gives "AB12",
     * since '-' is neither letter, digit, space nor '/'.
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(end - start);
            boolean allCharsAllowed = true;

            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                char validateChar = source.charAt(i);
                if (type == Character.SURROGATE || ((type == Character.OTHER_SYMBOL) && (Character.compare(validateChar, '/') != 0))) {
                    // Reject surrogates and symbols other than '/'
                    return "";
                }

                if (!isCharAllowed(validateChar)) {
                    allCharsAllowed = false;
                } else {
                    builder.append(validateChar);
                }
            }

            if (allCharsAllowed) {
                return null;
            }

            // If we get here, there were invalid char, so filter the string
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(builder);
                TextUtils.copySpansFrom((Spanned) source, start, builder.length(),
                        null, sp, 0);
                return sp;
            } else {
                return builder;
            }
        }
    };
    /**
     * Compared against 3 to set the isRetryLimitReached argument passed to createOrUpdate.
     */
    private Integer count = 0;
    private FragmentVerifyIdentityHdbBinding mBinding;
    /**
     * Ten seconds, the minimum gap between two accepted form submissions. The last accepted time
     * is kept in DeviceInfo rather than in this fragment.
     */
    private static final long MIN_CLICK_INTERVAL = 10 * 1000;//in millis
    private String mFinalEmailaddress;
    private String mFinalPhoneNumber;
    private String mPanNumber = "";
    private String mFinalDateOfBirth;
    private TextView mCustomerPrivacyPolicy;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    private MenuItem mOptionsMenu;
    /**
     * Counts ERROR states that carry server error 400706. From 3 on, the next submit passes
     * isAnotherClidMisMatch as true.
     */
    private int mAnotherCLIDMismatchCount = 0;
    private int mIdentityType = PAN;
    /**
     * The mobile number sent with the OTP request, filled in by the consent continue button.
     */
    private String phoneNumber = "";

    public static VerifyIdentityHdbFragment getNewInstance() {
        Logger.logDebug(TAG, ": getNewInstance :");
        VerifyIdentityHdbFragment verifyIdentityHdbFragment = new VerifyIdentityHdbFragment();
        return verifyIdentityHdbFragment;
    }

    public void initMockValues() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both view models are obtained with the host cast to BaseActivity. They are set here,
        // before onCreateView, whose resetData and initData depend on them.
        setVerifyIdentityViewModel(ViewModelFactory2.getVerifyIdentityViewModel(((BaseActivity) getActivity())));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel(((BaseActivity) getActivity())));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // In purchase state USER_INFO_UPDATED the cancel-loan item replaces the plain cancel item;
        // in any other state only the plain one is visible.
        if (MerchantAppStates.ClientStates.USER_INFO_UPDATED.getPurchaseStateName().equals(DeviceInfo.getInstance().getPurchaseState())) {
            menu.findItem(R.id.cancel_loan_menu).setVisible(true);
            menu.findItem(R.id.only_cancel_menu).setVisible(false);
        } else {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
        // The retry item is looked up only when DeviceInfo says a retry is required; otherwise
        // mOptionsMenu keeps its earlier value.
        if (DeviceInfo.getInstance().isRetryRequired()) {
            mOptionsMenu = menu.findItem(R.id.retry_request);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initView runs. resetData runs before initData, so
        // observers attached there start from the view models' reset state; LiveData hands a new
        // observer its current value straight away.
        mBinding = FragmentVerifyIdentityHdbBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        initView();
        resetData();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a SamsungSureCustomerEnrollmentActivity. The header progress shows step
        // 1 with the verify-identity label, which showConsent and hideConSent later switch.
        super.onViewCreated(view, savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showHeader();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dob_view:
                showDatePickerDialog();
                mBinding.dobInput.setFocusableInTouchMode(true);
                break;
            // The keyboard is hidden before validation, so error messages and focus changes are
            // not covered by it.
            case R.id.verify_identity_next_button:
                ActivityUtils.hideKeyboard(getActivity());
                validateHDBFields();
                break;
        }
    }

    private void resetData() {
        // Stops at the first null view model, so a missing PurchaseViewModel also leaves the other
        // view model un-reset.
        if (mVerifyIdentityViewModel == null) {
            Logger.logError(TAG, ": resetData:failed");
            return;
        }
        mVerifyIdentityViewModel.reset();
        if (mTrustingSocialViewModel == null) {
            Logger.logError(TAG, ": resetData:failed");
            return;
        }
        mTrustingSocialViewModel.reset();
    }

    private void initData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.logError(TAG, ": initData:failed");
            return;
        }

        // Observers are added only when the LiveData has none. The view models come through the
        // activity, and without this check each call to onCreateView would add another observer,
        // so each state would be handled once per observer.
        if (!mVerifyIdentityViewModel.getPurchaseUiLiveData().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseUiLiveData().observe(this, purchaseUiState -> handlePurchaseUiState(purchaseUiState));
        }
        if (!mTrustingSocialViewModel.getOtpUiLiveData().hasObservers()) {
            mTrustingSocialViewModel.getOtpUiLiveData().observe(this, purchaseUiState -> handleOtpUiState(purchaseUiState));
        }
    }

    private void initView() {
        //initialize the mock values here
        initMockValues();
        // LinkMovementMethod makes the links in the terms and privacy texts respond to taps.
        mBinding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        mCustomerPrivacyPolicy = mBinding.customerPrivacyPolicy;
        mBinding.nextButton.setOnClickListener(this);
        mCustomerPrivacyPolicy.setText(R.string.hdb_privacy_policy);
        mBinding.dobInput.setOnClickListener(this);
        mBinding.headerView.setVisibility(View.VISIBLE);
        // Text input with the caps flag. The length filter caps the PAN at 10
        // characters, which is the same length validateHDBFields requires.
        mBinding.panInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mBinding.panInput.setFilters(new InputFilter[]{EMOJI_FILTER, new InputFilter.LengthFilter(10)});
        mIdentityType = PAN;
        mCustomerPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        updateUI();

        // The phone field is locked for NORMAL and TABLET_LOAN purchases and for user types 1 and
        // 3. The number prefilled by updateUI is still read and submitted.
        if (PurchaseType.NORMAL.name().equals(DeviceInfo.getInstance().getPurchaseType()) || PurchaseType.TABLET_LOAN.name().equals(DeviceInfo.getInstance().getPurchaseType())) {
            disablePhoneNumberView();
        }
        if (DeviceInfo.getInstance().getUserType() == 3 || DeviceInfo.getInstance().getUserType() == 1) {
            disablePhoneNumberView();
        }
        // In state USER_INFO_UPDATED the consent screen replaces the form straight away.
        if (MerchantAppStates.ClientStates.USER_INFO_UPDATED.getPurchaseStateName().equals(DeviceInfo.getInstance().getPurchaseState())) {
            showConsent();
        }
    }

    /**
     * Checks whether the character is a letter, digit, space or '/'.
     *
     * @param character Character to be checked
     * @return boolean Returns true if character is allowed
     */
    private static boolean isCharAllowed(char character) {
        // isSpaceChar accepts any Unicode space separator, so a no-break space passes as well as '
        // '.
        return (Character.isLetterOrDigit(character) ||
                Character.isSpaceChar(character) ||
                (Character.compare(character, '/') == 0));
    }


    /**
     * isSuccess is only logged; the only caller passes true, after which the top progress is
     * hidden and the consent screen shown.
     */
    private void handleCreateNewPurchaseResult(boolean isSuccess) {
        Logger.logDebug(TAG, "handleCreatePurchaseResult = " + isSuccess);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        showConsent();
    }

    private void handlePurchaseUiState(final PurchaseUiState state) {
        Logger.logDebug(TAG, ": getPurchaseUIObservable:");
        if (state != null) {
            Logger.logDebug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleCreateNewPurchaseResult(true);
                    showProgress(false);
                    break;
                case ERROR:
                    // Only this server error code feeds mAnotherCLIDMismatchCount. The counter is
                    // read again at the next submit.
                    if (isServerError(state.getError(), 400706)) {
                        mAnotherCLIDMismatchCount++;
                    }
                    showProgress(false);
                    showError(state.getError(), false);
                    break;
            }
        }
    }

    /**
     * Handles state updates of the OTP request.
     */
    private void handleOtpUiState(PurchaseUiState state) {
        Logger.logDebug(TAG, ": getOtpVerificationUIObservable:");
        if (state != null) {
            Logger.logDebug(TAG, ": getOtpVerificationUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    // The dialog shows the number without its first two characters when it is
                    // longer than 10, so "911234567890" appears as "1234567890". The dialog is
                    // also given this fragment, which implements IConsentAgreementHandler.
                    String mobile = DeviceInfo.getInstance().getMobileNumber();
                    OtpDialogFragment otpDialogFragment = OtpDialogFragment.newInstance(!TextUtils.isEmpty(mobile) && mobile.length() > 10 ? mobile.substring(2) : mobile, SubCreditSvcType.SvcTypeEnum.IDENTITY, this);
                    otpDialogFragment.show(getFragmentManager(), "otp");
                    break;
                case ERROR:
                    showProgress(false);
                    showError(state.getError(), false);
                    break;
            }
        }
    }

    /* launch aadhaar eKyc pass code fragment */
    private void launchNextFragment() {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        // CONSENT_OTP_VERIFIED is recorded in DeviceInfo before this fragment is replaced in
        // frame_content.
        DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.CONSENT_OTP_VERIFIED.getPurchaseStateName());
        AadhaarEKycPassCodeVerificationFragment aadhaarEKycPassCodeVerificationFragment = AadhaarEKycPassCodeVerificationFragment.getNewInstance();
        ((BaseActivity) getActivity()).replaceFragment(aadhaarEKycPassCodeVerificationFragment, R.id.frame_content);
    }

    /**
     * This method validates HDB fields.
     */
    private void validateHDBFields() {
        // Old errors are cleared first, so only the problems found on this attempt are shown.
        mBinding.panInput.setError(null);
        mBinding.emailInput.setError(null);
        mBinding.dobInput.setError(null);

        View focusView = null;
        boolean cancel = false;

        mFinalEmailaddress = mBinding.emailInput.getText().toString().trim();

        mFinalPhoneNumber = mBinding.phoneNumberInput.getText().toString().trim();
        mFinalDateOfBirth = mBinding.dobInput.getText().toString().trim();
        mPanNumber = mBinding.panInput.getText().toString().trim();

        // The PAN checks return at the first failure, so date errors only appear once the PAN is
        // valid. The input is capped at 10 characters, so the "< 10" check means exactly 10 are
        // required before OfferUtils.isValidPan is tried.
        if (TextUtils.isEmpty(mPanNumber)) {
            mBinding.panInput.setError(getString(R.string.error_field_required));
            focusView = mBinding.panInput;
            focusView.requestFocus();
            return;
        } else if (mPanNumber.length() < 10) {
            mBinding.panInput.setError(getString(R.string.pan_number_digit_not_match));
            focusView = mBinding.panInput;
            focusView.requestFocus();
            return;
        } else if (!OfferUtils.isValidPan(mPanNumber)) {
            mBinding.panInput.setError(getString(R.string.pan_number_digit_not_valid));
            focusView = mBinding.panInput;
            focusView.requestFocus();
            return;
        }

        // The date must be present and give an OfferUtils.getAge result between AgeLimits.MIN_AGE
        // and MAX_AGE inclusive. An empty date skips the age check.
        if (TextUtils.isEmpty(mFinalDateOfBirth)) {
            mBinding.dobInput.setError(getString(R.string.error_field_required));
            focusView = mBinding.dobInput;
            cancel = true;
        } else {
            if (OfferUtils.getAge(mFinalDateOfBirth) < AgeLimits.MIN_AGE || OfferUtils.getAge(mFinalDateOfBirth) > AgeLimits.MAX_AGE) {
                mBinding.dobInput.setError(getString(R.string.dmi_age_error));
                focusView = mBinding.dobInput;
                cancel = true;
            }
        }

        if (cancel) {
            // this means that error occurs .so don't proceed to api calls get the
            // focus on the first field which get error
            focusView.requestFocus();
        } else {
            // A negative gap, with the stored time later than now, is treated like an expired
            // interval, so the submit goes through. Example: 3,500 ms after the last accepted
            // submit, the toast shows (10,000 − 3,500) / 1,000 + 1 = 7 seconds.
            long now = SystemClock.uptimeMillis();
            long elapsedTime = now - DeviceInfo.getInstance().getLastClickTime();
            if (elapsedTime >= MIN_CLICK_INTERVAL || elapsedTime < 0) {
                // The time is stored only when the call is actually made, so rejected taps do not
                // restart the wait.
                DeviceInfo.getInstance().setLastClickTime(now);
                //call createOrUpdate API with PAN details
                createNewOrUpdatePurchase("", "", mPanNumber, "91" + mFinalPhoneNumber, mFinalDateOfBirth, "",
                        IdCardType.PAN.getValue(), mFinalEmailaddress, mAnotherCLIDMismatchCount >= 3 ? true : false, count >= 3 ? true : false, "", mPanNumber);
            } else {
                long remainingTime = (MIN_CLICK_INTERVAL - elapsedTime) / 1000 + 1;
                showToastMessage(getResources().getString(R.string.retry_click, (remainingTime) + ""));
            }
        }
    }

    private void createNewOrUpdatePurchase(String clidExpiryDate, String dateIssued, String firstName, String phoneNumberFormatted,
                                           String dateOfBirth, String addressLine, String clidNo, String emailAddressFormatted, boolean isAnotherClidMisMatch, boolean isRetryLimitReached, String mProductNumber, String mSelectedPanNumber) {

        // An empty date is passed on as "" rather than through OfferUtils.formatDob. The last
        // argument to createOrUpdate is always false here.
        String dob = !TextUtils.isEmpty(dateOfBirth) ? OfferUtils.formatDob(dateOfBirth) : "";
        mVerifyIdentityViewModel.createOrUpdate(clidExpiryDate, dateIssued, firstName, phoneNumberFormatted, dob, addressLine, clidNo, emailAddressFormatted, isAnotherClidMisMatch, isRetryLimitReached, mProductNumber, mSelectedPanNumber, false);
    }

    /**
     * Prefills the form from DeviceInfo, leaving a field as it is when the stored value is empty.
     */
    private void updateUI() {
        mIdentityType = PAN;
        String mobilePhone = DeviceInfo.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(mobilePhone)) {
            // A stored number longer than 10 characters loses its first two, so "911234567890"
            // fills the field with "1234567890". This matches the "91" that validateHDBFields adds
            // back on submit.
            if (mobilePhone.length() > 10) {
                mBinding.phoneNumberInput.setText(mobilePhone.substring(2));
            } else {
                mBinding.phoneNumberInput.setText(mobilePhone);
            }
        }

        String email = DeviceInfo.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mBinding.emailInput.setText(email);
        }

        String panNumber = DeviceInfo.getInstance().getPanNumber();
        if (!TextUtils.isEmpty(panNumber)) {
            mBinding.panInput.setText(panNumber);
        }

        // The PAN field is enabled with the active tint every time, whether or not it was
        // prefilled.
        enableViews(mBinding.panInput);

        String dateOfBirth = DeviceInfo.getInstance().getDateOfBirth();
        // The date is only prefilled while mFinalDateOfBirth is empty, which holds until this
        // instance has been submitted once. A null parse result leaves the field untouched.
        // Calendar.MONTH counts from zero, hence the +1, so 5 March 2000 becomes "5/3/2000".
        if (!TextUtils.isEmpty(dateOfBirth) && TextUtils.isEmpty(mFinalDateOfBirth)) {
            Calendar dobCalender = OfferUtils.parseDate(dateOfBirth);
            if (dobCalender != null) {
                int year = dobCalender.get(Calendar.YEAR);
                int month = dobCalender.get(Calendar.MONTH);
                int day = dobCalender.get(Calendar.DAY_OF_MONTH);
                mBinding.dobInput.setText(day + "/" + (month + 1) + "/" + year);
            }
        }
    }

    /**
     * Disables the phone field and gives its background tint and its text the same fixed color.
     */
    private void disablePhoneNumberView() {
        mBinding.phoneNumberInput.setEnabled(false);
        Drawable drawable = DrawableCompat.wrap(mBinding.phoneNumberInput.getBackground());
        DrawableCompat.setTint(drawable, Color.parseColor("#b9b9b9"));
        mBinding.phoneNumberInput.setBackground(drawable);
        mBinding.phoneNumberInput.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Same styling as disablePhoneNumberView for any field, and it also clears the field's error.
     */
    private void disableViews(TextInputEditText editText) {
        Drawable drawable = DrawableCompat.wrap(editText.getBackground());
        editText.setError(null);
        editText.setEnabled(false);
        DrawableCompat.setTint(drawable, Color.parseColor("#b9b9b9"));
        editText.setBackground(drawable);
        editText.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Re-enables a field and restores the active background tint and black text.
     */
    private void enableViews(TextInputEditText editText) {
        Drawable drawable = DrawableCompat.wrap(editText.getBackground());
        editText.setEnabled(true);
        DrawableCompat.setTint(drawable, Color.parseColor("#0074D4"));
        editText.setBackground(drawable);
        editText.setTextColor(Color.parseColor("#000000"));
    }

    public void showDatePickerDialog() {
        // Any picker still showing under the "datePicker" tag is dismissed first, so only one is
        // open. The new picker cannot be cancelled and receives the current field text under the
        // "dob" key.
        FragmentManager manager = getActivity().getFragmentManager();
        DialogFragment newFragment = (DialogFragment) manager.findFragmentByTag("datePicker");
        if (newFragment != null) {
            Dialog dialog = newFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        newFragment = new DatePickerFragment();
        newFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("dob", mBinding.dobInput.getText().toString().trim());
        newFragment.setArguments(bundle);
        newFragment.show(getFragmentManager(), "datePicker");
    }

    private boolean validateTermsChecks() {
        // Restyles the continue button on every call to match the checkbox and returns its state.
        // It is used both by the checkbox listener and as the gate on the continue button.
        boolean isChecked = mBinding.consentContent.consentCheckBox.isChecked();
        if (isChecked) {
            mBinding.consentContent.continueButton.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
            mBinding.consentContent.continueButton.setTextColor(ContextCompat.getColor((getActivity()), R.color.white));
        } else {
            mBinding.consentContent.continueButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
            mBinding.consentContent.continueButton.setTextColor(ContextCompat.getColor((getActivity()), R.color.gray));
        }
        return isChecked;
    }

    /**
     * Called when the user agrees; it moves on through launchNextFragment.
     */
    @Override
    public void handleAgree() {
        /* User agree, move to next fragment */
        launchNextFragment();
    }

    @Override
    public void handleCancel() {

    }

    /**
     * Shows the consent layout with HDB specific content.
     */
    private void showConsent() {

        // Hides the form, shows the consent layout and moves the header progress to the consent
        // step. Of the consent sections, only section five is shown.
        mBinding.formLayout.setVisibility(View.GONE);
        mBinding.consentLayout.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));

        String mContentOne = getString(R.string.kyc_consent_hdb_content_text);
        String mSamsungContent = getString(R.string.kyc_consent_hdb_samsung_content_text);

        mBinding.consentContent.contentText.setText(mContentOne);
        mBinding.consentContent.contentText.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);

        mBinding.consentContent.sectionOne.setVisibility(View.GONE);
        mBinding.consentContent.sectionTwo.setVisibility(View.GONE);
        mBinding.consentContent.sectionThree.setVisibility(View.GONE);
        mBinding.consentContent.sectionFour.setVisibility(View.GONE);
        mBinding.consentContent.sectionFive.setVisibility(View.VISIBLE);
        mBinding.consentContent.sectionSix.getRoot().setVisibility(View.GONE);
        mBinding.consentContent.financeTitle.setText(R.string.hdb_finance);
        mBinding.consentContent.samsungContentText.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        mBinding.consentContent.samsungContentText.setText(mSamsungContent);

        // The continue button starts in the unchecked style. Only a checked box lets a tap request
        // an OTP, and the result then arrives in handleOtpUiState.
        mBinding.consentContent.continueButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
        mBinding.consentContent.continueButton.setTextColor(ContextCompat.getColor((getActivity()), R.color.gray));

        mBinding.consentContent.consentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            validateTermsChecks();
        });

        mBinding.consentContent.continueButton.setOnClickListener(v -> {
            if (validateTermsChecks()) {

                /* Send 10 digit phone number to otpRequest */
                phoneNumber = DeviceInfo.getInstance().getMobileNumber();
                // A 12-character stored number such as "911234567890" is sent as "1234567890". An
                // empty or null number is sent unchanged.
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 10) {
                    phoneNumber = (phoneNumber.substring(2));
                }
                mTrustingSocialViewModel.requestOtp(phoneNumber, SubCreditSvcType.SvcTypeEnum.IDENTITY);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves every touch event to the view's own handling.
        return false;
    }

    /**
     * True while the consent layout, rather than the form, is showing.
     */
    public boolean isConsentVisible() {
        return mBinding.consentLayout.getVisibility() == View.VISIBLE;
    }


    /**
     * Returns from consent to the form. Unchecking the box fires the checkbox listener if it was
     * checked, which restyles the button, so consent has to be given again.
     */
    public void hideConSent() {
        mBinding.formLayout.setVisibility(View.VISIBLE);
        mBinding.consentContent.consentCheckBox.setChecked(false);
        mBinding.consentLayout.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel verifyIdentityViewModel) {
        mVerifyIdentityViewModel = verifyIdentityViewModel;
    }
}
