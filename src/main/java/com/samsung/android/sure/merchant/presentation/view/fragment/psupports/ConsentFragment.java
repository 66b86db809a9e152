/*
 * Shows the consent screen of the customer enrollment flow, lets the user tick the boxes the
 * current partner id requires, and then submits the customer's details to create or update the
 * purchase. When the view is built, the fragment copies the details from the DeviceInfo singleton,
 * sets up the partner-specific layout, resets its view models and attaches observers to them.
 * Agreeing runs a click throttle and then takes one of three routes: a purchase create/update
 * call, an OTP request that leads to that call, or an identity-verification request whose OTP step
 * opens a dialog. Server error codes feed retry counters and dialogs, and those counters shape the
 * flags of the next create/update call.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.ClientStateChart;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.HTTPError;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.DealerAddendumWebActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.ViewModelFactory2;
import unnamed.AppContextHolder;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import androidx.core.content.ContextCompat;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import unnamed.FragmentConsentBinding;
import unnamed.PurchaseOfferMappings;
import unnamed.OtpDialogFragment;
import unnamed.OtpVerifyViewModel;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.HttpApiException;
import unnamed.BaseFragment;
import unnamed.ErrorInfo;
import unnamed.TrustingSocialViewModel;
import unnamed.PurchaseViewModel;

/**
 * Implements the consent-agreement handler, so handleAgree runs both from the continue button and
 * through that interface; handleCancel and onClick have empty bodies.
 */
public class ConsentFragment extends BaseFragment implements View.OnClickListener, ConsentAgreementFragment.IConsentAgreementHandler {


    private static final String TAG = "ConsentFragment";

    private OtpVerifyViewModel mOtpVerifyViewModel;
    private QuestionAnswersViewModel mQuestionAnswersViewModel;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    /**
     * Gap between agree attempts, in milliseconds, once a lead is under way: 10 s, reported by a
     * toast.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    /**
     * Gap of 160 s used when no lead is under way yet; an attempt inside it opens an error dialog
     * instead of a toast.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;

    /**
     * Customer details sent with the create/update call; setData fills them at construction, but
     * initView overwrites each one from DeviceInfo whenever the view is created.
     */
    private String mFinalFirstName;
    private String mFinalLastName;
    private String mFinalPanNumber;
    private String mFinalDob;
    private String mFinalPhoneNumber;
    private String mFinalGender;
    private String mFinalAadhaarNumber;
    private String mFinalEmailaddress;
    private String mKycPinCode;
    private boolean noPanChecked;
    /**
     * Counts server errors with code 400706; at 3 or more, updatePurchaseUser passes true for the
     * client-id retry flag.
     */
    private int mAnotherCLIDMismatchCount = 0;
    private FragmentConsentBinding mBinding;

    /**
     * Counts repeat-journey errors with codes 400709 and 400714; at 3 or more the campaign-offers
     * retry flag becomes true, and a further 400709 shows the verification-failed dialog.
     */
    private Integer count = 0;
    /**
     * Retry limit for count, checked in the purchase error observer.
     */
    private static Integer maxRetryCount = 3;
    /**
     * Set by the repeat-journey errors 400710 to 400713; once true, every later create/update call
     * passes true for the campaign-offers flag whatever count is.
     */
    private boolean invalidateCampaign = false;
    /**
     * Passed unchanged as the repeat PAN id on each create/update call.
     */
    private String mRepeatPanId ="";


