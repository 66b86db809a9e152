/*
 * Runs a customer verification screen in a purchase flow: it collects a phone number, an email, an
 * IdCardType.PAN number and an OTP, checks them, and then hands the data to the purchase
 * presenter. The get_otp button checks the phone, stores it and asks mTrustingSocialViewModel for
 * an OTP. The next button checks every field, verifies the OTP unless the stored trust status is
 * already 3, and then opens the consent dialog. Accepting consent passes a click-interval throttle
 * and then calls saveDetailsAndProceed with the values held in the mFinal fields. Results return
 * through observables registered in initData, whose handlers drive the progress indicator, the
 * trust status in GcPreferenceStore, the default answers upload, navigation and purchase
 * cancellation.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.ConsentAgreementDialog;
import unnamed.DrawableTintHelper;
import unnamed.ErrorInfo2;
import unnamed.ErrorInfo;
import unnamed.ErrorMapper;
import unnamed.ErrorUtils;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.IdCardType;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.QuestionKey;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.SessionExpiredException;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelLocator;

/**
 * Listens for clicks on its two buttons and for ConsentAgreementDialog.AgreementListener
 * callbacks, so showConsent can pass itself to the dialog and receive handleAgree or handleCancel
 * back.
 */
public class PremiumCustomerVerificationFragment extends BaseFragment
        implements View.OnClickListener, ConsentAgreementDialog.AgreementListener {

    private static final String TAG = "PremiumCustomerVerificationFragment";
    /**
     * Read only in handleAgree, where a value of 3 or more sends isDataChanged as true; it starts
     * at 0.
     */
    private int mAnotherCLIDMismatchCount = 0;

    private Context mContext;

    /**
     * Policy link views; the text of the second one depends on the lender code read in initView.
     */
    private TextView mSamsungPrivacyPolicy;
    private TextView mCustomerPrivacyPolicy;

    private EditText mPhNumberView;
    private EditText mEmailAddressView;
    private EditText mPanCardView;
    private EditText mOtpNumberView;

    private Button mVerifyButton;
    private Button mIdentityOTP;
    /**
     * Purchase presenter: it supplies the answers, create-purchase and cancel states and receives
     * the collected answers and details.
     */
    private PurchaseFlowPresenter mQuestionAnswersViewModel;
    /**
     * Handles OTP requests and verification and exposes one state for each.
     */
    private TrustingSocialViewModel mTrustingSocialViewModel;

    /**
     * Snapshot of the form taken by attemptIdentityVerification, and partly by
     * updatePurchaseSubCredit; handleAgree reads these later, after consent, instead of the live
     * fields.
     */
    private IdCardType mFinalIdentityTypeEnum;
    private String mFinalPhoneNumber;
    private String mFinalEmailaddress;
    private String mFinalIdentityTypeStr;
    /**
     * Minimum gap in milliseconds between accepted consent clicks, measured against
     * SystemClock.uptimeMillis; 10000 is 10 seconds.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    /**
     * Longer gap of 160 seconds, which handleAgree uses while the stored purchase state code isn't
     * KycStep.USER_INFO_UPDATED and no request has succeeded.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;

    public PremiumCustomerVerificationFragment() {
        // Required empty public constructor
    }

    /**
     * Factory used in place of the constructor; it takes no arguments, so the fragment carries no
     * bundle state.
     */
    public static PremiumCustomerVerificationFragment getNewInstance() {
        Logger.d(TAG, ": getNewInstance :");
        return new PremiumCustomerVerificationFragment();
    }

    /**
     * Turns on the options menu so onPrepareOptionsMenu runs, and gets both view models from the
     * hosting activity through ViewModelLocator before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        this.setTrustingSocialViewModel(ViewModelLocator.getTrustingSocialViewModel((BaseActivity)this.getActivity()));
        this.setQuestionAnswersViewModel(ViewModelLocator.getQuestionAnswersViewModel((BaseActivity)this.getActivity()));

    }

    /**
     * Builds the form in a fixed order: initView fills and wires the fields, resetData puts both
     * view models' states back to idle, and only then does initData attach the observers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.premium_customer_verification_fragment, container, false);
        ((BaseActivity)this.getActivity()).getSupportActionBar().setTitle(R.string.customer_verification);
        this.initView(v);
        this.resetData();
        this.initData();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Routes the two buttons wired in initView: next runs the full validation, and get_otp checks
     * the phone and requests an OTP.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                this.attemptIdentityVerification();
                break;
            case R.id.get_otp:
                this.updatePurchaseSubCredit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.setupKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), "PremiumCustomerVerificationFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.hideKeyboard(this.getActivity());
    }

    /**
     * Shows the cancel, logo, help and contact items and hides cancel_loan_menu; each findItem
     * result is used directly, so these ids must be present in the inflated menu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.partner_logo).setVisible(true);
        menu.findItem(R.id.help).setVisible(true);
        menu.findItem(R.id.contact_us).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    /**
     * Registers one handler per observable, and only when that observable has no observers yet, so
     * rebuilding the view does not stack duplicate handlers and the first registered owner keeps
     * receiving updates. Without the presenter, nothing is registered.
     */
    private void initData() {

        if (this.mQuestionAnswersViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }

        // The create-purchase and cancel observers also sit inside this check, so a missing
        // trusting-social view model leaves those two unobserved as well.
        if(this.mTrustingSocialViewModel != null){
            if (!this.mTrustingSocialViewModel.getPurchaseSubCreditUIObservable().hasObservers()) {
                this.mTrustingSocialViewModel.getPurchaseSubCreditUIObservable().observe(this, (purchaseSubCreditStatusModelResource) -> this.handlePurchaseSubCreditState((ResourceState)purchaseSubCreditStatusModelResource));
            }
            if (!this.mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().hasObservers()) {
                this.mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().observe(this, (purchaseSubCreditVerificationStatusModelResource) -> this.handlePurchaseSubCreditVerificationState((ResourceState)purchaseSubCreditVerificationStatusModelResource));
            }
            if (!this.mQuestionAnswersViewModel.getCreatePurchaseState().hasObservers()){
                mQuestionAnswersViewModel.getCreatePurchaseState().observe(this,(pendingIndividualSubPurchaseStatusModelResource)->this.handlePendingIndividualPurchaseState((ResourceState) pendingIndividualSubPurchaseStatusModelResource));
            }
            if(!this.mQuestionAnswersViewModel.getCancelState().hasObservers()){
                this.mQuestionAnswersViewModel.getCancelState().observe(this, (purchaseCancelStatusModelResource) -> this.handlePurchaseCancelState((ResourceState)purchaseCancelStatusModelResource));
            }
        }

        // The answers observer is attached whenever the presenter exists, whatever the state of
        // the other view model.
        if (!this.mQuestionAnswersViewModel.getAnswersState().hasObservers()) {
            this.mQuestionAnswersViewModel.getAnswersState().observe(this, (purchaseStatusModelResource) -> this.handlePurchaseState((ResourceState)purchaseStatusModelResource));

        }

    }

    /**
     * Shows the activity's top progress, binds the views and pre-fills them from
     * GcPreferenceStore; the cast requires the host to be the enrollment activity.
     */
    private void initView(View view) {
        ((SamsungSureCustomerEnrollmentActivity)this.getActivity()).showTopProgress();
        mPhNumberView = view.findViewById(R.id.editText_mobile_number);
        mEmailAddressView = view.findViewById(R.id.editText_email_address);
        mPanCardView = view.findViewById(R.id.editText_pan_number);
        mOtpNumberView = view.findViewById(R.id.editText_enter_otp);

        mVerifyButton = view.findViewById(R.id.next);
        mIdentityOTP = view.findViewById(R.id.get_otp);
        mVerifyButton.setOnClickListener(this);
        mIdentityOTP.setOnClickListener(this);

        this.mSamsungPrivacyPolicy = view.findViewById(R.id.link1);
        this.mSamsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        this.mCustomerPrivacyPolicy = view.findViewById(R.id.link2);

        // A stored number longer than 10 characters loses its first two. saveDetails stores "91"
        // plus the ten entered digits, so a 12-character value comes back as those ten digits. A
        // value of ten characters or fewer is shown as stored.
        String phoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if(!TextUtils.isEmpty(phoneNumber)){
            if(phoneNumber.length()>10){
                phoneNumber = phoneNumber.substring(2);
                mPhNumberView.setText(phoneNumber);
            }else{
                mPhNumberView.setText(phoneNumber);
            }
        }
        // Status 3 is written only after a successful OTP verification, so a verified number stays
        // locked when the screen is rebuilt.
        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3) {
            disablePhoneNumberView();
        }

        // The keyboard upper-cases this input, EMOJI_FILTER cleans it and the length filter caps
        // it at 10 characters, the same length that attemptIdentityVerification requires.
        mPanCardView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mPanCardView.setFilters(new InputFilter[]{EMOJI_FILTER,new InputFilter.LengthFilter(10)});
        // The email is pre-filled only when one was saved; saveDetails never stores an empty one.
        String emailId = GcPreferenceStore.getInstance().getEmail();
        if(!TextUtils.isEmpty(emailId)){
            mEmailAddressView.setText(emailId);
        }

        // The lender code picks the privacy-policy string for the second link, and any other code
        // keeps the layout's text. The code must be non-null, because a switch on a null String
        // throws NullPointerException.
        switch (NachDocumentManager.getInstance().getNbfcCode()){
            case "TVS":
                mCustomerPrivacyPolicy.setText(R.string.tvs_privacy_policy);
                break;
            case "KREDIVO":
                mCustomerPrivacyPolicy.setText(R.string.kredivo_privacy_policy);
                break;
            case "PROTIUM":
                mCustomerPrivacyPolicy.setText(R.string.protium_privacy_policy);
                break;
            case "DMI":
                mCustomerPrivacyPolicy.setText(R.string.dmi_privacy_policy);
                break;
            case "KREDIVO_VN":
                mCustomerPrivacyPolicy.setText(R.string.vietnam_privacy_policy);
                break;
            default:
                break;
        }

        // The movement method is set after the text is chosen, so links in whichever policy string
        // was picked respond to taps.
        this.mCustomerPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Accepts letters, digits, any Unicode space character and '/'; EMOJI_FILTER drops every other
     * char.
     */
    private static boolean isCharAllowed(char charac){
        return (Character.isLetterOrDigit(charac) || Character.isSpaceChar(charac)|| Character.compare(charac,'/')==0);
    }

    /**
     * Rejects the whole inserted chunk if any char is a UTF-16 surrogate, as emoji are, or an
     * OTHER_SYMBOL other than '/'. Otherwise it keeps only the chars that isCharAllowed accepts.
     * Returning null tells the framework to keep the source as typed. For example, typing "AB-12"
     * gives "AB12", while pasting text that contains an emoji inserts nothing.
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int type;
            boolean keepOriginal = true;
            char encodedChar;
            StringBuilder builder = new StringBuilder(end - start);
            for (int index = start; index < end; index++) {
                type = Character.getType(source.charAt(index));
                encodedChar = source.charAt(index);
                // This check returns before any filtering, so one rejected char also discards the
                // valid chars around it.
                if ((type == Character.SURROGATE)||(Character.OTHER_SYMBOL == type && Character.compare(encodedChar,'/')!= 0)) {
                    return "";
                }
                if (!isCharAllowed(encodedChar)) {
                    keepOriginal = false;
                }
                else
                {
                    builder.append(encodedChar);
                }
            }
            // keepOriginal stays true only when every char passed, and then the input is accepted
            // unchanged.
            if (keepOriginal)
                return null;
            else {
                // Spans from a styled source are copied onto the filtered text so that the result
                // keeps its styling.
                if (source instanceof Spanned)
                {
                    SpannableString destination = new SpannableString(builder);
                    TextUtils.copySpansFrom((Spanned) source, start, builder.length(), null, destination, 0);
                    return destination;
                }
                else
                {
                    return builder;
                }
            }
        }
    };


    /**
     * Clears old errors, snapshots the form into the mFinal fields and checks the OTP, email, PAN
     * and phone in that order. Every check runs, so each bad field shows its own error, and
     * focusView ends on the last failing one: with both a bad email and a bad phone, the phone
     * field gets focus. Valid input moves on to OTP verification or, when already verified, to
     * consent.
     */
    private void attemptIdentityVerification() {

        mPanCardView.setError(null);
        mPhNumberView.setError(null);
        mEmailAddressView.setError(null);
        mOtpNumberView.setError(null);

        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalEmailaddress = mEmailAddressView.getText().toString().trim();
        mFinalIdentityTypeStr = mPanCardView.getText().toString().trim();
        // The identity type is fixed, since this screen collects only one card type.
        mFinalIdentityTypeEnum = IdCardType.PAN;

        boolean cancel = false;
        View focusView = null;

        //Check OTP  Number validity
        String otpNumber = mOtpNumberView.getText().toString();

        // The OTP is only checked for presence here; updatePurchaseSubCreditVerification sends its
        // trimmed form.
        if (TextUtils.isEmpty(otpNumber)) {
            mOtpNumberView.setError(getString(R.string.error_otp_field_required));
            focusView = mOtpNumberView;
            cancel = true;
        }

        //Check Email validity
        if (TextUtils.isEmpty(mFinalEmailaddress)) {
            mEmailAddressView.setError(getString(R.string.error_field_required));
            focusView = mEmailAddressView;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mFinalEmailaddress)) {
            mEmailAddressView.setError(getString(R.string.not_valid_email));
            focusView = mEmailAddressView;
            cancel = true;
        }

        // Check Identity Number validity
        if (TextUtils.isEmpty(mFinalIdentityTypeStr)) {
            mPanCardView.setError(getString(R.string.error_field_required));
            focusView = mPanCardView;
            cancel = true;
        }


        // An empty value first gets the required error above and then fails this length check too,
        // so its message is replaced by pan_number_digit_not_match. A 9-character value fails
        // here, and only a value of 10 or more characters reaches isValidPan.
        if(this.mFinalIdentityTypeStr!=null){
            if(this.mFinalIdentityTypeStr.length()< 10){
                mPanCardView.setError(getString(R.string.pan_number_digit_not_match));
                focusView = mPanCardView;
                cancel = true;
            }else if (!OfferUtils.isValidPan(mFinalIdentityTypeStr)) {
                mPanCardView.setError(getString(R.string.pan_number_digit_not_valid));
                focusView = mPanCardView;
                cancel = true;
            }
        }

        //Check Phone Number validity
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length()< 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !OfferUtils.isValidMobileNumber(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        // Any failed check stops here. Otherwise trust status 3 skips a second OTP verification,
        // and any other status sends the entered OTP for verification, whose success opens consent
        // from its handler.
        if (cancel) {
            // There was an error; don't attempt save and focus the first
            // form field with an error.
            focusView.requestFocus();
        }
        else {
            // Check if OTP verification done earlier. If not then call OTP verification service
            if (GcPreferenceStore.getInstance().getTrustSocialStatus() != 3) {
                this.updatePurchaseSubCreditVerification();
            } else {
                showConsent();
            }
        }
    }

    /**
     * Runs for get_otp. It checks only the phone (empty, under 10 characters, then
     * isValidMobileNumber), stores the number with a "91" prefix together with the email, and
     * requests an OTP for the bare number. The result comes back through
     * handlePurchaseSubCreditState.
     */
    private void updatePurchaseSubCredit(){

        mOtpNumberView.setError(null);

        mFinalIdentityTypeStr = mPanCardView.getText().toString().trim();
        String phoneNumber = mPhNumberView.getText().toString().trim();
        mFinalEmailaddress = mEmailAddressView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && phoneNumber.length()< 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && !OfferUtils.isValidMobileNumber(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt save and focus the first
            // form field with an error.
            focusView.requestFocus();
        }
        else {
            //Call OTP Service from the TrustSocial Service.
            mFinalIdentityTypeStr = mPanCardView.getText().toString().trim();
            mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
            mFinalEmailaddress = mEmailAddressView.getText().toString().trim();

            // The stored copy carries the prefix, which is why initView strips two characters when
            // it reads the number back.
            saveDetails("91" + mFinalPhoneNumber, this.mFinalEmailaddress);

            String initialDeviceString = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
            this.mTrustingSocialViewModel.requestPurchaseSubCreditOtp(phoneNumber,false,initialDeviceString,false);
        }
    }

    /**
     * Sends the trimmed OTP and phone for verification; the answer arrives in
     * handlePurchaseSubCreditVerificationState.
     */
    private void updatePurchaseSubCreditVerification(){
        String otpNumber = mOtpNumberView.getText().toString().trim();
        String phoneNumber = mPhNumberView.getText().toString().trim();
        //Call Verification Service
        this.mTrustingSocialViewModel.verifyPurchaseSubCreditOtp(phoneNumber,otpNumber);
    }

    /**
     * Handles OTP send updates: IDLE and IN_PROGRESS set the progress indicator. SUCCESS shows the
     * number in a toast, sets trust status 1 and locks the phone field so it keeps the number the
     * OTP went to. ERROR sets status 2 and shows the error.
     */
    private void handlePurchaseSubCreditState(ResourceState purchaseSubCreditStatusModelResource) {
        Logger.d(TAG, ": getPurchaseSubCreditUIObservable:");

        if (purchaseSubCreditStatusModelResource != null) {
            Logger.d(TAG, ": getPurchaseSubCreditUIObservable: status = " + purchaseSubCreditStatusModelResource.getState());
            switch (purchaseSubCreditStatusModelResource.getState()) {
                case IDLE:
                    this.showProgress(false);
                    break;
                case IN_PROGRESS:
                    this.showProgress(true);
                    break;
                case SUCCESS:{
                    this.showProgress(false);
                    // The toast uses the field's current text, which has no prefix.
                    String messageStr = this.getString(R.string.text_otp_send_to_the_mobile) + mPhNumberView.getText().toString();
                    this.showToastMessage(messageStr);
                    GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                    disablePhoneNumberView();
                    break;
                }
                case ERROR:{
                    this.showProgress(false);
                    GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                    this.showError(purchaseSubCreditStatusModelResource.getError(), false);
                    break;
                }
            }
        }
    }

    /**
     * Handles OTP verification updates. SUCCESS locks the phone, stores status 3 so that later
     * attempts and rebuilt screens skip verification, and opens consent. ERROR stores status 4 and
     * shows the error.
     */
    private void handlePurchaseSubCreditVerificationState(ResourceState purchaseSubCreditVerificationStatusModelResource) {
        Logger.d(TAG, ": getPurchaseSubCreditVerificationUIObservable:");

        if (purchaseSubCreditVerificationStatusModelResource != null) {
            Logger.d(TAG, ": getPurchaseSubCreditVerificationUIObservable: status = " + purchaseSubCreditVerificationStatusModelResource.getState());
            switch (purchaseSubCreditVerificationStatusModelResource.getState()) {
                case IDLE:
                    this.showProgress(false);
                    break;
                case IN_PROGRESS:
                    this.showProgress(true);
                    break;
                case SUCCESS:{
                    disablePhoneNumberView();
                    GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                    showConsent();
                    this.showProgress(false);
                    break;
                }
                case ERROR:{
                    GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                    this.showProgress(false);
                    this.showError(purchaseSubCreditVerificationStatusModelResource.getError(), false);
                    break;
                }
            }
        }
    }

    /**
     * Reacts to the create-purchase state. It has no IDLE case, so a reset leaves the progress
     * indicator as it was. On SUCCESS only the first list item is read, as a PurchaseUIModelBase,
     * and its insta pull status decides the next step; a null list, an empty list or a null first
     * item does nothing.
     */
    private void handlePendingIndividualPurchaseState(ResourceState<java.util.List<?>> pendingIndievidualPurchaseStatusModelResource) {
        Logger.d(TAG, ": getPendingIndividualPurchaseUIObservable:");

        if (pendingIndievidualPurchaseStatusModelResource != null) {
            Logger.d(TAG, ": getPendingIndividualPurchaseUIObservable: status = " + pendingIndievidualPurchaseStatusModelResource.getState());

            switch (pendingIndievidualPurchaseStatusModelResource.getState()) {
                case IN_PROGRESS:
                    this.showProgress(true);
                    break;
                case SUCCESS:{
                    this.showProgress(false);
                    if(pendingIndievidualPurchaseStatusModelResource.getData()!=null && !pendingIndievidualPurchaseStatusModelResource.getData().isEmpty() && pendingIndievidualPurchaseStatusModelResource.getData().get(0)!=null){
                        PurchaseUIModelBase purchaseUIModelBase = (PurchaseUIModelBase)pendingIndievidualPurchaseStatusModelResource.getData().get(0);
                        if(purchaseUIModelBase.getInstaPullStatus()!=null){
                            // Status 1 resets the states, fills the default answers locally and
                            // then uploads them; the upload result reaches handlePurchaseState.
                            if(purchaseUIModelBase.getInstaPullStatus().equals(1)){
                                this.resetData();
                                this.uploadQuestionAnswersLocal();
                                this.uploadQuestionAnswersToServer();
                            }else if (purchaseUIModelBase.getInstaPullStatus().equals(0)){
                                this.showProgress(true);
                            }else if (purchaseUIModelBase.getInstaPullStatus().equals(-1)){
                                String action = getResources().getString(R.string.use_sf_plus_classic);
                                String header=  getResources().getString(R.string.no_offers_available);
                                showDialog(header,action);
                            }
                        }
                    }
                    break;
                }
                case ERROR:{
                    this.showError(pendingIndievidualPurchaseStatusModelResource.getError(), false);
                    this.showProgress(false);
                    break;
                }
            }
        }
    }



    /**
     * Handles cancel results. SUCCESS and network errors both finish the activity. A
     * SessionExpiredException opens the login screen with isSessionExpired set to the string
     * "true". Any other error is shown as a toast.
     */
    private void handlePurchaseCancelState(ResourceState purchaseCancelStatusModelResource){
        Logger.d(TAG, ": getPurchaseCancelUIObservable:");
        if (purchaseCancelStatusModelResource != null) {
            Logger.d(TAG, ": getPurchaseCancelUIObservable: status = " + purchaseCancelStatusModelResource.getState());
            switch (purchaseCancelStatusModelResource.getState()) {
                case IN_PROGRESS:
                    this.showProgress(true);
                    break;
                case SUCCESS:{
                    this.showProgress(false);
                    this.handleCancelPurchaseResult(true, (Throwable)null);
                    break;
                }
                case ERROR:{
                    this.showProgress(false);
                    Throwable error = purchaseCancelStatusModelResource.getError();
                    if (error instanceof SessionExpiredException) {
                        Intent loginIntent = new Intent(getActivity(), SamsungSureLoginActivity.class);
                        loginIntent.putExtra("isSessionExpired", "true");
                        this.startActivity(loginIntent);
                    }
                    else if (ErrorUtils.isNetworkError(error)) {
                        this.handleCancelPurchaseResult(true, (Throwable)null);
                    } else {
                        this.handleCancelPurchaseResult(false, error);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Started from the OK button in showDialog; the result arrives in handlePurchaseCancelState.
     */
    private void cancelPremiumPurchase(){
        this.mQuestionAnswersViewModel.cancelPurchase();
    }

    /**
     * On success the hosting activity finishes. Otherwise the error is mapped to a title and a
     * message, replaced by fixed strings for the KME remove-wait error, and joined with a space
     * into one toast.
     */
    private void handleCancelPurchaseResult(boolean success, Throwable error) {
        Logger.d(TAG, ": handleCancelPurchaseResult = " + success);

        if (success) {
            this.getActivity().finish();
        }
        else
        {
            ErrorInfo2 errorInfo = ErrorMapper.fromThrowable(error);

            String title = errorInfo.getTitle();
            String msg = errorInfo.getMessage();

            if(ErrorUtils.isKmeRemoveWaitError(error)) {
                title = this.getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_TITLE);
                msg = this.getActivity().getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_MSG);
            }

            this.showToastMessage(title + " " + msg);
        }
    }

    /**
     * Handles the answers upload started in handlePendingIndividualPurchaseState; on SUCCESS it
     * moves to the next step before hiding progress.
     */
    private void handlePurchaseState(ResourceState purchaseStatusModelResource) {
        Logger.d(TAG, ": getPurchaseUIObservable:");

        if (purchaseStatusModelResource != null) {
            Logger.d(TAG, ": getPurchaseUIObservable: status = " + purchaseStatusModelResource.getState());
            switch (purchaseStatusModelResource.getState()) {
                case IDLE:
                    this.showProgress(false);
                    break;
                case IN_PROGRESS:
                    this.showProgress(true);
                    break;
                case SUCCESS:{
                    this.handleUpdateQuestionsAnswersResult(true);
                    this.showProgress(false);
                    break;
                }
                case ERROR:{
                    this.showProgress(false);
                    this.showError(purchaseStatusModelResource.getError(), false);
                    break;
                }
            }
        }
    }

    /**
     * The result flag is only logged. The host is cast to the enrollment activity to refresh the
     * prospect id and pass 1 to onProgressDone, and then FlowNavigator moves on.
     */
    private void handleUpdateQuestionsAnswersResult(boolean result){
        Logger.d(TAG, ": handleUpdateQuestionsAnswersResult: =" + result);
        OfferUtils.hideKeyboard(this.getActivity());
        ((SamsungSureCustomerEnrollmentActivity)this.getActivity()).updateProspectId();
        ((SamsungSureCustomerEnrollmentActivity)this.getActivity()).onProgressDone(1);
        FlowNavigator.getInstance().navigateNext((BaseActivity)this.getActivity());
    }

    /**
     * Disables the phone field and recolors it: the background drawable is wrapped so the tint can
     * apply, then set back, and the text takes the same fixed color.
     */
    private void disablePhoneNumberView(){
        mPhNumberView.setEnabled(false);
        Drawable wt = mPhNumberView.getBackground();
        wt=  DrawableTintHelper.wrap(wt);
        DrawableTintHelper.setTint(wt, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(wt);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter questionAnswersVM) {
        this.mQuestionAnswersViewModel = questionAnswersVM;
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        this.mTrustingSocialViewModel = trustingSocialViewModel;
    }

    /**
     * Puts both view models' states back to idle. The presenter is reset even when the
     * trusting-social view model is missing, and nothing is reset when the presenter is missing.
     */
    private void resetData() {

        if (this.mQuestionAnswersViewModel == null) {
            Logger.e(TAG, ": resetData:failed");
            return;
        }

        this.mQuestionAnswersViewModel.resetStatesToIdle();

        if(this.mTrustingSocialViewModel == null){
            Logger.e(TAG, ": resetData:failed");
            return;
        }

        this.mTrustingSocialViewModel.resetState();

    }

    private void uploadQuestionAnswersToServer(){
        this.mQuestionAnswersViewModel.updatePurchaseAnswers();
    }

    /**
     * Fills the answers this screen never asks for with fixed defaults, keyed by each QuestionKey
     * id turned into a String: "-1" for the three amount questions, "yes" for two yes/no
     * questions, "Other" for industry type, the stored device name, and empty strings elsewhere.
     */
    private void uploadQuestionAnswersLocal(){
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getId() + "", "-1");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "", "-1");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.EMI_OTHER_LOANS.getId() + "", "-1");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getId() + "", "");

        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "", "yes");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.AADHAAR_IS_CURRENT.getId() + "", "yes");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getId() + "", "");
        String initialDeviceString = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getId() + "", initialDeviceString);

        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getId() + "", "Other");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_TYPE.getId() + "", "");

        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.RESIDENCE_PINCODE.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getId() + "", "");
        this.mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_TYPE.getId() + "", "");
    }


    /**
     * Passes empty strings for the four unused positions. The presenter takes the identity type
     * before the identity number and the email before the phone, the reverse of this method's own
     * parameter order.
     */
    private void createNewOrUpdatePurchase(String identityNumber, String phoneNumber,String identityNumberType,String emailAddress,boolean isDataChanged){
        this.mQuestionAnswersViewModel.saveDetailsAndProceed("","",identityNumberType,identityNumber,"","",emailAddress,phoneNumber,isDataChanged);
    }

    /**
     * Runs when consent is accepted. Without a connection it only shows a toast. A click inside
     * the throttle window is refused with the seconds left. Otherwise the click time is stored,
     * the states are reset and the purchase request is sent with the values saved by
     * attemptIdentityVerification, with the phone prefixed by "91".
     */
    @Override
    public void handleAgree() {
        if(!NachDocumentManager.getInstance().isNetworkConnected()) {
            this.showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }
        long clickTimeInterval = MIN_CLICK_INTERVAL;
        // The longer 160-second window applies while the purchase state code is not
        // USER_INFO_UPDATED and no request has succeeded.
        if (!KycStep.USER_INFO_UPDATED.getValue().equals(GcPreferenceStore.getInstance().getPurchaseStateCode()) && !GcPreferenceStore.getInstance().isRequestSuccessfullyDone()) {
            clickTimeInterval = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }

        long currentTime = SystemClock.uptimeMillis();
        long diffInMillis = currentTime - GcPreferenceStore.getInstance().getLastClickTime();
        // A stored time later than the current uptime would give a negative gap, so the gap is
        // pushed just past the window and the click goes through.
        if (diffInMillis < 0) {
            diffInMillis = clickTimeInterval + 1;
        }

        if (clickTimeInterval == MIN_CLICK_INTERVAL_SERVER_TIMEOUT) {
            if (diffInMillis <= clickTimeInterval) {
                // The seconds left are rounded up by one: with 160000 ms and a 40000 ms gap,
                // 120000/1000 + 1 gives 121.
                String msg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG, new Long((clickTimeInterval - diffInMillis)/1000 + 1).toString());
                String title = AppContextHolder.getContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);
                this.showError(new ErrorInfo(title, msg),false);
                return;
            }
        } else {
            if (diffInMillis <= clickTimeInterval) {
                // With 10000 ms and a 3500 ms gap, 6500/1000 + 1 gives 7; a 9999 ms gap still
                // shows 1.
                this.showToastMessage(getResources().getString(R.string.retry_click,"" + ((clickTimeInterval - diffInMillis)/1000 + 1)));
                return;
            }
        }
        // The click time is stored only after the click passes, so refused clicks don't extend the
        // wait.
        GcPreferenceStore.getInstance().setLastClickTime(currentTime);

        resetData();

        createNewOrUpdatePurchase(this.mFinalIdentityTypeStr,"91" + this.mFinalPhoneNumber,mFinalIdentityTypeEnum.getCode(),mFinalEmailaddress,this.mAnotherCLIDMismatchCount>=3);
    }

    /**
     * Declining consent leaves the form and all state unchanged.
     */
    @Override
    public void handleCancel() {
        // Do Nothing
    }

    /**
     * Dismisses a showing dialog under the tag "kyc consent agreement" before showing a new one,
     * so a second consent dialog is not opened over a visible one. The new dialog gets this
     * fragment as its listener and a consent_type argument.
     */
    private void showConsent() {
        android.app.FragmentManager manager = this.getActivity().getFragmentManager();
        ConsentAgreementDialog consentDialogFragment = (ConsentAgreementDialog)manager.findFragmentByTag("kyc consent agreement");
        if(consentDialogFragment != null) {
            Dialog dialog = consentDialogFragment.getDialog();
            if(dialog !=null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        consentDialogFragment = ConsentAgreementDialog.newInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("consent_type", "aadhaar_type");
        consentDialogFragment.setArguments(bundle);
        consentDialogFragment.setCancelable(true);
        consentDialogFragment.show(this.getFragmentManager(), "kyc consent agreement");

    }

    /**
     * Stores the phone as given, already prefixed by the caller; an empty email is skipped, so any
     * earlier stored email stays.
     */
    private void saveDetails(String phoneNumber, String emailAddress){
        GcPreferenceStore.getInstance().setMobileNumber(phoneNumber);
        if(!TextUtils.isEmpty(emailAddress)) {
            GcPreferenceStore.getInstance().setEmail(emailAddress);
        }
    }

    /**
     * Builds a non-cancelable dialog from error_dialog: the back button and outside touches don't
     * close it, so OK is the only way out, and OK also cancels the purchase. A null or empty title
     * or action shows as blank text, and the window background is made transparent so only the
     * layout's own drawing shows.
     */
    private void showDialog(String title,String action )
    {
        Logger.d(TAG,"createAlertDialog : ");
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        View dialogView = inflater.inflate(R.layout.error_dialog, null);
        alertDialog.setView(dialogView);

        TextView headerText =  (TextView) dialogView.findViewById(R.id.error_heading);
        TextView actionText =  (TextView)dialogView.findViewById(R.id.error_subHeading);
        Button okButton = (Button) dialogView.findViewById(R.id.error_ok_button);

        Logger.d(TAG,"Title: " + title + " Message:" + action);

        if (!TextUtils.isEmpty(title)){
            headerText.setText(title);
        }else
        {
            headerText.setText("");
        }

        if (!TextUtils.isEmpty(action)){
            actionText.setText(action);
        }else
        {
            actionText.setText("");
        }

        alertDialog.setCancelable(false);
        // Showing Alert Message
        final AlertDialog dialog = alertDialog.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelPremiumPurchase();
            }
        });
    }
}
