package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;
import com.samsung.android.sure.merchant.domain.model.purchase.KfsAgreementResp;

import io.reactivex.schedulers.Schedulers;

/**
 * Key fact statement (KFS) step: fetches the KFS document of the purchase (GET documents with
 * docName KFS; its data may carry the partner's signing page as "redirectUrl") and, once the
 * customer has read it, approves it so that the purchase moves on.
 */
public class KfsAgreementViewModel extends BaseViewModel {
    public static final String TAG = "KfsAgreementViewModel";
    public static final String KFS_DOC_NAME = "KFS";
    public OrderRepository repository;
    public ResourceLiveData<KfsLoanAgreementUiState> agreementState;
    public ResourceLiveData<PurchaseUiState> purchaseState;

    public KfsAgreementViewModel(OrderRepository repository, ResourceLiveData<KfsLoanAgreementUiState> agreementState,
                                 ResourceLiveData<PurchaseUiState> purchaseState) {
        this.repository = repository;
        this.agreementState = agreementState;
        this.purchaseState = purchaseState;
    }

    public ResourceLiveData<KfsLoanAgreementUiState> getKfsLoanAgreementUiObservable() {
        return agreementState;
    }

    public ResourceLiveData<PurchaseUiState> getPurchaseUiObservable() {
        return purchaseState;
    }

    /** Main thread only. */
    public void loadAgreement() {
        agreementState.setValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        addDisposable(repository.getDigitisedDocs(KFS_DOC_NAME)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(res -> agreementState.postValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.SUCCESS,
                                toAgreement((DocumentRes) res), null)),
                        error -> agreementState.postValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.ERROR,
                                null, (Throwable) error))));
    }

    /** TVS shows the KFS pages in the app; the document is the same. */
    public void loadTvsAgreement() {
        loadAgreement();
    }

    /** The customer has gone through the KFS: it is approved and the purchase moves on. */
    public void reloadAgreement() {
        purchaseState.setValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        ApproveDocumentReq request = ApproveDocumentReq.builder()
                .document_type(ApproveDocumentReq.DocumentType.CONTRACT).build();
        addDisposable(repository.submitApproveDocument(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(done -> purchaseState.postValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, done, null)),
                        error -> purchaseState.postValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public void resetState() {
        agreementState.setValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
        purchaseState.setValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }

    public static KfsAgreementResp toAgreement(DocumentRes res) {
        String redirectUrl = res.data() != null ? res.data().get("redirectUrl") : null;
        return KfsAgreementResp.builder()
                .redirectUrl(redirectUrl)
                .docs(res.docs())
                .pagesCount(res.docs() != null ? res.docs().size() : 0)
                .build();
    }
}