    /**
     * Creates the fragment with no customer details; initView reads them from DeviceInfo when the
     * view is built.
     */
    public static ConsentFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new ConsentFragment();
    }

    /**
     * Creates the fragment and stores the given details through setData; they last only until
     * onCreateView, where initView replaces them with the DeviceInfo values.
     */
    public static ConsentFragment getNewInstance(String aFirstName,
                                                 String aLastName,
                                                 String aPanNumber,
                                                 String aPhoneNumber,
                                                 String aDOB,
                                                 String aGender,
                                                 String aAadhaarNumber,
                                                 String aEmailaddress,
                                                 String aKycPinCode,
                                                 boolean noPanChecked) {
        Logger.debug(TAG, ": getNewInstance with data :");
        ConsentFragment fragment = new ConsentFragment();
        fragment.setData(aFirstName, aLastName, aPanNumber, aPhoneNumber, aDOB, aGender, aAadhaarNumber,aEmailaddress,aKycPinCode, noPanChecked);
        return fragment;
    }

    /**
     * Called when the user agrees. It returns with a toast when offline and enforces the click
     * throttle. It then records the click and resets the view models, and finally routes the
     * request by partner id, stored purchase state and repeat-journey flags.
     */
    @Override
    public void handleAgree() {

        if (!AppPreferences.getInstance().isNetworkAvailable()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        // A lead counts as started when the stored purchase state is USER_INFO_UPDATED or
        // DeviceInfo flags a create-lead call; only then does the short 10 s throttle apply.
        boolean createLeadInitiated = (MerchantAppStates.ClientStates.USER_INFO_UPDATED.getPurchaseStateName()
                        .equals(DeviceInfo.getInstance().getPurchaseStateName())
                || DeviceInfo.getInstance().isCreateLeadInitiated());
        long clickDelay = MIN_CLICK_INTERVAL;
        if (!createLeadInitiated) {
            clickDelay = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }
        long currentMillis = SystemClock.uptimeMillis();
        // The last click time lives in DeviceInfo, not in this fragment, so the throttle survives
        // recreating the fragment. uptimeMillis does not count deep sleep, which the throttle
        // tolerates as a shorter effective wait. It restarts at boot, so a stored time larger than
        // the current one is treated as long past and does not block.
        long lastClickTime = DeviceInfo.getInstance().getLastClickTime();
        // Example: a last click at 50000 ms and a current time of 54000 ms give a timeDiff of
        // 4000.
        long timeDiff = currentMillis >= lastClickTime ? currentMillis - lastClickTime : Long.MAX_VALUE;
        // Under the long throttle, a repeat within 160 s shows an error dialog with the seconds
        // left; a timeDiff of 100500 gives (160000 - 100500)/1000 + 1 = 60.
        if (clickDelay == MIN_CLICK_INTERVAL_SERVER_TIMEOUT) {
            if (timeDiff <= clickDelay) {
                String retryMsg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG, new Long((clickDelay-timeDiff)/1000+1).toString());
                String retryErrorTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);
                showError(new ErrorInfo(retryErrorTitle, retryMsg), false);
                return;
            }
        } else {
            // Under the short throttle, the wait appears as a toast; a timeDiff of 4000 gives
            // (10000 - 4000)/1000 + 1 = 7 seconds. The +1 keeps the figure at 1 or more, because
            // integer division rounds down.
            if (timeDiff <= clickDelay) {
                // Display retry message.
                String msg = getResources().getString(R.string.retry_click, "" + ((clickDelay - timeDiff)/1000 + 1));
                showToastMessage(msg);
                return;
            }
        }

        // The time is stored only after both throttle checks pass, so a rejected click does not
        // restart the wait.
        DeviceInfo.getInstance().setLastClickTime(currentMillis);


        // reset view model state
        resetData();

        // For this partner id the stored state picks the step. An OTP-verified consent goes
        // straight to the next screen, and an updated user goes to identity verification. Any
        // other state makes the create/update call first, and its success observer then starts
        // identity verification.
        if (AppPreferences.getInstance().getPartnerId().equalsIgnoreCase("HDB")) {
            if (MerchantAppStates.ClientStates.CONSENT_OTP_VERIFIED.getPurchaseStateName().equals(DeviceInfo.getInstance().getPurchaseStateName())) {
                navigateToNextScreen();
            } else if (MerchantAppStates.ClientStates.USER_INFO_UPDATED.getPurchaseStateName().equals(DeviceInfo.getInstance().getPurchaseStateName())) {
                final String phoneNum = DeviceInfo.getInstance().getPhoneNumber();
                // A number longer than 10 characters loses its first two characters, so a
                // 12-character number keeps its last 10; shorter or empty numbers pass unchanged.
                final String verifyPhoneNum = (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 10) ? phoneNum.substring(2) : phoneNum;
                mTrustingSocialViewModel.verifyIdentity(verifyPhoneNum, SubCreditSvcType.SvcTypeEnum.IDENTITY);
            } else {
                updatePurchaseUser();
            }
        } else if (DeviceInfo.getInstance().isRepeatJourney() && !DeviceInfo.getInstance().isOtpVerified()) {
            // A repeat journey without a verified OTP requests one first; the OTP observer marks
            // it verified and then calls updatePurchaseUser, so the next agree skips this branch.
            mOtpVerifyViewModel.sendOtp(mFinalPhoneNumber);
        } else {
            updatePurchaseUser();
        }
    }

    /**
     * Empty body; a cancel from the agreement handler changes nothing here.
     */
    @Override
    public void handleCancel() {

    }

    /**
     * Empty body; clicks are handled by the lambdas set in initView.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Enables the options menu and fetches the four view models through ViewModelFactory2; the
     * casts require the host to be a BaseActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setVerifyIdentityViewModel(ViewModelFactory2.getVerifyIdentityViewModel((BaseActivity) getActivity()));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));
        setOtpVerifyViewModel(ViewModelFactory2.provideOtpVerifyViewModel((BaseActivity) getActivity()));
        setQuestionAnswersViewModel(ViewModelFactory2.provideQuestionAnswersViewModel((BaseActivity) getActivity()));
    }

    /**
     * Inflates the binding, sets the action-bar title and fetches the identity view model again if
     * navigateToNextScreen dropped it. It then runs initView, resetData and initData in that
     * order, so the binding exists before initView and the models are reset before any observer is
     * attached.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        mBinding = FragmentConsentBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        if (mTrustingSocialViewModel == null) {
            setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));
        }
        initView();
        resetData();
        initData();

        return mBinding.getRoot();
    }

    /**
     * Shows the cancel, help and contact-us items and hides the cancel-loan item; each id must
     * exist in the inflated menu, because the findItem results are used directly.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.help).setVisible(true);
        menu.findItem(R.id.contact_us).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    /**
     * Attaches observers to the purchase, OTP, question-answer and identity view models. Every
     * observer ignores a null state, shows progress on IN_PROGRESS and hides it on SUCCESS and
     * ERROR. Without the purchase view model, nothing at all is observed.
     */
    private void initData() {

        if(mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Observers use the fragment as lifecycle owner; BaseFragment's lifecycle ends with the
        // view, so they go with it and are added again with the new view.
        mVerifyIdentityViewModel.getUiState().observe(this, uiState -> {
            Logger.debug(TAG, ": getPurchaseUIObservable:");

            if (uiState == null) {
                return;
            }

            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                // A successful create/update goes on to identity verification for one partner id
                // and to navigateToNextScreen for the others.
                case SUCCESS:

                    if (AppPreferences.getInstance().getPartnerId().equalsIgnoreCase("HDB")) {
                        final String phoneNum = DeviceInfo.getInstance().getPhoneNumber();
                        final String verifyPhoneNum = (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 10) ? phoneNum.substring(2) : phoneNum;
                        mTrustingSocialViewModel.verifyIdentity(verifyPhoneNum, SubCreditSvcType.SvcTypeEnum.IDENTITY);
                    }else {
                        navigateToNextScreen();
                    }
                    showProgress(false);
                    break;
                case ERROR:

                    // Error 400706 is counted for the client-id flag before the error is
                    // classified below; it still reaches showError through the fall-through
                    // branches.
                    if (isServerError(uiState.getError(), 400706)) {
                        mAnotherCLIDMismatchCount++;
                    }
                    showProgress(false);

                    Throwable error = uiState.getError();
                    // For one partner id, error 400735 opens the dealer addendum page when the
                    // error carries its URL.
                    if (AppPreferences.getInstance().getPartnerId().equalsIgnoreCase("CHOLA") && isDealerAddendumError(error)) {
                        handleDealerAddendumError((HttpApiException) error);
                    } else if (DeviceInfo.getInstance().isRepeatJourney() && uiState.getError()!= null && uiState.getError() instanceof HttpApiException
                            && ((HttpApiException)uiState.getError()).getHttpError()!= null &&
                            ((HttpApiException)uiState.getError()).getHttpError().code() != null &&
                            ((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400709) {
                        // On a repeat journey, error 400709 raises count. From the third
                        // occurrence the verification-failed dialog replaces the generic error,
                        // and the next create/update call reports the campaign-offers limit as
                        // reached.
                        count++;
                        if (count >= maxRetryCount) {
                            Logger.debug(TAG, "getPurchaseUIObservable count exceeded SURE_INVALID_CAMPAIGN: " + count);
                            String message = getResources().getString(R.string.repeat_purchase_verification_failed_msg);
                            showDialog(getResources().getString(R.string.repeat_purchase_verification_failed_title), message);

                        }else {
                            Logger.debug(TAG, "getPurchaseUIObservable SURE_INVALID_CAMPAIGN count: " + count);
                            showError(uiState.getError(), false);
                        }

                    } else if (DeviceInfo.getInstance().isRepeatJourney() && uiState.getError() != null && uiState.getError() instanceof HttpApiException
                            && ((HttpApiException)uiState.getError()).getHttpError()!= null &&
                            ((HttpApiException)uiState.getError()).getHttpError().code() != null ) {
                        // Codes 400710 to 400713 each set invalidateCampaign and show their own
                        // dialog.
                        if (((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400710) {
                            invalidateCampaign = true;
                            String message = getResources().getString(R.string.offer_validation_failed_msg);
                            showDialog(getResources().getString(R.string.offer_validation_failed_title), message);

                        }else if (((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400711) {
                            invalidateCampaign = true;
                            String message = getResources().getString(R.string.repeat_journey_duplicate_application_error_msg);
                            showDialog(getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_TITLE), message);

                        }else if (((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400712) {
                            invalidateCampaign = true;
                            String message = getResources().getString(R.string.pre_approved_offer_not_available_msg);
                            showDialog(getResources().getString(R.string.pre_approved_offer_not_available_title), message);

                        }else if (((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400713) {
                            invalidateCampaign = true;
                            String message = getResources().getString(R.string.pre_approved_offer_expired_msg);
                            showDialog(getResources().getString(R.string.pre_approved_offer_expired_title), message);

                        }else if (((HttpApiException)uiState.getError()).getHttpError().code().intValue() == 400714) {
                            // Code 400714 raises count and always shows the try-again dialog;
                            // reaching the limit only changes the log line here, while
                            // updatePurchaseUser sees the higher count.
                            count++;
                            if (count >= maxRetryCount) {
                                Logger.debug(TAG, "getPurchaseUIObservable count exceeded SURE_INTERNAL_SERVER_ERROR: " + count);
                            }else {
                                Logger.debug(TAG, "getPurchaseUIObservable SURE_INTERNAL_SERVER_ERROR count: " + count);
                            }

                            String message = getResources().getString(R.string.try_again_error_msg);
                            showDialog(getResources().getString(R.string.try_again_error_title), message);
                        }else {
                            // Any other HTTP code on a repeat journey, and any error outside a
                            // repeat journey or without an HTTP code, falls through to showError.
                            showError(uiState.getError(), false);
                        }
                    } else {
                        showError(uiState.getError(), false);
                    }
                    break;
            }
        });

        // Result of the OTP request made in handleAgree; success marks the OTP verified in
        // DeviceInfo and then makes the create/update call.
        mOtpVerifyViewModel.getUiState().observe(this, uiState -> {
            Logger.debug(TAG, ": getUserCampaignUpdateUIObservable:");

            if (uiState == null) {
                return;
            }

            Logger.debug(TAG, ": getUserCampaignUpdateUIObservable: status = " + uiState.getStatus());

            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    DeviceInfo.getInstance().setOtpVerified(Boolean.TRUE);
                    updatePurchaseUser();
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        });

        // Result of the answer upload that navigateToNextScreen starts on a repeat journey;
        // success leads to the next fragment.
        mQuestionAnswersViewModel.getQuestionsUiState().observe(this, uiState -> {
            Logger.debug(TAG, ":mQuestionAnswersViewModel getPurchaseUIObservable:");

            if (uiState == null) {
                return;
            }

            Logger.debug(TAG, ":mQuestionAnswersViewModel getPurchaseUIObservable: status = " + uiState.getStatus());

            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleUpdateQuestionsAnswersResult();
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
            }
        });

        // Guarded because navigateToNextScreen sets the identity view model to null.
        if (mTrustingSocialViewModel != null) {
            // The sub-credit observer is added only when the LiveData has no observers at all, so
            // a recreated view does not register a second one.
            if (!mTrustingSocialViewModel.getSubCreditUiState().hasObservers()) {
                mTrustingSocialViewModel.getSubCreditUiState().observe(this, uiState -> {
                    Logger.debug(TAG, ": getPurchaseSubCreditUIObservable:");

                    if (uiState == null) {
                        return;
                    }

                    Logger.debug(TAG, ": getPurchaseSubCreditUIObservable: status = " + uiState.getStatus());
                    switch (uiState.getStatus()) {
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            showProgress(false);
                            // DeviceInfo records the outcome as eKYC status 1 on success and 2 on
                            // error.
                            DeviceInfo.getInstance().setEkycStatus(1);
                            break;
                        case ERROR:
                            showProgress(false);
                            DeviceInfo.getInstance().setEkycStatus(2);
                            showError(uiState.getError(), false);
                            break;
                    }
                });
            }

            // When the identity request succeeds, an OTP dialog opens for the shortened number
            // under the tag "otp", with this fragment passed to it.
            mTrustingSocialViewModel.getOtpUiState().observe(this, uiState -> {
                Logger.debug(TAG, ": getOtpVerificationUIObservable:");

                if (uiState == null) {
                    return;
                }

                Logger.debug(TAG, ": getOtpVerificationUIObservable: status = " + uiState.getStatus());

                switch (uiState.getStatus()) {
                    case IN_PROGRESS:
                        showProgress(true);
                        break;
                    case SUCCESS:
                        showProgress(false);
                        final String phoneNum = DeviceInfo.getInstance().getPhoneNumber();
                        final String verifyPhoneNum = (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 10) ? phoneNum.substring(2) : phoneNum;
                        OtpDialogFragment mDialog = OtpDialogFragment.newInstance(verifyPhoneNum, SubCreditSvcType.SvcTypeEnum.IDENTITY, this);
                        mDialog.show(getFragmentManager(), "otp");
                        break;
                    case ERROR:
                        showProgress(false);
                        showError(uiState.getError(), false);
                        break;
                }
            });
        }
    }
    /**
     * Leaves the consent step. It hides the host's top progress and detaches the OTP observer. It
     * then builds a purchase response with state value 0, the partner's NBFC tag and the purchase
     * type for the stored offer id key, asks the state manager for the matching chart and makes it
     * the current state cycle. The host must be the customer enrollment activity, as the cast
     * assumes.
     */
    private void navigateToNextScreen() {
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).hideTopProgress();

        // The OTP observer is removed and the reference dropped so a later OTP result cannot
        // reopen the dialog. onCreateView fetches the model again when the view comes back.
        if (mTrustingSocialViewModel != null) {
            mTrustingSocialViewModel.getOtpUiState().removeObservers(this);
            mTrustingSocialViewModel = null;
        }

        // The offer id key must map to an OfferIdType in PurchaseOfferMappings; that enum's name
        // is passed as the purchase type.
        ClientStateChart mClientState = PurchaseStateManager.getInstance().getStateChartForPurchase(PurchaseFullRes
                .builder()
                .stateValue(0L)
                .nbfcTag(AppPreferences.getNbfcTag(AppPreferences.getInstance().getPartnerId()))
                .data(PurchaseFullResData
                        .builder()
                        .purchaseType(((OfferIdType) PurchaseOfferMappings.purchaseOfferIdTypes.get(AppPreferences.getInstance().getOfferIdKey())).name())
                        .build()
                )
                .build()
        );

        PurchaseStateManager.getInstance().setCurrentStateCycle(new PurchaseStateManager.PurchaseStateCycle(mClientState));
        // On a repeat journey the next fragment is launched by the question-answer observer once
        // the upload succeeds, not here.
        if (DeviceInfo.getInstance().isRepeatJourney()) {
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        } else {
            PurchaseStateManager.getInstance().launchNextFragment((BaseActivity)getActivity());
        }
    }

    /**
     * Resets the purchase, identity and OTP view models in that order, logging an error and
     * stopping at the first one that is null, so any later model stays as it was.
     */
    private void resetData() {

        if(mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mVerifyIdentityViewModel.reset();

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
     * Copies the customer details from DeviceInfo, then fits texts, the progress step and the
     * visible layouts to the partner id, and wires the check boxes and the continue button. A
     * partner id outside the listed cases leaves the content text null and the layouts as
     * inflated.
     */
    private void initView() {

        mFinalFirstName = DeviceInfo.getInstance().getFirstName();
        mFinalLastName = DeviceInfo.getInstance().getLastName();
        mFinalPanNumber = DeviceInfo.getInstance().getPanNumber();
        mFinalAadhaarNumber = DeviceInfo.getInstance().getAadhaarNumber();
        mFinalPhoneNumber = DeviceInfo.getInstance().getPhoneNumber();
        mFinalDob = DeviceInfo.getInstance().getDob();
        mFinalGender = DeviceInfo.getInstance().getGender();
        mFinalEmailaddress = DeviceInfo.getInstance().getEmailAddress();
        mKycPinCode = DeviceInfo.getInstance().getKycPinCode();
        noPanChecked = DeviceInfo.getInstance().isNoPanChecked();

        // Two extra check boxes appear for this partner id; validateTermsChecks requires both for
        // it.
        if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getPartnerId())) {
            mBinding.cholaCheckBox1.setVisibility(View.VISIBLE);
            mBinding.cholaCheckBox2.setVisibility(View.VISIBLE);
        }

        // This partner id gets its own texts for the agreement box and the three term boxes; it
        // needs term boxes 1 and 3 but not 2.
        if("AXIO".equalsIgnoreCase(AppPreferences.getInstance().getPartnerId())){
            mBinding.agreeCheckBox.setText(R.string.axio_check_box_text1);
            mBinding.includedTerms.termCheckBox1.setText(R.string.axio_check_box_text2);
            mBinding.includedTerms.termCheckBox2.setText(R.string.axio_check_box_text3);
            mBinding.includedTerms.termCheckBox3.setText(R.string.axio_check_box_text4);
        }

        if (AppPreferences.isTvsFlow()) {
            mBinding.agreeCheckBox.setText(R.string.agree_terms_and_conditions_tvs);
        }

        // LinkMovementMethod makes links inside the first term box's text clickable.
        mBinding.includedTerms.termCheckBox1.setMovementMethod(LinkMovementMethod.getInstance());

        // Step 1 of the host's progress bar reads consent for two partner ids and terms and
        // conditions for all others.
        if ("TVS".equals(AppPreferences.getInstance().getPartnerId()) ||
                "HDB".equals(AppPreferences.getInstance().getPartnerId())) {
            ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(1,
                    getActivity().getString(R.string.eligibility_check),
                    getActivity().getString(R.string.consent));
        } else {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1,
                    getActivity().getString(R.string.eligibility_check),
                    getActivity().getString(R.string.terms_condition));
        }

        // Partner-specific consent text; an id not listed here leaves it null, so the text view
        // shows nothing.
        String selectedPartnerContentText = null;
        switch (AppPreferences.getInstance().getPartnerId()) {
            case "DMI":
                selectedPartnerContentText = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "TVS":
                selectedPartnerContentText = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "PROTIUM":
                selectedPartnerContentText = getString(R.string.kyc_consent_protium_content_text);
                break;
            case "CHOLA":
                selectedPartnerContentText = getString(R.string.kyc_consent_chola_content_text);
                break;
            case "HDB":
                selectedPartnerContentText = getString(R.string.kyc_consent_hdb_content_text);
                break;
            case "AXIO":
                selectedPartnerContentText = getString(R.string.axio_content_text);
                break;
        }

        String samsungPartnerContentText = getString(R.string.kyc_consent_samsung_content_text);
        mBinding.contentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        mBinding.contentText.setText(selectedPartnerContentText);

        // Exactly one partner layout becomes visible. The shared terms block stays visible only
        // for the two partner ids whose term boxes validateTermsChecks reads, and one of them
        // hides the three term links.
        switch (AppPreferences.getInstance().getPartnerId()){
            case "DMI":
                mBinding.axioLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.GONE);
                mBinding.dmiLayout.setVisibility(View.VISIBLE);
                mBinding.protiumLayout.setVisibility(View.GONE);
                mBinding.cholaLayout.setVisibility(View.GONE);
                mBinding.hdbLayout.setVisibility(View.GONE);
                mBinding.includedTerms.getRoot().setVisibility(View.VISIBLE);
                break;
            case "TVS":
                mBinding.axioLayout.setVisibility(View.GONE);
                mBinding.dmiLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.VISIBLE);
                mBinding.protiumLayout.setVisibility(View.GONE);
                mBinding.cholaLayout.setVisibility(View.GONE);
                mBinding.hdbLayout.setVisibility(View.GONE);
                mBinding.includedTerms.getRoot().setVisibility(View.GONE);
                break;
            case "PROTIUM":
                mBinding.axioLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.GONE);
                mBinding.dmiLayout.setVisibility(View.GONE);
                mBinding.protiumLayout.setVisibility(View.VISIBLE);
                mBinding.cholaLayout.setVisibility(View.GONE);
                mBinding.hdbLayout.setVisibility(View.GONE);
                mBinding.includedTerms.getRoot().setVisibility(View.GONE);
                break;
            case "CHOLA":
                mBinding.axioLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.GONE);
                mBinding.dmiLayout.setVisibility(View.GONE);
                mBinding.protiumLayout.setVisibility(View.GONE);
                mBinding.cholaLayout.setVisibility(View.VISIBLE);
                mBinding.hdbLayout.setVisibility(View.GONE);
                mBinding.includedTerms.getRoot().setVisibility(View.GONE);
                break;
            case "HDB":
                mBinding.axioLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.GONE);
                mBinding.dmiLayout.setVisibility(View.GONE);
                mBinding.protiumLayout.setVisibility(View.GONE);
                mBinding.cholaLayout.setVisibility(View.GONE);
                mBinding.hdbLayout.setVisibility(View.VISIBLE);
                mBinding.includedTerms.getRoot().setVisibility(View.GONE);
                break;
            case "AXIO":
                mBinding.axioLayout.setVisibility(View.VISIBLE);
                mBinding.dmiLayout.setVisibility(View.GONE);
                mBinding.tvsLayout.setVisibility(View.GONE);
                mBinding.protiumLayout.setVisibility(View.GONE);
                mBinding.cholaLayout.setVisibility(View.GONE);
                mBinding.hdbLayout.setVisibility(View.GONE);
                mBinding.includedTerms.getRoot().setVisibility(View.VISIBLE);
                mBinding.includedTerms.termLink1.setVisibility(View.GONE);
                mBinding.includedTerms.termLink2.setVisibility(View.GONE);
                mBinding.includedTerms.termLink3.setVisibility(View.GONE);
                break;

        }
        // The partner heading comes from a resource for each id except one, which uses a literal
        // name; for one id the heading is hidden.
        switch (AppPreferences.getInstance().getPartnerId()) {
            case "DMI":
                mBinding.partnerNameText.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "TVS":
                mBinding.partnerNameText.setText(R.string.sure_partnername_heading_tvs);
                mBinding.partnerNameText.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                mBinding.partnerNameText.setText(R.string.sure_partnername_heading_protium);
                break;
            case "CHOLA":
                mBinding.partnerNameText.setText("Cholamandalam");
                break;
            case "HDB":
                mBinding.partnerNameText.setText(R.string.hdb_finance);
                break;
            case "AXIO":
                mBinding.partnerNameText.setText(R.string.sure_partnername_heading_axio);
                break;

        }

        mBinding.samsungContentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        mBinding.samsungContentText.setText(samsungPartnerContentText);


        // The button starts gray, and validateTermsChecks switches it to the start-button style
        // only while every required box is checked; it stays clickable while gray, so the click
        // listener checks again.
        mBinding.continueButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
        mBinding.continueButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));

        // Every box, required or not, re-evaluates the button style on each change.
        mBinding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        mBinding.cholaCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        mBinding.cholaCheckBox2.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        mBinding.includedTerms.termCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        mBinding.includedTerms.termCheckBox2.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        mBinding.includedTerms.termCheckBox3.setOnCheckedChangeListener((buttonView, isChecked) -> validateTermsChecks());

        // When the flow check in AppPreferences is true, the button starts identity verification
        // directly, without handleAgree's network check, throttle and reset; otherwise it calls
        // handleAgree.
        mBinding.continueButton.setOnClickListener(view -> {
            if (validateTermsChecks()) {
                if (AppPreferences.isTvsFlow()) {
                    final String phoneNum = DeviceInfo.getInstance().getPhoneNumber();
                    final String verifyPhoneNum = (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 10) ? phoneNum.substring(2) : phoneNum;
                    mTrustingSocialViewModel.verifyIdentity(verifyPhoneNum, SubCreditSvcType.SvcTypeEnum.IDENTITY);
                } else {
                    handleAgree();
                }
            }
        });
    }

    /**
     * Returns whether all of the partner's required boxes are checked and restyles the continue
     * button to match. The agreement box is always required; one partner id adds all three term
     * boxes, another adds boxes 1 and 3, and a third adds the two extra boxes. Example: with
     * agreement and boxes 1 and 3 ticked but box 2 not, the second id passes and the first fails.
     */
    private boolean validateTermsChecks() {
        boolean acceptTerms = mBinding.agreeCheckBox.isChecked();

        if ("DMI".equals(AppPreferences.getInstance().getPartnerId())) {
            acceptTerms = acceptTerms && mBinding.includedTerms.termCheckBox1.isChecked() && mBinding.includedTerms.termCheckBox2.isChecked() && mBinding.includedTerms.termCheckBox3.isChecked();
        }

        if ("AXIO".equals(AppPreferences.getInstance().getPartnerId())){
            acceptTerms = acceptTerms && mBinding.includedTerms.termCheckBox1.isChecked() && mBinding.includedTerms.termCheckBox3.isChecked();
        }

        if ("CHOLA".equals(AppPreferences.getInstance().getPartnerId())) {
            acceptTerms = acceptTerms && mBinding.cholaCheckBox1.isChecked() && mBinding.cholaCheckBox2.isChecked();
        }

        if (acceptTerms) {
            mBinding.continueButton.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
            mBinding.continueButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            mBinding.continueButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
            mBinding.continueButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        }

        return acceptTerms;
    }

    private void setQuestionAnswersViewModel(QuestionAnswersViewModel vm) {
        this.mQuestionAnswersViewModel = vm;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel vm) {
        this.mVerifyIdentityViewModel = vm;
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel vm) {
        this.mTrustingSocialViewModel = vm;
    }

    /**
     * Runs after the answer upload succeeds; it hides the keyboard and the top progress, then
     * launches the next fragment from the state cycle that navigateToNextScreen set.
     */
    private void handleUpdateQuestionsAnswersResult() {
        ActivityUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).hideTopProgress();
        PurchaseStateManager.getInstance().launchNextFragment((BaseActivity)getActivity() );
    }

    private void setOtpVerifyViewModel(OtpVerifyViewModel vm) {
        this.mOtpVerifyViewModel = vm;
    }

    /**
     * Forwards the details and both retry flags to the purchase view model, adding noPanChecked
     * from the field; the result arrives through the purchase observer in initData.
     */
    private void createNewOrUpdatePurchase(String aFirstName,
                                           String aLastName,
                                           String aPanNumber,
                                           String aPhoneNumber,
                                           String aDob,
                                           String aGender,
                                           String aAadhaarNumber,
                                           String aEmailaddress,
                                           boolean aClientIdRetryLimitReached,
                                           boolean aCampignOffersRetryLimitReached,
                                           String aKycPinCode,
                                           String aRepeatPanId) {
        mVerifyIdentityViewModel.createOrUpdatePurchase(aFirstName,
                aLastName,
                aPanNumber,
                aPhoneNumber,
                aDob,
                aGender,
                aAadhaarNumber,
                aEmailaddress,
                aClientIdRetryLimitReached,
                aCampignOffersRetryLimitReached,
                aKycPinCode,
                aRepeatPanId,
                noPanChecked);
    }


    /**
     * Stores the details passed to getNewInstance; initView later overwrites them.
     */
    private void setData(String aFirstName,
                         String aLastName,
                         String aPanNumber,
                         String aPhoneNumber,
                         String aDOB,
                         String aGender,
                         String aAadhaarNumber,
                         String aEmailaddress,
                         String aKycPinCode,
                         boolean noPanChecked) {
        mFinalFirstName =aFirstName;
        mFinalLastName = aLastName;
        mFinalPanNumber = aPanNumber;
        mFinalDob = aDOB;
        mFinalPhoneNumber = aPhoneNumber;
        mFinalGender = aGender;
        mFinalAadhaarNumber = aAadhaarNumber;
        mFinalEmailaddress = aEmailaddress;
        mKycPinCode = aKycPinCode;
        this.noPanChecked = noPanChecked;
    }

    /**
     * Makes the create/update call with the current details. The client-id flag is true after 3 or
     * more 400706 errors. The campaign-offers flag is true once invalidateCampaign is set, and
     * otherwise only when count reaches 3. For example, after two 400709 errors count is 2 and the
     * flag is false; after a third it is true.
     */
    private void updatePurchaseUser() {

        if (invalidateCampaign) {
            createNewOrUpdatePurchase(mFinalFirstName,
                    mFinalLastName,
                    mFinalPanNumber,
                    mFinalPhoneNumber,
                    mFinalDob,
                    mFinalGender,
                    mFinalAadhaarNumber,
                    mFinalEmailaddress,
                    mAnotherCLIDMismatchCount >=3,
                    true,
                    mKycPinCode, mRepeatPanId);
        } else {
            createNewOrUpdatePurchase(mFinalFirstName,
                    mFinalLastName,
                    mFinalPanNumber,
                    mFinalPhoneNumber,
                    mFinalDob,
                    mFinalGender,
                    mFinalAadhaarNumber,
                    mFinalEmailaddress,
                    mAnotherCLIDMismatchCount >=3,
                    count >= 3, mKycPinCode, mRepeatPanId);
        }


    }

    /**
     * Fills the question-answer model with fixed answers for a repeat journey: -1 for the three
     * amount questions, yes for the bank-account and Aadhaar questions, Other for the industry,
     * the device model from DeviceInfo, and empty strings for the rest. It must run before
     * uploadQuestionAnswersToServer, which sends them.
     */
    private void uploadQuestionAnswersLocal() {
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.AVG_HOUSEHOLD_INCOME.getId(), "-1");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.AVG_EXPENSES_PER_MONTH.getId(), "-1");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.EMI_OTHER_LOANS.getId(), "-1");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.NUMBER_INCOME_DEPENDENTS.getId(), "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.BANK_ACCOUNT_EXIST.getId(),  "yes");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.AADHAAR_IS_CURRENT.getId(),  "yes");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.RESIDENCE_TYPE.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.YEARS_OF_RESIDENCE.getId(),  "");
        String deviceModel = DeviceInfo.getInstance().getDeviceModel();
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.INITIAL_DEVICE_MODEL.getId(),  deviceModel);
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.EMPLOYMENT_STATUS.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.INDUSTRY_TYPE.getId(),  "Other");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.COMPANY_NAME.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.EMPLOYMENT_TITLE.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.COMPANY_TYPE.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.RESIDENCE_PINCODE.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.AVG_MONTHLY_INCOME.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.EDUCATIONAL_QUALIFICATION.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.RESIDENCE_TYPE.getId(),  "");
        mQuestionAnswersViewModel.setAnswer(""+ QuestionKey.EMPLOYMENT_TYPE.getId(),  "");
    }

    /**
     * Starts the upload; its result reaches the question-answer observer.
     */
    private void uploadQuestionAnswersToServer() {
        mQuestionAnswersViewModel.uploadAnswers();
    }

    /**
     * True only for an HttpApiException whose HTTP error has code 400735; null and every other
     * throwable give false.
     */
    private boolean isDealerAddendumError(Throwable error) {
        if (!(error instanceof HttpApiException)) {
            return false;
        }

        HttpApiException remoteError = (HttpApiException) error;
        boolean result = remoteError.getHttpError() != null &&
                remoteError.getHttpError().code() != null &&
                remoteError.getHttpError().code().intValue() == 400735;

        return result;
    }

    /**
     * Returns the addendum URL from the HTTP error. It returns null, with a log line, when the
     * exception, its HTTP error or the URL is null or empty.
     */
    private String extractAddendumUrl(HttpApiException remoteError) {
        if (remoteError == null || remoteError.getHttpError() == null) {
            Logger.error(TAG, "extractAddendumUrl: remoteError or HTTPError is null");
            return null;
        }

        HTTPError httpError = remoteError.getHttpError();
        String addendumUrl = httpError.addendumUrl();

        if (TextUtils.isEmpty(addendumUrl)) {
            String httpMessage = httpError.message();
            Logger.error(TAG, "extractAddendumUrl: addendumUrl is empty. HTTP message: " + httpMessage);
            return null;
        }

        return addendumUrl;
    }

    /**
     * Opens the addendum page when a URL was found; otherwise the error is shown like any other.
     */
    private void handleDealerAddendumError(HttpApiException remoteError) {
        String addendumUrl = extractAddendumUrl(remoteError);
        if (!TextUtils.isEmpty(addendumUrl)) {
            Logger.debug(TAG, "Launching dealer addendum activity with URL: " + addendumUrl);
            launchDealerAddendumActivity(addendumUrl);
        } else {
            showError(remoteError, false);
        }
    }

    /**
     * Starts DealerAddendumWebActivity with the URL under the addendum_url extra; a failure to
     * start is only logged, so the user stays on this screen.
     */
    private void launchDealerAddendumActivity(String addendumUrl) {
        try {
            Intent intent = new Intent(getActivity(), DealerAddendumWebActivity.class);
            intent.putExtra("addendum_url", addendumUrl);
            startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, "Error launching addendum activity: " + e.getMessage());
        }
    }
    /**
     * Shows a bottom-aligned dialog from the error_dialog layout on a transparent background. The
     * back key cannot cancel it, but a touch outside can, and only the OK button also clears the
     * dialog-showing flag in DeviceInfo. An empty or null title or message is shown as empty text.
     */
    private void showDialog(String title, String msg) {
        Logger.debug(TAG,"createAlertDialog : ");
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View dialogView = inflater.inflate(R.layout.error_dialog, null);
        dialogBuilder.setView(dialogView);

        TextView error_heading = dialogView.findViewById(R.id.error_heading);
        TextView error_subHeading = dialogView.findViewById(R.id.error_subHeading);
        Button close_button = dialogView.findViewById(R.id.error_ok_button);
        close_button.setText(R.string.ok);

        Logger.debug(TAG, "Title: "+title+ " Message:" +msg);

        if(!TextUtils.isEmpty(title)) {
            error_heading.setText(title);
        } else {
            error_heading.setText("");
        }

        if(!TextUtils.isEmpty(msg)) {
            error_subHeading.setText(msg);
        } else {
            error_subHeading.setText("");
        }

        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp= window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Attached after show(); it closes the dialog and sets DeviceInfo's dialog-showing flag to
        // false.
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DeviceInfo.getInstance().setDialogShowing(Boolean.FALSE);
            }
        });
    }
}
