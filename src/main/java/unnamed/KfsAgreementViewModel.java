/*
 * Keeps two states: agreementState for fetching and preparing the KFS document, and purchaseState
 * for approving it. loadAgreement fetches the document, turns it into a KfsAgreementResp with
 * toAgreement, and posts the result; reloadAgreement sends the approval and posts its result. Both
 * set IN_PROGRESS synchronously and post later results, which arrive on a computation thread.
 * resetState returns both states to IDLE.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;
import com.samsung.android.sure.merchant.domain.model.purchase.KfsAgreementResp;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        // map comes before subscribeOn, so toAgreement, with its PDF rendering and file copying,
        // runs on an io thread. An IOException it throws reaches the error branch and is posted as
        // ERROR.
        addDisposable(repository.getDigitisedDocs(KFS_DOC_NAME)
                .map(res -> toAgreement((DocumentRes) res))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(agreement -> agreementState.postValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.SUCCESS,
                                (KfsAgreementResp) agreement, null)),
                        error -> agreementState.postValue(new KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus.ERROR,
                                null, (Throwable) error))));
    }

    /** TVS shows the KFS pages in the app; the document is the same. */
    public void loadTvsAgreement() {
        // Shares agreementState with loadAgreement, so both feed the same observer.
        loadAgreement();
    }

    /** The customer has gone through the KFS: it is approved and the purchase moves on. */
    public void reloadAgreement() {
        purchaseState.setValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        // The request carries only the CONTRACT document type.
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

    /**
     * The KFS PDF is rendered with PdfConverter and its pages are copied to the page files the KFS
     * screen lists (AppPreferences.getPageFile, by page index); pagesCount is the number of pages.
     */
    public static KfsAgreementResp toAgreement(DocumentRes res) throws IOException {
        // redirectUrl is null when the response has no data map or the map lacks that key.
        String redirectUrl = res.data() != null ? res.data().get("redirectUrl") : null;
        int pagesCount = 0;
        // Only the first document is rendered, and only when its data is non-empty. Otherwise no
        // files are touched and pagesCount stays 0.
        if (res.docs() != null && !res.docs().isEmpty() && !TextUtils.isEmpty(res.docs().get(0).data())) {
            PdfConverter.getInstance().convertLoanPdf(res.docs().get(0).data(), false);
            for (String page : PdfConverter.getInstance().getLoanPdfImages(false)) {
                // The post-increment names the files "0", "1" and "2" for three pages and leaves
                // pagesCount at 3. REPLACE_EXISTING overwrites same-named files from an earlier
                // load, and a failed copy throws out of the loop.
                Files.copy(new File(page).toPath(), AppPreferences.getInstance().getPageFile("" + pagesCount++).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return KfsAgreementResp.builder()
                .redirectUrl(redirectUrl)
                .docs(res.docs())
                .pagesCount(pagesCount)
                .build();
    }
}
