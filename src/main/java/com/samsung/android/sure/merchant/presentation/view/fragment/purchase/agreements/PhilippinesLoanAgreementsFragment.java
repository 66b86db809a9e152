/*
 * Shows the loan agreement documents for the current order and drives the customer's sign-off on
 * them. onCreateView binds the views, resets both view models, subscribes to their LiveData, and
 * then requests either home address details (when BuildFlags.isAadhaarESign is set) or the
 * agreement details. Results come back through handleLoanAgreementUi, handleKycPurchaseUi and
 * handleOrderUi. A document is shown in the WebView when it is HTML or a URL; PDF data is first
 * turned by the view model into page paths for the RecyclerView. The signature and OTP from
 * ESignDialogFragment arrive in handleConfirm, the email button then commits the sign-off, and
 * FlowNavigator moves the journey on.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCompat;
import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.LoanAgreementViewModel;
import unnamed.KycStep;
import unnamed.AadhaarKycViewModel;
import unnamed.Logger;
import unnamed.OrderUiState;
import unnamed.ColorResources;
import unnamed.AppContextHolder;
import unnamed.ViewModelFactory2;
import unnamed.LoanDocListAdapter;
import unnamed.LoanDocResult;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.LoanAgreementUiState;
import unnamed.NachDocumentManager;
import unnamed.ResourceState;
import unnamed.ESignDialogFragment;
import unnamed.SecureWebViewClient;
import unnamed.ScreenTracker;
import unnamed.HttpApiException;
import unnamed.BuildFlags;

/**
 * This instance is passed to SecureWebViewClient and to ESignDialogFragment as their listener, so
 * their callbacks (such as handleConfirm) land here, and it handles clicks on both action buttons.
 */
