/*
 * Shows the loan documents for an enrollment order, collects the customer's consent and
 * e-signature with an SMS OTP, then submits the sign-off and moves the purchase flow on.
 * onCreateView asks the view model for the agreement. The agreement-state observer renders HTML or
 * text in the WebView. For PDF data it first asks the view model to convert the PDFs, and the
 * resulting image paths fill a RecyclerView. The e-sign button opens ESignDialogFragment, whose
 * confirm callback stores the signature and OTP that the email/submit button later sends. The sign
 * and approve state observers then either refetch the updated documents or navigate to the next
 * step, using isUpdatedAgreementDocsRequested to tell the first press of the email/submit button
 * from the second.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.AlternatePhoneNumberFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.ESignDialogFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.LoanAgreementUiState;
import unnamed.LoanAgreementViewModel;
import unnamed.LoanDocListAdapter;
import unnamed.LoanDocResult;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.ScreenTracker;
import unnamed.SecureWebViewClient;
import unnamed.ViewModelFactory2;

/**
 * Acts as its own click handler, WebView load listener and e-sign result listener, so all three
 * flows meet in this one fragment's state.
 */
public class LoanAgreementsFragment extends BaseFragment implements View.OnClickListener,
        SecureWebViewClient.WebViewListener, ESignDialogFragment.ESignResultListener {

    private static final String TAG = "LoanAgreementsFragment";
    private Context mContext;
    private Button mSubmit;
    private EditText mEmailAddressEditorView;
    private Button mEmailSend = null;
    private CheckBox mLoanApplicationCheckbox;
    private CheckBox mLoanAgreementCheckbox;
    private RelativeLayout mEmailRelativeLayout;
    private RelativeLayout mConsentAgreementRelativeLayout;
    /**
     * Stay null until handleConfirm runs, and are passed as they are to the view model's sign-off
     * calls.
     */
    private String mBase64Signature = null;
    private String mSMSOtp = null;
    private WebView webView;
    private RecyclerView mPdfRecyclerView;
    private LoanDocListAdapter mListAdapter;
    private MenuItem mOptionsMenu;
    private LoanAgreementViewModel mLoanAgreementViewModel;
    /**
     * The same list instance is given to LoanDocListAdapter, so loadLoanAgreement refills it in
     * place rather than replacing it.
     */
    private List<String> mLoanDocPathList = new ArrayList<>();
    /**
     * Becomes true only after a successful sign-off for the special-cased NBFC code. From then on
     * the email/submit button navigates instead of signing again.
     */
    private boolean isUpdatedAgreementDocsRequested = false;

    private LinearLayoutCompat llPoweredByLogo;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        mLoanAgreementViewModel = loanAgreementViewModel;

    }

    public static LoanAgreementsFragment getNewInstance() {
        Logger.debug(TAG,": getNewInstance - faqViewModel:");

        return new LoanAgreementsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be SamsungSureCustomerEnrollmentActivity, or the casts below
        // throw ClassCastException. Progress is set to step 4 of the enrollment.
        super.onCreate(savedInstanceState);

        ((SamsungSureCustomerEnrollmentActivity)getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(4,
                getActivity().getString(R.string.contract_details),
                getActivity().getString(R.string.loan_aggrement_title));
        setHasOptionsMenu(true);
        // The view model has to be set here, before onCreateView, because resetData and initData
        // only log and return when it is null.
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        // The isSaudiArabia build flag picks a different layout. initView then skips the e-sign
        // button, email field and checkboxes for that build.
        if (BuildFlags.isSaudiArabia) {
            rootView = inflater.inflate(R.layout.commodity_fragment, container, false);
        } else {
            rootView = inflater.inflate(R.layout.dmi_agreements_fragment, container, false);
        }
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.loan_aggrement_screen);

        // Views are bound first, then the view model states are reset, then observers are
        // attached, and only after that is the fetch started, so its result reaches an observer.
        initView(rootView);
        resetData();
        initData();
        getLoanAgreement();

        return rootView;
    }

    private void initView(View rootView) {
        if (!BuildFlags.isSaudiArabia) {
            mSubmit = rootView.findViewById(R.id.e_sign_button);
            mSubmit.setOnClickListener(this);
            mEmailAddressEditorView = rootView.findViewById(R.id.email_address);
            String email = GcPreferenceStore.getInstance().getEmail();
            mEmailAddressEditorView.setText(email);
            mLoanApplicationCheckbox = rootView.findViewById(R.id.loanapplicationcheckbox);
            mLoanAgreementCheckbox = rootView.findViewById(R.id.loanagreementcheckbox);
        }
        mConsentAgreementRelativeLayout = rootView.findViewById(R.id.consent_agree_layout);
        mEmailSend = rootView.findViewById(R.id.email_copy);
        mEmailSend.setOnClickListener(this);
        webView = rootView.findViewById(R.id.webView);
        mEmailRelativeLayout = rootView.findViewById(R.id.email_content_view);
        mPdfRecyclerView = rootView.findViewById(R.id.loan_agreement_recycler_view);

        // The loan-application checkbox is shown only for the NBFC code compared here. That
        // matches onClick, which requires this box only for the same code.
        if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) && !BuildFlags.isSaudiArabia) {
            mLoanApplicationCheckbox.setVisibility(View.GONE);
        }

        // If an earlier visit already completed the USER_SIGN_DONE step, the checkboxes are locked
        // at once and the email/submit section is shown.
        if (FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE)) {
            setSigningDone();
        }

        llPoweredByLogo = rootView.findViewById(R.id.llPoweredByLogo);
        rlProspectId = rootView.findViewById(R.id.rlProspectId);
        tvProspectId = rootView.findViewById(R.id.tvProspectId);
        ivPartnerType = rootView.findViewById(R.id.ivPartnerType);
        // Tablets hide the powered-by logo row. The prospect ID and bank logo are filled on every
        // device.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        setProspectId();
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.e_sign_button:
                // By default only the agreement box must be ticked. For the special-cased NBFC
                // both must be, e.g. agreement ticked and application unticked gives false and
                // shows the agree-to-documents toast.
                boolean isloanAgreementchecked = mLoanAgreementCheckbox.isChecked();
                boolean isloanApplicationchecked = mLoanApplicationCheckbox.isChecked();
                boolean isCheckBoxesChecked = isloanAgreementchecked;
                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    isCheckBoxesChecked = isloanAgreementchecked && isloanApplicationchecked;
                }
                if (isCheckBoxesChecked) {
                    if (FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE)) {
                        showToastMessage(AppContextHolder.getContext().getString(R.string.info_otp_verification_done));
                    } else {
                        // Any eSign dialog still showing is dismissed before a new one is shown
                        // under the same tag, so two signature dialogs are never open at once.
                        DialogFragment prev = (ESignDialogFragment) getFragmentManager().findFragmentByTag(
                                "eSign");
                        if (prev != null) {
                            Dialog dialog = prev.getDialog();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        ESignDialogFragment.newInstance(this).show(getFragmentManager(),
                                "eSign");
                    }
                } else {
                    showToastMessage(AppContextHolder.getContext().getString(R.string.agree_to_loan_documents));
                }
                break;
            case R.id.email_copy:
                // After a successful sign-off for the special-cased NBFC, this button reads Submit
                // and moves straight to the next screen instead of signing again.
                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) && isUpdatedAgreementDocsRequested) {
                    launchPreDOFragment();
                } else {
                    attemptAgreementVerification(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * validateEmail gates only the email checks. When they pass, or the field is absent on the
     * isSaudiArabia build, the states are reset, and the contract is approved on that build or the
     * signed order is committed otherwise.
     */
    private void attemptAgreementVerification(boolean validateEmail) {
        if (!BuildFlags.isSaudiArabia) {
            mEmailAddressEditorView.setError(null);
            String email = mEmailAddressEditorView.getText().toString().trim();

            View focusView = null;
            boolean cancel = false;

            // Check for a valid email address.
            if (validateEmail) {
                // An empty field gives the required-field error and a malformed one the
                // invalid-email error. Either way the request is cancelled and focus moves to the
                // field.
                if (TextUtils.isEmpty(email)) {
                    mEmailAddressEditorView.setError(getString(R.string.error_field_required));
                    focusView = mEmailAddressEditorView;
                    cancel = true;
                } else if (!OfferUtils.isValidEmail(email)) {
                    mEmailAddressEditorView.setError(getString(R.string.not_valid_email));
                    focusView = mEmailAddressEditorView;
                    cancel = true;
                }
            }

            if (cancel) {
                // There was an error; focus the field with the error.
                focusView.requestFocus();
            } else {
                resetData();
                if (BuildFlags.isSaudiArabia) {
                    approveDocument();
                } else {
                    updateOrderUserSignOff();
                }
            }
        } else {
            resetData();
            if (BuildFlags.isSaudiArabia) {
                approveDocument();
            } else {
                updateOrderUserSignOff();
            }
        }
    }

    @Override
    public void onEnableButtonState() {
        if (!BuildFlags.isSaudiArabia) {
            mSubmit.setEnabled(true);
        }
    }

    /**
     * UI related data
     */
    private void initData() {
        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG,": initData:failed");
            return;
        }
        // UI observables
        if (!mLoanAgreementViewModel.getAgreementState().hasObservers()) {
            mLoanAgreementViewModel.getAgreementState().observe(this,
                    uiState -> onLoanAgreementUiState(uiState));
        }
        if (!mLoanAgreementViewModel.getSignState().hasObservers()) {
            mLoanAgreementViewModel.getSignState().observe(this,
                    uiState -> onOrderUiState(uiState));
        }
        if (!mLoanAgreementViewModel.getApproveState().hasObservers()) {
            mLoanAgreementViewModel.getApproveState().observe(this, uiState -> onOrderApproveDocUiState(uiState));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OfferUtils.hideKeyboard(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The retry item refetches the agreement. Its visibility is switched by the agreement
        // state and by loadWebData when offline.
        switch(item.getItemId()) {
            case R.id.retry_request:
                getLoanAgreement();
                return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Kept so the state handlers can show or hide retry later. It stays null until the menu
        // has been prepared, which is why they check for null.
        mOptionsMenu = menu.findItem(R.id.retry_request);
        // Premium journeys, the premium mobile SKU and the isSaudiArabia build show only the plain
        // cancel item instead of the cancel-loan item.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name()) || BuildFlags.isSaudiArabia) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    private void onLoanAgreementUiState(LoanAgreementUiState uiState) {
        Logger.debug(TAG,": getLoanAgreementUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG,": getLoanAgreementUIObservable: status = " + uiState.getStatus());
        // SUCCESS carries one of two actions. FETCH_LOAN_AGREEMENT brings the raw documents, and
        // CONVERT_LOAN_AGREEMENT brings image paths for PDFs converted by a later view model call.
        switch (uiState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                // A success hides retry and an error shows it again, so retry is offered only
                // after a failed load.
                if (mOptionsMenu != null) {
                    mOptionsMenu.setVisible(false);
                }
                LoanAgreementUiState.LoanAgreementAction action = uiState.getAction();
                if (action == LoanAgreementUiState.LoanAgreementAction.FETCH_LOAN_AGREEMENT) {
                    handleGetLoanAgreementResult(true, uiState.getLoanDocResult());
                } else if (action == LoanAgreementUiState.LoanAgreementAction.CONVERT_LOAN_AGREEMENT) {
                    onEnableButtonState();
                    loadLoanAgreement(uiState.getDocPaths());
                }
                showProgress(false);
                break;
            case ERROR:
                if (mOptionsMenu != null) {
                    mOptionsMenu.setVisible(true);
                }
                showProgress(false);
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    private void onOrderUiState(OrderUiState uiState) {
        Logger.debug(TAG,": getOrderUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG,": getOrderUIObservable: status = " + uiState.getStatus());
        switch (uiState.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                // handleUpdateOrderUserSignoffResult may set isUpdatedAgreementDocsRequested and
                // start a new fetch. In that case the spinner stays on until the agreement-state
                // observer clears it.
                handleUpdateOrderUserSignoffResult(true);
                if (!isUpdatedAgreementDocsRequested) {
                    showProgress(false);
                }
                break;
            case ERROR:
                showProgress(false);
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    private void onOrderApproveDocUiState(OrderUiState uiState) {
        Logger.debug(TAG,": getOrderApproveDocUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG,": getOrderApproveDocUIObservable: status = " + uiState.getStatus());
        switch (uiState.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                // The approve path goes through the same post-sign handling as the sign-off path.
                // Unlike onOrderUiState, it always turns off the progress spinner afterwards.
                handleUpdateOrderUserSignoffResult(true);
                showProgress(false);
                break;
            case ERROR:
                showProgress(false);
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    private void convertPDFDataToImages(String data, String loandata, String insuranceData) {
        // Only starts the conversion. The image paths come back later through the
        // CONVERT_LOAN_AGREEMENT state.
        mLoanAgreementViewModel.fetchLoanAgreement(data, loandata, insuranceData);
    }

    private void handleUpdateOrderUserSignoffResult(boolean status) {
        Logger.debug(TAG,": handleUpdateOrderUserSignoffResult: isSuccess = "+status);
        if (status) {
            // For the special-cased NBFC, success swaps the consent UI for a Submit button and
            // refetches the now updated documents. Every other NBFC goes on to the next screen at
            // once.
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
     * GetDocument
     **/
    private void getLoanAgreement() {
        mLoanAgreementViewModel.fetchAgreementDetails();
    }

    /**
     * Only the first entry's type decides how all documents are shown: HTML is loaded as it is,
     * plain text is wrapped into HTML first, and PDF is sent for image conversion.
     */
    private void handleGetLoanAgreementResult(boolean status, LoanDocResult mLoanDocResult) {
        Logger.debug(TAG,": handleGetLoanAgreementResult: handleGetDOResult = " + status);
        if (status) {
            LoanDocResult.DocType docType = mLoanDocResult.getDocTypes().get(0);
            updateDocViewBasedOnDocType(docType);
            String docDate;
            if (docType == LoanDocResult.DocType.HTML) {
                String rawData = mLoanDocResult.getDocData().get(0);
                loadWebData(rawData);
            } else if (docType == LoanDocResult.DocType.PDF) {
                String txnId = mLoanDocResult.getDocNames().get(0);
                docDate = mLoanDocResult.getDocData().get(0);
                // One PDF is converted alone. With several, each slot is filled by name, e.g.
                // names "Loan_Agreement", "Application" and "insurance-form" map to the agreement,
                // application and insurance arguments, and any name not found passes null.
                if (mLoanDocResult.getDocData().size() == 1) {
                    convertPDFDataToImages(docDate, null, null);
                } else {
                    convertPDFDataToImages(getPdfDocData("agreement", mLoanDocResult),
                            getPdfDocData("application", mLoanDocResult),
                            getPdfDocData("insurance-form", mLoanDocResult));
                }
            } else {
                String data = mLoanDocResult.getDocData().get(0);
                loadWebData(OfferUtils.textToHtml(data));
            }
        }
    }

    private void updateDocViewBasedOnDocType(LoanDocResult.DocType docType) {
        if (docType == LoanDocResult.DocType.PDF) {
            // For PDFs a new adapter is created over the shared path list on each result, and the
            // WebView is hidden. Any other type shows the WebView and hides the list.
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
     * Matches names case-insensitively by substring and returns the data at the first matching
     * index, or null when none matches. docNames must be at least as long as docData.
     */
    private String getPdfDocData(String docName, LoanDocResult mLoanDocResult) {
        for (int index = 0; index < mLoanDocResult.getDocData().size(); index++) {

            String txnId = mLoanDocResult.getDocNames().get(index);
            if (txnId.toLowerCase().contains(docName)) {
                return mLoanDocResult.getDocData().get(index);
            }
        }
        return null;
    }

    private void loadLoanAgreement(ArrayList<String> list) {
        // Clears and refills the list the adapter holds, then notifies it, so the RecyclerView
        // shows exactly the new paths.
        mLoanDocPathList.clear();
        mLoanDocPathList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    private void loadWebData(String data) {
        // With no connection nothing is loaded. A toast is shown and retry is made visible so the
        // user can fetch again.
        if (NachDocumentManager.getInstance().isNetworkConnected()) {
            // A scale of 1 together with a wide viewport and overview mode fits the page's full
            // width to the screen.
            webView.setInitialScale(1);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // SecureWebViewClient reports back through this fragment as its WebViewListener, which
            // is how onEnableButtonState is reached.
            webView.setWebViewClient(new SecureWebViewClient(getActivity(), this));
            webView.loadData(data, "text/html; charset=UTF-8", null);
        } else {
            Toast.makeText(getActivity(),
                    "Oops!! There is no internet connection. Please enable your internet connection.",
                    Toast.LENGTH_LONG).show();
            if (mOptionsMenu != null) {
                mOptionsMenu.setVisible(true);
            }
        }
    }

    /**
     * Used only on the isSaudiArabia build in place of the sign-off. Its result arrives through
     * the approve-state observer.
     */
    private void approveDocument() {
        mLoanAgreementViewModel.approveDocument(ApproveDocumentReq.DocumentType.CONTRACT);
    }


    /**
     * Updates the order user sign-off details with the captured signature and OTP.
     **/
    private void updateOrderUserSignOff() {
        // Holds whether USER_SIGN_DONE is already completed, and is passed as it is to
        // commitOrderSign.
        boolean signatureRequired = FlowNavigator.getInstance().isStepCompleted(KycStep.USER_SIGN_DONE);
        // Premium journeys and the premium mobile SKU use updateOrderUserSign. All other purchase
        // types use commitOrderSign. Either result reaches onOrderUiState.
        if ((GcPreferenceStore.getInstance().getIsPremiumJourneySelected()) || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            mLoanAgreementViewModel.updateOrderUserSign(mBase64Signature, mSMSOtp);
        } else {
            mLoanAgreementViewModel.commitOrderSign(mBase64Signature, mSMSOtp, signatureRequired);
        }
    }

    private void launchPreDOFragment() {
        // The alternate-number screen is shown only when that feature is enabled and the purchase
        // type is NORMAL or TABLET_LOAN.
        if (GcPreferenceStore.getInstance().isAlternateNumberEnabled() && (GcPreferenceStore.getInstance().getPurchaseTypeCode()
                .equals(PurchaseType.NORMAL.name()) || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.TABLET_LOAN.name()))) {
            AlternatePhoneNumberFragment fragment = AlternatePhoneNumberFragment.getNewInstance();
            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
        } else {
            // Otherwise the USER_SIGN_DONE code is saved as the purchase state before the
            // navigator moves on, so the flow knows this step is finished.
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getCode());
            FlowNavigator.getInstance().moveToNextStep((BaseActivity) getActivity());
        }
    }

    @Override
    public void handleConfirm(String base64Signature, String smsOtp) {
        mBase64Signature = base64Signature;
        mSMSOtp = smsOtp;
        setSigningDone();
    }

    private void setSigningDone() {
        // Locks both checkboxes so consent can't change after signing, and reveals the
        // email/submit section that starts the sign-off.
        if (!BuildFlags.isSaudiArabia) {
            mLoanAgreementCheckbox.setEnabled(false);
            mLoanApplicationCheckbox.setEnabled(false);
        }
        mEmailRelativeLayout.setVisibility(View.VISIBLE);
        mEmailRelativeLayout.setClickable(true);
    }

    private void resetData() {
        // Logs and does nothing when no view model has been set.
        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG,": initData:failed");
            return;
        }
        mLoanAgreementViewModel.resetStates();
    }

    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        // A null or empty prospect ID hides the whole prospect row. Otherwise the ID is formatted
        // into the prospectid_indication string.
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(
                    R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }
}
