/*
 * Shows the pre-delivery order document for the current purchase and moves the purchase flow
 * forward once the merchant confirms it. onCreateView loads the document through PreDoViewModel,
 * and its state drives the menu items, the stored loan id and the page list shown in the
 * RecyclerView. When BuildFlags.f or BuildFlags.g is set, a successful load goes instead through
 * LoanAgreementViewModel, which turns the received PDFs into page files. The install button then
 * records a purchase state code in GcPreferenceStore and either navigates through FlowNavigator,
 * opens a follow-up fragment, or with BuildFlags.f asks for document approval and navigates only
 * after that succeeds.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.SamsungUpgradeStepsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PreDoViewModel;
import unnamed.DocumentListAdapter;
import unnamed.DocumentData;
import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.PreDoUiState;
import unnamed.LoanAgreementViewModel;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OrderUiState;
import unnamed.ViewModelFactory2;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.LoanAgreementUiState;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;
import unnamed.BuildFlags;

public class PreDoFragment extends BaseFragment implements
        View.OnClickListener {
    private static final String TAG = "PreDoFragment";
    /**
     * Page file paths shown by the list. It is final and every DocumentListAdapter created here
     * gets this same list, so handlers change its contents in place and then call
     * notifyDataSetChanged rather than building a new list.
     */
    private final List<String> mDoFilePathList = new ArrayList<>();
    private TextView tvProspectId;
    private RelativeLayout rlProspectId;
    private RecyclerView recyclerView;
    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPoweredByLogo;
    /**
     * Set only by handleGetDOResult after a successful load with a non-empty URL; the premium
     * branch of onClick shows an error toast instead of moving on while it is false.
     */
    private boolean doReceivedForPremium;
    private DocumentListAdapter mListAdapter;
    private Button mInstallSure = null;
    /**
     * Null until a successful pre-DO load stores the document source, or the placeholder "SUCCESS"
     * for some NBFC codes; onCreateView fetches the document only while it is empty, and the share
     * action cuts a purchase id out of it.
     */
    private String mDoUrl = null;
    private PreDoViewModel mPreDOViewModel;
    private LoanAgreementViewModel mLoanAgreementViewModel;
    /**
     * Menu items captured in onPrepareOptionsMenu. State handlers can run before the menu is
     * prepared, which is why every use checks them for null.
     */
    private MenuItem mOptionsMenu;
    private MenuItem mDownloadMenu;
    private MenuItem mShareMenu;

    /**
     * The URL is reset on the new instance, so its first onCreateView always takes the fetch path
     * unless BuildFlags.e is set.
     */
    public static PreDoFragment getNewInstance() {
        Logger.d(TAG, ": getNewInstance:");
        PreDoFragment firstActivationFragment = new PreDoFragment();
        firstActivationFragment.resetDOUrl();
        return firstActivationFragment;
    }

    private void approveDocument() {
        mLoanAgreementViewModel.approveDocument(ApproveDocumentReq.DocumentType.COMMODITY_DELIVARY);
    }

    private void convertPDFDataToImages(String agreementPdfData,
                                        String appPdfData, String insPdfData) {
        mLoanAgreementViewModel.fetchLoanAgreement(agreementPdfData, appPdfData, insPdfData);
    }


    /**
     * Returns the first file entry whose lower-cased path contains docType, or null when none
     * does. Only the path is lower-cased, so docType must already be lower case; for example
     * "agreement" matches ".../Loan-Agreement.pdf".
     */
    private String getPdfDocData(String docType, DocumentData documentData) {
        for (int i = 0; i < documentData.getFiles().size(); i++) {
            String path = (String) documentData.getFiles().get(i);
            if (path.toLowerCase().contains(docType)) {
                return (String) documentData.getFiles().get(i);
            }
        }
        return null;
    }


    private void getPreDO() {
        mPreDOViewModel.load();
    }

    /**
     * docData is not read here. The page list comes from loadWebViewUrl, which fills it from the
     * locally stored page files.
     */
    private void handleGetDOResult(boolean isSuccess, DocumentData docData) {
        Logger.d(TAG, ": handleGetPreDOResult: isSuccess = "+isSuccess);
        Logger.w(TAG, ": handleGetPreDOResult: Url = "+mDoUrl);
        if (isSuccess && !TextUtils.isEmpty(mDoUrl)) {
            loadWebViewUrl("http://docs.google.com/gview?embedded=true&url="+mDoUrl);
            doReceivedForPremium = true;
        }
    }


    /**
     * Reached from a pre-DO SUCCESS when BuildFlags.f or BuildFlags.g is set, always with
     * isSuccess true. It rebuilds the adapter and hands the PDFs to LoanAgreementViewModel, whose
     * result arrives later in handleLoanAgreementUiState.
     */
    private void handleGetLoanAgreementResult(boolean isSuccess, DocumentData docData) {
        if(!BuildFlags.g){
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());
        }
        Logger.d(TAG, ": handleGetLoanAgreementResult: handleGetDOResult = "+isSuccess);
        if (isSuccess) {
            updateDocViewBasedOnDocType();

            // The first file is read before the size check. With exactly one file it is used as
            // the agreement, with the other two documents null. With more files, each of the three
            // documents is picked by a name match and may be null when nothing matches.
            String agreementPdfData = (String) docData.getFiles().get(0);
            if (docData.getFiles().size() == 1) {
                convertPDFDataToImages(agreementPdfData, null, null);
            } else {
                convertPDFDataToImages(
                        getPdfDocData("agreement", docData),
                        getPdfDocData("application", docData),
                        getPdfDocData("insurance-form", docData));
            }
        }
    }

    /**
     * Called only after a successful approve request. It moves to the next step in the flow, which
     * is how the BuildFlags.f route of onClick finishes.
     */
    private void handleUpdateOrderUserSignoffResult(boolean isSuccess) {
        Logger.d(TAG, ": handleUpdateOrderUserSignoffResult: isSuccess = "+isSuccess);
        if (isSuccess) {
            mLoanAgreementViewModel.observeAll(this);
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    /**
     * Attaches the three state observers with the fragment as owner, not its view. Because of that
     * owner they outlive a destroyed view, and the hasObservers checks stop a recreated view from
     * adding a second observer. A null PreDoViewModel returns before the loan agreement states are
     * observed.
     */
    private void initData() {
        if (mPreDOViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }
        if (!mPreDOViewModel.getView().hasObservers()) {
            mPreDOViewModel.getView().observe(this, preDoUIState -> handleDoUiState((PreDoUiState) preDoUIState));
        }
        if (mLoanAgreementViewModel == null) {
            Logger.d(TAG, ": initData:failed");
            return;
        }
        if (!mLoanAgreementViewModel.getAgreementState().hasObservers()) {
            mLoanAgreementViewModel.getAgreementState()
                    .observe(this, loanAgreementUiState -> handleLoanAgreementUiState((LoanAgreementUiState) loanAgreementUiState));
        }
        if (!mLoanAgreementViewModel.getApproveState().hasObservers()) {
            mLoanAgreementViewModel.getApproveState()
                    .observe(this, orderUiState -> handleOrderApproveDocUiState((OrderUiState) orderUiState));
        }
    }

    /**
     * Maps the pre-DO load state to progress, menu and error UI. SUCCESS has two routes, chosen by
     * BuildFlags.f and BuildFlags.g.
     */
    private void handleDoUiState(PreDoUiState preDoUIState) {
        Logger.d(TAG,": getDOUIObservable:");
        if (preDoUIState != null) {
            Logger.d(TAG,": getDOUIObservable: status = "+preDoUIState.getStatus());
            switch (preDoUIState.getStatus()) {
                case IDLE:
                    if (!BuildFlags.h) {
                        showProgress(false);
                    }
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // With neither flag set the document is used as it is. The break at the end of
                    // this block skips the loan agreement call below, which only runs when one of
                    // the flags is set.
                    if(!BuildFlags.f && !BuildFlags.g){
                        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());

                        // If the first page file is already on disk, the retry item is hidden and
                        // share and download are offered. Otherwise retry is offered and the file
                        // actions are hidden.
                        if (NachDocumentManager.getInstance().getPredoPage1File().exists()) {
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(false);
                            }
                            if (mShareMenu != null) {
                                mShareMenu.setVisible(true);
                            }
                            if (mDownloadMenu != null) {
                                mDownloadMenu.setVisible(true);
                            }
                        }
                        else {
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(true);
                            }
                            if (mShareMenu != null) {
                                mShareMenu.setVisible(false);
                            }
                            if (mDownloadMenu != null) {
                                mDownloadMenu.setVisible(false);
                            }
                        }
                        showProgress(false);

                        // TVS and AFTEE use a placeholder instead of the document URL.
                        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "AFTEE".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                            // The placeholder never contains the "DMI0" marker below, so for these
                            // codes the loan id always falls back to the purchase id.
                            mDoUrl = "SUCCESS";
                        } else {
                            mDoUrl = preDoUIState.getData().getSource();
                        }

                        // Extract the nbfcLoanId from the URL
                        int startIndex = mDoUrl.lastIndexOf("DMI0");
                        // The id is the 13 characters starting at the last "DMI0". For example,
                        // ".../DMI0123456789.pdf" yields "DMI0123456789". startIndex > 0 rejects
                        // both a missing marker (-1) and a marker at position 0, and the length
                        // check keeps substring inside the string.
                        if (mDoUrl.length() >= startIndex + 13 && startIndex > 0) {
                            String nbfcLoanId = mDoUrl.substring(startIndex, startIndex + 13);
                            GcPreferenceStore.getInstance().setNbfcLoanId(nbfcLoanId);
                        } else {
                            // Fall back to the current purchase id
                            GcPreferenceStore.getInstance().setNbfcLoanId(GcPreferenceStore.getInstance().getCurrentPurchaseId());
                        }
                        // Runs after mDoUrl is set, because handleGetDOResult acts only when the
                        // URL is non-empty.
                        handleGetDOResult(true,preDoUIState.getData());
                        break;
                    }
                    handleGetLoanAgreementResult(true, preDoUIState.getData());
                    break;
                // On failure retry is offered and the file actions hidden, whatever files exist on
                // disk, so the user can request the document again.
                case ERROR:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    if (mShareMenu != null) {
                        mShareMenu.setVisible(false);
                    }
                    if (mDownloadMenu != null) {
                        mDownloadMenu.setVisible(false);
                    }
                    showProgress(false);
                    showError(preDoUIState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Follows the conversion started in handleGetLoanAgreementResult. On SUCCESS the retry item is
     * hidden and the converted pages replace the list contents.
     */
    private void handleLoanAgreementUiState(LoanAgreementUiState loanAgreementUIState) {
        Logger.d(TAG, ": getLoanAgreementUIObservable:");
        if (loanAgreementUIState != null) {
            Logger.d(TAG,": getLoanAgreementUIObservable: status = "+loanAgreementUIState.getStatus());
            switch (loanAgreementUIState.getStatus()) {
                case IDLE:
                    if(!BuildFlags.g&&!BuildFlags.h){
                        showProgress(false);
                    }
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    loadLoanAgreement(loanAgreementUIState.getFilePaths());
                    break;
                case ERROR:
                    showProgress(false);
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showError(loanAgreementUIState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tracks the approve request sent from onClick when BuildFlags.f is set. On SUCCESS, and only
     * with that flag, the pre-DO verified state is stored before the flow moves on.
     */
    private void handleOrderApproveDocUiState(OrderUiState orderApproveDocUIState) {
        Logger.d(TAG, ": getOrderApproveDocUIObservable:");
        if (orderApproveDocUIState != null) {
            Logger.d(TAG,": getOrderApproveDocUIObservable: status = "+orderApproveDocUIState.getStatus());
            switch (orderApproveDocUIState.getStatus()) {
                case IDLE:
                    if (!BuildFlags.g && !BuildFlags.h) {
                        showProgress(false);
                    }
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    if(BuildFlags.f){
                        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());
                    }
                    showProgress(false);
                    handleUpdateOrderUserSignoffResult(true);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(orderApproveDocUIState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * loadWebViewUrl runs first and enables the button. The list it fills is then cleared, so the
     * displayed pages are exactly the docs passed in.
     */
    private void loadLoanAgreement(ArrayList<String> docs) {
        loadWebViewUrl("http://docs.google.com/gview?embedded=true&url=" + mDoUrl);
        mInstallSure.setEnabled(true);
        mDoFilePathList.clear();
        mDoFilePathList.addAll(docs);
        mListAdapter.notifyDataSetChanged();
        mLoanAgreementViewModel.observeAll(this);
    }

    /**
     * Enables the install button and rebuilds the list from local files: page 1 is always added by
     * path, and page 2 only if its file exists. For example, with both files present the list
     * holds two paths.
     */
    private void loadWebViewUrl(String url) {
        mInstallSure.setEnabled(true);
        mDoFilePathList.clear();
        mDoFilePathList.add(NachDocumentManager.getInstance().getPredoPage1File().getAbsolutePath());
        File preDoFile2 = NachDocumentManager.getInstance().getPredoPage2File();
        if(preDoFile2.exists()){
            mDoFilePathList.add(preDoFile2.getAbsolutePath());
        }
        mListAdapter.notifyDataSetChanged();
    }

    private void resetDOUrl() {
        mDoUrl = null;
    }

    /**
     * Clears view model state before initData attaches observers. An observer attached first would
     * at once receive whatever state the shared view models still hold from an earlier visit. A
     * null PreDoViewModel skips both resets.
     */
    private void resetData() {
        if (mPreDOViewModel == null) {
            Logger.e(TAG, ": resetData:failed");
            return;
        }
        mPreDOViewModel.reset();
        if (mLoanAgreementViewModel == null) {
            Logger.d(TAG, ": initData:failed");
            return;
        }
        mLoanAgreementViewModel.resetStates();
    }

    private void setDOViewModel(PreDoViewModel preDOViewModel) {
        mPreDOViewModel = preDOViewModel;
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        mLoanAgreementViewModel = loanAgreementViewModel;
    }

    /**
     * Must run before any handler touches mListAdapter or mInstallSure. onCreateView calls it
     * first for that reason.
     */
    private void setUpWebView(View view) {
        mInstallSure = (Button) view.findViewById(R.id.install_sure);
        mInstallSure.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.predo_recycler_view);
        mListAdapter = new DocumentListAdapter(getActivity(), mDoFilePathList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mListAdapter);

        // The premium title is chosen when either the premium journey flag is set or the purchase
        // type is PREMIUM_MOBILE_SKU.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected()
                || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            //Premium
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.delivery_order);
        } else {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.pre_do_screen);
        }

        llPoweredByLogo = (LinearLayoutCompat) view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = (RelativeLayout) view.findViewById(R.id.rlProspectId);
        tvProspectId = (TextView) view.findViewById(R.id.tvProspectId);
        ivPartnerType = (AppCompatImageView) view.findViewById(R.id.ivPartnerType);
        // Tablets hide the powered-by logo row; phones show the bank logo from NachDocumentManager
        // in it.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        } else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }
        setProspectId();
    }

    /**
     * Installs a fresh adapter over the same path list, so later notifyDataSetChanged calls reach
     * this new adapter.
     */
    private void updateDocViewBasedOnDocType() {
        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter = new DocumentListAdapter(getActivity(), mDoFilePathList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // The first matching route wins. BuildFlags.e navigates at once. BuildFlags.f only sends
        // an approve request and navigates later from its SUCCESS state. Every other case stores
        // the pre-DO verified state before deciding where to go.
        if (v.getId() == R.id.install_sure) {
            if (BuildFlags.e) {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());
                FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
            }
            else if (BuildFlags.f) {
                approveDocument();
            }
            else {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());

                // Unlike the title and progress checks, this premium test looks only at the
                // purchase type code, not the premium journey flag.
                if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                    //Premium
                    if (doReceivedForPremium) {
                        CongratulationFragment congratulationFragment = CongratulationFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(congratulationFragment, R.id.frame_content);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.UNKNOWN_ERROR_MSG), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The upgrade steps screen opens only when an upgrade add-on is present and
                    // none of BuildFlags a, b, c, d or h is set.
                    if (GcPreferenceStore.getInstance().getIsUpgradeAddonPresent() && !BuildFlags.c && !BuildFlags.b && !BuildFlags.d && !BuildFlags.a && !BuildFlags.h) {
                        SamsungUpgradeStepsFragment samsungUpgradeStepsFragment = SamsungUpgradeStepsFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(samsungUpgradeStepsFragment, R.id.frame_content);
                    }
                    else if(BuildFlags.h) {
                        // When the down payment formats to "0", for example an amount of zero,
                        // DOWNPAYMENT_COMPLETED is stored before navigating; otherwise it
                        // navigates without changing the state code.
                        if (OfferUtils.formatAmount(GcPreferenceStore.getInstance().getDownPaymentAmount()).equalsIgnoreCase("0")) {
                            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DOWNPAYMENT_COMPLETED.getCode());
                            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
                        } else {
                            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
                        }
                    }
                    else {
                        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        if (getActivity() != null) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        }

        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected()
                || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            //Premium
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(4);
        } else {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(5, getActivity().getString(R.string.payment_setup), getActivity().getString(R.string.pre_delivery_order));
        }
        // Enables onPrepareOptionsMenu, where the menu items that the state handlers toggle are
        // captured.
        setHasOptionsMenu(true);
        // Both view models come from the host activity through ViewModelFactory2, so they are
        // shared with anything else that asks the same activity.
        setDOViewModel(ViewModelFactory2.provideDoViewModel((BaseActivity) getActivity()));
        setLoanAgreementViewModel(ViewModelFactory2.provideLoanAgreementViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle b) {
        // The order matters here: views and adapter first, then the reset, then the observers, and
        // only then a load whose states those observers must receive.
        View view = inflater.inflate(R.layout.pre_do_fragment, container, false);
        setUpWebView(view);
        resetData();
        initData();
        // With BuildFlags.e, no document is requested; the page list is filled from local files,
        // and the premium toasts below are skipped.
        if (BuildFlags.e) {
            loadWebViewUrl("");
            return view;
        } else if (TextUtils.isEmpty(mDoUrl)) {
            getPreDO();
        } else {
            String url = "http://docs.google.com/gview?embedded=true&url=" + mDoUrl;
            loadWebViewUrl(url);
        }
        // The premium toasts appear only when the purchase was resumed from the pending list. Each
        // of three state codes has its own message, and any other code shows nothing.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            String purchaseStateCode = GcPreferenceStore.getInstance().getPurchaseStateCode();
            if (GcPreferenceStore.getInstance().getIsResumedFromPendingList()) {
                if (purchaseStateCode.equals(KycStep.PRE_DO_VERIFIED.getCode())) {
                    showToastMessage(getString(R.string.premium_instruct1_wait_customer_unbox));
                } else if (purchaseStateCode.equals(KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode())) {
                    showToastMessage(getString(R.string.premium_instruct2_wait_disbursement));
                } else if (purchaseStateCode.equals(KycStep.PURCHASE_COMPLETED.getCode())) {
                    showToastMessage(getString(R.string.premium_instruct3_disbursement_completed));
                }
            }
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String fileName;
        boolean copyFile;
        int itemId = item.getItemId();
        if (itemId == R.id.retry_request) {
            getPreDO();
            return true;
        } else if (itemId == R.id.download) {
            // For these NBFC codes the download is named "<prospectId>_pre_delivery_order.pdf".
            // Other codes use the purchase id and a localized label, for example purchase id "P1"
            // gives "P1_<label>.pdf".
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "KREDIVO".equals(NachDocumentManager.getInstance().getNbfcCode()) || "KBJ".equals(NachDocumentManager.getInstance().getNbfcCode()) || "KREDIVO_VN".equals(NachDocumentManager.getInstance().getNbfcCode()) ||
                    "UNIONBANKPH".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                fileName = GcPreferenceStore.getInstance().getCurrentProspectId() + "_pre_delivery_order.pdf";
                copyFile = NachDocumentManager.getInstance()
                        .copyFileToDownloads(NachDocumentManager.getInstance().getPreDeliveryOrderFile(),
                                fileName);

            } else {
                fileName = String.format("%s_%s.pdf", GcPreferenceStore.getInstance().getCurrentPurchaseId(), getString(R.string.text_final_delivery_order));
                copyFile = NachDocumentManager.getInstance()
                        .copyFileToDownloads(NachDocumentManager.getInstance().getPreDeliveryOrderFile(),
                                fileName);
            }

            // copyFileToDownloads returns a boolean result, and it selects between the path
            // message and the generic error toast.
            if (copyFile) {
                Toast.makeText(getActivity(), String.format("%s %s%s", getResources().getString(R.string.predo_pdf_download),
                        getString(R.string.path), " /sdcard/Download/SURE_PDF"), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.UNKNOWN_ERROR_MSG), Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (itemId == R.id.share) {
            String purchaseId;
            // These codes use the prospect id in the subject. Other codes take the tail of mDoUrl
            // from its last slash, slash included; for example ".../orders/123.pdf" gives
            // "/123.pdf".
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "AFTEE".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                purchaseId = GcPreferenceStore.getInstance().getCurrentProspectId();
            } else {
                int indexPos = mDoUrl.lastIndexOf("/");
                purchaseId = mDoUrl.substring(indexPos);
            }
            String subject = String.format("%s%s", getString(R.string.shared_pre_delivery_order_pdf_file_for_your_purchase), purchaseId);

            String text = getString(R.string.please_check_shared_pdf_file);
            File file = NachDocumentManager.getInstance().getPreDeliveryOrderFile();
            NachDocumentManager.getInstance().shareDocumentByEmail(getActivity(), subject, text, file);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The items are found again on each prepare, so the fields point at the current menu. The
        // cancel items are hidden for a PREMIUM_MOBILE_SKU purchase or when BuildFlags.f is set.
        mOptionsMenu = menu.findItem(R.id.retry_request);
        mShareMenu = menu.findItem(R.id.share);
        mDownloadMenu = menu.findItem(R.id.download);

        if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())||BuildFlags.f) {
            //Premium
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
            menu.findItem(R.id.only_cancel_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        // Registers the activity with OfferUtils and reports the screen view under TAG on every
        // resume, not only the first.
        super.onResume();
        OfferUtils.setCurrentActivity(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Called from setUpWebView once the views are bound. It fills the prospect id line from a
     * format resource, or hides the whole row when no prospect id is stored.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            String prospectIdIndication = String.format(getResources().getString(R.string.prospectid_indication), prospectId);
            tvProspectId.setText(prospectIdIndication);
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }
}