public class PhilippinesLoanAgreementsFragment extends BaseFragment implements
        View.OnClickListener, SecureWebViewClient.WebViewListener,
        ESignDialogFragment.ESignResultListener {

    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG =  "LoanAgreementsFragment";

    /**
     * Both view models come from ViewModelFactory2 in onCreate, before onCreateView runs, so the
     * view code can use them.
     */
    private LoanAgreementViewModel mLoanAgreementViewModel;
    private AadhaarKycViewModel mAadhaarKYCViewModel;

    private RelativeLayout mConsentAgreementRelativeLayout;
    private CheckBox mLoanAgreementCheckbox;
    private CheckBox mLoanApplicationCheckbox;
    private EditText mEmailAddressEditorView;
    /**
     * Button with id email_copy. It commits the sign-off. After the document refresh that follows
     * a successful sign-off for the NBFC code compared in onClick, it is relabelled to submit and
     * advances the flow instead.
     */
    private Button mEmailSend = null;
    private WebView webView;
    private RelativeLayout mEmailRelativeLayout;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private LinearLayoutCompat llPoweredByLogo;
    private AppCompatImageView ivPartnerType;

    //PDF Docs
    private RecyclerView mPdfRecyclerView;
    private LoanDocListAdapter mListAdapter;

    /**
     * Signature and OTP stay null until ESignDialogFragment confirms through handleConfirm.
     * updateOrderUserSignOff forwards them as they are.
     */
    private String mBase64Signature = null;
    private String mSMSOtp = null;
    /**
     * The same list instance is handed to every LoanDocListAdapter built in
     * updateDocViewBasedOnDocType. loadLoanAgreement therefore changes it in place rather than
     * replacing it, so the adapter keeps seeing the current pages.
     */
    private final List<String> mLoanDocPathList = new ArrayList<>();

    private Button mSubmit;
    private RelativeLayout infoLayout;
    private TextView infoText;
    private Button retryBtn;
    /**
     * Set to true only after a successful sign-off for the NBFC code compared in onClick. From
     * then on the email button skips validation and advances, and handleOrderUi leaves the
     * progress indicator up while the updated documents load.
     */
    private boolean isUpdatedAgreementDocsRequested = false;

    public PhilippinesLoanAgreementsFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the retry menu item, not the whole menu. It stays null until onPrepareOptionsMenu
     * runs, which is why every use is null-checked. It is shown after errors and hidden after a
     * successful fetch.
     */
    private MenuItem mOptionsMenu;

    /**
     * Validates the email only when emailSend is true; both callers in onClick pass true. An empty
     * field sets the required-field error, and text rejected by OfferUtils.isValidEmail sets the
     * invalid-email error. Either case focuses the field and sends nothing. Otherwise view model
     * states are reset and the sign-off is sent.
     */
    private void attemptAgreementVerification(boolean emailSend) {
        mEmailAddressEditorView.setError(null);
        String email = mEmailAddressEditorView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;
        boolean isValidEmail;

        if (emailSend) {
            if (TextUtils.isEmpty(email)) {
                mEmailAddressEditorView.setError(getString(R.string.error_field_required));
                focusView = mEmailAddressEditorView;
                cancel = true;
            } else {
                isValidEmail = OfferUtils.isValidEmail(email);
                if (isValidEmail) {
                    cancel = false;
                } else {
                    mEmailAddressEditorView.setError(getString(R.string.not_valid_email));
                    focusView = mEmailAddressEditorView;
                    cancel = true;
                }
            }
        }

        if (cancel) {
            // focusView is non-null here because both branches that set cancel to true also assign
            // it.
            focusView.requestFocus();
        } else {
            resetData();
            updateOrderUserSignOff();
        }
    }

    /**
     * Passes the three document payloads to the view model, with null for any document that is
     * absent. The converted page paths come back as a CONVERT_LOAN_AGREEMENT success in
     * handleLoanAgreementUi.
     */
    private void convertPDFDataToImages(String agreementDocs, String applicationDocs, String insuranceDocs) {
        mLoanAgreementViewModel.fetchLoanAgreement(agreementDocs, applicationDocs, insuranceDocs);
    }

    /**
     * Enabling sets alpha to 1 and disabling dims the button to 0.2. The click listener is
     * reattached on each call, so it stays bound to this fragment in every state.
     */
    private void enableNextButton(boolean enable) {
        mEmailSend.setEnabled(enable);
        mEmailSend.setClickable(enable);
        mEmailSend.setAlpha(enable ? 1 : 0.2f);
        mEmailSend.setOnClickListener(this);
    }

    /**
     * The result arrives through the KYC LiveData observed in initData and is handled by
     * handleKycPurchaseUi.
     */
    private void getHomeAddressDetails() {
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.fetchHomeAddressDetails();
        }
    }

    /**
     * The result arrives as a FETCH_LOAN_AGREEMENT success in handleLoanAgreementUi. Besides
     * onCreateView, the retry button, the retry menu item and the post-sign-off refresh all call
     * this.
     */
    private void getLoanAgreement() {
        mLoanAgreementViewModel.fetchAgreementDetails();
    }

    /**
     * The fragment takes no arguments bundle. Everything it shows is read from singletons and view
     * models once it is created.
     */
    public static PhilippinesLoanAgreementsFragment getNewInstance() {
        PhilippinesLoanAgreementsFragment fragment;
        Logger.debug(TAG, ": getNewInstance - faqViewModel:");
        fragment = new PhilippinesLoanAgreementsFragment();
        return fragment;
    }

    /**
     * Scans the parallel docNames and docData lists and returns the data at the first index whose
     * lower-cased name contains type, or null if none matches. For example, with names
     * "Loan-Agreement" and "Loan-Application" and type "application", index 0 fails, index 1
     * matches, and docData[1] is returned. The loop is bounded by docData's size, so docNames must
     * be at least as long.
     */
    private String getPdfDocData(String type, LoanDocResult loanDocData) {
        String pdfDocResult = null;
        int index = 0;
        while (index < loanDocData.getDocData().size()) {
            if (loanDocData.getDocNames().get(index).toLowerCase().contains(type)) {
                pdfDocResult = loanDocData.getDocData().get(index);
                break;
            }
            index = index + 1;
        }
        return pdfDocResult;
    }

    /**
     * Only the first entry of getDocTypes decides how every document is shown. HTML data is loaded
     * directly as a URL. PDF data goes to conversion. Any other type is first passed through
     * OfferUtils.toViewableUrl. Nothing happens when handleGetDOResult is false.
     */
    private void handleGetLoanAgreementResult(boolean handleGetDOResult, LoanDocResult loanDocData) {
        Logger.debug(TAG, ": handleGetLoanAgreementResult: handleGetDOResult = " + handleGetDOResult);
        if (handleGetDOResult) {
            // Requires at least one doc type; updateDocViewBasedOnDocType must run before a PDF is
            // converted so that the adapter exists when the page paths arrive.
            LoanDocResult.DocType loanDocType = loanDocData.getDocTypes().get(0);
            updateDocViewBasedOnDocType(loanDocType);
            if (loanDocType == LoanDocResult.DocType.HTML) {
                loadWebData(loanDocData.getDocData().get(0));
            } else if (loanDocType == LoanDocResult.DocType.PDF) {
                String agreementDocPath = loanDocData.getDocData().get(0);
                // With a single document, that document is used as the agreement and the other two
                // are null. With several, each one is picked by a name substring, so for example a
                // list without an "insurance-form" name sends null for insurance.
                if (loanDocData.getDocData().size() == 1) {
                    convertPDFDataToImages(agreementDocPath, null, null);
                } else {
                    convertPDFDataToImages(getPdfDocData("agreement",
                            loanDocData), getPdfDocData("application", loanDocData),
                            getPdfDocData("insurance-form", loanDocData));
                }
            } else {
                loadWebData(OfferUtils.toViewableUrl(loanDocData.getDocData().get(0)));
            }
        }
    }

    /**
     * For the NBFC code compared in onClick, a successful sign-off hides the consent area and
     * email field, relabels the button, sets the refresh flag and fetches the agreement again. For
     * any other code the view model is passed this fragment through observeAll and the flow
     * advances at once.
     */
    private void handleUpdateOrderUserSignOffResult(boolean isSuccess) {
        Logger.debug(TAG, ": handleUpdateOrderUserSignOffResult: isSuccess = " + isSuccess);
        if (isSuccess) {
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                mConsentAgreementRelativeLayout.setVisibility(View.GONE);
                mEmailAddressEditorView.setVisibility(View.INVISIBLE);
                mEmailSend.setText(R.string.submit);
                isUpdatedAgreementDocsRequested = true;
                resetData();
                getLoanAgreement();
            } else {
                mLoanAgreementViewModel.observeAll(this);
                launchPreDOFragment();
            }
        }
    }

    /**
     * Returns early when the loan view model is missing. The agreement and KYC LiveData get a new
     * observer only when they have none yet, so recreating the view does not attach a second
     * handler. The fragment itself is the lifecycle owner.
     */
    private void initData() {
        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }

        if (!mLoanAgreementViewModel.getAgreementState().hasObservers()) {
            mLoanAgreementViewModel.getAgreementState().observe(this,
                (loanAgreementUiState) -> handleLoanAgreementUi(loanAgreementUiState));
        }

        mLoanAgreementViewModel.getSignState().observe(this,
                (orderUiState) -> handleOrderUi(orderUiState));

        if (!mAadhaarKYCViewModel.getKycPurchaseUiObservable().hasObservers()) {
            mAadhaarKYCViewModel.getKycPurchaseUiObservable().observe(this,
                (kycUIState) -> handleKycPurchaseUi(kycUIState));
        }
    }

    /**
     * Binds every view, pre-fills the email from GcPreferenceStore, and hides controls according
     * to the build flags and the NBFC code. It must run before initData and onEnableButtonState,
     * because their handlers write to the views bound here.
     */
    private void initView(View v) {
        mSubmit = v.findViewById(R.id.e_sign_button);
        mSubmit.setOnClickListener(this);
        mConsentAgreementRelativeLayout = v.findViewById(R.id.consent_agree_layout);
        mLoanAgreementCheckbox = v.findViewById(R.id.loanagreementcheckbox);
        mLoanApplicationCheckbox = v.findViewById(R.id.loanapplicationcheckbox);
        mEmailAddressEditorView = v.findViewById(R.id.email_address);
        mEmailAddressEditorView.setText(GcPreferenceStore.getInstance().getEmail());
        if(BuildFlags.isAadhaarESign) {
            mLoanAgreementCheckbox.setVisibility(View.GONE);
            mEmailAddressEditorView.setVisibility(View.GONE);
        }
        mEmailSend = v.findViewById(R.id.email_copy);
        mEmailSend.setOnClickListener(this);
        webView = v.findViewById(R.id.webView);
        infoLayout = v.findViewById(R.id.infoLayout);
        infoText = v.findViewById(R.id.infoText);
        retryBtn = v.findViewById(R.id.retryBtn);
        mEmailRelativeLayout = v.findViewById(R.id.email_content_view);
        //PDF
        mPdfRecyclerView = v.findViewById(R.id.loan_agreement_recycler_view);

        // Ticking the agreement checkbox enables the email button and unticking it disables it,
        // through enableNextButton.
        mLoanAgreementCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            handleLoanAgreementCheck(compoundButton, isChecked);
        });

        // The second checkbox is used only for the NBFC code compared in onClick, where both boxes
        // must be ticked before signing.
        if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            mLoanApplicationCheckbox.setVisibility(View.GONE);
        }

        if(BuildFlags.isESignSkipped || BuildFlags.isAadhaarESign) {
            mSubmit.setVisibility(View.GONE);
        }

        // setSigningDone reads the checkboxes and the email layout, so this call has to come after
        // they are bound above.
        if (FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE) ||
                BuildFlags.isESignSkipped || BuildFlags.isAadhaarESign) {
            setSigningDone();
        }

        llPoweredByLogo = v.findViewById(R.id.llPoweredByLogo);
        rlProspectId = v.findViewById(R.id.rlProspectId);
        tvProspectId = v.findViewById(R.id.tvProspectId);
        ivPartnerType = v.findViewById(R.id.ivPartnerType);

        // On a tablet the powered-by row is hidden; on other devices the partner image shows the
        // bank logo from NachDocumentManager.
        if(DeviceProperties.isTablet(getContext()))
            llPoweredByLogo.setVisibility(View.GONE);
        else
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());

        setProspectId();

        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLoanAgreement();
            }
        });
    }

    /**
     * With BuildFlags.isAadhaarESign set, any success only triggers the home address fetch.
     * Otherwise the action decides: FETCH_LOAN_AGREEMENT chooses the viewer and loads the
     * document, and CONVERT_LOAN_AGREEMENT fills the PDF list. A null state is ignored.
     */
    private void handleLoanAgreementUi(LoanAgreementUiState loanAgreementUIState) {
        Logger.debug(TAG, ": getLoanAgreementUIObservable:");
        if (loanAgreementUIState == null) {
            return;
        }

        Logger.debug(TAG, ": getLoanAgreementUIObservable: status = " + loanAgreementUIState.getStatus());

        switch (loanAgreementUIState.getStatus()) {
            case SUCCESS:
                showProgress(false);
                if(BuildFlags.isAadhaarESign) {
                    getHomeAddressDetails();
                } else {
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    LoanAgreementUiState.LoanAgreementAction action
                        = loanAgreementUIState.getAction();
                    if (action == LoanAgreementUiState.LoanAgreementAction.FETCH_LOAN_AGREEMENT) {
                        handleGetLoanAgreementResult(true, loanAgreementUIState.getLoanDocResult());
                    } else if (action == LoanAgreementUiState.LoanAgreementAction.CONVERT_LOAN_AGREEMENT) {
                        onEnableButtonState();
                        // mListAdapter is created when a PDF FETCH result is handled, and that
                        // always happens before the conversion result arrives.
                        loadLoanAgreement(loanAgreementUIState.getDocPaths());
                    }
                }
                break;
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case ERROR:
                showProgress(false);
                // The retry menu item is offered only outside the Aadhaar eSign flow, where a
                // failed fetch can be repeated by calling getLoanAgreement.
                if (!BuildFlags.isAadhaarESign && mOptionsMenu != null) {
                    mOptionsMenu.setVisible(true);
                }
                showError(loanAgreementUIState.getError(), false);
                break;

            default:
                break;
        }
    }

    /**
     * Handles the sign-off result. On success for the NBFC code compared in onClick,
     * handleUpdateOrderUserSignOffResult sets isUpdatedAgreementDocsRequested before the check
     * below, so the progress indicator stays up for the document refresh and is hidden by
     * handleLoanAgreementUi when that finishes.
     */
    private void handleOrderUi(OrderUiState orderUIState) {
        Logger.debug(TAG, ": getOrderUIObservable:");
        if (orderUIState == null) {
            return;
        }

        Logger.debug(TAG, ": getOrderUIObservable: status = " + orderUIState.getStatus());

        switch (orderUIState.getStatus()) {
            case SUCCESS:
                handleUpdateOrderUserSignOffResult(true);
                if(!isUpdatedAgreementDocsRequested)
                    showProgress(false);
                break;

            case ERROR:
                showProgress(false);
                showError(orderUIState.getError(), false);
                break;

            case IN_PROGRESS:
                showProgress(true);
                break;

            default:
                break;
        }
    }

    /**
     * Handles the home address result in the Aadhaar eSign flow. On success, an empty face URL
     * source sets schemaVersion to "1", so onEnableButtonState shows the proceed message and
     * enables submit. A non-empty source is loaded in the WebView instead. An error shows the
     * retry item whatever the flags are.
     */
    private void handleKycPurchaseUi(ResourceState homeAddressUIState) {
        Logger.debug(TAG, ": getKycPurchaseUIObservable:");
        if (homeAddressUIState == null) {
            return;
        }

        Logger.debug(TAG, ": getKycPurchaseUIObservable: status = " + homeAddressUIState.getStatus());

        switch (homeAddressUIState.getStatus()) {
            case SUCCESS:
                showProgress(false);
                webView.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                if(GcPreferenceStore.getInstance().getFaceUrlSource().isEmpty()) {
                    NachDocumentManager.getInstance().schemaVersion = "1";
                    onEnableButtonState();
                } else {
                    loadWebData(GcPreferenceStore.getInstance().getFaceUrlSource());
                }
                break;
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true, R.string.agreement_progress);
                break;
            case ERROR:
                if (mOptionsMenu != null) {
                    mOptionsMenu.setVisible(true);
                }

                Throwable throwable = homeAddressUIState.getError();
                if (throwable instanceof HttpApiException) {
                    HttpApiException result = (HttpApiException) throwable;
                    if (result != null) {
                        result.getResponse().code();
                    }
                }
                // The raw throwable is handed to showError, whether or not it is an
                // HttpApiException.
                showProgress(false);
                showError(throwable, false);
                break;
            default:
                break;
        }
    }

    /**
     * The CompoundButton argument is not used; only the checked state matters.
     */
    private void handleLoanAgreementCheck(CompoundButton compoundButton, boolean isChecked) {
        enableNextButton(isChecked);
    }

    /**
     * Stores the USER_SIGN_DONE code as the purchase state before asking FlowNavigator for the
     * next screen. The hosting activity must be a BaseActivity for the cast to succeed.
     */
    private void launchPreDOFragment() {
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getCode());
        BaseActivity baseActivity = (BaseActivity) getActivity();
        FlowNavigator.getInstance().launchNextScreen(baseActivity);
    }

    /**
     * The list contents are replaced in place and the adapter is notified, so the list shows only
     * the pages from the latest conversion.
     */
    private void loadLoanAgreement(ArrayList<String> loanAgreementList) {
        mLoanDocPathList.clear();
        mLoanDocPathList.addAll(loanAgreementList);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * The page loads only when NachDocumentManager reports a network connection. Otherwise a toast
     * is shown and the retry item is offered. Each call installs a new SecureWebViewClient and a
     * new chrome client, and that client captures this call's url for the origin check.
     */
    private void loadWebData(String url) {
        if (NachDocumentManager.getInstance().isNetworkConnected()) {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            setWebViewSettings(webView);
            webView.setWebViewClient(new SecureWebViewClient(getActivity(), this));
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin,
                                                               GeolocationPermissions.Callback callback) {
                    // When fine location has not been granted, the activity is asked for it with
                    // request code 103 and the callback is not invoked. When it has been granted,
                    // the origin is allowed and the decision is not retained.
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                    if (ColorResources.checkSelfPermission(getActivity(),
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        PermissionCompat.requestPermissions(getActivity(),
                                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                103);
                    } else {
                        callback.invoke(origin, true, false);
                    }
                }

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    String[] requestedResources = request.getResources();
                    for (String r: requestedResources) {
                        Logger.debug("Permissions", r);
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPageOrigin(request.getOrigin(), url)) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                        }
                    });
                }
            });
            webView.loadUrl(url);
        } else {
            Toast.makeText(getActivity(),
                    "Oops!! There is no internet connection. Please enable your internet connection.",
                    Toast.LENGTH_LONG)
                    .show();
            if (mOptionsMenu != null) {
                mOptionsMenu.setVisible(true);
            }
        }
    }

    /**
     * Returns false if either value is null. Scheme and host are compared without regard to case,
     * and ports must be equal. Uri.getPort returns -1 when no port is written, so an origin with
     * an explicit 443 against a page URL with no port compares 443 with -1 and fails.
     */
    private static boolean isPageOrigin(Uri origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getPort() == page.getPort();
    }

    /**
     * When the loan view model is missing this returns before the KYC state is reset as well.
     */
    private void resetData() {
        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }
        mLoanAgreementViewModel.resetStates();

        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.resetState();
        }
    }

    private void setAadhaarKYCViewModel(AadhaarKycViewModel aadhaarKYCViewModel) {
        mAadhaarKYCViewModel = aadhaarKYCViewModel;
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        mLoanAgreementViewModel = loanAgreementViewModel;
    }

    /**
     * Both checkboxes are left enabled only when a skip or Aadhaar eSign flag is set; otherwise
     * they are disabled. The email area is shown so the sign-off can be sent.
     */
    private void setSigningDone() {
        mLoanAgreementCheckbox.setEnabled(BuildFlags.isESignSkipped || BuildFlags.isAadhaarESign);
        mLoanApplicationCheckbox.setEnabled(BuildFlags.isESignSkipped || BuildFlags.isAadhaarESign);
        mEmailRelativeLayout.setVisibility(View.VISIBLE);
        mEmailRelativeLayout.setClickable(true);
    }

    /**
     * Clears history and cache and sets LOAD_NO_CACHE, so every load goes back to the network.
     * Scripts may open windows, media may play without a user gesture, and pinch zoom works
     * without on-screen controls.
     */
    private void setWebViewSettings(WebView webView) {
        webView.clearHistory();
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * Each PDF result builds a new adapter over the shared mLoanDocPathList and attaches it with a
     * vertical layout. Any other type shows the WebView and hides the list.
     */
    private void updateDocViewBasedOnDocType(LoanDocResult.DocType docType) {
        if (docType == LoanDocResult.DocType.PDF) {
            webView.setVisibility(View.GONE);
            mPdfRecyclerView.setVisibility(View.VISIBLE);
            mListAdapter = new LoanDocListAdapter(getActivity(), mLoanDocPathList);
            mPdfRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mPdfRecyclerView.setAdapter(mListAdapter);
        } else {
            webView.setVisibility(View.VISIBLE);
            mPdfRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The premium path applies when the premium journey is selected or the purchase type code
     * equals PREMIUM_MOBILE_SKU's name. Otherwise commitOrderSign also receives whether
     * USER_SIGN_DONE is already completed or the Aadhaar eSign flag is set. Either result comes
     * back through the sign state to handleOrderUi.
     */
    private void updateOrderUserSignOff() {
        boolean usingTrueAadhaar = FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE) ||
                BuildFlags.isAadhaarESign;
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected()
                || GcPreferenceStore.getInstance().getPurchaseTypeCode()
                .equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            mLoanAgreementViewModel.updateOrderUserSign(mBase64Signature, mSMSOtp);
        } else {
            mLoanAgreementViewModel.commitOrderSign(mBase64Signature, mSMSOtp, usingTrueAadhaar);
        }
    }

    /**
     * Called by ESignDialogFragment once the user has confirmed. The stored values are sent later,
     * when the email button commits the sign-off.
     */
    @Override
    public void handleConfirm(String base64Signature, String otp) {
        mBase64Signature = base64Signature;
        mSMSOtp = otp;
        setSigningDone();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Signing requires the agreement checkbox, and for the NBFC code compared here the application
     * checkbox as well. If USER_SIGN_DONE is already completed, only a toast is shown. Otherwise
     * any showing dialog tagged "eSign" is dismissed before a new one is shown, so at most one is
     * visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e_sign_button:
                boolean checkboxChecked = mLoanAgreementCheckbox.isChecked();
                boolean checkboxChecked2 = mLoanApplicationCheckbox.isChecked();

                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())
                        ? (checkboxChecked && checkboxChecked2) : (checkboxChecked)) {
                    if (FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE)) {
                        showToastMessage(AppContextHolder.getContext().getString(R.string.info_otp_verification_done));
                    } else {
                        // Present Fragment to do Signature and entry of OTP
                        ESignDialogFragment signatureFragment = (ESignDialogFragment) getFragmentManager().findFragmentByTag("eSign");
                        if (signatureFragment != null) {
                            Dialog dialog = signatureFragment.getDialog();
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                        ESignDialogFragment eSignDialog = ESignDialogFragment.newInstance(this);
                        eSignDialog.show(getFragmentManager(), "eSign");
                    }
                } else {
                    showToastMessage(AppContextHolder.getContext().getString(R.string.agree_to_loan_documents));
                }
                break;
            case R.id.email_copy:
                // After the updated documents have been requested, this button advances directly
                // without sending the sign-off again.
                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    if(isUpdatedAgreementDocsRequested) {
                        launchPreDOFragment();
                    } else {
                        attemptAgreementVerification(true);
                    }
                } else {
                    attemptAgreementVerification(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The hosting activity must be SamsungSureCustomerEnrollmentActivity, since it is cast for the
     * progress update. The view models are obtained here from the hosting activity, before any
     * view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SamsungSureCustomerEnrollmentActivity samsungSureCustomerEnrollmentActivity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        samsungSureCustomerEnrollmentActivity.onProgressDone(3);
        setHasOptionsMenu(true);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel(baseActivity));
        setAadhaarKYCViewModel(ViewModelFactory2.getAadhaarKycViewModel(baseActivity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.philippines_loan_agreements_fragment, container, false);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getSupportActionBar().setTitle(R.string.loan_aggrement_screen);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).
                updateProgress(4, getActivity().getString(R.string.contract_details),
                        getActivity().getString(R.string.loan_aggrement_title));
        // initView goes first so the handlers attached by initData, and the onEnableButtonState
        // call at the end, find their views bound.
        initView(v);
        resetData();
        initData();
        if(BuildFlags.isAadhaarESign) {
            getHomeAddressDetails();
        } else {
            getLoanAgreement();
        }
        onEnableButtonState();
        return v;
    }

    /**
     * Applies only under the Aadhaar eSign flag. schemaVersion "1" shows the proceed message,
     * hides retry and enables submit. "0" shows the failure message and disables submit. "2" shows
     * the WebView and disables submit. Any other value leaves the views unchanged. Without the
     * flag submit is always enabled.
     */
    @Override
    public void onEnableButtonState() {
        if (BuildFlags.isAadhaarESign) {
            if (NachDocumentManager.getInstance().schemaVersion.equalsIgnoreCase("1")) {
                webView.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                retryBtn.setVisibility(View.GONE);
                infoText.setText(R.string.click_next_to_proceed);
                mSubmit.setEnabled(true);
            }
            else if (NachDocumentManager.getInstance().schemaVersion.equalsIgnoreCase("0")) {
                webView.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                mSubmit.setEnabled(false);
                infoText.setText(R.string.esign_failed);
            }
            else if (NachDocumentManager.getInstance().schemaVersion.equalsIgnoreCase("2")) {
                webView.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                mSubmit.setEnabled(false);
            }
        } else {
            mSubmit.setEnabled(true);
        }
    }

    /**
     * Only the retry item is handled here; returning false lets other items be handled elsewhere.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.retry_request) {
            getLoanAgreement();
            return true;
        }
        return false;
    }

    /**
     * Caches the retry item for later visibility changes. On the premium path the plain cancel
     * item replaces the cancel-loan item.
     */
    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mOptionsMenu = menu.findItem(R.id.retry_request);
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected()
                || GcPreferenceStore.getInstance().getPurchaseTypeCode()
                .equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        OfferUtils.setupScreen(getActivity());
    }

    /**
     * The prospect ID is shown through a formatted string resource. When it is empty or null, the
     * whole row is hidden.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else
            rlProspectId.setVisibility(View.GONE);
    }
}
