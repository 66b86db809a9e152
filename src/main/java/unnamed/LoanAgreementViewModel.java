/*
 * Runs the loan-agreement steps of an order: turning agreement PDFs into page images, fetching
 * agreement details, signing and committing, approving a document, and an initial commit. Each
 * operation sets IN_PROGRESS with setValue on the calling thread and subscribes on the io
 * scheduler. Its handlers then post SUCCESS or ERROR from the computation scheduler.
 * agreementState carries both conversion and fetch results, told apart by their action, and
 * signState carries sign, commit and approval results. Several success handlers store a purchase
 * step code in the preference store before posting.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateSignReq;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LoanAgreementViewModel extends BaseViewModel {

    private static final String TAG = "LoanAgreementViewModel";
    public OrderRepository repository;
    public AgreementMapper agreementMapper;
    public ResourceLiveData<LoanAgreementUiState> agreementState;
    public ResourceLiveData<OrderUiState> signState;
    /**
     * Not a separate object: the constructor points it at signState, so observers of either see
     * sign, commit and approval results alike, and whichever request finishes last sets the shown
     * state.
     */
    public ResourceLiveData<OrderUiState> approveState;

    public LoanAgreementViewModel(OrderRepository repository, AgreementMapper agreementMapper,
                                  ResourceLiveData<LoanAgreementUiState> agreementState,
                                  ResourceLiveData<OrderUiState> signState) {
        this.agreementState = agreementState;
        this.signState = signState;
        // approval results are published through the same live data as signing
        this.approveState = signState;
        this.repository = repository;
        this.agreementMapper = agreementMapper;
    }

    public ResourceLiveData<LoanAgreementUiState> getAgreementState() {
        return agreementState;
    }

    public ResourceLiveData<OrderUiState> getApproveState() {
        return approveState;
    }

    public ResourceLiveData<OrderUiState> getSignState() {
        return signState;
    }

    /**
     * Detaches, rather than attaches, this owner's observers; as approveState is signState, the
     * third call repeats the second.
     */
    public void observeAll(LifecycleOwner lifecycle) {
        agreementState.removeObservers(lifecycle);
        signState.removeObservers(lifecycle);
        approveState.removeObservers(lifecycle);
    }

    /**
     * Each state is null-checked and set with setValue, so this runs on the main thread; signState
     * is set to IDLE twice, once through its alias.
     */
    public void resetStates() {
        if (signState != null) {
            signState.setValue(OrderUiState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if (agreementState != null) {
            agreementState.setValue(LoanAgreementUiState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if (approveState != null) {
            approveState.setValue(OrderUiState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
    }

    /**
     * Signs off the order with the given signature and OTP.
     */
    public void updateOrderUserSign(String base64Signature, String otpString) {
        Logger.debug(TAG, "updateOrderUserSignOff");
        signState.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        OrderUpdateSignReq.Builder builder = OrderUpdateSignReq.builder();
        // TextUtils.isEmpty treats null and "" alike, so a missing signature or OTP is left out of
        // the request instead of being sent empty.
        if (!TextUtils.isEmpty(base64Signature)) {
            builder.sign(base64Signature);
        }
        if (!TextUtils.isEmpty(otpString)) {
            builder.otp(otpString);
        }
        // Success goes to onSignSuccess, which stores USER_SIGN_DONE; unlike commitOrderSign, no
        // commit follows.
        addDisposable(repository.requestUserSignOff(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onSignSuccess, this::onSignError));
    }

    /**
     * Dual-mode signing method.
     * Calls Sign API first (if not skipped), then Commit API.
     *
     * @param signature        the user's signature
     * @param otp              the one-time password
     * @param skipOrderSignOff if true, skip signoff and call commit directly
     */
    public void commitOrderSign(String signature, String otp, boolean skipOrderSignOff) {
        // Sign and commit outcomes share signState, so an observer sees one status stream for both
        // calls.
        signState.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        // One empty commit request is built up front and used by whichever branch runs.
        OrderUpdateCommitReq updateCommitReq = OrderUpdateCommitReq.builder().build();
        Single<Boolean> commitSource;

        if (skipOrderSignOff) {
            // Only call Commit API
            commitSource = repository.updateOrderCommit(updateCommitReq);
        } else {
            // Call Sign API first, then Commit API
            OrderUpdateSignReq.Builder signBuilder = OrderUpdateSignReq.builder();
            if (!TextUtils.isEmpty(signature)) {
                signBuilder.sign(signature);
            }
            if (!TextUtils.isEmpty(otp)) {
                signBuilder.otp(otp);
            }

            // flatMap starts the commit only after sign-off succeeds; the sign-off Boolean is
            // passed along but not inspected, and a sign-off error skips the commit and reaches
            // onCommitError.
            commitSource = repository.requestUserSignOff(signBuilder.build())
                    .flatMap(response1 -> commitOrderUpdate(updateCommitReq, response1));
        }

        // Both branches end in the commit handlers, which post to signState, not in onSignSuccess.
        addDisposable(commitSource
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onCommitSuccess, this::onCommitError));
    }

    /**
     * Second stage of commitOrderSign: drops the sign-off response and returns the commit Single,
     * itself subscribed on the io scheduler.
     */
    public final SingleSource<Boolean> commitOrderUpdate(OrderUpdateCommitReq updateCommitReq, Boolean response) {
        return repository.updateOrderCommit(updateCommitReq)
                .subscribeOn(Schedulers.io());
    }

    public void approveDocument(ApproveDocumentReq.DocumentType documentType) {
        Logger.debug(TAG, "approveDocument");
        // approveState is signState, so this IN_PROGRESS also replaces any sign or commit status
        // an observer is showing.
        approveState.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        ApproveDocumentReq.Builder builder = ApproveDocumentReq.builder();
        // The document type is the only field set on the approval request.
        builder.document_type(documentType);

        addDisposable(repository.submitApproveDocument(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onApproveSuccess, this::onApproveError));
    }

    /**
     * Conversion results are posted with action CONVERT_LOAN_AGREEMENT, which tells them apart
     * from fetchAgreementDetails results on the same live data.
     */
    public void fetchLoanAgreement(String headerPages, String formPages, String insurancePages) {
        agreementState.setValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        addDisposable(createAgreementSingle(headerPages, formPages, insurancePages)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onAgreementSuccess, this::onAgreementError));
    }

    public final Single<ArrayList<String>> createAgreementSingle(String headerPages, String formPages, String insurancePages) {
        // Single.create defers the PDF work until subscription, so it runs on the io scheduler
        // chosen by fetchLoanAgreement rather than on the caller's thread.
        return Single.create(emitter -> buildDocumentList(headerPages, formPages, insurancePages, emitter));
    }

    public void fetchAgreementDetails() {
        agreementState.setValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        // agreementMapper serves as the map function, turning the repository response into the
        // LoanDocResult that onFetchSuccess receives.
        addDisposable(repository.fetchLoanAgreement()
                .map(agreementMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onFetchSuccess, this::onFetchError));
    }

    /**
     * Each non-empty input is converted by the PdfConverter from getInstance and its images read
     * back, so every convert call comes before its matching get. The result holds, in this order,
     * a marker string followed by the images for the agreement header, the loan form and
     * insurance, skipping any group without images. Example: two header images and no form or
     * insurance pages give [LOANAGREEMENTHEADER, h1, h2]. When all three groups are empty, the
     * emitter gets an ErrorInfo with a localized title and message.
     */
    public static void buildDocumentList(String headerPages, String formPages, String insurancePages, SingleEmitter<ArrayList<String>> emitter) {
        // false selects the loan agreement, true the loan application
        ArrayList<String> headerImages = null;
        if (!TextUtils.isEmpty(headerPages)) {
            PdfConverter.getInstance().convertLoanPdf(headerPages, false);
            headerImages = PdfConverter.getInstance().getLoanPdfImages(false);
        }
        ArrayList<String> formImages = null;
        if (!TextUtils.isEmpty(formPages)) {
            PdfConverter.getInstance().convertLoanPdf(formPages, true);
            formImages = PdfConverter.getInstance().getLoanPdfImages(true);
        }
        ArrayList<String> insuranceImages = null;
        if (!TextUtils.isEmpty(insurancePages)) {
            PdfConverter.getInstance().convertInsurancePdf(insurancePages);
            insuranceImages = PdfConverter.getInstance().getInsurancePdfImages();
        }

        ArrayList<String> result = new ArrayList<>();
        if (headerImages != null && headerImages.size() > 0) {
            result.add("LOANAGREEMENTHEADER");
            result.addAll(headerImages);
        }
        if (formImages != null && formImages.size() > 0) {
            result.add("LOANAPPLICATIONHEADER");
            result.addAll(formImages);
        }
        if (insuranceImages != null && insuranceImages.size() > 0) {
            result.add("INSURANCEFORMHEADER");
            result.addAll(insuranceImages);
        }

        if (result.size() > 0) {
            emitter.onSuccess(result);
        } else {
            // This runs on the io thread; the strings come from the context held by
            // AppContextHolder.
            String errorMessage = AppContextHolder.get().getResources().getString(R.string.ERROR_PDF_CONVERSION_FAILED_MSG);
            String errorTitle = AppContextHolder.get().getResources().getString(R.string.ERROR_PDF_CONVERSION_FAILED_TITLE);
            emitter.onError(new ErrorInfo(errorTitle, errorMessage));
        }
    }

    /**
     * Kept apart from the other states: resetStates leaves it alone, and only reset sets it back
     * to IDLE.
     */
    public ResourceLiveData<OrderInitCommitState> orderInitCommitState = new ResourceLiveData<>();

    public ResourceLiveData<OrderInitCommitState> getOrderInitCommitUIObservable() {
        return orderInitCommitState;
    }

    /**
     * Commits the order before the agreements (the conversion step): an empty commit request; on
     * success the conversion is stored as complete.
     */
    public void commitOrderInit() {
        orderInitCommitState.setValue(new OrderInitCommitState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        addDisposable(repository.updateOrderCommit(OrderUpdateCommitReq.builder().build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(response -> {
                    // The conversion-complete flag is stored before SUCCESS is posted; on failure
                    // the throwable is posted without logging.
                    GcPreferenceStore.getInstance().setIsConversionComplete(Boolean.TRUE);
                    orderInitCommitState.postValue(new OrderInitCommitState(ResourceStatusHolder.ResourceStatus.SUCCESS, null));
                }, throwable -> orderInitCommitState.postValue(
                        new OrderInitCommitState(ResourceStatusHolder.ResourceStatus.ERROR, (Throwable) throwable))));
    }

    /** Sets every state of this view model back to IDLE. */
    public void reset() {
        // Each state is set with setValue, so reset must run on the main thread.
        resetStates();
        orderInitCommitState.setValue(new OrderInitCommitState(ResourceStatusHolder.ResourceStatus.IDLE, null));
    }

    public final void onSignSuccess(Boolean response) {
        Logger.debug(TAG, "updateOrderUserSignOff success");
        // USER_SIGN_DONE is stored before SUCCESS is posted, so observers see the new step.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getCode());
        signState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onSignError(Throwable throwable) {
        Logger.error(TAG, "updateOrderUserSignOff : " + throwable.getMessage());
        signState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    public final void onCommitSuccess(Boolean response) {
        Logger.debug(TAG, "updateOrderUserSignOff");
        // The step code is stored only when BuildFlags.flagOne and BuildFlags.flagTwo are both
        // false; SUCCESS is posted in every case.
        if (!BuildFlags.flagOne && !BuildFlags.flagTwo) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_SIGN_DONE.getCode());
        }
        signState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onCommitError(Throwable throwable) {
        Logger.error(TAG, "updateOrderUserSignOff : " + throwable.getMessage());
        signState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * The documents list includes the marker strings that separate the three groups, not only
     * image entries.
     */
    public final void onAgreementSuccess(ArrayList<String> list) {
        Logger.debug(TAG, "getLoanAgreement Success");
        agreementState.postValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .action(LoanAgreementUiState.LoanAgreementAction.CONVERT_LOAN_AGREEMENT)
                .documents(list)
                .build());
    }

    public final void onAgreementError(Throwable throwable) {
        Logger.error(TAG, "getLoanAgreement Error : " + throwable.getMessage());
        agreementState.postValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * loanDocResult is the output of agreementMapper from fetchAgreementDetails.
     */
    public final void onFetchSuccess(LoanDocResult loanDocResult) {
        Logger.debug(TAG, "getLoanAgreement Success");
        agreementState.postValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .action(LoanAgreementUiState.LoanAgreementAction.FETCH_LOAN_AGREEMENT)
                .result(loanDocResult)
                .build());
    }

    public final void onFetchError(Throwable throwable) {
        Logger.error(TAG, "getLoanAgreement Error : " + throwable.getMessage());
        agreementState.postValue(LoanAgreementUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    public final void onApproveSuccess(Boolean response) {
        Logger.debug(TAG, "approveDocument success");
        // Stores ADDONS_VERIFIED, then posts through approveState, which is signState.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.ADDONS_VERIFIED.getCode());
        approveState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    /**
     * Errors also land on signState through the alias.
     */
    public final void onApproveError(Throwable throwable) {
        Logger.error(TAG, "approveDocument : " + throwable.getMessage());
        approveState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }
}
