/*
 * Sends an OTP to the customer's stored mobile number and checks the code the user types, then
 * moves the enrollment flow to its next step. When the view is created it fills a read-only phone
 * field, fires the first OTP send, resets both view models and attaches four observers whose state
 * changes drive the progress indicator, toasts, error display and navigation. A successful OTP
 * check either submits a purchase (lender code "DMI" with a NORMAL or TABLET_LOAN purchase) or
 * goes straight to handleUpdateUserResult, which saves the prefixed number and the OTP_VERIFIED
 * state and navigates on. Resends are limited to one per 30 seconds using a timestamp kept in
 * GcPreferenceStore, so the limit also applies across new instances of this fragment.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.OtpTransformationMethod;
import unnamed.OtpVerifyViewModel;
import unnamed.TrustingSocialViewModel;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.NachDocumentManager;
import unnamed.OtpVerifyBinding;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.HttpApiException;
import unnamed.BuildFlags;

public class OtpVerifyFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "OtpVerifyFragment";

    /**
     * Resend cooldown in milliseconds, compared against differences of SystemClock.uptimeMillis()
     * values.
     */
    private static final long MIN_CLICK_INTERVAL = 30 * 1000;

    private OtpVerifyBinding mBinding;

    private Context mContext;

    private OtpVerifyViewModel mOtpVerifyViewModel;

    private TrustingSocialViewModel mTrustingSocialViewModel;

    /**
     * Phone number as trimmed from the field at the last send or verify attempt, without a country
     * code; the prefix is added when it is sent, stored or submitted.
     */
    private String mFinalPhoneNumber;

    private String bannerUrl;

    public OtpVerifyFragment() {
        // Required empty public constructor
    }

    public static OtpVerifyFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new OtpVerifyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the string lookup in initView; onAttach runs before onCreateView, so it is set
        // by then.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called to switch the menu items.
        setHasOptionsMenu(true);
        // Both view models are obtained through the host activity, so the host must be a
        // BaseActivity or the cast throws.
        setOtpVerifyViewModel(ViewModelFactory2.provideOtpVerifyViewModel(
                (BaseActivity) getActivity()));
        setTrustingSocialViewModel(ViewModelFactory2.provideTrustingSocialViewModel(
                (BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        mBinding = OtpVerifyBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle (R.string.customer_verification);

        // The host must also be the enrollment activity; any other host makes this cast throw
        // ClassCastException.
        SamsungSureCustomerEnrollmentActivity activity =
                (SamsungSureCustomerEnrollmentActivity) getActivity();

        activity.hideTopProgress();

        // Order matters: initView reads the phone field and issues the OTP send, resetData then
        // calls reset on both view models, and initData attaches the observers last.
        initView();
        resetData();
        initData();

        return mBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard so it does not stay open over the next screen.
        OfferUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.adjustWindowForInput(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only the plain cancel item is shown on this screen; the loan cancel item is hidden.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_verify_button:
                OfferUtils.hideSoftInput(getActivity());
                attemptIdentityVerification();
                break;
            case R.id.txtGetOTP:
                OfferUtils.hideSoftInput(getActivity());
                // Despite its name, lastClickTime holds the time elapsed since the last send.
                // Example: 10,000 ms elapsed is under 30,000, so the toast reports (30000 - 10000)
                // / 1000 + 1 = 21 seconds; the +1 rounds up, so 29,500 ms elapsed reports 1 rather
                // than 0.
                long currentTime = SystemClock.uptimeMillis();
                long lastClickTime =
                        currentTime - GcPreferenceStore.getInstance().getResendOtpLastClickTime();

                if (lastClickTime >= MIN_CLICK_INTERVAL) {
                    // The new time is stored before sending, so rapid taps during the request are
                    // already throttled.
                    GcPreferenceStore.getInstance().setResendOtpLastClickTime(currentTime);
                    updatePurchaseSubCredit();
                } else {
                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.retry_resend_button,
                                    "" + ((MIN_CLICK_INTERVAL - lastClickTime) / 1000 + 1)),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each observer is added only if its stream has none, so recreating the view does not register
     * duplicate handlers; observers are tied to this fragment's lifecycle.
     */
    private void initData() {
        if (mOtpVerifyViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        OtpVerifyViewModel viewModel = mOtpVerifyViewModel;
        // mTrustingSocialViewModel is set to null by handleUpdateUserResult, so its streams are
        // observed only while it is still present.
        if (mTrustingSocialViewModel != null) {
            TrustingSocialViewModel trustingSocialViewModel = mTrustingSocialViewModel;
            if (!trustingSocialViewModel.getPurchaseSubCreditUIObservable()
                    .hasObservers()) {
                trustingSocialViewModel.getPurchaseSubCreditUIObservable()
                        .observe(this, state -> {
                            onPurchaseSubCreditChanged((ResourceState) state);
                        });
            }
            if (!trustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().hasObservers()) {
                trustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable()
                        .observe(this, state -> {
                            onPurchaseSubCreditVerificationChanged((ResourceState) state);
                        });
            }
        }

        if (!viewModel.getUserCampaignUpdateUIObservable().hasObservers()) {
            viewModel.getUserCampaignUpdateUIObservable()
                    .observe(this, state -> {
                        onUserCampaignUpdateChanged((ResourceState) state);
                    });
        }

        if (!viewModel.getPurchaseUIObservable().hasObservers()) {
            viewModel.getPurchaseUIObservable()
                    .observe(this, state -> {
                        onPurchaseChanged((ResourceState) state);
                    });
        }
    }

    /**
     * Handles the OTP send result. The trust status written to preferences is 1 after a successful
     * send and 2 after a failed one; statuses other than the three listed are ignored.
     */
    private void onPurchaseSubCreditChanged(ResourceState event) {
        Logger.debug(TAG, ": getPurchaseSubCreditUIObservable:");
        if (event != null) {
            Logger.debug(TAG, ": getPurchaseSubCreditUIObservable: status = " + event.getStatus());
            switch (event.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // The resend link stays invisible from initView until the first send finishes,
                    // whether it succeeds or fails.
                    mBinding.txtGetOTP.setVisibility(View.VISIBLE);
                    showProgress(false);
                    showToastMessage(getString(R.string.text_otp_send_to_the_mobile)
                            + mBinding.phoneNumberInput.getText()
                            .toString());
                    GcPreferenceStore.getInstance().setTrustSocialStatus(1);

                    break;
                case ERROR:
                    mBinding.txtGetOTP.setVisibility(View.VISIBLE);
                    showProgress(false);
                    GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                    showError(event.getError(), false);
                    break;
            }
        }
    }

    /**
     * Handles the OTP check result, writing trust status 3 on success and 4 on failure.
     */
    private void onPurchaseSubCreditVerificationChanged(ResourceState event) {
        Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable:");
        if (event != null) {
            Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable: status = "
                    + event.getStatus());
            switch (event.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                    PurchaseType type = NachDocumentManager.getInstance().getPurchaseType();
                    String nbfc = NachDocumentManager.getInstance().getNbfcCode();
                    // "DMI".equals(nbfc) is false for a null code. Example: nbfc "DMI" with
                    // TABLET_LOAN submits a purchase first, and its success later reaches
                    // handleUpdateUserResult through onPurchaseChanged; any other lender code, or
                    // a DMI purchase of another type, proceeds at once.
                    if ("DMI".equals(nbfc) && (PurchaseType.NORMAL == type
                            || PurchaseType.TABLET_LOAN == type)) {
                        handleOtpVerifyResult(true);
                    } else {
                        handleUpdateUserResult();
                    }
                    break;
                case ERROR:
                    GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                    showProgress(false);
                    showError(event.getError(), false);
                    break;
            }
        }
    }

    /**
     * Handles the campaign update result, reached after the repeat-user dialog's OK button calls
     * updateUserWithMblNumber.
     */
    private void onUserCampaignUpdateChanged(ResourceState event) {
        Logger.debug(TAG, ": getUserCampaignUpdateUIObservable:");
        if (event != null) {
            Logger.debug(TAG,
                    ": getUserCampaignUpdateUIObservable: status = " + event.getStatus());
            switch (event.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // The repeat-user flag is written just before handleUpdateCampaignResult reads
                    // it to choose between the dialog and moving on.
                    GcPreferenceStore.getInstance().setIsRepeatUser(Boolean.TRUE);
                    handleUpdateCampaignResult();
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    // Error code 400709 is treated as a reason to continue the flow rather than
                    // show an error; each link of the chain is null-checked first, and the code is
                    // a boxed Integer, so it is compared against null before intValue().
                    if (event.getError() != null && event.getError() instanceof HttpApiException
                            && ((HttpApiException) event.getError()).getResponse() != null
                            && ((((HttpApiException) event.getError()).getResponse()
                            .code() != null))
                            && (((HttpApiException) event.getError()).getResponse()
                            .code()
                            .intValue() == 400709)) {
                        handleUpdateUserResult();
                    } else {
                        showError(event.getError(), false);
                    }
                    break;
            }
        }
    }

    /**
     * Handles the purchase submitted for DMI customers; on success the flow continues as for any
     * verified customer.
     */
    private void onPurchaseChanged(ResourceState event) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (event != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + event.getStatus());
            switch (event.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleUpdateUserResult();
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(event.getError(), false);
                    break;
            }
        }
    }

    private void initView() {
        String identityBanner = GcPreferenceStore.getInstance().getIdentityPageBanner();
        // The banner is stretched to fill its view only when a banner has been configured.
        if (identityBanner != null && !identityBanner.isEmpty()) {
            mBinding.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        mBinding.customerVerifyButton.setOnClickListener(this);
        mBinding.txtGetOTP.setOnClickListener(this);

        mBinding.txtGetOTP.setVisibility(View.INVISIBLE);
        // The OTP field shows its input through a custom transformation method.
        mBinding.otpInput.setTransformationMethod(new
                OtpTransformationMethod());
        String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();

        if (!TextUtils.isEmpty(mobileNumber)) {
            int length = mobileNumber.length();
            // Strips the stored country code for display. For Saudi Arabia or Morocco a
            // 12-character number loses its first 3 characters; elsewhere, or for those countries
            // at another length, a number longer than 10 loses its first 2, e.g. 12 characters
            // become 10; 10 or fewer are shown as stored.
            if ((BuildFlags.isSaudiArabia || BuildFlags.isMorocco) && length == 12) {
                mBinding.phoneNumberInput.setText(mobileNumber.substring(3));
            } else {
                if (length > 10) {
                    mBinding.phoneNumberInput.setText(mobileNumber.substring(2));
                } else {
                    mBinding.phoneNumberInput.setText(mobileNumber);
                }
            }
            // The info text is filled only when a stored number exists; with an empty number both
            // fields keep their layout defaults.
            mBinding.repeatUserInfoText.setText(String.format(mContext.getString(R.string.repeat_user_info),
                    mBinding.phoneNumberInput.getText().toString()));
        }

        disablePhoneNumberView();
        OfferUtils.hideSoftInput(getActivity());

        // Records the automatic first send so the 30-second resend limit counts from it.
        long currentTime = SystemClock.uptimeMillis();
        GcPreferenceStore.getInstance().setResendOtpLastClickTime(currentTime);
        updatePurchaseSubCredit();

        // Progress is shown here because the send request has already been issued; the send
        // observer hides it when the request completes.
        showProgress(true);
    }

    // Disable the phone no. view for non-editable
    private void disablePhoneNumberView() {
        mBinding.phoneNumberInput.setFocusable(false);
        mBinding.phoneNumberInput.setClickable(false);
        mBinding.phoneNumberInput.setCursorVisible(false);
        mBinding.phoneNumberInput.setTextColor(0xff888888);
        // A null key listener blocks typing, which together with the settings above makes the
        // field display-only.
        mBinding.phoneNumberInput.setKeyListener(null);
    }

    /**
     * If the trusting social view model is missing it returns before resetting the OTP view model
     * too.
     */
    private void resetData() {
        if (mTrustingSocialViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mTrustingSocialViewModel.reset();

        if (mOtpVerifyViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mOtpVerifyViewModel.reset();
    }

    /**
     * Only the OTP is validated; the phone field is read-only. An empty OTP is always rejected,
     * and for Saudi Arabia and Morocco one shorter than 6 characters is too, while other countries
     * accept any non-empty value.
     */
    private void attemptIdentityVerification() {
        // Reset errors.
        mBinding.phoneNumberInput.setError(null);
        mBinding.otpInput.setError(null);

        // Store values at the time of the verification attempt.
        mFinalPhoneNumber = mBinding.phoneNumberInput.getText()
                .toString()
                .trim();
        String otp = mBinding.otpInput.getText()
                .toString();
        boolean cancel = false;
        View focusView = null;

        // Check for a valid OTP
        if (TextUtils.isEmpty(otp)) {
            mBinding.otpInput.setError(getString(R.string.error_otp_field_required));
            focusView = mBinding.otpInput;
            cancel = true;
        } else if ((BuildFlags.isSaudiArabia || BuildFlags.isMorocco) && otp.length() < 6) {
            mBinding.otpInput.setError(getString(R.string.invalid_otp_error));
            focusView = mBinding.otpInput;
            cancel = true;
        }

        // focusView is always set when cancel is true, since both error branches assign it.
        if (cancel) {
            // There was an error; don't attempt verification and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // User entered a valid OTP
            updatePurchaseSubCreditVerification();
        }
    }

    /**
     * Builds the full number by prefixing the country code of the build flavour. Example: a
     * Thailand build with field text "812345678" sends "66812345678"; Taiwan adds no prefix, and
     * any build with none of the listed flags uses "91".
     */
    private void updatePurchaseSubCredit() {
        mBinding.otpInput.setError(null);
        mFinalPhoneNumber = mBinding.phoneNumberInput.getText()
                .toString()
                .trim();

        String countryCode = "";
        if (BuildFlags.isIndonesia) {
            countryCode = "62";
        } else if (BuildFlags.isThailand) {
            countryCode = "66";
        } else if (BuildFlags.isVietnam) {
            countryCode = "84";
        } else if (BuildFlags.isPhilippines) {
            countryCode = "63";
        } else if (BuildFlags.isSaudiArabia) {
            countryCode = "966";
        } else if (BuildFlags.isMorocco) {
            countryCode = "212";
        } else if (BuildFlags.isTaiwan) {
            countryCode = "";
        } else {
            countryCode = "91";
        }

        String deviceName =
                GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        // The two false arguments and the device name are passed through to sendOtp unchanged.
        mTrustingSocialViewModel.sendOtp(countryCode + mFinalPhoneNumber, false,
                deviceName, false);
    }

    /**
     * The OTP and the number without its country code are sent for checking; the result arrives in
     * onPurchaseSubCreditVerificationChanged.
     */
    private void updatePurchaseSubCreditVerification() {
        String otp = mBinding.otpInput.getText().toString().trim();
        String mobileNumber = mBinding.phoneNumberInput.getText().toString().trim();
        if (mTrustingSocialViewModel != null) {
            mTrustingSocialViewModel.verifyOtp(mobileNumber, otp);
        }
    }

    private void setOtpVerifyViewModel(final OtpVerifyViewModel otpVerifyViewModel) {
        this.mOtpVerifyViewModel = otpVerifyViewModel;
    }

    private void setTrustingSocialViewModel(
            final TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    /**
     * Removes both send and verify observers before clearing the view model, so later events from
     * it no longer reach this fragment.
     */
    private void handleUpdateUserResult() {
        if (mTrustingSocialViewModel != null) {
            mTrustingSocialViewModel.getPurchaseSubCreditUIObservable()
                    .removeObservers(this);
            mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().removeObservers(this);
            // Set null to mTrustingSocialViewModel
            mTrustingSocialViewModel = null;
        }
        // Uses the same country prefix table as updatePurchaseSubCredit, so the stored number
        // matches the one the OTP was sent to.
        if (BuildFlags.isIndonesia) {
            GcPreferenceStore.getInstance().setMobileNumber("62" + mFinalPhoneNumber);
        } else if (BuildFlags.isThailand) {
            GcPreferenceStore.getInstance().setMobileNumber("66" + mFinalPhoneNumber);
        } else if (BuildFlags.isVietnam) {
            GcPreferenceStore.getInstance().setMobileNumber("84" + mFinalPhoneNumber);
        } else if (BuildFlags.isPhilippines) {
            GcPreferenceStore.getInstance().setMobileNumber("63" + mFinalPhoneNumber);
        } else if (BuildFlags.isSaudiArabia) {
            GcPreferenceStore.getInstance().setMobileNumber("966" + mFinalPhoneNumber);
        } else if (BuildFlags.isMorocco) {
            GcPreferenceStore.getInstance().setMobileNumber("212" + mFinalPhoneNumber);
        } else if (BuildFlags.isTaiwan) {
            GcPreferenceStore.getInstance().setMobileNumber(mFinalPhoneNumber);
        } else {
            GcPreferenceStore.getInstance().setMobileNumber("91" + mFinalPhoneNumber);
        }
        // The stored state code marks the OTP step as done for the flow navigator, which then
        // moves to the next screen.
        String infoStateCode = KycStep.OTP_VERIFIED.getValue();
        GcPreferenceStore.getInstance().setPurchaseStateCode(infoStateCode);
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }

    private void handleOtpVerifyResult(final boolean otpVerifySuccess) {
        if (otpVerifySuccess) {
            // The purchase is submitted with the "91" prefix whatever the build flavour.
            mOtpVerifyViewModel.submitPurchase("91" +
                    mFinalPhoneNumber);
        }
    }

    /**
     * A repeat user must confirm the details dialog before the flow continues; otherwise it
     * continues at once.
     */
    private void handleUpdateCampaignResult() {
        if (GcPreferenceStore.getInstance().getIsRepeatUser()) {
            String message = getResources().getString(R.string.repeat_purchase_details_verification_msg);
            showRepeatUserDialog(getResources().getString(R.string.repeat_purchase_details_verification_title), message);
        } else {
            handleUpdateUserResult();
        }
    }

    private void updateUserWithMblNumber() {
        // Sends the number with a "91" prefix; the result comes back through
        // onUserCampaignUpdateChanged.
        mOtpVerifyViewModel.updateUserWithMobile("91" + mFinalPhoneNumber);
    }

    /**
     * Shows a bottom-anchored, non-dimming confirmation dialog reusing the error dialog layout; it
     * cannot be closed by Back or by touching outside, so OK is its only way out.
     */
    private void showRepeatUserDialog(String title, String message) {
        Logger.debug(TAG, "showRepeatUserDialog : ");
        LayoutInflater inflater = getActivity().getLayoutInflater();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View repeatUserDialogLayout = inflater.inflate(R.layout.error_dialog, null);
        dialogBuilder.setView(repeatUserDialogLayout);

        TextView repeatUserTitle = repeatUserDialogLayout.findViewById(R.id.error_heading);
        TextView repeatUserMessage = repeatUserDialogLayout.findViewById(R.id.error_subHeading);

        Button okLink = repeatUserDialogLayout.findViewById(R.id.error_ok_button);
        okLink.setText(R.string.ok);

        Logger.debug(TAG, "Title: " + title + " Message:" + message);

        // Empty or null text is replaced with an empty string so the layout's default text is not
        // shown.
        if (!TextUtils.isEmpty(title)) {
            repeatUserTitle.setText(title);
        } else {
            repeatUserTitle.setText("");
        }

        if (!TextUtils.isEmpty(message)) {
            repeatUserMessage.setText(message);
        } else {
            repeatUserMessage.setText("");
        }

        dialogBuilder.setCancelable(false);

        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        //Dialog display position
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);

        // This later call overrides the earlier setCanceledOnTouchOutside(true), so touches
        // outside do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        okLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then starts the campaign update whose progress and result are
                // handled by onUserCampaignUpdateChanged.
                dialog.dismiss();
                updateUserWithMblNumber();
            }
        });
    }

}
