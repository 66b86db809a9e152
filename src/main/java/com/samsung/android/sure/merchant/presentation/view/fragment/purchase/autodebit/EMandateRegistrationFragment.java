/*
 * Runs the auto-debit step of enrollment. When the order conversion is not yet done, it first
 * confirms the order, then chooses among an e-mandate button, a NACH form button and a proceed
 * button based on stored preferences. A tapped e-mandate button asks EMandateViewModel for
 * registration; its SUCCESS opens EMandateRegistrationActivity with the returned URL under request
 * code 1416, and onActivityResult turns the outcome into a stored e-mandate status. That status is
 * 1 for registered and 2 for failed with code 1207. The status lives in GcPreferenceStore, so it
 * is shared with later visits and with initAutoDebitViewsVisibility, which reads it back to pick
 * the buttons.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.EMandateRegistrationActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.EMandateViewModel;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.HttpApiException;
import unnamed.KycStep;
import unnamed.LoanCreationFailedException;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OrderConfirmationViewModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class EMandateRegistrationFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "EMandateRegistrationFragment";

    private EMandateViewModel mEMandateViewModel;

    /**
     * The three buttons are made visible or hidden by initView, initAutoDebitViewsVisibility, the
     * success and failure handlers, and the e-mandate observer.
     */
    private Button mEMandateButton = null;
    private Button mNachProceedButton;
    private Button mProceedNextButton;

    private OrderConfirmationViewModel mOrderConfirmationViewModel;

    /**
     * The retry menu item. It stays null until onPrepareOptionsMenu runs, which is why the
     * confirmation observer checks it before use.
     */
    private MenuItem mOptionsMenu;

    /**
     * Matched as case-insensitive substrings of the stored bank name. "HDFC Bank Ltd" lowercases
     * to "hdfc bank ltd", which contains "hdfc bank", so it counts as supported. The split literal
     * joins into the single entry "Punjab National Bank".
     */
    private static String[] EMANDATE_SUPPORTED_BANKS = new String[]{"State Bank of India",
            "Axis Bank", "HDFC Bank", "ICICI Bank",
            "Bank of Maharashtra", "Deutsche Bank", "Equitas Small Finance Bank", "Federal Bank",
            "IDFC", "Indusind Bank", "Karnataka Bank", "Kotak Mahindra Bank", "Punjab National " +
            "Bank",
            "RBL Bank", "Ujjivan Small Finance Bank", "Yes Bank"};

    public static EMandateRegistrationFragment getNewInstance() {
        return new EMandateRegistrationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(3);
        setHasOptionsMenu(true);
        // Both view models are fetched before onCreateView, which resets them and registers
        // observers on them.
        setEMandateViewModel(ViewModelFactory2.getEMandateViewModel((BaseActivity) getActivity()));
        setOrderConfirmationViewModel(ViewModelFactory2.getOrderConfirmationViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.emandate_registration_fragment, container, false);
        // The order matters. initView binds the buttons before anything changes their visibility.
        // The view models are reset before observers attach. confirmOrder runs last, so its
        // progress and result reach the registered observer.
        initView(view);
        resetState();
        initData();
        // Confirmation runs only for a non-premium order whose conversion is not complete.
        // Otherwise, the buttons are set directly from the stored state.
        if (!GcPreferenceStore.getInstance().getIsConversionComplete() && !GcPreferenceStore.getInstance().getIsPremiumJourneySelected()
                && !GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            mOrderConfirmationViewModel.confirmOrder();
        } else {
            initAutoDebitViewsVisibility();
        }
       return view;
    }

    @Override
    public void onResume() {
        super.onResume(); ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The retry item resends the order confirmation. Any other item returns false, so other
        // handlers can process it.
        if (id == R.id.retry_request) {
            mOrderConfirmationViewModel.confirmOrder();
            return true;
        }

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Premium journeys, whether selected as such or by purchase type PREMIUM_MOBILE_SKU, show
        // the plain cancel item instead of the cancel-loan item.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
        // Captures the retry item so the confirmation observer can show it on error and hide it on
        // success.
        mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.e_mandate_button:
                // The registration URL comes back through the e-mandate observer's SUCCESS case,
                // which opens the web activity.
                mEMandateViewModel.registerEMandate();
                break;

            case R.id.proceed_nach_button:
                NachSubmissionFragment nachRegistrationFragment =
                        NachSubmissionFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(nachRegistrationFragment, R.id.frame_content);

                break;

            // When a NACH form image passed the quality check but its capture is not done, this
            // reopens NACH submission. Otherwise, it completes the step only if the e-mandate
            // status is 1. Any other status makes the tap do nothing.
            case R.id.proceed_next:
                int eMandateStatus = GcPreferenceStore.getInstance().getEmandateSuccessDone();
                if (GcPreferenceStore.getInstance().getNachformImgQualityOk()
                        && !GcPreferenceStore.getInstance().getNachformImgCaptureDone()) {
                    NachSubmissionFragment nachFragment =
                            NachSubmissionFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(nachFragment, R.id.frame_content);
                } else {
                    if (eMandateStatus == 1) {
                        processEmandateSuccess(0);
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // 1416 is the request code used by launchDMIWebViewActivity. A result with null data is
        // ignored entirely, even RESULT_OK.
        if (requestCode == 1416 && data != null ) {
            if (resultCode == Activity.RESULT_OK) {
                processEmandateSuccess(0);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A missing extra reads as 0. That is not 1207, so processEmandateFail then
                // changes nothing.
                int eMandateResultCode = data.getIntExtra("result_emandate", 0);
                processEmandateFail(eMandateResultCode);
            }
        }
        // super runs for every request code, so results meant for other screens still pass
        // through.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setEMandateViewModel(EMandateViewModel eMandateViewModel) {
        this.mEMandateViewModel = eMandateViewModel;
    }

    private void setOrderConfirmationViewModel(OrderConfirmationViewModel orderConfirmationViewModel) {
        this.mOrderConfirmationViewModel = orderConfirmationViewModel;
    }

    /**
     * Each view model is reset only if present. A null one is simply skipped here.
     */
    private void resetState() {
        if (mEMandateViewModel != null) {
            mEMandateViewModel.reset();
        }

        if (mOrderConfirmationViewModel != null) {
            mOrderConfirmationViewModel.reset();
        }
    }

    /**
     * Stores e-mandate status 1, which initAutoDebitViewsVisibility and the proceed button later
     * read. It hides the NACH button, saves the EMANDATE_REGISTERED state code, marks progress
     * step 4, and then navigates onward.
     */
    private void processEmandateSuccess(int eMandateCode) {
        GcPreferenceStore.getInstance().setEmandateSuccessDone(1);
        mNachProceedButton.setVisibility(View.GONE);
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.EMANDATE_REGISTERED.getCode());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(4);
        FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
    }

    /**
     * Only failure code 1207 has an effect. It stores status 2, and for non-premium journeys it
     * also reveals the NACH button so the user can switch to a paper mandate. Premium journeys
     * leave the NACH button as it was.
     */
    private void processEmandateFail(int eMandateCode) {
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            if (eMandateCode == 1207) {
                GcPreferenceStore.getInstance().setEmandateSuccessDone(2);
            }
        } else {
            if (eMandateCode == 1207) {
                if (mNachProceedButton.getVisibility() == View.GONE) {
                    mNachProceedButton.setVisibility(View.VISIBLE);
                }
                GcPreferenceStore.getInstance().setEmandateSuccessDone(2);
            }
        }
    }

    /**
     * The URL is passed under the "e_mandate" extra. The result returns to onActivityResult under
     * request code 1416.
     */
    private void launchDMIWebViewActivity(String url) {
        Intent emandateIntent = new Intent((BaseActivity) getActivity(), EMandateRegistrationActivity.class);
        emandateIntent.putExtra("e_mandate", url);
        startActivityForResult(emandateIntent, 1416);
    }

    private void initData() {

        // Returning here also skips registering the order-confirmation observer further down.
        if(mEMandateViewModel == null){
            Logger.error(TAG, ": initData:failed"); return;
        }

        // initialize eMandateUIObservable
        if (!mEMandateViewModel.getEMandateUiObservable().hasObservers()) {
            mEMandateViewModel.getEMandateUiObservable().observe(this, eMandateUiState -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (eMandateUiState != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + eMandateUiState.getStatus());
                    switch (eMandateUiState.getStatus()) {
                        case IDLE: {
                            showProgress(false);

                        }
                        break;
                        case IN_PROGRESS: {
                            showProgress(true);
                        }
                        break;
                        case SUCCESS: {
                            showProgress(false);
                            String url = eMandateUiState.getData().transactUrl();
                            launchDMIWebViewActivity(url);
                        }
                        break;
                        case ERROR: {
                            boolean handled = false;

                            // A 400408 or 400410 error whose message contains "Emendate is Already
                            // Registered" counts as registered. It stores status 1, leaves only
                            // the proceed button, and shows a dedicated dialog; tapping proceed
                            // then runs processEmandateSuccess when no NACH capture is pending.
                            // Every other error falls through to the generic error display.
                            if (isServerError(eMandateUiState.getError(), 400408) || isServerError(eMandateUiState.getError(), 400410)) {
                                String mErrorMessage = ((HttpApiException)eMandateUiState.getError()).getErrorResponse().message();
                                if (!TextUtils.isEmpty(mErrorMessage) && mErrorMessage.contains("Emendate is Already Registered")) {
                                    handled = true;
                                    GcPreferenceStore.getInstance().setEmandateSuccessDone(1);
                                    String title = getResources().getString(R.string.ERROR_EMANDATE_ALREADY_REGISTERED_TITLE);
                                    String message = getResources().getString(R.string.ERROR_EMANDATE_ALREADY_REGISTERED_MSG);
                                    mEMandateButton.setVisibility(View.GONE);
                                    mNachProceedButton.setVisibility(View.GONE);
                                    mProceedNextButton.setVisibility(View.VISIBLE);
                                    showError(title,message, false);
                                }
                            }

                            showProgress(false);

                            if (!handled) {
                                showError(eMandateUiState.getError(), false);
                            }
                        }
                        break;
                    }
                }
            });
        }

        if (mOrderConfirmationViewModel != null) {
            // Guarded the same way as the e-mandate observer, so a recreated view does not
            // register a second one.
            if(!mOrderConfirmationViewModel.getPurchaseDetailUiObservable().hasObservers()){
                mOrderConfirmationViewModel.getPurchaseDetailUiObservable().observe(this, resourceState -> {
                    Logger.debug(TAG, ": getPurchaseDetailUIObservable:");
                    if(resourceState != null){
                        Logger.debug(TAG,": getPurchaseDetailUIObservable: status = "+ resourceState.getStatus());
                        switch (resourceState.getStatus()){
                            case IDLE: {

                            }
                            break;
                            case IN_PROGRESS:{
                                // The IN_PROGRESS progress message uses the conversion-progress
                                // text rather than the default.
                                showProgress(true, R.string.conversion_progress);
                            }
                            break;
                            case SUCCESS:{
                                if (mOptionsMenu != null) {
                                    mOptionsMenu.setVisible(false);
                                }
                                showProgress(false);
                                // The buttons stay hidden after initView until this point, when a
                                // non-converted order has been confirmed.
                                initAutoDebitViewsVisibility();
                            }
                            break;
                            case ERROR:{
                                // enable the retry button if confirmation failed.
                                if (mOptionsMenu != null) {
                                    mOptionsMenu.setVisible(true);
                                }

                                showProgress(false);
                                // LoanCreationFailedException gets its own title and message. All
                                // other errors use the generic display.
                                if (resourceState.getError() != null && resourceState.getError() instanceof LoanCreationFailedException) {
                                    String title = getResources().getString(R.string.loan_creation_fail_title);
                                    String errorMsg = getResources().getString(R.string.loan_creation_fail_message);
                                    showError(title, errorMsg, false);
                                } else {
                                    showError(resourceState.getError(), false);
                                }
                            }
                            break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets the auto-debit title and wires all three buttons. While conversion is incomplete, all
     * three are hidden until confirmation succeeds.
     */
    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.auto_debit);
        mEMandateButton = (Button) view.findViewById(R.id.e_mandate_button);
        mEMandateButton.setOnClickListener(this);

        mNachProceedButton = (Button) view.findViewById(R.id.proceed_nach_button);
        mNachProceedButton.setOnClickListener(this);

        mProceedNextButton = (Button) view.findViewById(R.id.proceed_next);
        mProceedNextButton.setOnClickListener(this);

        if (!GcPreferenceStore.getInstance().getIsConversionComplete()) {
                mEMandateButton.setVisibility(View.GONE);
                mNachProceedButton.setVisibility(View.GONE);
                mProceedNextButton.setVisibility(View.GONE);
        } else {
            initAutoDebitViewsVisibility();
        }
    }

    /**
     * A pending NACH capture shows only the proceed button. With status 0, the e-mandate button is
     * shown, and NACH is shown for the "CHOLA" NBFC, hidden for a supported bank, or shown for an
     * unsupported bank on a non-premium journey. Status 1 shows only proceed. Status 2 shows
     * e-mandate, plus NACH on non-premium journeys. For example, status 0 with bank "Canara Bank"
     * on a non-CHOLA, non-premium order shows both e-mandate and NACH. Any other status value
     * changes nothing.
     */
    private void initAutoDebitViewsVisibility() {
        if (GcPreferenceStore.getInstance().getNachformImgQualityOk()
                && !GcPreferenceStore.getInstance().getNachformImgCaptureDone()) {
            mEMandateButton.setVisibility(View.GONE);
            mNachProceedButton.setVisibility(View.GONE);
            mProceedNextButton.setVisibility(View.VISIBLE);
        } else {
            int eMandateStatus = GcPreferenceStore.getInstance().getEmandateSuccessDone();
            if (eMandateStatus == 0) {
                mEMandateButton.setVisibility(View.VISIBLE);
                boolean isEMandateSupported = isEmandateSupportedBank();
                if ("CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    mNachProceedButton.setVisibility(View.VISIBLE);
                } else {
                    if (isEMandateSupported) {
                        mNachProceedButton.setVisibility(View.GONE);
                    } else {
                        if (!GcPreferenceStore.getInstance().getIsPremiumJourneySelected() && !GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                            mNachProceedButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mProceedNextButton.setVisibility(View.GONE);
            } else if (eMandateStatus == 1) {
                mEMandateButton.setVisibility(View.GONE);
                mNachProceedButton.setVisibility(View.GONE);
                mProceedNextButton.setVisibility(View.VISIBLE);
            } else if (eMandateStatus == 2) {
                mEMandateButton.setVisibility(View.VISIBLE);
                mProceedNextButton.setVisibility(View.GONE);
                if (!GcPreferenceStore.getInstance().getIsPremiumJourneySelected() && !GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                    mNachProceedButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A null or empty bank name counts as supported. Otherwise, the result is true on the first
     * list entry found inside the lowercased name, and false if none match.
     */
    private boolean isEmandateSupportedBank() {
        String bankName = GcPreferenceStore.getInstance().getBankName();
        if (TextUtils.isEmpty(bankName)) {
            return true;
        }
        String searchBankName = bankName.toLowerCase();
        for (String emandateBank : EMANDATE_SUPPORTED_BANKS) {
            if (searchBankName.contains(emandateBank.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
