/*
 * Runs an identity-check screen that collects name, national ID number, birth date and place,
 * gender, email and mobile number, confirms the number with a one-time code, and then shows a
 * partner consent view before creating or updating a purchase. The Get OTP button validates the
 * number, stores the form in GcPreferenceStore and asks TrustingSocialViewModel for a code.
 * LiveData observers registered in initData react to the request result and the verify result; a
 * sent code starts a two-minute countdown and locks the phone field. The pre-approval button
 * validates the form and then either verifies the code or opens the consent view directly, and
 * that view's Next button calls handleAgree. handleAgree throttles repeat submissions with a
 * stored uptime stamp and then asks PurchaseViewModel to create or update the purchase; success
 * moves the flow to the next step. Partner-code and program checks on NachDocumentManager choose
 * the layout, link texts, age limits, consent text and partner icons.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.EmailAutoCompleteTextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.BaseFragment;
import unnamed.ErrorInfo;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.PurchaseViewModel;
import unnamed.AppContextHolder;
import unnamed.ViewModelFactory2;
import unnamed.DrawableTintHelper;
import unnamed.TrustingSocialViewModel;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.NachDocumentManager;
import unnamed.IdCardType;
import unnamed.ScreenTracker;
import unnamed.DatePickerDialogFragment;
import unnamed.BuildFlags;

/**
 * Serves as its own listener for button and birth-date clicks, touches on the gender field, and
 * item picks in the gender popup.
 */
public class VerifyIdentityIndonesiaFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    /**
     * Minimum gap in milliseconds that handleAgree requires between two accepted submissions in
     * the usual case; a press inside it gets a retry toast with the seconds left.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    /**
     * Longer gap used instead when the stored KYC step is not USER_INFO_UPDATED and quick retry is
     * off; a press inside it gets a full error dialog with the seconds left.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;
    private static final String TAG = "VerifyIdentityIndonesiaFragment";

    /**
     * Counts purchase errors that isServerError matches to code 400706. From the third one on,
     * handleAgree passes true as the last argument of createNewOrUpdatePurchase. The count lives
     * only as long as this fragment instance.
     */
    private int mAnotherCLIDMismatchCount = 0;
    private AppCompatEditText mGenderView;
    private EmailAutoCompleteTextView mEmailAddressView;
    private AppCompatEditText mFirstNameView;
    private AppCompatEditText mOtpNumberView;
    private AppCompatEditText mPhNumberView;
    TextView addressFlagContent;
    /** Edit views **/
    private AppCompatEditText mLastNameView;
    private AppCompatEditText etNIK;
    private AppCompatTextView mDOBView;
    /**
     * Created once with the fragment and never updated afterwards, so the date picker's upper
     * bound is measured from construction time, not from the moment the birth-date field is
     * tapped.
     */
    final Calendar calendar = Calendar.getInstance();

    // UI references.
    private ProgressBar progress_bar;
    private CountDownTimer mCountDownTimer;
    /**
     * The mFinal* fields hold a trimmed snapshot of the form, taken by attemptIdentityVerification
     * or updatePurchaseSubCredit. handleAgree submits this snapshot rather than reading the views
     * again.
     */
    private String mFinalDob;
    private String mFinalPhoneNumber;
    private String mFinalEmailAddress;
    private String mFinalGender;
    private String mFinalFirstName;
    private String mFinalLastName;
    private String mFinalNIKValue;
    private String mPlaceOfBirth;
    private LinearLayoutCompat llTimeCounter;
    private AppCompatTextView tvTimerCount;
    private RelativeLayout rlMainContainer;
    private RelativeLayout rlConsentContainer;
    ImageView partnerIconDmi, partnerIconTvs, partnerIconGsft, partnerIconChola, imgIndoDMI, imgKredivo;
    TextView samsConsent;
    TextView dmiConsent;
    Button btnNext;
    TextView partnerHeading;
    ImageView partnerIconKBJ, partnerIconVietnam;
    CheckBox cbAgreeTermsAndConditions, cbAgreeSamsungOffers;
    /**
     * Shared by two checkboxes: the policy box on the form and the terms box on the consent view.
     * showConsent overwrites it with the consent box's state, so once that view opens it no longer
     * tracks the form box.
     */
    private boolean isSamsungPolicyAccepted = false;
    /**
     * Set true by a successful OTP request, and by any request error in mock mode. It is one of
     * the three conditions enableButton needs before it enables the pre-approval button.
     */
    private boolean isGetOTPCalled = false;
    /**
     * State of the opt-in checkbox wired in initView next to the policy box. enableButton also
     * requires it, and it is passed on to saveDetails and createNewOrUpdatePurchase.
     */
    private boolean isWhatsAppOptIn = false;
    /**
     * Changed only by the optional checkbox wired under the program check, so it stays false
     * otherwise. Unlike the other opt-in flag, it does not gate any button.
     */
    private boolean isBPJSTKOptIn = false;
    private LinearLayoutCompat bpjstk_layout;
    private AppCompatEditText etPlaceOfBirth;
    /**
     * Set to IdCardType.NIKID by attemptIdentityVerification. The consent view, and so
     * handleAgree, can only be reached after that method has run, which keeps this field non-null
     * when handleAgree reads its code.
     */
    private IdCardType mFinalIdentityTypeEnum;
    Button mIdentityOTP;
    private AppCompatButton btnPreApprovalCheck;
    /**
     * Gender labels from a string array. Index 0 maps to "male" and any other entry to "female",
     * both when reading the form and when restoring it, so the array needs at least two entries.
     */
    private String[] list;
    /**
     * Modal popup anchored to the gender field, opened by onTouch and closed by onItemClick.
     */
    private ListPopupWindow lpw;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;



    public VerifyIdentityIndonesiaFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of this fragment.
     */
    public static VerifyIdentityIndonesiaFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new VerifyIdentityIndonesiaFragment();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is enabled so that onPrepareOptionsMenu runs and can switch the cancel
        // items.
        setHasOptionsMenu(true);
        // Both view models come from the host activity, which must be a BaseActivity. They are
        // fetched here so they exist before onCreateView calls resetData and initData.
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel((BaseActivity) getActivity()));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
        // Inflate the layout for this fragment
        View rootView;
        // The program check picks one of two layouts, and both must contain the ids that initView
        // and showConsent dereference.
        if(NachDocumentManager.getInstance().isDmiIdProgram()) {
            rootView = inflater.inflate(R.layout.indonesia_verify_identity_fragment_dmi, container, false);
        } else {
            rootView = inflater.inflate(R.layout.indonesia_verify_identity_fragment, container, false);
        }
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);

        // Views are bound first because the observers attached by initData touch them. resetData
        // runs before initData, so both view models are reset before any observer is attached.
        initView(rootView);
        resetData();
        initData();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with OfferUtils.onScreenResume in onResume.
        OfferUtils.onScreenStop(getActivity());
    }

    /**
     * Called on purchase success, and directly in mock mode. It refreshes the prospect id on the
     * enrollment activity and then asks FlowNavigator for the next step; false does nothing.
     */
    private void handleCreateNewPurchaseResult(boolean _result) {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + _result);
        if (_result) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
        }
    }

    public void handleCancel() {
    }

    public void handleAgree() {
        // The offline check comes first, so an offline press neither waits nor moves the stored
        // click stamp.
        if(!NachDocumentManager.getInstance().isNetworkConnected()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        long elapsedClickDuration_Millis = MIN_CLICK_INTERVAL;

        // The long gap applies only when both conditions hold: the stored KYC step differs from
        // USER_INFO_UPDATED and quick retry is disabled. Either one alone keeps the short gap.
        boolean is160SecondsTimePassed =
                !KycStep.USER_INFO_UPDATED.getCode().equals(GcPreferenceStore.getInstance().getCurrentKycStep()) &&
                        !GcPreferenceStore.getInstance().isQuickRetryEnabled();
        if (is160SecondsTimePassed) {
            elapsedClickDuration_Millis = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }

        // Uptime is used rather than wall-clock time, so the gap cannot be skewed by clock
        // changes. Uptime restarts at boot, though, so a stored time from before a reboot can give
        // a negative gap, which is treated as a gap long enough to allow the submission.
        long clickUptimeMillis = SystemClock.uptimeMillis();
        // Gap since the last accepted press. The stamp is written only after a press passes the
        // check, so rejected presses do not restart the wait.
        long nsInitialClickDuration = clickUptimeMillis - GcPreferenceStore.getInstance().getLastClickTime();
        if (nsInitialClickDuration < 0) {
            nsInitialClickDuration = Long.MAX_VALUE;
        }

        // Long-gap example: 100000 ms since the last press is within 160000, so the dialog shows
        // (160000 - 100000) / 1000 + 1 = 61 seconds. The + 1 keeps a remaining fraction of a
        // second from showing as zero.
        if (elapsedClickDuration_Millis == MIN_CLICK_INTERVAL_SERVER_TIMEOUT) {
            if (nsInitialClickDuration <= elapsedClickDuration_Millis) {
                String errorString = AppContextHolder.getContext().getResources().getString(
                        R.string.ERROR_CREATELEAD_TIMEOUT_MSG,
                        Long.toString(((elapsedClickDuration_Millis - nsInitialClickDuration) / 1000)+1)
                );

                String errorTitle = AppContextHolder.getContext().getResources().getString(
                        R.string.ERROR_CREATELEAD_TIMEOUT_TITLE
                );

                ErrorInfo errorInfo = new ErrorInfo(
                        errorTitle,
                        errorString);
                showError(errorInfo,false);
                return;
            }
        } else {
            // Short-gap example: 4000 ms since the last press gives (10000 - 4000) / 1000 + 1 = 7
            // seconds in the toast. A gap exactly equal to the limit is still rejected, because
            // the test is <=.
            if (nsInitialClickDuration <= elapsedClickDuration_Millis) {
                showToastMessage(getResources().getString(
                        R.string.retry_click,
                        ""+(((elapsedClickDuration_Millis - nsInitialClickDuration) / 1000)+1)));
                return;
            }
        }

        // The stamp is written before the request is sent, so a request that fails still starts a
        // new wait.
        GcPreferenceStore.getInstance().setLastClickTime(clickUptimeMillis);

        resetData();
        // In mock mode the KYC step is set to USER_INFO_UPDATED and the success path runs without
        // a request. That stored step also makes the next press use the short gap.
        if(BuildFlags.mockMode) {
            GcPreferenceStore.getInstance().setCurrentKycStep(KycStep.USER_INFO_UPDATED.getCode());
            handleCreateNewPurchaseResult(true);
        } else {
            // Country code 62 is prefixed to the snapshot number, as in saveDetails and
            // requestOtp. The last argument turns true at a count of 3 or more; for example a
            // count of 2 sends false.
            createNewOrUpdatePurchase(mFinalFirstName, mFinalLastName, mFinalNIKValue,
                    "62"+ mFinalPhoneNumber, mFinalDob, mFinalGender, mFinalIdentityTypeEnum.getCode(),
                    mFinalEmailAddress, (mAnotherCLIDMismatchCount >= 3));
        }
    }


    /**
     * Returns both view models to their starting state. A null purchase model returns before the
     * other model is reset, and each null case only logs.
     */
    private void resetData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mVerifyIdentityViewModel.resetToIdle();

        if (mTrustingSocialViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mTrustingSocialViewModel.reset();
    }


    /**
     * Attaches the three observers, with this fragment as lifecycle owner. Each is added only when
     * its LiveData has no observer at all, so a repeated onCreateView does not add a second copy
     * while the first is still registered.
     */
    private void initData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        if (!mVerifyIdentityViewModel.getPurchaseState().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseState()
                    .observe(this, status -> {
                        if (status != null) {
                            Logger.debug(TAG, "status = " + status.getStatus());
                            // A null status is ignored. Otherwise the status sets the progress
                            // indicator and, on success or error, triggers navigation or the error
                            // dialog.
                            switch (status.getStatus()) {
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
                                    // Only errors matched to code 400706 are counted, and the
                                    // count feeds the last argument that handleAgree passes.
                                    if(isServerError(status.getError(), 400706)) {
                                        mAnotherCLIDMismatchCount++;
                                    }
                                    showProgress(false);
                                    showError(status.getError(), false);
                                    break;
                            }
                        }
                    });
        }

        if(mTrustingSocialViewModel != null) {

            if (!mTrustingSocialViewModel.getOtpRequestState().hasObservers()) {
                // Handles the OTP request started by updatePurchaseSubCredit.
                mTrustingSocialViewModel.getOtpRequestState().observe(this, status -> {
                    Logger.debug(TAG, ": getPurchaseUIObservable:");
                    if (status != null) {
                        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + status.getStatus());
                        switch (status.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;

                            case IN_PROGRESS:
                                showProgress(true);
                                break;

                            case SUCCESS:
                                // On a sent code the code field is enabled, the Get OTP button is
                                // hidden, the countdown starts, OTP status 1 is stored and the
                                // phone field is locked.
                                enableOTPView();
                                showProgress(false);
                                // The toast appends the number as it appears in the phone field,
                                // without the 62 prefix that requestOtp received.
                                showToastMessage(getResources().getString(R.string.otp_send_to_mobile) + mPhNumberView.getText().toString());
                                isGetOTPCalled = true;
                                enableButton();
                                enableGetOTP(false);
                                llTimeCounter.setVisibility(View.VISIBLE);
                                startOTPTimer();
                                GcPreferenceStore.getInstance().setOtpStatus(1);
                                disablePhoneNumberView();
                                break;

                            case ERROR:
                                // Outside mock mode a failed request clears isGetOTPCalled, so
                                // enableButton keeps the pre-approval button disabled. Mock mode
                                // keeps the flag true so the flow can continue. OTP status 2 is
                                // stored either way.
                                if(BuildFlags.mockMode) {
                                    isGetOTPCalled = true;
                                } else {
                                    isGetOTPCalled = false;
                                }
                                showProgress(false);
                                GcPreferenceStore.getInstance().setOtpStatus(2);
                                showError(status.getError(), false);
                                enableButton();
                                break;
                        }
                    }
                });
            }

            if (!mTrustingSocialViewModel.getOtpVerifyState().hasObservers()) {
                // Handles the code verification started by updatePurchaseSubCreditVerification.
                mTrustingSocialViewModel.getOtpVerifyState().observe(this, status -> {
                    Logger.debug(TAG, ": getPurchaseUIObservable:");
                    if (status != null) {
                        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + status.getStatus());
                        switch (status.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;

                            case IN_PROGRESS:
                                showProgress(true);
                                break;

                            case SUCCESS:
                                // A verified code stores OTP status 3. With that status,
                                // attemptIdentityVerification skips verification next time, and
                                // initView locks the phone field when the form is rebuilt.
                                disablePhoneNumberView();
                                GcPreferenceStore.getInstance().setOtpStatus(3);
                                showConsent();
                                showProgress(false);
                                break;

                            case ERROR:
                                // Status 4 is stored on failure, and the form stays open so the
                                // code can be entered again.
                                GcPreferenceStore.getInstance().setOtpStatus(4);
                                showProgress(false);
                                showError(status.getError(), false);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Disables the code field and applies a fixed tint to its wrapped background, which is then
     * set back on the field.
     */
    private void disableOTPView() {
        mOtpNumberView.setEnabled(false);
        final Drawable drawable = DrawableTintHelper.wrap(mOtpNumberView.getBackground());
        DrawableTintHelper.setTint(drawable, Color.parseColor("#b9b9b9"));
        mOtpNumberView.setBackground(drawable);
    }

    /**
     * Counterpart of disableOTPView with a different tint. It runs both before the number is
     * validated in updatePurchaseSubCredit and on a sent code.
     */
    private void enableOTPView() {
        mOtpNumberView.setEnabled(true);
        final Drawable drawable = DrawableTintHelper.wrap(mOtpNumberView.getBackground());
        DrawableTintHelper.setTint(drawable, Color.parseColor("#0074D4"));
        mOtpNumberView.setBackground(drawable);
    }

    /**
     * Besides disabling the field, it re-tints the background and greys the text. No method in
     * this class enables the phone field again.
     */
    private void disablePhoneNumberView() {
        mPhNumberView.setEnabled(false);
        final Drawable drawable = DrawableTintHelper.wrap(mPhNumberView.getBackground());
        DrawableTintHelper.setTint(drawable, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(drawable);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * The pre-approval button needs all three flags: the policy box, a successful OTP request and
     * the opt-in box. For example, both boxes ticked but no code sent gives false, alpha 0.2 and a
     * disabled button.
     */
    private void enableButton() {
        boolean isQualified = isSamsungPolicyAccepted && isGetOTPCalled;
        isQualified = isQualified && isWhatsAppOptIn;
        btnPreApprovalCheck.setClickable(isQualified);
        btnPreApprovalCheck.setAlpha(isQualified ? 1.0f : 0.2f);
        btnPreApprovalCheck.setEnabled(isQualified);
    }

    /**
     * Applies the same on/off styling to the consent view's Next button, driven only by the
     * consent terms box.
     */
    private void enableConsentNext(boolean isQualified) {
        btnNext.setClickable(isQualified);
        btnNext.setAlpha(isQualified ? 1.0f : 0.2f);
        btnNext.setEnabled(isQualified);
    }

    /**
     * true shows the Get OTP button, disables the code field and cancels the countdown. false
     * hides the button, keeping its space because it is INVISIBLE, and enables the code field. It
     * is called with true only from the timer's onFinish, so mCountDownTimer is set whenever
     * cancel runs.
     */
    private void enableGetOTP(boolean enable) {
            mIdentityOTP.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            mOtpNumberView.setEnabled(!enable);
            if (enable) {
                mCountDownTimer.cancel();
            }
    }

    /**
     * Binds the views, wires listeners and popups, and refills the form from values held in
     * GcPreferenceStore.
     */
    private void initView(View rootView) {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        View name_field_view = rootView.findViewById(R.id.tvNameFieldView);


        // The DMI program uses its own header text.
        if(NachDocumentManager.getInstance().isDmiIdProgram()) {
            TextView idenTxt = rootView.findViewById(R.id.verify_header);
            idenTxt.setText(R.string.verify_your_identity_indo_dmi);
        }
        mFirstNameView = (AppCompatEditText) rootView.findViewById(R.id.etFirstName);
        TextView tncTextView = rootView.findViewById(R.id.tvAgreeWhatsappOptIn);
        kredivoTextView(tncTextView);
        etPlaceOfBirth = (AppCompatEditText) rootView.findViewById(R.id.etPlaceOfBirth);
        mLastNameView = (AppCompatEditText) rootView.findViewById(R.id.etLastName);
        etNIK = (AppCompatEditText) rootView.findViewById(R.id.etNIK);
        name_field_view.setVisibility(View.VISIBLE);
        llTimeCounter = (LinearLayoutCompat) rootView.findViewById(R.id.llTimeCounter);
        mIdentityOTP = (Button) rootView.findViewById(R.id.btnGetOTP);
        progress_bar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        tvTimerCount = (AppCompatTextView) rootView.findViewById(R.id.tvTimerCount);
        mIdentityOTP.setOnClickListener(this);
        mFirstNameView.requestFocus();

        mGenderView = rootView.findViewById(R.id.etGender);
        mGenderView.setOnTouchListener(this);


        // list backs both the popup adapter and onItemClick, so a popup position indexes list
        // directly.
        list = getResources().getStringArray(R.array.array_name);
        lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mGenderView);
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);

        mPhNumberView = (AppCompatEditText) rootView.findViewById(R.id.etPhoneNumber);
        mDOBView = (AppCompatTextView) rootView.findViewById(R.id.tvDOB);
        mDOBView.setOnClickListener(this);

        View otpVerificationView = rootView.findViewById(R.id.llOTPVerificationView);
        mIdentityOTP = (Button) rootView.findViewById(R.id.btnGetOTP);
        mIdentityOTP.setOnClickListener(this);
        mOtpNumberView = (AppCompatEditText) rootView.findViewById(R.id.etEnterOTP);
        rlMainContainer = rootView.findViewById(R.id.rlMainContainer);
        rlConsentContainer = rootView.findViewById(R.id.rlConsentContainer);

        partnerIconDmi = rootView.findViewById(R.id.partner_icon_dmi);
        partnerIconTvs = rootView.findViewById(R.id.partner_icon_tvs);
        partnerIconGsft = rootView.findViewById(R.id.partner_icon_gsft);
        partnerIconChola = rootView.findViewById(R.id.partner_icon_chola);
        imgIndoDMI = rootView.findViewById(R.id.partner_icon_indo_dmi);
        imgKredivo = rootView.findViewById(R.id.partner_icon_kredivo);
        partnerIconKBJ = rootView.findViewById(R.id.partner_icon_kbj);
        partnerIconVietnam = rootView.findViewById(R.id.partner_icon_vietnam);
        samsConsent = rootView.findViewById(R.id.sams_consent);
        addressFlagContent = rootView.findViewById(R.id.address_flag_content);
        cbAgreeTermsAndConditions = rootView.findViewById(R.id.cbAgreeTermsAndConditions);
        cbAgreeSamsungOffers = rootView.findViewById(R.id.cbAgreeSamsungOffers);
        dmiConsent = rootView.findViewById(R.id.dmi_consent);
        partnerHeading = rootView.findViewById(R.id.partner_name_heading);
        cbAgreeSamsungOffers.setVisibility(View.GONE);

        btnNext = rootView.findViewById(R.id.btnNext);
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        // The code field starts disabled, and a Get OTP press or a sent code enables it.
        disableOTPView();

        // With this partner code the whole OTP block is hidden, and attemptIdentityVerification
        // neither requires nor verifies a code.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            otpVerificationView.setVisibility(View.GONE);
        }

        final AppCompatTextView tvLinkSamsungPrivacyPolicy = (AppCompatTextView) rootView.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        tvLinkSamsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        if(NachDocumentManager.getInstance().isDmiIdProgram()) {
            tvLinkSamsungPrivacyPolicy.setTextColor(getContext().getColor(R.color.black_opacity_10));
            tvLinkSamsungPrivacyPolicy.setText(R.string.samsung_privacy_policy_indo_dmi);
        } else {
            tvLinkSamsungPrivacyPolicy.setText(R.string.samsung_privacy_policy_indo_kredivo);
        }
        final AppCompatCheckBox cbLinkSamsungPrivacyPolicy = (AppCompatCheckBox) rootView.findViewById(R.id.cbLinkSamsungPrivacyPolicy);

        // Each tick or untick runs enableButton again, so the pre-approval button follows the box
        // at once.
        cbLinkSamsungPrivacyPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableButton();
        });

        final AppCompatCheckBox cbAgreeWhatsappOptIn = rootView.findViewById(R.id.cbAgreeWhatsappOptIn);
        cbAgreeWhatsappOptIn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWhatsAppOptIn = isChecked;
            enableButton();
        });

        bpjstk_layout = rootView.findViewById(R.id.bpjstk_layout);
        if(NachDocumentManager.getInstance().isDmiIdProgram()) {
            bpjstk_layout.setVisibility(View.GONE);
            TextView bpjskTextView = rootView.findViewById(R.id.tvLinkBPJSTK);
            bpjskTextView(bpjskTextView);
            final AppCompatCheckBox cbLinkBPJSTK = (AppCompatCheckBox) rootView.findViewById(R.id.cbLinkBPJSTK);
            // Only source of isBPJSTKOptIn. enableButton does not read it, so it never affects
            // which buttons are enabled.
            cbLinkBPJSTK.setOnCheckedChangeListener((buttonView, isChecked) -> {
                isBPJSTKOptIn = isChecked;
            });
        } else {
            bpjstk_layout.setVisibility(View.GONE);
        }

        btnPreApprovalCheck = (AppCompatButton) rootView.findViewById(R.id.btnPreApprovalCheck);
        btnPreApprovalCheck.setOnClickListener(this);
        mEmailAddressView = (EmailAutoCompleteTextView) rootView.findViewById(R.id.eactvEmailAddress);
        String selectedIDCardTypes[];
        String selectedIDCardTypesArray[] = null;
        // The partner code picks one ID card list. When the adapter is built, a tablet-loan
        // purchase type replaces that list with a third one.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            selectedIDCardTypesArray = getResources().getStringArray(R.array.ss_idcard_types);
        } else {
            selectedIDCardTypesArray = getResources().getStringArray(R.array.dmi_supported_idcard_types);
        }

        String tabEmiSelectedIDCardTypesArray[] = null;
        tabEmiSelectedIDCardTypesArray = getResources().getStringArray(R.array.ss_idcard_types_tabemi);
        selectedIDCardTypes = selectedIDCardTypesArray;

        final ListPopupWindow dIdentitypopup = new ListPopupWindow(getActivity());

        dIdentitypopup.setAdapter(
                new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1,
                        (NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN)?tabEmiSelectedIDCardTypesArray:selectedIDCardTypes));
        dIdentitypopup.setModal(true);

        // A stored number longer than 10 characters (9 in relaxed mode) is taken to carry the
        // two-character prefix and loses it. For example, a 12-character stored value shows its
        // last 10 characters, while a 10-character value in strict mode is shown unchanged.
        String savedMobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(savedMobileNumber)) {
            if (savedMobileNumber.length() > (BuildFlags.relaxedPhoneValidation ? 9 : 10)) {
                mPhNumberView.setText(savedMobileNumber.substring(2)); // ignore the country code
            } else {
                mPhNumberView.setText(savedMobileNumber);
            }
        }
        String savedEmail = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(savedEmail)) {
            mEmailAddressView.setText(savedEmail);
        }
        String savedGender = GcPreferenceStore.getInstance().getGender();

        if (!TextUtils.isEmpty(savedGender)) {
            // Only the exact value "male" restores list[0]; any other non-empty value restores
            // list[1].
            String gender = savedGender.equals("male") ? list[0] : list[1];
            mGenderView.setText(gender);
        }
        String savedDob = GcPreferenceStore.getInstance().getDob();

        // mFinalDob is read from the view before anything is restored, so the stored date is
        // written only when the layout starts the field empty.
        mFinalDob = mDOBView.getText().toString().trim();
        if (!TextUtils.isEmpty(savedDob) && TextUtils.isEmpty(mFinalDob)) {
            Calendar c = OfferUtils.parseDate(savedDob);
            if (c != null) {
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                // Calendar months are zero-based, hence the + 1, and nothing is zero-padded. For
                // example, 5 March 1990 shows as 5/3/1990.
                mDOBView.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            }
        }
        String savedfirstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(savedfirstName)) {
            mFirstNameView.setText(savedfirstName);
        }
        String savedLastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(savedLastName)) {
            mLastNameView.setText(savedLastName);
        }
        String savedNIK = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(savedNIK)) {
            etNIK.setText(savedNIK);
        }
        String savedPurchaseType = GcPreferenceStore.getInstance().getPurchaseTypeCode();
        // The phone field is locked for these two stored purchase types. It is also locked when
        // the stored OTP status is 1 or 3, the values the observers store after a sent code and
        // after a verified code.
        if (PurchaseType.NORMAL.name().equals(savedPurchaseType) || PurchaseType.TABLET_LOAN.name().equals(savedPurchaseType)) {
            disablePhoneNumberView();
        }
        if (GcPreferenceStore.getInstance().getOtpStatus() == 3 || GcPreferenceStore.getInstance().getOtpStatus() == 1) {
            disablePhoneNumberView();
        }

    }

    /**
     * Builds the optional consent line with one tappable word. The wording depends on whether the
     * default locale equals id-ID. Outside the program it hides the view, and ssb stays null, so
     * setText gets null.
     */
    private void bpjskTextView(TextView textView) {
        SpannableStringBuilder ssb = null;
        if (Locale.getDefault().equals(new Locale("id", "ID"))) {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                textView.setVisibility(View.VISIBLE);
                ssb = new SpannableStringBuilder("Saya setuju untuk memberikan izin kepada Akulaku Finance untuk memverifikasi data pribadi saya di ");

                ssb.append("BPJSTK");
                // The span starts at 98, the exact length of the Indonesian prefix, so the link
                // begins at the appended word and ends at the builder's length before the suffix
                // is added.
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("https://www.akulaku.com/artikel/bpjs-policy/");
                    }
                }, 98, ssb.length(), 0);
                ssb.append(" (opsional)");
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                textView.setVisibility(View.VISIBLE);
                ssb = new SpannableStringBuilder("I agree to let Akulaku to verify my personal data in ");

                ssb.append("BPJSTK");
                // 53 is the exact length of the English prefix, so the link begins at the appended
                // word.
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("https://www.akulaku.com/artikel/bpjs-policy/");
                    }
                }, 53, ssb.length(), 0);
                ssb.append(" (Optional)");
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        // Link taps only register when LinkMovementMethod is set on the view.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Stores each non-empty value in GcPreferenceStore. Empty values and false flags are skipped,
     * so they never overwrite something stored earlier. The ID number is stored only together with
     * a non-empty type, and the date goes through OfferUtils.formatDate first.
     */
    private void saveDetails(String firstName, String lastName, String nik, String customerMobileNumber, String dob, String gender, String placeOfBirth,
                             String idType, String customerEmailAddress, boolean agreeWhatsapp, boolean agreeBPJS) {
        if (!TextUtils.isEmpty(dob)) {
            String strdate = OfferUtils.formatDate(dob);
            GcPreferenceStore.getInstance().setDob(strdate);
        }
        if (!TextUtils.isEmpty(nik) && !TextUtils.isEmpty(idType)) {
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(nik);
            GcPreferenceStore.getInstance().setCommonIdentitycardType(idType);
        }
        if (!TextUtils.isEmpty(gender)) {
            GcPreferenceStore.getInstance().setGender(gender);
        }
        if (!TextUtils.isEmpty(customerEmailAddress)) {
            GcPreferenceStore.getInstance().setEmail(customerEmailAddress);
        }
        if (!TextUtils.isEmpty(firstName)) {

            GcPreferenceStore.getInstance().setCustomerName(firstName);

        }
        if (!TextUtils.isEmpty(lastName)) {

            GcPreferenceStore.getInstance().setCustomerLastName(lastName);

        }
        if (!TextUtils.isEmpty(placeOfBirth)) {

            GcPreferenceStore.getInstance().setPlaceOfBirth(placeOfBirth);

        }
        if (!TextUtils.isEmpty(customerMobileNumber)) {
            GcPreferenceStore.getInstance().setMobileNumber(customerMobileNumber);
        }
        // Only true is ever written here, so unticking a box later does not store false through
        // this method.
        if (agreeWhatsapp) {
            GcPreferenceStore.getInstance().setWhatsappOptIn(agreeWhatsapp);
        }
        if (agreeBPJS) {
            GcPreferenceStore.getInstance().setBpjstkOptIn(agreeBPJS);
        }

    }

    private void termsTextView(TextView textView) {
        SpannableStringBuilder ssb = null;
        if (Locale.getDefault().equals(new Locale("id", "ID"))) {
            ssb = new SpannableStringBuilder("Kredivo's Berbagi Data Promosi");

            ssb.setSpan(new ClickableSpan() {
                public void onClick(View v) {
                    //handle the spannable click
                    openBrowser("https://www.kredivo.id/promotional_data_sharing.html");
                }
            }, ssb.length() - 30, ssb.length(), 0);
        } else {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                textView.setVisibility(View.VISIBLE);
                ssb = new SpannableStringBuilder("I agree to terms and conditions");

                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("https://www.akulaku.com/artikel/afiasi-terms-and-conditions/");
                    }
                }, 12, ssb.length(), 0);
                ssb.append("   of Home Credit Indonesia. ");
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void dmiTextView(TextView textView) {
        SpannableStringBuilder ssb = null;
        if (Locale.getDefault().equals(new Locale("id", "ID"))) {
            ssb = new SpannableStringBuilder("Kredivo's Berbagi Data Promosi");

            ssb.setSpan(new ClickableSpan() {
                public void onClick(View v) {
                    //handle the spannable click
                    openBrowser("https://www.kredivo.id/promotional_data_sharing.html");
                }
            }, ssb.length() - 30, ssb.length(), 0);
        } else {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                textView.setVisibility(View.VISIBLE);
                ssb = new SpannableStringBuilder("I Agree to DMI Consumer Credit Pvt Ltd terms and conditions");

                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("http://borrowerconsent.dmiconsumercredit.id/");
                    }
                }, 39, ssb.length(), 0);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }


    /**
     * Builds the text beside the form's opt-in box. The program check and the locale together
     * choose one of four texts, each carrying at least one link.
     */
    private void kredivoTextView(TextView textView) {
        SpannableStringBuilder ssb = null;
        if (Locale.getDefault().equals(new Locale("id", "ID"))) {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                ssb = new SpannableStringBuilder("Saya menyetujui Persetujuan Penggunaan Data Pribadi");

                // The span starts at 16, just after the first two words and their spaces, and runs
                // to the end of the title, before the suffix is appended.
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        openBrowser(AppContextHolder.getContext().getResources().getString(R.string.home_credit_TandC));
                    }
                }, 16, ssb.length(),0);
                ssb.append(" Home Credit Indonesia.");
            } else {
                // length - 30 is 0 for this 30-character text, so the whole text is the link.
                ssb = new SpannableStringBuilder("Kredivo's Berbagi Data Promosi");

                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("https://www.kredivo.id/promotional_data_sharing.html");
                    }
                }, ssb.length()-30, ssb.length(),0);
            }
        } else {
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                ssb = new SpannableStringBuilder("I agree to Terms and conditions");

                // Offset 11 is the length of the opening words, so the first link starts at the
                // next phrase. After " and " is appended the text is 36 characters long, which is
                // where the second link starts; both links open the same string resource.
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        openBrowser(AppContextHolder.getContext().getResources().getString(R.string.home_credit_TandC));
                    }
                }, 11, ssb.length(),0);
                ssb.append(" and ");
                ssb.append("Privacy policy");
                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        openBrowser(AppContextHolder.getContext().getResources().getString(R.string.home_credit_TandC));
                    }
                }, 36, ssb.length(),0);
                ssb.append(" of Home Credit Indonesia.");
            } else {
                // length - 34 is 0 for this 34-character text, so the whole text is the link.
                ssb = new SpannableStringBuilder("Kredivo's Promotional Data Sharing");

                ssb.setSpan(new ClickableSpan() {
                    public void onClick(View v) {
                        //handle the spannable click
                        openBrowser("https://www.kredivo.id/promotional_data_sharing.html");
                    }
                }, ssb.length()-34, ssb.length(),0);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Tries a fixed browser package first. If no activity in that package matches, the package is
     * cleared and a system chooser with a null title is shown. NEW_TASK is added to the intent
     * before either attempt.
     */
    private void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logger.debug(TAG, "Google Chrome is not installed in device");
            intent.setPackage(null);
            getActivity().startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Two-minute countdown with one-second ticks. The tick count is kept in a one-element array
     * because the anonymous timer can only capture effectively final locals. Each tick advances
     * the progress bar and shows 120 minus the count; after the first tick that is 119, shown as
     * "01 : 59".
     */
    private void startOTPTimer() {

        final Integer[] count = {0};
        mCountDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                count[0]++;
                progress_bar.setProgress(count[0]);
                tvTimerCount.setText(setTimer(120 - count[0]));
            }

            // When the countdown finishes, the Get OTP button comes back and the counter row is
            // hidden; the phone field stays locked.
            public void onFinish() {
                count[0]++;
                progress_bar.setProgress(count[0]);
                tvTimerCount.setText(setTimer(120 - count[0]));
                enableGetOTP(true);
                llTimeCounter.setVisibility(View.INVISIBLE);
                mCountDownTimer.cancel();
            }
        }.start();

    }

    /**
     * Splits the seconds with TimeUnit into days, hours, minutes and seconds, prints them to
     * standard output and returns only minutes and seconds. The minute part always gets a leading
     * "0" and the second part gets one only below ten. For example, 95 gives "01 : 35" and 5 gives
     * "00 : 05", a format that fits the timer's values under ten minutes.
     */
    private String setTimer(long totalSeconds) {


        int days = (int) TimeUnit.SECONDS.toDays(totalSeconds);
        long hours = TimeUnit.SECONDS.toHours(totalSeconds) - (days * 24);
        long minute = TimeUnit.SECONDS.toMinutes(totalSeconds) -
                (TimeUnit.SECONDS.toHours(totalSeconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(totalSeconds) -
                (TimeUnit.SECONDS.toMinutes(totalSeconds) * 60);

        System.out.println("Day " + days +
                " Hour " + hours + " Minute " + minute + " Seconds " + second);

        return ("0"+minute + " : " + ((second < 10) ? "0"+second : second));
    }

    /**
     * Validates the form for the pre-approval button and snapshots it into the mFinal* fields.
     * Every check runs, and each failure overwrites focusView, so the last failing field in code
     * order gets focus; first name is checked last, so it gets focus whenever it is empty.
     */
    private void attemptIdentityVerification() {
        // Reset errors.
        mPhNumberView.setError(null);
        mDOBView.setError(null);
        mGenderView.setError(null);
        mEmailAddressView.setError(null);
        mOtpNumberView.setError(null);
        etNIK.setError(null);

        // Store values at the time of the verification attempt.
        mFinalFirstName = mFirstNameView.getText().toString().trim();
        mFinalLastName = mLastNameView.getText().toString().trim();
        mFinalNIKValue = etNIK.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalDob = mDOBView.getText().toString().trim();
        mFinalGender = mGenderView.getText().toString().trim();
        mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
        mPlaceOfBirth = etPlaceOfBirth.getText().toString().trim();
        mFinalIdentityTypeEnum = IdCardType.NIKID;
        boolean isOTPEmpty = false;
        String providedOTPNumber = mOtpNumberView.getText().toString();

        // A code is required only when the partner code is not the one whose OTP block initView
        // hides.
        if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            isOTPEmpty = TextUtils.isEmpty(providedOTPNumber);
        }

        boolean cancel = false;
        View focusView = null;

        if (isOTPEmpty) {
            mOtpNumberView.setError(getString(R.string.error_otp_field_required));
            focusView = mOtpNumberView;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalDob)) {
            mDOBView.setError(getString(R.string.error_field_required));
            focusView = mDOBView;
            cancel = true;
        }
        else {
               // The age band depends on the partner code: 21 to 60 for the code without OTP, 19
               // to 65 for the next code checked, and 18 to 60 for any other. Both ends pass,
               // because only ages outside the band fail.
               if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) ) {
                if ((OfferUtils.getAge(mFinalDob) < 21) || (OfferUtils.getAge(mFinalDob) > 60)) {
                    mDOBView.setError(getString(R.string.tvs_age_error));
                    focusView = mDOBView;
                    cancel = true;
                }
            } else if("DMI_ID".equals(NachDocumentManager.getInstance().getNbfcCode()) ) {
                if ((OfferUtils.getAge(mFinalDob) < 19) || (OfferUtils.getAge(mFinalDob) > 65)) {
                    mDOBView.setError(getString(R.string.indonesia_age_error));
                    focusView = mDOBView;
                    cancel = true;
                }
            }  else {
                if ((OfferUtils.getAge(mFinalDob) < 18) || (OfferUtils.getAge(mFinalDob) > 60)) {
                    mDOBView.setError(getString(R.string.thailand_age_error));
                    focusView = mDOBView;
                    cancel = true;
                }
            }
        }

        // A chosen label is replaced by "male" for list[0] and by "female" for anything else, and
        // saveDetails and the purchase request receive this replaced value.
        if (TextUtils.isEmpty(mFinalGender)) {
            mGenderView.setError(getString(R.string.error_field_required));
            focusView = mGenderView;
            cancel = true;
        } else if (mFinalGender.equals(list[0])) {
            mFinalGender = "male";
        } else {
            mFinalGender = "female";
        }


        if (TextUtils.isEmpty(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.error_field_required));
            focusView = mEmailAddressView;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.not_valid_email));
            focusView = mEmailAddressView;
            cancel = true;
        }

        // Strict mode rejects fewer than 10 characters, while relaxed mode skips that branch and
        // the next one rejects fewer than 9. For example, a 9-character number passes in relaxed
        // mode but fails in strict mode. More than 13 fails in both modes, and strict mode finally
        // runs OfferUtils.isValidPhoneNumber.
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (!BuildFlags.relaxedPhoneValidation && mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 9) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_min));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() > 13) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_max));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !BuildFlags.relaxedPhoneValidation && !OfferUtils.isValidPhoneNumber(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalLastName)) {
            mLastNameView.setError(getString(R.string.error_field_required));
            focusView = mLastNameView;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalNIKValue)) {
            etNIK.setError(getString(R.string.error_field_required));
            focusView = etNIK;
            cancel = true;
        }

        // An empty ID number fails both this check and the one before it, so the length message
        // replaces the required message. Any length other than 16 fails.
        if (mFinalNIKValue.length() != 16) {
            etNIK.setError(getString(R.string.error_enter_valid_nik));
            focusView = etNIK;
            cancel = true;
        }


        if (TextUtils.isEmpty(mPlaceOfBirth)) {
            etPlaceOfBirth.setError(getString(R.string.error_field_required));
            focusView = etPlaceOfBirth;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalFirstName)) {
            mFirstNameView.setError(getString(R.string.error_field_required));
            focusView = mFirstNameView;
            cancel = true;
        }
        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            if (BuildFlags.mockMode) {
                showConsent();
            } else {
                // For partners that use OTP, the code is verified unless status 3 is already
                // stored, and the consent view then opens from the verify observer. A stored
                // status 3, or the partner without OTP, opens the consent view directly.
                if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    if ((GcPreferenceStore.getInstance().getOtpStatus() != 3)) {
                        updatePurchaseSubCreditVerification();
                    } else {
                        showConsent();
                    }
                } else {
                    showConsent();
                }
            }

        }
    }

    /**
     * Replaces the form with the consent view, fills the partner text, icon and heading by partner
     * code, and wires the consent box and the Next button. The partner code must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    private void showConsent() {
        isSamsungPolicyAccepted = false;
        rlMainContainer.setVisibility(View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));

        String dmiConsentString = null;
        String samsungConsentString = getString(R.string.kyc_consent_samsung_content_text_indo);
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        // An unlisted code leaves the text null, so the consent text view shows nothing.
        switch (nbfcCode) {
            case "DMI":
                dmiConsentString = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "TVS":
                dmiConsentString = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "PROTIUM":
                dmiConsentString = getString(R.string.kyc_consent_protium_content_text);
                break;
            case "KREDIVO_VN":
                dmiConsentString = getString(R.string.kredivo_consent_protium_content_text);
                break;
            case "KREDIVO":
                dmiConsentString = getString(R.string.kredivo_consent_protium_content_text_indo);
                break;
            case "DMI_ID":
                dmiConsentString = getString(R.string.kyc_consent_dmi_content_text);
                break;
        }
        dmiConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        dmiConsent.setText(dmiConsentString);

        String nbfcCode1 = NachDocumentManager.getInstance().getNbfcCode();
        // Each listed code shows its own icon and hides the other icons its case sets. An unlisted
        // code leaves every icon as it was.
        switch (nbfcCode1) {
            case "DMI":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                imgIndoDMI.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "TVS":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                imgIndoDMI.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "KREDIVO":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                imgIndoDMI.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                imgIndoDMI.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "DMI_ID":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                imgIndoDMI.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                break;
        }
        // One partner code also hides the heading, and an unlisted code keeps the layout's heading
        // text.
        switch (nbfcCode1) {
            case "DMI":
                partnerHeading.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "TVS":
                partnerHeading.setText(R.string.sure_partnername_heading_tvs);
                partnerHeading.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partnerHeading.setText(R.string.sure_partnername_heading_protium);
                break;
            case "KREDIVO":
                partnerHeading.setText(R.string.sure_partnername_heading_kredivo);
                break;
            case "DMI_ID":
                partnerHeading.setText(R.string.sure_partnername_heading_indo_dmi);
                break;
        }

        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        samsConsent.setText(samsungConsentString);
        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        // The shared accept flag is taken from the consent box, so a box ticked on an earlier
        // visit keeps Next enabled when the view opens again.
        isSamsungPolicyAccepted = cbAgreeTermsAndConditions.isChecked();
        enableConsentNext(isSamsungPolicyAccepted);

        // Listeners are set again on every call. Setting a new listener replaces the previous one,
        // so repeat visits do not stack handlers.
        cbAgreeTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableConsentNext(isSamsungPolicyAccepted);
        });

        btnNext.setOnClickListener(v -> {
            handleAgree();
        });
    }

    /**
     * Validates the entered mobile number, stores the entered details and requests an OTP.
     */
    private void updatePurchaseSubCredit() {
        // The code field is enabled before the number is validated, so it stays enabled even when
        // validation fails.
        mOtpNumberView.setError(null);
        enableOTPView();
        String customerMobileNumber = mPhNumberView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // The number is checked with the same length and format rules that
        // attemptIdentityVerification uses.
        if (TextUtils.isEmpty(customerMobileNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (!BuildFlags.relaxedPhoneValidation && customerMobileNumber != null && customerMobileNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (customerMobileNumber != null && customerMobileNumber.length() < 9) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_min));
            focusView = mPhNumberView;
            cancel = true;
        } else if (customerMobileNumber != null && customerMobileNumber.length() > 13) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_max));
            focusView = mPhNumberView;
            cancel = true;
        } else if (customerMobileNumber != null && !BuildFlags.relaxedPhoneValidation && !OfferUtils.isValidPhoneNumber(customerMobileNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The whole form is snapshotted and stored so initView can refill it later, even
            // though only the number is validated here. The fixed string "NKID" is stored as the
            // ID type.
            mFinalFirstName = mFirstNameView.getText().toString().trim();
            mFinalLastName = mLastNameView.getText().toString().trim();
            mFinalNIKValue = etNIK.getText().toString().trim();
            mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
            mFinalDob = mDOBView.getText().toString().trim();
            mFinalGender = mGenderView.getText().toString().trim();
            mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
            mPlaceOfBirth = etPlaceOfBirth.getText().toString().trim();
            if (!TextUtils.isEmpty(mFinalGender)) {
                if (mFinalGender.equals(list[0])) {
                    mFinalGender = "male";
                } else {
                    mFinalGender = "female";
                }
            }

            saveDetails(mFinalFirstName, mFinalLastName, mFinalNIKValue, "62"+mFinalPhoneNumber, mFinalDob, mFinalGender, mPlaceOfBirth, "NKID", mFinalEmailAddress, isWhatsAppOptIn, isBPJSTKOptIn);

            String deviceName = GcPreferenceStore.getInstance().getDeviceName();

            // The request gets the 62-prefixed number, and the OTP-request observer registered in
            // initData receives the result.
            mTrustingSocialViewModel.requestOtp("62" + customerMobileNumber, false, deviceName, false);
        }

    }

    /**
     * Sends the entered OTP together with the mobile number for verification.
     */
    private void updatePurchaseSubCreditVerification() {


        // verifyOtp receives the number as typed, without the 62 prefix, and the verify observer
        // receives the result.
        String providedOTPNumber = mOtpNumberView.getText().toString().trim();
        String providedPhoneNumber = mPhNumberView.getText().toString().trim();

        mTrustingSocialViewModel.verifyOtp(providedPhoneNumber, providedOTPNumber);

    }

    @Override
    public void onClick(final View view) {
        // Click handlers dispatch on view id: Get OTP, pre-approval check and the birth-date
        // field.
        switch (view.getId()) {
            case R.id.btnGetOTP: {
                updatePurchaseSubCredit();
                break;
            }
            case R.id.btnPreApprovalCheck: {
                attemptIdentityVerification();
                break;
            }
            case R.id.tvDOB: {
                // minDate 0 is the epoch. maxDate is the fragment's creation time minus a fixed
                // millisecond offset.
                showDatePickerDialog(mDOBView, 0, (calendar.getTimeInMillis() - (568025136000L))); // to enforce 18 years age restriction
                mDOBView.setFocusableInTouchMode(true);
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event opens the gender popup and returns true to mark it handled;
        // every other event returns false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lpw.show();
            return true;
        } else {

            return false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list because list also backs the popup adapter. The chosen label clears
        // any earlier gender error.
        String selection = list[position];
        mGenderView.setError(null);
        mGenderView.setText(selection);
        lpw.dismiss();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when the menu lacks an id, so the host's menu must include both
        // items.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    public void showDatePickerDialog(AppCompatTextView etDob, long minDate, long maxDate) {
        // Any picker already shown under the "datePicker" tag is dismissed first, so repeated taps
        // do not stack dialogs. The new picker cannot be cancelled and receives the current field
        // text as its "dob" argument.
        final DialogFragment dP = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (dP != null) {
            Dialog d = dP.getDialog();
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }

        DatePickerDialogFragment df = new DatePickerDialogFragment(etDob, minDate, maxDate);
        df.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("dob", mDOBView.getText().toString().trim());
        df.setArguments(bundle);
        df.show(getFragmentManager(), "datePicker");
    }

    public void initMockValues() {

                          }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume also reports the screen to ScreenTracker under a fixed name.
        OfferUtils.onScreenResume(getActivity());
        ScreenTracker.trackScreen(getActivity(), "VerifyIdentityIndonesiaFragment");
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel _verifyIdentityViewModel) {
        mVerifyIdentityViewModel = _verifyIdentityViewModel;
    }
    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    private void createNewOrUpdatePurchase(final String firstName, final String lastName,
                                           final String NIKID, final String mobileNumber,
                                           final String dob, final String gender,
                                           final String identificationNumberType,
                                           final String emailAddress,
                                           final boolean overRideCLIDMismatch) {
        // The date is reformatted with OfferUtils.formatDate, as saveDetails does. Place of birth
        // and the two opt-in flags come from fields rather than parameters.
        final String checkedInDate = OfferUtils.formatDate(dob);
        mVerifyIdentityViewModel.createOrUpdatePurchase(firstName, lastName, NIKID, mobileNumber,
                checkedInDate, gender, identificationNumberType,
                emailAddress, mPlaceOfBirth, "", isWhatsAppOptIn, isBPJSTKOptIn);
    }
}
