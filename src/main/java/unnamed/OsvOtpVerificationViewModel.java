/*
 * Drives two OSV flows on two separate LiveData objects. uiState covers fetching the documents and
 * turning their base64 PDFs into page images; invoiceState covers fetching or signing the invoice.
 * Each public start method sets IN_PROGRESS synchronously, runs its work on the io scheduler,
 * observes on computation, and posts SUCCESS or ERROR. The shared PdfConverter output is read
 * right after each conversion, so within one call the conversions run one after another. reset and
 * clearState return each state to IDLE.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.Content;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * OSV documents (commodity sell offer): fetches the OSV and commodity documents, then converts
 * them to page images for signing.
 */
public class OsvOtpVerificationViewModel extends BaseViewModel {
    public static final String TAG = "OsvOtpVerificationViewModel";
    /**
     * These are the document names passed to getDigitisedDocs, and the OSV document is always
     * requested first.
     */
    public static final String DOC_OSV = "osv";
    public static final String DOC_COMMODITY = "commodity";
    public OrderRepository repository;
    public ResourceLiveData<OsvDocUiState> uiState;

    public OsvOtpVerificationViewModel(OrderRepository repository, ResourceLiveData<OsvDocUiState> uiState) {
        this.repository = repository;
        this.uiState = uiState;
    }

    /**
     * Fetches the OSV document, then the commodity document; each arrives as its own
     * FETCH_OSV_DOCS success. Main thread only.
     */
    public void fetchDocuments() {
        uiState.setValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, OsvDocUiState.Step.FETCH_OSV_DOCS, null, null, null));
        Single<DocumentRes> osv = repository.getDigitisedDocs(DOC_OSV);
        Single<DocumentRes> commodity = repository.getDigitisedDocs(DOC_COMMODITY);
        // concatWith subscribes to the commodity request only after the OSV request succeeds. If
        // the OSV fetch fails, the commodity document is never requested and a single ERROR is
        // posted. Each emission posts its own SUCCESS, and postValue may merge two quick posts, so
        // an observer can see only the last.
        addDisposable(osv.concatWith(commodity)
                .map(OsvOtpVerificationViewModel::toResult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> uiState.postValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, OsvDocUiState.Step.FETCH_OSV_DOCS, result, null, null)),
                        error -> onError(OsvDocUiState.Step.FETCH_OSV_DOCS, error)));
    }

    public static OsvDocResult toResult(DocumentRes response) {
        List<String> names = new ArrayList<>();
        List<String> data = new ArrayList<>();
        // Names and data are appended together in the server's order, which keeps both lists the
        // same length.
        for (Content doc : response.docs()) {
            names.add(doc.name());
            data.add(doc.data());
        }
        return new OsvDocResult(names, data);
    }

    /**
     * Converts the OSV contract and the commodity invoice (base64 PDFs) to page images, contract
     * pages first. Main thread only.
     */
    public void convertPdfToImages(String contractData, String invoiceData) {
        uiState.setValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, OsvDocUiState.Step.CONVERT_OSV_DOCS, null, null, null));
        addDisposable(Single.fromCallable(() -> {
            ArrayList<String> pages = new ArrayList<>();
            // A null or empty string skips that document. If both are empty, the success carries
            // an empty page list.
            if (!TextUtils.isEmpty(contractData)) {
                // The flag passed to the conversion is the same flag passed to the read that
                // follows: false for the contract and true for the invoice. Each read therefore
                // returns the pages just produced.
                PdfConverter.getInstance().convertLoanPdf(contractData, false);
                pages.addAll(PdfConverter.getInstance().getLoanPdfImages(false));
            }
            if (!TextUtils.isEmpty(invoiceData)) {
                PdfConverter.getInstance().convertLoanPdf(invoiceData, true);
                pages.addAll(PdfConverter.getInstance().getLoanPdfImages(true));
            }
            return pages;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(pages -> uiState.postValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, OsvDocUiState.Step.CONVERT_OSV_DOCS, null, pages, null)),
                        error -> onError(OsvDocUiState.Step.CONVERT_OSV_DOCS, error)));
    }

    private void onError(OsvDocUiState.Step step, Throwable error) {
        // The step is logged and carried in the ERROR state, so the observer knows which request
        // failed.
        Logger.error(TAG, step + " Error : " + error.getMessage());
        uiState.postValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.ERROR, step, null, null, error));
    }

    public void unobserve(androidx.lifecycle.LifecycleOwner owner) {
        // Removes every observer this owner registered on uiState; observers of invoiceState stay
        // registered.
        uiState.removeObservers(owner);
    }

    public ResourceLiveData<OsvDocUiState> getUiState() {
        return uiState;
    }

    public void reset() {
        uiState.setValue(new OsvDocUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null, null, null));
    }

    /**
     * Kept separate from uiState, so invoice results never overwrite a document fetch or
     * conversion state.
     */
    public ResourceLiveData<OrderUiState> invoiceState = new ResourceLiveData<>();

    public ResourceLiveData<OrderUiState> getInvoiceLiveData() {
        return invoiceState;
    }

    /**
     * Asks the server for the signed invoice of the purchase with this invoice number; its first
     * page is kept as the invoice image (NachDocumentManager.getInvoiceFile), and the customer
     * gets the OTP that signs the OSV. Main thread only.
     */
    public void fetchInvoice(String invoiceNo) {
        signInvoice(null, invoiceNo);
    }

    /** As fetchInvoice; with the customer's OTP the OSV of that invoice is signed. Main thread only. */
    public void signInvoice(String otp, String invoiceNo) {
        invoiceState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(((Single<DocumentRes>) repository.signOsvInvoice(otp, invoiceNo))
                .map(res -> {
                    // Only the first document of the response is used. A missing list, an empty
                    // list or empty data all throw ServiceException, which ends in the ERROR
                    // branch.
                    String pdf = res.docs() != null && !res.docs().isEmpty() ? res.docs().get(0).data() : null;
                    if (TextUtils.isEmpty(pdf)) {
                        throw new ServiceException("No invoice");
                    }
                    // The true flag selects the same converter output that convertPdfToImages uses
                    // for the invoice data.
                    PdfConverter.getInstance().convertLoanPdf(pdf, true);
                    List<String> pages = PdfConverter.getInstance().getLoanPdfImages(true);
                    // With no pages, the invoice file is left as it was, yet SUCCESS is still
                    // posted. Otherwise the first page replaces any earlier invoice image.
                    if (!pages.isEmpty()) {
                        java.nio.file.Files.copy(new java.io.File(pages.get(0)).toPath(),
                                NachDocumentManager.getInstance().getInvoiceFile().toPath(),
                                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    return res;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(res -> invoiceState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).data(res).build()),
                        error -> invoiceState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build())));
    }

    public void clearState() {
        // IDLE carries no data or error. setValue requires the main thread.
        invoiceState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
}
