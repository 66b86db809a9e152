/*
 * Wraps each order-lifecycle call on the api into an RxJava Single (one is an Observable), adds
 * retry predicates that hand the decision to ErrorUtils, and maps the response through a static
 * handler. Each request method reads the current purchase id, and usually the current order id,
 * from GcPreferenceStore when it is called. makePrebookOrder and createOrder store the returned
 * order id, so they must run before any call that reads getCurrentOrderId. The DO, pre-DO and NACH
 * handlers write a PDF, either from inline base64 or downloaded from a URL, through
 * NachDocumentManager and render its first one or two pages to image files. Errors that are not
 * retried reach the subscriber unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
import com.samsung.android.sure.merchant.domain.model.order.Content;
import com.samsung.android.sure.merchant.domain.model.order.DORes;
import com.samsung.android.sure.merchant.domain.model.order.DisbursalReq;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.LoanAgreementRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCancelReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateNachReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateSignReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateVerifyReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderValidationReq;
import com.samsung.android.sure.merchant.domain.model.order.PaymentReq;
import com.samsung.android.sure.merchant.domain.model.order.PaymentRes;
import com.samsung.android.sure.merchant.domain.model.purchase.DevicePickupRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseLogSinkRes;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderRepository {
    /**
     * Log tag for every Logger call in this class; getSimpleName gives "OrderRepository".
     */
    public static final String TAG = OrderRepository.class.getSimpleName();
    /**
     * Endpoint interface behind every request here; it is public and non-final, so it can be
     * replaced after construction.
     */
    public OrderApi3 api;

    public OrderRepository(OrderApi3 orderApiV3) {
        this.api = orderApiV3;
    }

    /**
     * The purchase id is read when this method runs, not when the Single is subscribed, so every
     * retry resends the same id. On success onPrebook stores the new order id, which later
     * order-level calls read.
     */
    public Single<Boolean> makePrebookOrder(OrderReq orderReq) {
        return this.api.preBook(orderReq, GcPreferenceStore.getInstance().getCurrentPurchaseId()).retry((integer, e) -> shouldRetryPrebook(integer, e)).map(res -> onPrebook(res));
    }

    /**
     * The two strings go to the api after the purchase id, in the same order, and onSignInvoice
     * passes the response through unchanged.
     */
    public Single signOsvInvoice(String str, String str2) {
        return this.api.signOsvInvoice(GcPreferenceStore.getInstance().getCurrentPurchaseId(), str, str2).retry((integer, e) -> shouldRetrySignInvoice(integer, e)).map(res -> onSignInvoice(res));
    }

    /**
     * Same flow as makePrebookOrder, but onOrderCreated also records the bundle serial-number flag
     * before true is emitted.
     */
    public Single<Boolean> createOrder(OrderReq orderReq) {
        return this.api.createOrder(orderReq, GcPreferenceStore.getInstance().getCurrentPurchaseId()).retry((integer, e) -> shouldRetryCreateOrder(integer, e)).map(res -> onOrderCreated(res));
    }

    public Single addBundleAccessoriesToOrder(BundleAccessoriesReq bundleAccessoriesReq) {
        // This method has no map step, so the subscriber gets the raw api response; retries reuse
        // the ids read at call time.
        return this.api.validateBundleAccessories(bundleAccessoriesReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryBundleAccessories(integer, e));
    }

    /** The same call as addBundleAccessoriesToOrder, typed for BundleAccessoryViewModel. */
    public Single<Boolean> validateBundleAccessories(BundleAccessoriesReq bundleAccessoriesReq) {
        return addBundleAccessoriesToOrder(bundleAccessoriesReq);
    }

    public Single requestValidation(OrderValidationReq orderValidationReq) {
        // onValidation only logs and emits true, so a failed validation reaches the subscriber as
        // an error, never as false.
        return this.api.updateOrderValidation(orderValidationReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryValidation(integer, e)).map(res -> onValidation(res));
    }

    public Single<Boolean> requestVerification(OrderUpdateVerifyReq orderUpdateVerifyReq) {
        return this.api.updateOrderVerification(orderUpdateVerifyReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryVerification(integer, e)).map(res -> onVerification(res));
    }

    public Single<Boolean> updateOrderCommit(OrderUpdateCommitReq orderUpdateCommitReq) {
        // Two retry stages: shouldRetryCommit is asked first after each failure. Only when it
        // returns false does the error reach shouldRetryCommitUpdate, and if that returns true the
        // whole chain is resubscribed, which starts a fresh attempt count for the inner stage.
        return this.api.updateOrderCommit(orderUpdateCommitReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryCommit(integer, e)).retry((integer, e) -> shouldRetryCommitUpdate(integer, e)).map(res -> onOrderCommitted(res));
    }

    public Single<Boolean> updateOrderCancel(OrderUpdateCancelReq orderUpdateCancelReq) {
        // The order id is checked here because, unlike the other calls, cancel is still sent when
        // no order has been stored.
        String currentOrderId = GcPreferenceStore.getInstance().getCurrentOrderId();
        if (TextUtils.isEmpty(currentOrderId)) {
            Logger.error(TAG, "updateOrderCancel with 0 ID ClientState Error");
            // An empty or null id becomes "0" so the cancel request still goes out; the
            // client-state problem is logged first.
            currentOrderId = "0";
        }
        // Same two-stage retry as updateOrderCommit, with ErrorUtils.shouldRetryOrderUpdate as the
        // outer check.
        return this.api.updateOrderCancel(orderUpdateCancelReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), currentOrderId).retry((integer, e) -> shouldRetryCancel(integer, e)).retry((integer, e) -> shouldRetryCancelUpdate(integer, e)).map(res -> onOrderCancelled(res));
    }

    public Single getDigitisedDocs(String str) {
        return this.api.getDigitisedDocs(GcPreferenceStore.getInstance().getCurrentPurchaseId(), str).retry((integer, e) -> shouldRetryDigitisedDocs(integer, e)).map(res -> onDigitisedDocs(res));
    }

    public Observable requestUpdateNach(OrderUpdateNachReq orderUpdateNachReq) {
        // Retry is applied to the Single before toObservable, so the Observable emits exactly one
        // Boolean from onNachUpdated, or one error.
        return this.api.updateOrderNach(orderUpdateNachReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryNachUpdate(integer, e)).toObservable().map(res -> onNachUpdated(res));
    }

    public Single<Boolean> requestUserSignOff(OrderUpdateSignReq orderUpdateSignReq) {
        return this.api.updateOrderUserSignOff(orderUpdateSignReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetrySignOff(integer, e)).map(res -> onUserSignOff(res));
    }

    public Single getNextLogSink(String str) {
        // The string argument is passed to nextLogSink after the purchase id, and the response is
        // emitted unchanged.
        return this.api.nextLogSink(GcPreferenceStore.getInstance().getCurrentPurchaseId(), str).retry((integer, e) -> shouldRetryLogSink(integer, e)).map(res -> onLogSink(res));
    }

    public Single<Boolean> submitApproveDocument(ApproveDocumentReq approveDocumentReq) {
        // Only the purchase id is sent with the request; the Single emits true only when the
        // returned status is COMPLETED.
        return this.api.approveDocument(approveDocumentReq, GcPreferenceStore.getInstance().getCurrentPurchaseId()).retry((integer, e) -> shouldRetryApproveDocument(integer, e)).map(res -> onApproveDocument(res));
    }

    public Single getDevicePickup() {
        // Inner retry uses ErrorUtils.shouldRetry, outer uses isRetryableServerError.
        // onDevicePickup only logs the status message and passes the response on.
        return this.api.getDevicePickup(GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryDevicePickup(integer, e)).retry((integer, e) -> shouldRetryDevicePickupOnServerError(integer, e)).map(res -> onDevicePickup(res));
    }

    public Single disbursement(DisbursalReq disbursalReq) {
        // onDisbursement logs and emits true; updateDisbursal below returns this same chain.
        return this.api.updateDisbursalWithData(disbursalReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryDisbursement(integer, e)).map(res -> onDisbursement(res));
    }

    public Single getDO() {
        // delaySubscription sits upstream of both retry stages, so the first call and every retry
        // wait 10000 ms (10 seconds) before getDO is requested. onDeliveryOrder then writes the
        // PDF and page images before the response is emitted.
        return this.api.getDO(GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).delaySubscription(10000L, TimeUnit.MILLISECONDS).retry((integer, e) -> shouldRetryDeliveryOrder(integer, e)).retry((integer, e) -> shouldRetryDeliveryOrderOnServerError(integer, e)).map(res -> onDeliveryOrder(res));
    }

    public Single submitPayment(PaymentReq paymentReq) {
        // The payment response is emitted unchanged after the two retry stages.
        return this.api.makePayment(paymentReq, GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryPayment(integer, e)).retry((integer, e) -> shouldRetryPaymentOnServerError(integer, e)).map(res -> onPayment(res));
    }

    public Single<LoanAgreementRes> fetchLoanAgreement() {
        // onLoanAgreement only logs, so the agreement reaches the subscriber exactly as received.
        return this.api.getLoanAgreement(GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryLoanAgreement(integer, e)).retry((integer, e) -> shouldRetryLoanAgreementOnServerError(integer, e)).map(res -> onLoanAgreement(res));
    }

    public Single<DORes> fetchOrderNach(DORes dORes) {
        // The caller's dORes is what gets emitted. The NACH response is used only for the side
        // effects in onOrderNach: the stored loan id, the skip flag and the sample PDF and image.
        return this.api.getOrderNach(GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryOrderNach(integer, e)).retry((integer, e) -> shouldRetryOrderNachOnServerError(integer, e)).map(orderRes -> onOrderNach(dORes, orderRes));
    }

    public Single<DORes> fetchPreDO() {
        // onPreDeliveryOrder writes the pre-DO PDF and up to two page images before the response
        // is emitted.
        return this.api.getPreDO(GcPreferenceStore.getInstance().getCurrentPurchaseId(), GcPreferenceStore.getInstance().getCurrentOrderId()).retry((integer, e) -> shouldRetryPreDeliveryOrder(integer, e)).retry((integer, e) -> shouldRetryPreDeliveryOrderOnServerError(integer, e)).map(res -> onPreDeliveryOrder(res));
    }

    /**
     * Retry predicate for createOrder: it receives the attempt count and the error, and
     * ErrorUtils.shouldRetry decides. The other shouldRetry methods have the same shape.
     */
    public static boolean shouldRetryCreateOrder(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Runs inside map, so it executes once per successful response, after any retries have
     * finished.
     */
    public static Boolean onOrderCreated(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        // Stored before true is emitted, so subscribers can read the new order id as soon as they
        // get the result.
        GcPreferenceStore.getInstance().setCurrentOrderId(orderRes.orderId());
        Map<String, String> data = orderRes.data();
        // The bundle flag is written only when the map holds the key; otherwise the value stored
        // earlier stays.
        if (!(data == null || data.get("isBundleSerialNumberRequired") == null)) {
            // Boolean.valueOf is true only for "true" in any case: "TRUE" gives true, while "yes"
            // or "1" give false.
            boolean booleanValue = Boolean.valueOf(data.get("isBundleSerialNumberRequired")).booleanValue();
            GcPreferenceStore.getInstance().setIsBundledPurchase(booleanValue);
        }
        return true;
    }

    /**
     * Retry predicate for getNextLogSink, decided by ErrorUtils.shouldRetry.
     */
    public static boolean shouldRetryLogSink(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static PurchaseLogSinkRes onLogSink(PurchaseLogSinkRes purchaseLogSinkRes) {
        return purchaseLogSinkRes;
    }

    public static boolean shouldRetryDeliveryOrder(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Outer predicate for getDO, asked only after shouldRetryDeliveryOrder has returned false.
     */
    public static boolean shouldRetryDeliveryOrderOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    /**
     * Builds the same delivery-order PDF from one of two sources: the inline base64 document when
     * no URL is given, otherwise a download from the URL. In both cases the first two rendered
     * pages are saved as image files.
     */
    public static DORes onDeliveryOrder(DORes dORes) {
        Logger.info(TAG, "getDO id = " + dORes.orderId());
        // The literal string "null" is treated the same as an empty URL and takes the
        // inline-document path.
        if (TextUtils.isEmpty(dORes.DOUrl()) || "null".equals(dORes.DOUrl())) {
            // Only the first document is used; a null or empty list leaves every file untouched.
            if (dORes.docs() != null && dORes.docs().size() > 0) {
                Content content = dORes.docs().get(0);
                if (!(content == null || content.data() == null)) {
                    // The PDF has to be written first, because renderPdfPages reads this same
                    // file.
                    NachDocumentManager.getInstance().saveBase64ToFile(content.data(), NachDocumentManager.getInstance().getFinalDeliveryOrderFile());
                    ArrayList<Bitmap> renderPdfPages = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getFinalDeliveryOrderFile());
                    if (!(renderPdfPages == null || renderPdfPages.size() <= 0)) {
                        Bitmap bitmap = renderPdfPages.get(0);
                        // The bitmap is recycled right after saving, so the list still holds it
                        // but it must not be drawn again.
                        NachDocumentManager.getInstance().saveBitmapToFile(bitmap, NachDocumentManager.getInstance().getPostdoPage1File().getAbsolutePath(), true);
                        bitmap.recycle();
                    }
                    // Page 2 is saved only when the PDF has at least two pages; for a one-page
                    // document the page-2 file is not touched here.
                    if (renderPdfPages != null && renderPdfPages.size() > 1 && renderPdfPages.get(1) != null) {
                        Bitmap bitmap3 = renderPdfPages.get(1);
                        NachDocumentManager.getInstance().saveBitmapToFile(bitmap3, NachDocumentManager.getInstance().getPostdoPage2File().getAbsolutePath(), true);
                        bitmap3.recycle();
                    }
                }
            }
        } else {
            Logger.debug(TAG, "getDO url = " + dORes.DOUrl());
            Logger.verbose(TAG, "getDO url success");
            // The download and rendering run inside map, on the thread that delivers the response,
            // and finish before the Single emits.
            NachDocumentManager.getInstance().downloadFile(NachDocumentManager.getInstance().getFinalDeliveryOrderFile().getAbsolutePath(), dORes.DOUrl());
            ArrayList<Bitmap> renderPdfPages2 = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getFinalDeliveryOrderFile());
            if (!(renderPdfPages2 == null || renderPdfPages2.size() <= 0)) {
                Bitmap bitmap4 = renderPdfPages2.get(0);
                NachDocumentManager.getInstance().saveBitmapToFile(bitmap4, NachDocumentManager.getInstance().getPostdoPage1File().getAbsolutePath(), true);
                bitmap4.recycle();
            }
            if (renderPdfPages2 != null && renderPdfPages2.size() > 1 && renderPdfPages2.get(1) != null) {
                Bitmap bitmap5 = renderPdfPages2.get(1);
                NachDocumentManager.getInstance().saveBitmapToFile(bitmap5, NachDocumentManager.getInstance().getPostdoPage2File().getAbsolutePath(), true);
                bitmap5.recycle();
            }
        }
        // The response is emitted unchanged; the files written above are the real output.
        return dORes;
    }

    /**
     * Retry predicate for getDigitisedDocs; onDigitisedDocs passes the response through unchanged.
     */
    public static boolean shouldRetryDigitisedDocs(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static DocumentRes onDigitisedDocs(DocumentRes documentRes) {
        return documentRes;
    }

    public static boolean shouldRetryLoanAgreement(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Outer predicate for fetchLoanAgreement, asked only after shouldRetryLoanAgreement gives up.
     */
    public static boolean shouldRetryLoanAgreementOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    public static LoanAgreementRes onLoanAgreement(LoanAgreementRes loanAgreementRes) {
        // Logs only when data is non-empty and getNbfcCode returns "TVS"; in every case the
        // response is returned as is.
        if (!TextUtils.isEmpty(loanAgreementRes.data()) && "TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            Logger.verbose(TAG, "getLoanAgreement url success");
        }
        return loanAgreementRes;
    }

    public static boolean shouldRetryOrderNach(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static boolean shouldRetryOrderNachOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    /**
     * Handles the NACH form in one of two ways. When there is no form URL, the first inline
     * document is written as the sample PDF. When there is a URL, the loan id is derived and
     * stored and the PDF is downloaded. In both cases only page 1 is rendered to the sample JPEG.
     */
    public static DORes onOrderNach(DORes dORes, OrderRes orderRes) {
        Logger.info(TAG, "getOrderNach id = " + orderRes.orderId());
        Logger.info(TAG, "getOrderNach offer id = " + orderRes.offerId());
        // A null data map or an empty nachFormUrl takes the inline-document path.
        if (orderRes.data() == null || TextUtils.isEmpty(orderRes.data().get("nachFormUrl"))) {
            if (orderRes.docs() != null && orderRes.docs().size() > 0) {
                Content content = orderRes.docs().get(0);
                if (!(content == null || content.data() == null)) {
                    NachDocumentManager.getInstance().saveBase64ToFile(content.data(), NachDocumentManager.getInstance().getNachSamplePdfFile());
                    ArrayList<Bitmap> renderPdfPages = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getNachSamplePdfFile());
                    if (!(renderPdfPages == null || renderPdfPages.size() <= 0)) {
                        Bitmap bitmap = renderPdfPages.get(0);
                        NachDocumentManager.getInstance().saveBitmapToFile(bitmap, NachDocumentManager.getInstance().getNachSampleJpegFile().getAbsolutePath(), true);
                        bitmap.recycle();
                    }
                }
            }
        } else {
            String str = orderRes.data().get("nachFormUrl");
            // This method only ever sets the skip flag to true; it never resets it.
            if (TextUtils.isEmpty(str) || (str.contains("NACH_Jordan") && str.contains("151231"))) {
                GcPreferenceStore.getInstance().setSkipNachUserDetail(true);
            }
            if (!TextUtils.isEmpty(str)) {
                Logger.debug(TAG, "getOrderNach url = " + str);
                Logger.verbose(TAG, "getOrderNach url success");
                // The loan id is the 13 characters starting at the last "DMI0"; otherwise the prospect id is used
                int lastIndexOf = str.lastIndexOf("DMI0");
                int length = str.length();
                int length2 = lastIndexOf + 13;
                // Falls back to the prospect id when "DMI0" is absent (index -1), is found at
                // index 0, or fewer than 13 characters follow its start. For example, a length of
                // 40 with a match at 30 gives 43 > 40, so the fallback is used.
                if (length < length2 || lastIndexOf <= 0) {
                    GcPreferenceStore.getInstance().setNbfcLoanId(GcPreferenceStore.getInstance().getCurrentProspectId());
                } else {
                    // For example, a match at 20 in a 60-character URL takes characters 20 through
                    // 32.
                    String substring = str.substring(lastIndexOf, length2);
                    GcPreferenceStore.getInstance().setNbfcLoanId(substring);
                }
                // The download writes the same PDF file the inline path writes, so whichever path
                // ran last leaves its sample there.
                NachDocumentManager.getInstance().downloadFile(NachDocumentManager.getInstance().getNachSamplePdfFile().getAbsolutePath(), str);
                ArrayList<Bitmap> renderPdfPages2 = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getNachSamplePdfFile());
                if (!(renderPdfPages2 == null || renderPdfPages2.size() <= 0)) {
                    Bitmap bitmap2 = renderPdfPages2.get(0);
                    NachDocumentManager.getInstance().saveBitmapToFile(bitmap2, NachDocumentManager.getInstance().getNachSampleJpegFile().getAbsolutePath(), true);
                    bitmap2.recycle();
                }
            }
        }
        // The passed-in dORes is returned; orderRes is not merged into it.
        return dORes;
    }

    public static boolean shouldRetryPreDeliveryOrder(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static boolean shouldRetryPreDeliveryOrderOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    /**
     * Works like onDeliveryOrder but uses the pre-DO PDF and page files. Here page 2 is checked
     * only inside the page-1 branch, which gives the same result because two pages imply a
     * non-empty list.
     */
    public static DORes onPreDeliveryOrder(DORes dORes) {
        Logger.info(TAG, "getPreDO id = " + dORes.orderId());
        if (TextUtils.isEmpty(dORes.preDOUrl()) || "null".equals(dORes.preDOUrl())) {
            if (dORes.docs() != null && dORes.docs().size() > 0) {
                Content content = dORes.docs().get(0);
                if (!(content == null || content.data() == null)) {
                    NachDocumentManager.getInstance().saveBase64ToFile(content.data(), NachDocumentManager.getInstance().getPreDeliveryOrderFile());
                    ArrayList<Bitmap> renderPdfPages = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getPreDeliveryOrderFile());
                    if (!(renderPdfPages == null || renderPdfPages.size() <= 0)) {
                        Bitmap bitmap = renderPdfPages.get(0);
                        // Page 1 is saved and recycled before page 2 is read from the list.
                        NachDocumentManager.getInstance().saveBitmapToFile(bitmap, NachDocumentManager.getInstance().getPredoPage1File().getAbsolutePath(), true);
                        bitmap.recycle();
                        if (renderPdfPages.size() > 1 && renderPdfPages.get(1) != null) {
                            Bitmap bitmap2 = renderPdfPages.get(1);
                            NachDocumentManager.getInstance().saveBitmapToFile(bitmap2, NachDocumentManager.getInstance().getPredoPage2File().getAbsolutePath(), true);
                            bitmap2.recycle();
                        }
                    }
                }
            }
        } else {
            Logger.debug(TAG, "getPreDO url = " + dORes.preDOUrl());
            Logger.verbose(TAG, "getPreDO url success");
            NachDocumentManager.getInstance().downloadFile(NachDocumentManager.getInstance().getPreDeliveryOrderFile().getAbsolutePath(), dORes.preDOUrl());
            ArrayList<Bitmap> renderPdfPages2 = NachDocumentManager.getInstance().renderPdfPages(NachDocumentManager.getInstance().getPreDeliveryOrderFile());
            if (!(renderPdfPages2 == null || renderPdfPages2.size() <= 0)) {
                Bitmap bitmap3 = renderPdfPages2.get(0);
                NachDocumentManager.getInstance().saveBitmapToFile(bitmap3, NachDocumentManager.getInstance().getPredoPage1File().getAbsolutePath(), true);
                bitmap3.recycle();
                // Saved only for PDFs with two or more pages; otherwise the page-2 file is not
                // touched.
                if (renderPdfPages2.size() > 1 && renderPdfPages2.get(1) != null) {
                    Bitmap bitmap4 = renderPdfPages2.get(1);
                    NachDocumentManager.getInstance().saveBitmapToFile(bitmap4, NachDocumentManager.getInstance().getPredoPage2File().getAbsolutePath(), true);
                    bitmap4.recycle();
                }
            }
        }
        return dORes;
    }

    /**
     * Inner predicate for submitPayment; shouldRetryPaymentOnServerError runs only after this one
     * returns false.
     */
    public static boolean shouldRetryPayment(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static boolean shouldRetryPaymentOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    public static PaymentRes onPayment(PaymentRes paymentRes) {
        return paymentRes;
    }

    /**
     * Inner predicate for getDevicePickup, paired with the server-error check below.
     */
    public static boolean shouldRetryDevicePickup(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static boolean shouldRetryDevicePickupOnServerError(Integer num, Throwable th) {
        return ErrorUtils.isRetryableServerError(num, th);
    }

    public static DevicePickupRes onDevicePickup(DevicePickupRes devicePickupRes) {
        Logger.info(TAG, "id = " + devicePickupRes.statusMessage());
        return devicePickupRes;
    }

    /**
     * Retry predicate for submitApproveDocument.
     */
    public static boolean shouldRetryApproveDocument(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static Boolean onApproveDocument(ApproveDocumentRes approveDocumentRes) {
        Logger.info(TAG, "status = " + approveDocumentRes.application_status());
        // Compared ignoring case: "completed" gives true, "PENDING" gives false. The status must
        // be non-null, or equalsIgnoreCase throws and the Single fails.
        return approveDocumentRes.application_status().equalsIgnoreCase("COMPLETED");
    }

    public static boolean shouldRetrySignInvoice(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static DocumentRes onSignInvoice(DocumentRes documentRes) {
        return documentRes;
    }

    public static boolean shouldRetryDisbursement(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Logs and returns true, so success depends only on the api call not failing.
     */
    public static Boolean onDisbursement(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetryCancel(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Outer predicate for cancel; commit shares the same ErrorUtils.shouldRetryOrderUpdate check.
     */
    public static boolean shouldRetryCancelUpdate(Integer num, Throwable th) {
        return ErrorUtils.shouldRetryOrderUpdate(num, th);
    }

    /**
     * Logs and returns true; the stored order id is not cleared after cancelling.
     */
    public static Boolean onOrderCancelled(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetryCommit(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Outer predicate for commit, asked only after shouldRetryCommit returns false.
     */
    public static boolean shouldRetryCommitUpdate(Integer num, Throwable th) {
        return ErrorUtils.shouldRetryOrderUpdate(num, th);
    }

    public static Boolean onOrderCommitted(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetryNachUpdate(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Result for the NACH update; logs and returns true.
     */
    public static Boolean onNachUpdated(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetrySignOff(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Result for the user sign-off; logs and returns true.
     */
    public static Boolean onUserSignOff(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetryValidation(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Result for validation; logs and returns true.
     */
    public static Boolean onValidation(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    public static boolean shouldRetryVerification(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Result for verification; logs and returns true.
     */
    public static Boolean onVerification(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        return true;
    }

    /**
     * Retry predicate for the bundle-accessories call, which has no response mapping.
     */
    public static boolean shouldRetryBundleAccessories(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    public static boolean shouldRetryPrebook(Integer num, Throwable th) {
        return ErrorUtils.shouldRetry(num, th);
    }

    /**
     * Stores the order id the same way onOrderCreated does, but leaves the bundle flag unchanged.
     */
    public static Boolean onPrebook(OrderRes orderRes) {
        Logger.info(TAG, "id = " + orderRes.orderId());
        Logger.info(TAG, "offer id = " + orderRes.offerId());
        GcPreferenceStore.getInstance().setCurrentOrderId(orderRes.orderId());
        return true;
    }

    /** The NACH update (PUT orders/{oid}/nach); emits once whether the server took it. */
    @SuppressWarnings("unchecked")
    public Observable<Boolean> updateOrderNach(OrderUpdateNachReq orderUpdateNachReq) {
        // requestUpdateNach returns a raw Observable whose item is the Boolean from onNachUpdated,
        // so the unchecked conversion matches what is emitted.
        return requestUpdateNach(orderUpdateNachReq);
    }

    /** The disbursal request (PUT orders/{oid}/disbursal) with the documents the partner holds. */
    @SuppressWarnings("unchecked")
    public Single<Boolean> updateDisbursal(DisbursalReq disbursalReq) {
        // Returns the same chain; its map step emits the Boolean from onDisbursement.
        return disbursement(disbursalReq);
    }
}
