/*
 * Shows the commodity sell-offer documents inside the enrollment activity, lets the user approve
 * them, and then moves the flow forward. When the view is created, it resets both view models,
 * subscribes to their UI state, and asks the OSV/OTP view model to fetch documents. Fetched
 * document data is kept per kind, and once commodity data is present it is sent for conversion to
 * images, whose paths fill a recycler list. Tapping the email button asks the loan-agreement view
 * model to approve COMMODITY_SELL_OFFER. On success, it records OFFER_VERIFIED and navigates on,
 * while the retry menu item refetches after an error.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.LoanAgreementViewModel;
import unnamed.LoanDocListAdapter;
import unnamed.LoanDocResult;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.OsvDocResult;
import unnamed.OsvDocUiState;
import unnamed.OsvOtpVerificationViewModel;
import unnamed.ScreenTracker;
import unnamed.SecureWebViewClient;
import unnamed.FlowNavigator;
import unnamed.ViewModelFactory2;

public class CommoditySellofferFragment extends BaseFragment
        implements View.OnClickListener, SecureWebViewClient.WebViewListener {
    /**
     * Used as the log tag and as the screen name given to ScreenTracker.
     */
    private static final String TAG = "LoanAgreementsFragment";
    private Context mContext;
    private Button mEmailSend = null;
    private RelativeLayout mEmailRelativeLayout;
    private RecyclerView mPdfRecyclerView;
    private WebView webView;
    private OsvOtpVerificationViewModel mOsvOtpVerificationViewModel;
    private LoanAgreementViewModel mLoanAgreementViewModel;

    private String mBase64Signature = null;
    private String mSMSOtp = null;
    /**
     * The same list instance is handed to every LoanDocListAdapter, so loadLoanAgreement changes
     * it in place rather than replacing it.
     */
    private List<String> mLoanDocPathList = new ArrayList<>();
    private LoanDocListAdapter mListAdapter;
    /**
     * Holds the retry item, which stays null until onPrepareOptionsMenu runs, so every use is
     * null-checked.
     */
    private MenuItem mOptionsMenu;
    private boolean isUpdatedAgreementDocsRequested = false;
    /**
     * The two fields hold the latest fetched data per document kind until a conversion succeeds,
     * which clears both.
     */
    private String mOsvDocData = null;
    private String mInvoiceData = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SamsungSureCustomerEnrollmentActivity)getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(4, getActivity().getString(R.string.contract_details), getActivity().getString(R.string.commodity_screen));
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
        // The view models are set here so they exist before onCreateView calls resetData and
        // initData, which only log and return when one is null.
        setOtpVerificationViewModel(ViewModelFactory2.provideOtpViewModel((BaseActivity)getActivity()));
        setLoanAgreementViewModel(ViewModelFactory2.provideLoanAgreementViewModel((BaseActivity)getActivity()));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mOptionsMenu = menu.findItem(R.id.retry_request);
        MenuItem cancelItem = menu.findItem(R.id.only_cancel_menu);
        // Only the plain cancel item is shown on this screen; the cancel-loan item is hidden.
        cancelItem.setVisible(true);
        MenuItem resetItem = menu.findItem(R.id.cancel_loan_menu);
        resetItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Retry repeats the document fetch; any other item returns false so other handlers can
            // take it.
            case R.id.retry_request:
                getCommoditySellOffDocument();
                return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View offerView = inflater.inflate(R.layout.commodity_fragment, container, false);
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.commodity_screen);
        // The views must be bound first, because the state handlers touch webView, the recycler
        // and the menu. resetData then clears both view models before the observers attach and the
        // fetch starts.
        initView(offerView);
        resetData();
        initData();
        getCommoditySellOffDocument();

        return offerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen on every resume, not only on first display.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OfferUtils.initOffers(getActivity());
    }

    /**
     * Builds the fragment with no arguments bundle; all state comes from the activity's view
     * models.
     */
    public static CommoditySellofferFragment getNewInstance() {
        Logger.log(TAG, ": getNewInstance - faqViewModel:");
        CommoditySellofferFragment fragment = new CommoditySellofferFragment();
        return fragment;
    }

    /**
     * Set OsvOtpVerificationViewModel ViewModel
     *
     * @param osvOtpVerificationViewModel OsvOtpVerificationViewModel
     */
    private void setOtpVerificationViewModel(OsvOtpVerificationViewModel osvOtpVerificationViewModel) {
        mOsvOtpVerificationViewModel = osvOtpVerificationViewModel;
    }

    /**
     * Set LoanAgreementViewModel ViewModel
     *
     * @param viewModel LoanAgreementViewModel
     */
    private void setLoanAgreementViewModel(LoanAgreementViewModel viewModel) {
        mLoanAgreementViewModel = viewModel;
    }

    private void initView(View rootView) {
        mEmailSend = rootView.findViewById(R.id.email_copy);
        mEmailSend.setOnClickListener(this);
        webView = rootView.findViewById(R.id.webView);
        mEmailRelativeLayout = rootView.findViewById(R.id.email_content_view);
        mPdfRecyclerView = rootView.findViewById(R.id.loan_agreement_recycler_view);
        // The email section is revealed only if the flow already records USER_SIGN_DONE.
        if (FlowNavigator.getInstance().isCompleted(KycStep.USER_SIGN_DONE)) {
            setSigningDone();
        }
    }

    private void initData() {
        if (mOsvOtpVerificationViewModel == null) {
            Logger.log(TAG,": initData:failed");
            return;
        }
        // The hasObservers check keeps a re-created view from adding a second observer. The
        // observers are bound to the fragment itself rather than to its view.
        if (!mOsvOtpVerificationViewModel.getUiState().hasObservers()) {
            mOsvOtpVerificationViewModel.getUiState().observe(this,
                    (uiState) -> {
                        handleOsvDocState((OsvDocUiState) uiState);
                    });
        }
        // If this view model is missing, the OSV observer above stays attached but approve state
        // is never observed.
        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG,": initData:failed");
            return;
        }
        if (!mLoanAgreementViewModel.getApproveState().hasObservers()) {
            mLoanAgreementViewModel.getApproveState().observe(this,
                    (uiState) -> {
                        handleOrderApproveState((OrderUiState) uiState);
                    });
        }
    }

    private void getCommoditySellOffDocument() {
        mOsvOtpVerificationViewModel.fetchDocuments();
    }

    private void handleOsvDocState(OsvDocUiState state) {
        Logger.log(TAG, ": getDOUIObservable:");
        // A null state is ignored.
        if (state != null) {
            Logger.log(TAG, ": getDOUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // Any success hides retry. After a FETCH step, progress stays shown until the
                    // CONVERT step ends it.
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    if (state.getStep() == OsvDocUiState.Step.CONVERT_OSV_DOCS)
                        showProgress(false);
                    if (state.getStep() == OsvDocUiState.Step.FETCH_OSV_DOCS) {
                        handleGetLoanAgreementResult(true, state.getResult());
                    }else if(state.getStep() == OsvDocUiState.Step.CONVERT_OSV_DOCS) {
                        // The stored data is cleared once images exist, so a later fetch must
                        // deliver commodity data again before converting.
                        mInvoiceData = null;
                        mOsvDocData = null;
                        loadLoanAgreement(state.getDocPaths());
                    }
                    break;
                // An error hides progress and shows retry so the user can refetch.
                case ERROR:
                    showProgress(false);
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showError(state.getErrorMessage(), false);
                    break;
            }
        }
    }

    private void attemptAgreementVerification() {
        // Clears both view models' states before sending a new approval request.
        resetData();
        approveDocument();
    }

    private void handleOrderApproveState(OrderUiState state) {
        Logger.log(TAG, ": getOrderApproveDocUIObservable:");
        if (state != null) {
            Logger.log(TAG, ": getOrderApproveDocUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                // Progress is not hidden here; the screen is left through navigation instead.
                case SUCCESS:
                    // Post agreement signed
                    handleUpdateOrderUserSignoffResult(true);
                    break;
                case ERROR:
                    showProgress(false);
                    String msg = state.getErrorMessage();
                    showError(msg, false);
                    break;
            }
        }
    }


    private void approveDocument() {
        LoanAgreementViewModel viewModel = mLoanAgreementViewModel;
        // Tells the view model which document kind is being approved.
        viewModel.approveDocument(ApproveDocumentReq.DocumentType.COMMODITY_SELL_OFFER);
    }

    private void handleGetLoanAgreementResult(boolean isSuccess, OsvDocResult response) {
        Logger.log(TAG, ": handleGetLoanAgreementResult: " + "handleGetDOResult = " + isSuccess);
        if (isSuccess) {
            // Each call builds a new adapter over the shared path list.
            updateDocViewBasedOnDocType(LoanDocResult.DocType.PDF);
            // Only the first entry of each list is read, so an empty list throws
            // IndexOutOfBoundsException.
            String docName = response.getDocNames().get(0);
            String docData = response.getDocData().get(0);

            // Matching uses a case-insensitive substring, and "osv" is checked first. For example,
            // "Commodity_Offer.pdf" lowercases to "commodity_offer.pdf" and fills mInvoiceData. A
            // name matching neither is dropped.
            if (docName.toLowerCase().contains("osv")) {
                mOsvDocData = docData;
            } else if (docName.toLowerCase().contains("commodity")) {
                mInvoiceData = docData;
            }

            // Conversion waits for commodity data, and mOsvDocData may still be null when passed.
            // If an OSV result arrives first, nothing converts until a commodity result follows.
            if(mInvoiceData != null) {
                convertPDFDataToImages(mOsvDocData, mInvoiceData);
            }
        }
    }

    private void convertPDFDataToImages(String contractData, String invoiceData) {
        // The converted paths come back through the UI state as the CONVERT_OSV_DOCS step.
        mOsvOtpVerificationViewModel.convertPdfToImages(contractData, invoiceData);
    }

    private void handleUpdateOrderUserSignoffResult(boolean isSuccess) {
        Logger.log(TAG, ": handleUpdateOrderUserSignoffResult: " + "isSuccess = " + isSuccess);
        if (isSuccess) {
            // Detaches this fragment from the OSV view model and calls observeAll on the loan view
            // model before moving to the next step.
            mOsvOtpVerificationViewModel.unobserve(this);
            mLoanAgreementViewModel.observeAll(this);
            launchPreDOFragment();
        }
    }

    /**
     * Update the UI based on DocType
     *
     * @param docType DocType
     */
    private void updateDocViewBasedOnDocType(LoanDocResult.DocType docType) {
        // PDF results show the recycler and hide the web view; any other type reverses this.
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
     * This needs mListAdapter, which updateDocViewBasedOnDocType sets on the FETCH step before any
     * CONVERT result can arrive. The old paths are replaced, not appended.
     */
    private void loadLoanAgreement(ArrayList<String> files) {
        mLoanDocPathList.clear();
        mLoanDocPathList.addAll(files);
        mListAdapter.notifyDataSetChanged();
    }

    private void setSigningDone() {
        // Makes the email section visible and clickable.
        mEmailRelativeLayout.setVisibility(View.VISIBLE);
        mEmailRelativeLayout.setClickable(true);
    }

    // Clears the state held by both view models.
    private void resetData() {
        // If the first view model is null, the second is not reset either.
        if (mOsvOtpVerificationViewModel == null) {
            Logger.log(TAG,": initData:failed");
            return;
        }
        mOsvOtpVerificationViewModel.reset();
        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG,": initData:failed");
            return;
        }
        mLoanAgreementViewModel.resetStates();
    }

    @Override
    public void onEnableButtonState() {
        // Called through the SecureWebViewClient listener to enable the email button.
        mEmailSend.setEnabled(true);
    }

    // Marks the offer as verified and moves on to the next step of the flow.
    private void launchPreDOFragment() {
        // The purchase state code is stored before navigating to the next step.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
        FlowNavigator.getInstance().navigateToNext((BaseActivity) getActivity());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Tapping email_copy starts approval of the sell offer; no other view id is handled.
            case R.id.email_copy:
                attemptAgreementVerification();
                break;
        }
    }
}
