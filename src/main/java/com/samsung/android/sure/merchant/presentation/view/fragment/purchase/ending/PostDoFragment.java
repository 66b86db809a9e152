/*
 * Shows the final delivery-order or loan-agreement pages for a purchase and decides where the flow
 * goes next. onCreate gets two view models, and onCreateView builds the views. It then resets both
 * view models and attaches observers before fetching the delivery order. Results arrive in the
 * on…StateChanged handlers, which refill mDoFilePathList (shared with the list adapter), switch
 * the retry, share and download menu items, and set isPostDoSuccess. The continue button then
 * routes, by build flags, to order commit, document approval, the feedback screen or a
 * congratulation screen, and isPostDoSuccess gates most of these routes.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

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

import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.FeedbackDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import unnamed.PostDOViewModel;
import unnamed.ErrorMapper;
import unnamed.OfferUtils;
import unnamed.LoanAgreementUiState;
import unnamed.NachDocumentManager;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.DialogUtils;
import unnamed.OrderCommitUiState;
import unnamed.ActivationPendingException;
import unnamed.BuildFlags;

/**
 * Listens to its own continue button through onClick, and to the feedback dialog's next and cancel
 * actions through IFeedbackHandler.
 */
public class PostDoFragment extends BaseFragment implements View.OnClickListener, FeedbackDialog.IFeedbackHandler {

    private static final String TAG = "PostDoFragment";
    /**
     * Stays null until setUpWebView runs, so enableButton must not be called before the view is
     * built.
     */
    private Button mContinue = null;
    private DocumentListAdapter mListAdapter;
    /**
     * The same list instance is handed to every DocumentListAdapter this class creates, so its
     * contents are always replaced in place and then followed by notifyDataSetChanged, never
     * reassigned.
     */
    private final List<String> mDoFilePathList = new ArrayList<>();
    /**
     * Null or empty means the delivery order has not been loaded, so onCreateView and Retry fetch
     * it again. A non-empty value makes them reload the local page files instead.
     */
    private String mDoUrl = null;
    private PostDOViewModel mPostDOViewModel;
    private LoanAgreementViewModel mLoanAgreementViewModel;
    private AppCompatCheckBox cbMobilePickupCheck;
    /**
     * Set true after a delivery-order success, after a loan-agreement load, or whenever
     * skipDeliveryOrderFetch is on. Set false on delivery-order or commit errors. The continue
     * branches and the move to the congratulation screen require it.
     */
    private boolean isPostDoSuccess = false;
    private TextView preActivationMessage;
    private LinearLayoutCompat llPoweredByLogo;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;
    /**
     * These three items are captured in onPrepareOptionsMenu and may still be null before the menu
     * is prepared, which is why every use checks for null.
     */
    private MenuItem mShareMenu;
    private MenuItem mDownloadMenu;
    private MenuItem mOptionsMenu;
    private RecyclerView recyclerView;
    private FeedbackDialog feedbackDialog = null;

    /**
     * The result comes back through onApproveDocStateChanged, and a success there moves on to the
     * feedback screen.
     */
    private void approveDocument() {
        mLoanAgreementViewModel.approveDocument(ApproveDocumentReq.DocumentType.MERCHANT_PURCHASE_ORDER);
    }

    /**
     * Missing document kinds are passed as null. The view model reports back through
     * onLoanAgreementStateChanged, whose success path fills the list through loadLoanAgreement.
     */
    private void convertPDFDataToImages(
        String agreementData,
        String applicationData,
        String insuranceData) {
        mLoanAgreementViewModel.fetchLoanAgreement(agreementData, applicationData, insuranceData);
    }

    /**
     * Sets clickable, enabled and alpha together, so a disabled button is both inert and drawn at
     * 20% opacity.
     */
    private void enableButton(boolean enabled) {
        mContinue.setClickable(enabled);
        mContinue.setAlpha(enabled ? 1.0f : 0.2f);
        mContinue.setEnabled(enabled);
    }

    /**
     * Does nothing once showFeedbackDialog has cleared mPostDOViewModel. The fetch result arrives
     * in onDoStateChanged.
     */
    private void getDO() {
        PostDOViewModel postDOViewModel = mPostDOViewModel;
        if (postDOViewModel != null) {
            postDOViewModel.fetchDeliveryOrder();
        }
    }

