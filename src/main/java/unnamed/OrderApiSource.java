/*
 * Adapts IOrderRetrofit to OrderApi3. Every method makes the matching retrofit call and passes it,
 * together with a label, to NetworkResponseObserver.unwrap; the Single that unwrap returns is what
 * the caller subscribes to. Each label is the interface method name, a string naming the call in
 * the same way OffersViewModel labels its NetworkResponseObserver. The class keeps no state
 * besides the retrofit instance, so one instance can serve any number of calls.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOrderRetrofit;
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
 * OrderApi3 over the order API: each call emits the response body. Payments and device pickup are
 * addressed by purchase only; the loan agreement is fetched without the OTP-signing flag.
 */
public class OrderApiSource implements OrderApi3 {
    /**
     * Set once in the constructor; every method reads this field and nothing else.
     */
    public final IOrderRetrofit api;

    public OrderApiSource(IOrderRetrofit api) {
        this.api = api;
    }

    @Override
    public Single<OrderRes> preBook(OrderReq orderReq, String purchaseId) {
        // Pre-booking and createOrder take the same OrderReq and emit OrderRes; they differ only
        // in the retrofit method and the label.
        return NetworkResponseObserver.unwrap(api.preBook(orderReq, purchaseId), "preBook");
    }

    @Override
    public Single<DocumentRes> signOsvInvoice(String purchaseId, String otp, String invoiceNo) {
        // otp and invoiceNo are forwarded unchanged, so the null otp that
        // OsvOtpVerificationViewModel.fetchInvoice supplies reaches the retrofit call as null.
        return NetworkResponseObserver.unwrap(api.signOsvInvoice(purchaseId, otp, invoiceNo), "signOsvInvoice");
    }

    @Override
    public Single<OrderRes> createOrder(OrderReq orderReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.createOrder(orderReq, purchaseId), "createOrder");
    }

    @Override
    public Single<Boolean> validateBundleAccessories(BundleAccessoriesReq bundleAccessoriesReq, String purchaseId, String orderId) {
        // unwrap serves every response type here, including this Boolean body, because its result
        // type follows the retrofit call it is given.
        return NetworkResponseObserver.unwrap(api.validateBundleAccessories(bundleAccessoriesReq, purchaseId, orderId), "validateBundleAccessories");
    }

    @Override
    public Single<OrderRes> updateOrderValidation(OrderValidationReq orderValidationReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateOrderValidation(orderValidationReq, purchaseId, orderId), "updateOrderValidation");
    }

    @Override
    public Single<OrderRes> updateOrderVerification(OrderUpdateVerifyReq orderUpdateVerifyReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateOrderVerification(orderUpdateVerifyReq, purchaseId, orderId), "updateOrderVerification");
    }

    @Override
    public Single<OrderRes> updateOrderCommit(OrderUpdateCommitReq orderUpdateCommitReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateOrderCommit(orderUpdateCommitReq, purchaseId, orderId), "updateOrderCommit");
    }

    @Override
    public Single<OrderRes> updateOrderCancel(OrderUpdateCancelReq orderUpdateCancelReq, String purchaseId, String orderId) {
        // Like the other updates, the arguments go to retrofit in the order request body, purchase
        // id, order id.
        return NetworkResponseObserver.unwrap(api.updateOrderCancel(orderUpdateCancelReq, purchaseId, orderId), "updateOrderCancel");
    }

    @Override
    public Single<DocumentRes> getDigitisedDocs(String purchaseId, String docName) {
        // The document name is the only selector; the purchase is addressed by its id alone,
        // without an order id.
        return NetworkResponseObserver.unwrap(api.getDigitisedDocs(purchaseId, docName), "getDigitisedDocs");
    }

    @Override
    public Single<OrderRes> updateOrderNach(OrderUpdateNachReq orderUpdateNachReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateOrderNach(orderUpdateNachReq, purchaseId, orderId), "updateOrderNach");
    }

    @Override
    public Single<OrderRes> updateOrderUserSignOff(OrderUpdateSignReq orderUpdateSignReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateOrderUserSignOff(orderUpdateSignReq, purchaseId, orderId), "updateOrderUserSignOff");
    }

    @Override
    public Single<PurchaseLogSinkRes> nextLogSink(String purchaseId, String logFileName) {
        // Both the purchase id and the log file name are forwarded as given.
        return NetworkResponseObserver.unwrap(api.nextLogSink(purchaseId, logFileName), "nextLogSink");
    }

    @Override
    public Single<ApproveDocumentRes> approveDocument(ApproveDocumentReq approveDocumentReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.approveDocument(approveDocumentReq, purchaseId), "approveDocument");
    }

    @Override
    public Single<DevicePickupRes> getDevicePickup(String purchaseId, String orderId) {
        // The label is the interface name getDevicePickup, not the retrofit method name
        // devicePickup.
        return NetworkResponseObserver.unwrap(api.devicePickup(purchaseId), "getDevicePickup");
    }

    @Override
    public Single<OrderRes> updateDisbursalWithData(DisbursalReq disbursalReq, String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.updateDisbursalWithData(disbursalReq, purchaseId, orderId), "updateDisbursalWithData");
    }

    @Override
    public Single<DORes> getDO(String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.getDO(purchaseId, orderId), "getDO");
    }

    @Override
    public Single<PaymentRes> makePayment(PaymentReq paymentReq, String purchaseId, String orderId) {
        // The label is makePayment, the interface name, while the retrofit method called is
        // postPayment.
        return NetworkResponseObserver.unwrap(api.postPayment(paymentReq, purchaseId), "makePayment");
    }

    @Override
    public Single<LoanAgreementRes> getLoanAgreement(String purchaseId, String orderId) {
        // The null is the only fixed argument in this class; every other value reaches retrofit
        // exactly as the caller passed it.
        return NetworkResponseObserver.unwrap(api.getLoanAgreement(purchaseId, orderId, null), "getLoanAgreement");
    }

    @Override
    public Single<OrderRes> getOrderNach(String purchaseId, String orderId) {
        return NetworkResponseObserver.unwrap(api.getOrderNach(purchaseId, orderId), "getOrderNach");
    }

    @Override
    public Single<DORes> getPreDO(String purchaseId, String orderId) {
        // Takes the same arguments as getDO and emits the same DORes type; only the retrofit
        // method and the label differ.
        return NetworkResponseObserver.unwrap(api.getPreDO(purchaseId, orderId), "getPreDO");
    }
}
