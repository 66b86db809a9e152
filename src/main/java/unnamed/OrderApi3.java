/*
 * Declares the order-side network calls as RxJava Singles, each emitting one response or failing
 * once. Calls that address an existing order take both the purchase id and the order id.
 * Pre-booking, creation, document approval, OSV invoice signing, digitised documents and the log
 * sink take only the purchase id plus their own arguments. OrderApiSource implements every method
 * by unwrapping the matching retrofit response.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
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

import io.reactivex.Single;

/**
 * The order API as OrderRepository uses it: each call takes the purchase id (and order id where
 * the order is addressed) and emits the response body.
 */
public interface OrderApi3 {
    Single<OrderRes> preBook(OrderReq orderReq, String purchaseId);

    /**
     * Emits DocumentRes, the same type as getDigitisedDocs. OsvOtpVerificationViewModel reads the
     * invoice PDF from the first entry of its docs list.
     */
    Single<DocumentRes> signOsvInvoice(String purchaseId, String otp, String invoiceNo);

    Single<OrderRes> createOrder(OrderReq orderReq, String purchaseId);

    /**
     * Emits a Boolean verdict rather than an order response, unlike the other calls that send a
     * request body with the order id.
     */
    Single<Boolean> validateBundleAccessories(BundleAccessoriesReq bundleAccessoriesReq, String purchaseId, String orderId);

    Single<OrderRes> updateOrderValidation(OrderValidationReq orderValidationReq, String purchaseId, String orderId);

    Single<OrderRes> updateOrderVerification(OrderUpdateVerifyReq orderUpdateVerifyReq, String purchaseId, String orderId);

    Single<OrderRes> updateOrderCommit(OrderUpdateCommitReq orderUpdateCommitReq, String purchaseId, String orderId);

    Single<OrderRes> updateOrderCancel(OrderUpdateCancelReq orderUpdateCancelReq, String purchaseId, String orderId);

    /**
     * docName selects the document. OsvOtpVerificationViewModel passes "osv" and then "commodity"
     * to OrderRepository.getDigitisedDocs.
     */
    Single<DocumentRes> getDigitisedDocs(String purchaseId, String docName);

    Single<OrderRes> updateOrderNach(OrderUpdateNachReq orderUpdateNachReq, String purchaseId, String orderId);

    Single<OrderRes> updateOrderUserSignOff(OrderUpdateSignReq orderUpdateSignReq, String purchaseId, String orderId);

    Single<PurchaseLogSinkRes> nextLogSink(String purchaseId, String logFileName);

    Single<ApproveDocumentRes> approveDocument(ApproveDocumentReq approveDocumentReq, String purchaseId);

    Single<DevicePickupRes> getDevicePickup(String purchaseId, String orderId);

    Single<OrderRes> updateDisbursalWithData(DisbursalReq disbursalReq, String purchaseId, String orderId);

    /**
     * getDO and getPreDO share their arguments and the DORes result; only the endpoint behind them
     * differs.
     */
    Single<DORes> getDO(String purchaseId, String orderId);

    Single<PaymentRes> makePayment(PaymentReq paymentReq, String purchaseId, String orderId);

    Single<LoanAgreementRes> getLoanAgreement(String purchaseId, String orderId);

    /**
     * Reads the order's NACH data with no request body. updateOrderNach sends an
     * OrderUpdateNachReq and emits the same OrderRes type.
     */
    Single<OrderRes> getOrderNach(String purchaseId, String orderId);

    Single<DORes> getPreDO(String purchaseId, String orderId);
}