    public static PostDoFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance:");
        PostDoFragment postDoFragment = new PostDoFragment();
        postDoFragment.resetDOUrl();
        return postDoFragment;
    }

    /**
     * Returns the first file entry whose lower-cased text contains docType, or null if none does.
     * For example, with entries "Loan_Agreement.pdf" and "app_application.pdf", the key
     * "agreement" returns the first entry. Because matching is by substring, docType must be lower
     * case.
     */
    private String getPdfDocData(String docType, DocumentData response) {
        for (int i = 0; i < response.getFiles().size(); i++) {
            if (((String) response.getFiles().get(i)).toLowerCase().contains(docType)) {
                return (String) response.getFiles().get(i);
            }
        }
        return null;
    }

    /**
     * Acts only on a success with a non-empty URL. In Thailand builds, if pickup is not yet
     * recorded, the pre-activation message is hidden and the pickup checkbox is shown, and ticking
     * it enables continue. If pickup is already recorded, continue is enabled at once. Other
     * builds leave the button as it was.
     */
    private void handleGetDOResult(boolean success, String doUrl) {
        Logger.debug(TAG, ": getDOUIObservable: handleGetDOResult = " + success);
        Logger.info(TAG, ": getDOUIObservable: handleGetDOResult: Url = " + doUrl);
        if (success && !TextUtils.isEmpty(doUrl)) {
            // loadPdfImage fills the list from the locally stored page files.
            loadPdfImage("http://docs.google.com/gview?embedded=true&url=" + doUrl);
            if (BuildFlags.isThailand) {
                if (!GcPreferenceStore.getInstance().getPickupDoneFlag()) {
                    preActivationMessage.setVisibility(View.GONE);
                    cbMobilePickupCheck.setVisibility(View.VISIBLE);
                } else {
                    enableButton(true);
                }
            }
        }
    }

    /**
     * Installs a fresh adapter, then sends the documents on for conversion. A single file is
     * treated as the agreement. With several files, each kind is picked by keyword, for example
     * "insurance-form" for the insurance document.
     */
    private void handleGetLoanAgreementResult(boolean success, DocumentData response) {
        Logger.debug(TAG, ": handleGetLoanAgreementResult: handleGetDOResult = " + success);

        if (success) {
            updateDocViewBasedOnDocType();
            String singleDocument = (String) response.getFiles().get(0);
            if (response.getFiles().size() == 1) {
                convertPDFDataToImages(singleDocument, null, null);
            } else {
                convertPDFDataToImages(getPdfDocData("agreement", response), getPdfDocData("application", response), getPdfDocData("insurance-form", response));
            }
        }
    }

    /**
     * Navigation needs both the success argument and isPostDoSuccess, and skipDeliveryOrderFetch
     * forces the latter. It is reached from a commit success, from a feedback success or error,
     * from feedback cancel, and from the continue fallback.
     */
    private void handleUpdateOrderCommitResult(boolean success) {
        Logger.debug(TAG, ": handleUpdateOrderCommitResult: updateOrderCommit = " + success);
        if (BuildFlags.skipDeliveryOrderFetch) {
            isPostDoSuccess = true;
        }
        if (success && isPostDoSuccess) {
            mLoanAgreementViewModel.observeAll(this);
            // Clearing this flag means a later continue press no longer takes the sandbox feedback
            // branch.
            NachDocumentManager.isSandbox = false;
            // The early return keeps Thailand builds from also opening the generic congratulation
            // screen.
            if (BuildFlags.isThailand) {
                ((BaseActivity) getActivity()).replaceFragment(ThailandCongratulationFragment.getNewInstance(), (int) R.id.frame_content);
                return;
            }
            CongratulationFragment newInstance = CongratulationFragment.getNewInstance();
            ((BaseActivity) getActivity()).replaceFragment(newInstance, (int) R.id.frame_content);
        }
    }

    /**
     * Each observer is added only when its observable has none, so rebuilding the view does not
     * register the same handlers twice. The fragment is the lifecycle owner. If the delivery-order
     * view model is missing, the loan-agreement observers are skipped as well.
     */
    private void initData() {
        PostDOViewModel postDOViewModel = mPostDOViewModel;
        if (postDOViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        if (!postDOViewModel.getDoUiObservable().hasObservers()) {
            mPostDOViewModel.getDoUiObservable().observe(this, state -> onDoStateChanged((PreDoUiState) state));
        }

        if (!mPostDOViewModel.getLogsUiObservable().hasObservers()) {
            mPostDOViewModel.getLogsUiObservable().observe(this, state -> onLogsStateChanged((OrderUiState) state));
        }

        if (!mPostDOViewModel.getCommitUiObservable().hasObservers()) {
            mPostDOViewModel.getCommitUiObservable().observe(this, state -> onCommitStateChanged((OrderCommitUiState) state));
        }

        if (!mPostDOViewModel.getFeedbackUiObservable().hasObservers()) {
            mPostDOViewModel.getFeedbackUiObservable().observe(this, state -> onFeedbackStateChanged((ResourceState) state));
        }
        LoanAgreementViewModel loanAgreementViewModel = mLoanAgreementViewModel;
        if (loanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }
        if (!loanAgreementViewModel.getAgreementState().hasObservers()) {
            mLoanAgreementViewModel.getAgreementState().observe(this, state -> onLoanAgreementStateChanged((LoanAgreementUiState) state));
        }
        if (!mLoanAgreementViewModel.getApproveState().hasObservers()) {
            mLoanAgreementViewModel.getApproveState().observe(this, state -> onApproveDocStateChanged((OrderUiState) state));
        }
    }

    /**
     * A null state is ignored. On SUCCESS, builds with document approval or the loan agreement
     * treat the data as a set of document files. Other builds follow the delivery-order path,
     * which sets the menu items, mDoUrl and isPostDoSuccess.
     */
    private void onDoStateChanged(PreDoUiState uiState) {
        Logger.debug(TAG, ": getDOUIObservable:");

        if (uiState != null) {
            Logger.debug(TAG, ": getDOUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    if (BuildFlags.documentApprovalFlow || BuildFlags.loanAgreementFlow) {
                        handleGetLoanAgreementResult(true, uiState.getData());
                    } else {
                        // Shows share and download first, then falls back to Retry below if there
                        // is no URL or no page-one file.
                        if (mOptionsMenu != null) {
                            mOptionsMenu.setVisible(false);
                        }

                        if (mShareMenu != null) {
                            mShareMenu.setVisible(true);
                        }

                        if (mDownloadMenu != null) {
                            mDownloadMenu.setVisible(true);
                        }
                        showProgress(false);
                        // For these two NBFC codes the response source is not used. The marker
                        // "SUCCESS" only makes mDoUrl non-empty, so later checks treat the order
                        // as loaded.
                        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "AFTEE".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                            mDoUrl = "SUCCESS";
                        } else {
                            mDoUrl = uiState.getData().getSource();
                        }
                        boolean pdfExists = NachDocumentManager.getInstance().getPostdoPage1File().exists();
                        // For example, an empty source with an existing page file still shows only
                        // Retry. handleGetDOResult then does nothing, yet isPostDoSuccess below is
                        // still set true.
                        if (TextUtils.isEmpty(mDoUrl) || !pdfExists) {
                            // No file, then the menu only displays Retry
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

                        handleGetDOResult(true, mDoUrl);
                        // The log-saving result only toggles the progress indicator, in
                        // onLogsStateChanged.
                        saveNachScoreLogs();
                        isPostDoSuccess = true;
                    }
                    break;
                case ERROR:
                    // Clearing the flag blocks the continue branches until a retry succeeds.
                    isPostDoSuccess = false;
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
                    // For TV-secure purchases, a pending activation shows an alert instead of the
                    // generic error. The break leaves the switch, so showError is skipped, and the
                    // callback built with false keeps the activity open when dismissed.
                    if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.CE_TELEVISION_SECURE.name())) {
                        if (uiState.getError() instanceof ActivationPendingException) {
                            DialogUtils.showAlertDialog(getActivity(), getResources().getString(R.string.tv_guard_activation_pending_message_thailand), getResources().getString(R.string.tv_guard_activation_pending_title_thailand), new DialogUserActionCallback(false));
                            break;
                        }
                        showError(uiState.getError(), false);
                    } else {
                        showError(uiState.getError(), false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only drives the progress indicator, and no result is shown to the user.
     */
    private void onLogsStateChanged(OrderUiState uiState) {
        Logger.debug(TAG, ": getLogsUIObservable:");

        if (uiState != null) {
            Logger.debug(TAG, ": getLogsUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);

                    break;
                case ERROR:
                    showProgress(false);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On SUCCESS the screen moves on only if isPostDoSuccess is also set. On ERROR the menu is
     * left with only Retry, as for a failed delivery-order fetch.
     */
    private void onCommitStateChanged(OrderCommitUiState uiState) {
        Logger.debug(TAG, ": getLogsUIObservable:");

        if (uiState != null) {
            Logger.debug(TAG, ": getLogsUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    handleUpdateOrderCommitResult(true);
                    break;
                case ERROR:
                    isPostDoSuccess = false;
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
                    showError(uiState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both SUCCESS and ERROR end in handleUpdateOrderCommitResult, so a failed feedback submission
     * never blocks the move to the congratulation screen. requireNonNull throws if an error state
     * carries no error.
     */
    private void onFeedbackStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getLogsUIObservable:");

        if (uiState != null) {
            Logger.debug(TAG, ": getLogsUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    handleUpdateOrderCommitResult(true);
                    break;
                case ERROR:
                    showProgress(false);
                    Objects.requireNonNull(uiState.getError());
                    String errorMessage = ErrorMapper.fromThrowable(uiState.getError()).getMessage();
                    // When the mapped message equals the resubmission error text, the code is
                    // marked as submitted, so onClick's check on getSecCodeSubmitted no longer
                    // sends the user to feedback.
                    if (errorMessage.equals(getActivity().getString(R.string.feebback_resumbitting_error))) {
                        GcPreferenceStore.getInstance().setSecCodeSubmitted(true);
                        showToastMessage("Feedback has already been submitted for this purchase");
                    } else {
                        showToastMessage("Sharing Feedback failed");
                    }
                    handleUpdateOrderCommitResult(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On IDLE, progress is hidden only when neither loanAgreementFlow nor keepProgressOnIdle is
     * set. In those builds the spinner stays up until a SUCCESS or ERROR arrives.
     */
    private void onLoanAgreementStateChanged(LoanAgreementUiState uiState) {
        Logger.debug(TAG, ": getLoanAgreementUIObservable:");

        if (uiState != null) {
            Logger.debug(TAG, ": getLoanAgreementUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IDLE:
                    if (!BuildFlags.loanAgreementFlow && !BuildFlags.keepProgressOnIdle) {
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
                    loadLoanAgreement(uiState.getData());
                    break;
                case ERROR:
                    showProgress(false);
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showError(uiState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On SUCCESS, document-approval builds store the PRE_DO_VERIFIED step code as the purchase
     * state, and the feedback screen then opens.
     */
    private void onApproveDocStateChanged(OrderUiState uiState) {
        Logger.debug(TAG, ": getOrderApproveDocUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getOrderApproveDocUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IDLE:
                    if (!BuildFlags.loanAgreementFlow && !BuildFlags.keepProgressOnIdle) {
                        showProgress(false);
                    }
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    if (BuildFlags.documentApprovalFlow) {
                        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PRE_DO_VERIFIED.getCode());
                    }
                    showProgress(false);
                    showFeedbackDialog();

                    break;
                case ERROR:
                    showProgress(false);
                    showError(uiState.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the list contents with the converted entries, marks the documents as loaded and
     * enables continue.
     */
    private void loadLoanAgreement(ArrayList<String> response) {
        isPostDoSuccess = true;
        enableButton(true);
        mDoFilePathList.clear();
        mDoFilePathList.addAll(response);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * The page-one path is always added, and page two only when its file exists, so the list ends
     * with one or two entries taken from the local files.
     */
    private void loadPdfImage(String pdfPath) {
        mDoFilePathList.clear();
        mDoFilePathList.add(NachDocumentManager.getInstance().getPostdoPage1File().getAbsolutePath());
        File postdoPage2File = NachDocumentManager.getInstance().getPostdoPage2File();
        if (postdoPage2File.exists()) {
            mDoFilePathList.add(postdoPage2File.getAbsolutePath());
        }
        mListAdapter.notifyDataSetChanged();
    }

    private void resetDOUrl() {
        mDoUrl = null;
    }

    /**
     * Resets the delivery-order view model and then the loan-agreement states. If the first is
     * missing, the second is not reset. onCreateView calls this before initData attaches
     * observers.
     */
    private void resetData() {
        PostDOViewModel postDOViewModel = mPostDOViewModel;
        if (postDOViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        postDOViewModel.resetData();
        LoanAgreementViewModel loanAgreementViewModel = mLoanAgreementViewModel;
        if (loanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }
        loanAgreementViewModel.resetStates();
    }

    private void saveNachScoreLogs() {
        PostDOViewModel postDOViewModel = mPostDOViewModel;
        if (postDOViewModel != null) {
            postDOViewModel.saveNachScoreLogs();
        }
    }

    private void setDOViewModel(PostDOViewModel postDOViewModel) {
        mPostDOViewModel = postDOViewModel;
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        mLoanAgreementViewModel = loanAgreementViewModel;
    }

    /**
     * Builds the screen. It sets up the host activity's toolbar and step-6 progress, the checkbox,
     * the continue button, the document list, the logos and the prospect id. The casts require the
     * host to be an enrollment activity, and for the title a BaseActivity.
     */
    private void setUpWebView(View view) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(6, getActivity().getString(R.string.install_app), getActivity().getString(R.string.final_delivery_order));

        // Without this, onPrepareOptionsMenu is never called and the menu fields stay null.
        setHasOptionsMenu(true);

        cbMobilePickupCheck = view.findViewById(R.id.cbMobilePickupCheck);
        preActivationMessage = view.findViewById(R.id.pre_activation_message);
        if (BuildFlags.isThailand) {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.post_do_screen_thailand);
            // The checkbox starts hidden, and handleGetDOResult reveals it only while pickup has
            // not been recorded.
            cbMobilePickupCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                enableButton(isChecked);
            });
            cbMobilePickupCheck.setVisibility(View.GONE);
            // TV-secure purchases also show the pre-activation message. Tablet loans get a literal
            // label, and other types keep the layout's text.
            if (NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.CE_TELEVISION_SECURE) {
                preActivationMessage.setVisibility(View.VISIBLE);
                cbMobilePickupCheck.setText(R.string.pick_up_tv);
            } else if (NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN) {
                cbMobilePickupCheck.setText("Tablet Pick-up Check");
            }
        } else {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.post_do_screen);
            cbMobilePickupCheck.setVisibility(View.GONE);
        }

        mContinue = (Button) view.findViewById(R.id.continue_post);
        mContinue.setOnClickListener(this);
        if (BuildFlags.continueEnabledByDefault) {
            enableButton(true);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.predo_recycler_view);
        // The adapter reads mDoFilePathList directly, so later in-place changes only need
        // notifyDataSetChanged.
        mListAdapter = new DocumentListAdapter(getActivity(), this.mDoFilePathList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mListAdapter);

        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);
        // Tablets hide the powered-by row entirely. Phones show the bank's logo in it.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        } else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }
        setProspectId();
    }

    /**
     * Detaches this fragment's feedback observers and drops mPostDOViewModel before replacing the
     * screen with the feedback fragment. After this, getDO, saveNachScoreLogs, initData and
     * resetData no longer reach that view model.
     */
    private void showFeedbackDialog() {
        if ((mPostDOViewModel != null) && (mPostDOViewModel.getFeedbackUiObservable() != null)) {
            mPostDOViewModel.getFeedbackUiObservable().removeObservers(this);
            mPostDOViewModel = null;
        }
        SECCodeFeedbackFragment newInstance = SECCodeFeedbackFragment.getNewInstance();
        ((BaseActivity) getActivity()).replaceFragment(newInstance, (int) R.id.frame_content);
    }

    /**
     * Makes the list visible and attaches a new adapter over the same path list before the loan
     * documents arrive.
     */
    private void updateDocViewBasedOnDocType() {
        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter = new DocumentListAdapter(getActivity(), mDoFilePathList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mListAdapter);
    }

    /**
     * Cancelling feedback skips submission and goes straight to the same finishing step as a
     * completed commit.
     */
    @Override
    public void handleFeedbackCancel() {
        getFragmentManager().beginTransaction().remove(feedbackDialog).commit();
        handleUpdateOrderCommitResult(true);
    }

    /**
     * The submission result arrives in onFeedbackStateChanged, which then finishes the flow
     * whether it succeeded or failed.
     */
    @Override
    public void handleFeedbackNext(String timetaken, String valueSelected) {
        mPostDOViewModel.submitFeedback(timetaken, valueSelected);
        getFragmentManager().beginTransaction().remove(feedbackDialog).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds outside Thailand, and any build with skipDeliveryOrderFetch, decide locally. The
     * feedback condition is checked first, then document approval, then a direct finish. For
     * example, if the feedback flags do not apply and documentApprovalFlow is set, an approval is
     * sent only after the documents have loaded. Other Thailand builds commit the order, and the
     * result comes back through onCommitStateChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_post) {
            if (!BuildFlags.isThailand || BuildFlags.skipDeliveryOrderFetch) {
                showProgress(false);
                if ((BuildFlags.secCodeFeedbackEnabled && !GcPreferenceStore.getInstance().getSecCodeSubmitted())
                    || BuildFlags.continueEnabledByDefault || (BuildFlags.sandboxFeedbackEnabled && NachDocumentManager.isSandbox)
                    || BuildFlags.loanAgreementFlow) {
                    if (isPostDoSuccess) {
                        showFeedbackDialog();
                    } else {
                        // Until the documents load, a press only writes a log line and shows
                        // nothing to the user.
                        Logger.debug("Post DO", "Please wait until post do document will load");
                    }
                } else if (BuildFlags.documentApprovalFlow) {
                    if (isPostDoSuccess) {
                        approveDocument();
                    } else {
                        Logger.debug("Post DO", "Please wait until post do document will load");
                    }
                } else {
                    handleUpdateOrderCommitResult(true);
                }
            } else {
                mPostDOViewModel.commitOrder();
            }
        }
    }

    /**
     * Both view models are obtained here, with the host activity, so they exist before
     * onCreateView resets them and attaches observers.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDOViewModel(ViewModelFactory2.getPostDOViewModel((BaseActivity) getActivity()));
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity) getActivity()));
    }

    /**
     * The order matters. setUpWebView creates the adapter that loadPdfImage notifies, and
     * resetData runs before initData attaches observers. Only then is a fetch started or the
     * stored pages reloaded.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.post_do_fragment, viewGroup, false);

        setUpWebView(view);
        resetData();
        initData();

        // With the fetch skipped, only the local page files are shown and the documents count as
        // loaded.
        if (BuildFlags.skipDeliveryOrderFetch) {
            loadPdfImage("");
            isPostDoSuccess = true;
        } else if (TextUtils.isEmpty(mDoUrl)) {
            getDO();
        } else {
            loadPdfImage("http://docs.google.com/gview?embedded=true&url=" + mDoUrl);
            enableButton(true);
        }

        return view;
    }

    /**
     * Returns true for download, retry and share, and false for any other item so it is handled
     * elsewhere.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.download) {
            boolean copyFileToDownloads;

            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())
                || "KREDIVO".equals(NachDocumentManager.getInstance().getNbfcCode())
                || "KBJ".equals(NachDocumentManager.getInstance().getNbfcCode())
                || "KREDIVO_VN".equals(NachDocumentManager.getInstance().getNbfcCode())
                || "UNIONBANKPH".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                // For these five NBFC codes the saved file is named after the prospect id, for
                // example "P1_final_delivery_order.pdf". Otherwise it uses the purchase id plus
                // the localized title, as in "42_<title>.pdf".
                String sPdfFileName = GcPreferenceStore.getInstance().getCurrentProspectId() + "_" + "final_delivery_order.pdf";
                copyFileToDownloads =
                    NachDocumentManager.getInstance().copyFileToDownloads(NachDocumentManager.getInstance().getFinalDeliveryOrderFile(), sPdfFileName);
            } else {
                String sPdfFileName = GcPreferenceStore.getInstance().getCurrentPurchaseId() +
                    "_" + String.format("%s.pdf", getString(R.string.text_final_delivery_order));
                copyFileToDownloads =
                    NachDocumentManager.getInstance().copyFileToDownloads(NachDocumentManager.getInstance().getFinalDeliveryOrderFile(), sPdfFileName);
            }
            // The success toast joins the localized message, the path label and the fixed download
            // folder.
            if (copyFileToDownloads) {
                Toast.makeText(getActivity(),
                    String.format("%s %s%s",
                        getResources().getString(R.string.postdo_pdf_download),
                        getString(R.string.path),
                        " /sdcard/Download/SURE_PDF"
                    ),
                    Toast.LENGTH_LONG
                ).show();
            } else {
                Toast.makeText(
                    getActivity(),
                    getResources().getString(R.string.UNKNOWN_ERROR_MSG),
                    Toast.LENGTH_LONG
                ).show();
            }
            return true;
        } else if (itemId == R.id.retry_request) {
            // Retry either refetches, when no URL is known yet, or only reloads the local pages.
            if (TextUtils.isEmpty(mDoUrl)) {
                getDO();
            } else {
                loadPdfImage("http://docs.google.com/gview?embedded=true&url=" + mDoUrl);
            }
            return true;
        } else if (itemId == R.id.share) {
            String sSharedFileEmailMessage = "";

            if (!("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "AFTEE".equals(NachDocumentManager.getInstance().getNbfcCode()))) {
                if (!BuildFlags.documentApprovalFlow) {
                    // The message ends with the URL's last segment, including its leading slash.
                    // For example, ".../files/do123.pdf" gives "/do123.pdf".
                    int nIndex = mDoUrl.lastIndexOf("/");
                    String sUrlFileName = mDoUrl.substring(nIndex);

                    sSharedFileEmailMessage = String.format("%s%s", getString(R.string.shared_final_delivery_order_pdf_file_for_your_purchase), sUrlFileName);
                }
            } else {
                GcPreferenceStore.getInstance().getCurrentProspectId();
            }
            String sSharedFileEmailTitle = getString(R.string.please_check_shared_pdf_file);
            File fileToShare = NachDocumentManager.getInstance().getFinalDeliveryOrderFile();
            NachDocumentManager.getInstance().shareDocumentByEmail(getActivity(), sSharedFileEmailMessage, sSharedFileEmailTitle, fileToShare);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Captures the three items for the state handlers. When the page-one file already exists, it
     * shows share and download and hides Retry. Otherwise it leaves their visibility as it was.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Do not show cancel loan menu in the post do screen
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);

        mOptionsMenu = menu.findItem(R.id.retry_request);
        mShareMenu = menu.findItem(R.id.share);
        mDownloadMenu = menu.findItem(R.id.download);
        boolean pdfExists = NachDocumentManager.getInstance().getPostdoPage1File().exists();
        if (pdfExists) {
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
    }

    /**
     * Hides any open keyboard and reports the screen under TAG each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        OfferUtils.hideKeyboard(getActivity());

        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Builds that are neither Thailand nor document-approval enable continue at once. Others wait
     * for handleGetDOResult, the pickup checkbox, loadLoanAgreement or continueEnabledByDefault.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        if (!BuildFlags.isThailand && !BuildFlags.documentApprovalFlow) {
            enableButton(true);
        }
    }

    /**
     * Fills the prospect-id row from the stored id, or hides the row when the id is empty. It
     * needs the views found in setUpWebView, which calls it last.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * The flag decides whether confirming or cancelling the alert finishes the host activity. This
     * class only constructs it with false, so the alert just closes.
     */
    public class DialogUserActionCallback implements DialogUtils.DialogCallback {
        private final boolean mbIsFinishActivity;

        public DialogUserActionCallback(boolean finishActivity) {
            mbIsFinishActivity = finishActivity;
        }

        public void onCancel() {
            if (mbIsFinishActivity) {
                getActivity().finish();
            }
        }

        @Override
        public void onConfirm() {
            if (mbIsFinishActivity) {
                getActivity().finish();
            }
        }
    }
}
