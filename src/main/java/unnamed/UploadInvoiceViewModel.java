/*
 * Turns up to four files into one sequential upload chain and reports progress through one of two
 * live data. upload and uploadDocuments run the same chain from buildUploads and differ only in
 * which state they publish. uploadInvoice builds the invoice name and then calls upload. Each
 * state moves to IN_PROGRESS on the calling thread, then to SUCCESS or ERROR from a background
 * thread, and reset clears both.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Invoice and after-sale document uploads (invoice with its number, OSV, cancelled cheque, KYC
 * document). Files that are missing or empty are skipped; the uploads run one after another.
 */
public class UploadInvoiceViewModel extends BaseViewModel {
    public static final String TAG = "UploadInvoiceViewModel";
    public PurchaseRepository repository;
    /**
     * Returned by both getOrderUiState and getOrderLiveData.
     */
    public ResourceLiveData<OrderUiState> orderState;
    public ResourceLiveData<UploadState> resultState;

    public UploadInvoiceViewModel(PurchaseRepository repository, ResourceLiveData<OrderUiState> orderState, ResourceLiveData<UploadState> resultState) {
        this.repository = repository;
        this.orderState = orderState;
        this.resultState = resultState;
    }

    public ResourceLiveData<OrderUiState> getOrderUiState() {
        return orderState;
    }

    public ResourceLiveData<UploadState> getResultLiveData() {
        return resultState;
    }

    /** Uploads the documents and publishes the outcome as an OrderUiState. Main thread only. */
    public void upload(File invoice, String invoiceNumber, File osv, File bankCheque, File kycDoc, boolean tvsFlow) {
        // Uses setValue before subscribing, so observers see IN_PROGRESS at once. Later updates
        // use postValue because they arrive on a computation thread.
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(buildUploads(invoice, invoiceNumber, osv, bankCheque, kycDoc, tvsFlow)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(done -> orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build()),
                        error -> {
                            Logger.error(TAG, "upload Error : " + error.getMessage());
                            orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
                        }));
    }

    /** Uploads the documents and publishes the outcome as an UploadState. Main thread only. */
    public void uploadDocuments(File invoice, String invoiceNumber, File osv, File bankCheque, File kycDoc, boolean tvsFlow) {
        resultState.setValue(new UploadState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        addDisposable(buildUploads(invoice, invoiceNumber, osv, bankCheque, kycDoc, tvsFlow)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(done -> resultState.postValue(new UploadState(ResourceStatusHolder.ResourceStatus.SUCCESS, null)),
                        error -> {
                            Logger.error(TAG, "uploadDocuments Error : " + error.getMessage());
                            resultState.postValue(new UploadState(ResourceStatusHolder.ResourceStatus.ERROR, error));
                        }));
    }

    /**
     * The invoice is named by its number; the TVS flow sends the invoice as INVOICE_OR_DPR
     * (invoice or delivery proof).
     */
    private Single<Boolean> buildUploads(File invoice, String invoiceNumber, File osv, File bankCheque, File kycDoc, boolean tvsFlow) {
        // With tvsFlow true, the invoice goes up as INVOICE_OR_DPR instead of INVOICE. The upload
        // name is the same either way.
        PurchaseOfferMappings.KycDocumentType invoiceType = tvsFlow
                ? PurchaseOfferMappings.KycDocumentType.INVOICE_OR_DPR : PurchaseOfferMappings.KycDocumentType.INVOICE;
        // Starts from a single that has already succeeded. If no file is usable, the chain emits
        // at once and reports SUCCESS without uploading anything.
        Single<Boolean> uploads = Single.just(true);
        // Uploads run in the order invoice, OSV, cheque, KYC document, and each one starts only
        // after the previous one succeeds. Every document but the invoice is named xx.
        uploads = then(uploads, invoiceType, invoiceNumber, invoice);
        uploads = then(uploads, PurchaseOfferMappings.KycDocumentType.OSV, "xx", osv);
        uploads = then(uploads, PurchaseOfferMappings.KycDocumentType.BANK_CANCELLED_CHEQUE, "xx", bankCheque);
        uploads = then(uploads, PurchaseOfferMappings.KycDocumentType.KYC_DOC, "xx", kycDoc);
        return uploads;
    }

    private Single<Boolean> then(Single<Boolean> previous, PurchaseOfferMappings.KycDocumentType type, String name, File file) {
        // A file that does not exist also reports length 0, so missing and empty files are both
        // skipped without adding a step.
        if (file == null || file.length() == 0) {
            return previous;
        }
        // The previous result is ignored, so a false value still moves on; only an error stops the
        // chain and skips every later upload. The first argument is the type's string form, a
        // comma, then the name. For example, a type whose string is INVOICE with number 123 gives
        // INVOICE,123.
        return previous.flatMap(done -> repository.uploadDocument(type + "," + name, file, type.toString(), false, "NONE"));
    }

    /**
     * Clears both states, so a screen that observes only while no state is held attaches its
     * observer again. Main thread only.
     */
    public void reset() {
        orderState.setValue(null);
        resultState.setValue(null);
    }

    public ResourceLiveData<OrderUiState> getOrderLiveData() {
        return orderState;
    }

    public void resetState() {
        reset();
    }

    /**
     * Uploads the invoice photo and the OSV (back) photo. The invoice's due date and value, when
     * the partner asks for them, travel in the invoice name after its number.
     */
    public void uploadInvoice(File invoice, File osv, String invoiceNumber, String dueDate, String invoiceValue, boolean tvsFlow) {
        String name = invoiceNumber;
        // If either part is non-empty, both are added, joined by underscores. Number INV7 with an
        // empty due date and value 5000 gives INV7__5000, and a null part is written as null.
        if (!android.text.TextUtils.isEmpty(dueDate) || !android.text.TextUtils.isEmpty(invoiceValue)) {
            name = invoiceNumber + "_" + dueDate + "_" + invoiceValue;
        }
        // No cheque or KYC file is passed, so at most the invoice and the OSV are uploaded.
        upload(invoice, name, osv, null, null, tvsFlow);
    }
}
