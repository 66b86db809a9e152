/*
 * Declares the Retrofit endpoints that create or prebook an order on a purchase, update it in
 * named steps, and read back its DO, pre-DO, NACH data, loan agreement, documents and log sink.
 * Most order steps are PUTs to purchases/{pid}/orders/{oid}/<step>, so they need an order id (oid)
 * as well as the purchase id. Three variants end in fixed @application, @promoter and @device
 * segments and address the purchase alone. Every call returns a Single of the raw Response, so a
 * non-2xx status arrives as a value whose isSuccessful() is false, not as an error.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentReq;
import com.samsung.android.sure.merchant.domain.model.order.ApproveDocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
import com.samsung.android.sure.merchant.domain.model.order.DORes;
import com.samsung.android.sure.merchant.domain.model.order.DisbursalReq;
import com.samsung.android.sure.merchant.domain.model.order.DocumentRes;
import com.samsung.android.sure.merchant.domain.model.order.LoanAgreementRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfoReq;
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

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path values are URL-encoded into their segments, and Retrofit throws if a pid or oid argument is
 * null.
 */
public interface IOrderRetrofit {

    /**
     * PUTs an OrderValidationReq body and decodes an OrderRes, the same response type as the other
     * order-step PUTs.
     */
    @PUT("purchases/{pid}/orders/{oid}/validate")
    Single<Response<OrderRes>> updateOrderValidation(@Body OrderValidationReq orderReq,
                                                     @Path("pid") String pID,
                                                     @Path("oid") String oID);

    /**
     * Sign-off step. Apart from its body type, it has the same shape as the validate call above.
     */
    @PUT("purchases/{pid}/orders/{oid}/signOff")
    Single<Response<OrderRes>> updateOrderUserSignOff(@Body OrderUpdateSignReq orderReq,
                                                      @Path("pid") String pID,
                                                      @Path("oid") String oID);

    /**
     * With pid "P1" and oid "O7" this becomes PUT purchases/P1/orders/O7/commit.
     */
    @PUT("purchases/{pid}/orders/{oid}/commit")
    Single<Response<OrderRes>> updateOrderCommit(@Body OrderUpdateCommitReq orderReq,
                                                 @Path("pid") String pID,
                                                 @Path("oid") String oID);

    /**
     * Writes NACH data; getOrderNach reads the same URL with GET.
     */
    @PUT("purchases/{pid}/orders/{oid}/nach")
    Single<Response<OrderRes>> updateOrderNach(@Body OrderUpdateNachReq orderReq,
                                               @Path("pid") String pID,
                                               @Path("oid") String oID);

    /**
     * Disbursal step, sent with a DisbursalReq body.
     */
    @PUT("purchases/{pid}/orders/{oid}/disbursal")
    Single<Response<OrderRes>> updateDisbursalWithData(@Body DisbursalReq orderReq,
                                                       @Path("pid") String pID,
                                                       @Path("oid") String oID);

    /**
     * Verification step for a single order. updateOrderVerificationCE sends the same body type
     * without an order id.
     */
    @PUT("purchases/{pid}/orders/{oid}/verification")
    Single<Response<OrderRes>> updateOrderVerification(@Body OrderUpdateVerifyReq orderReq,
                                                       @Path("pid") String pID,
                                                       @Path("oid") String oID);

    /**
     * Uses the URL that updateOrderNach PUTs to and differs only by HTTP method.
     */
    @GET("purchases/{pid}/orders/{oid}/nach")
    Single<Response<OrderRes>> getOrderNach(@Path("pid") String pID,
                                            @Path("oid") String oID);

    /**
     * Both this call and getPreDO decode into DORes, so callers can tell the two results apart
     * only by which method they called.
     */
    @GET("purchases/{pid}/orders/{oid}/DO")
    Single<Response<DORes>> getDO(@Path("pid") String pID, @Path("oid") String oID);

    /**
     * Pre-DO read, which takes the same pid and oid as getDO.
     */
    @GET("purchases/{pid}/orders/{oid}/preDO")
    Single<Response<DORes>> getPreDO(@Path("pid") String pID, @Path("oid") String oID);

    /**
     * Payments are keyed by the purchase alone, with no order id.
     */
    @POST("purchases/{pid}/payments")
    Single<Response<PaymentRes>> postPayment(@Body PaymentReq paymentReq,
                                             @Path("pid") String pID);

    @PUT("purchases/{pid}/commit/@application")
    Single<Response<OrderRes>> updateOrderCommitCE(@Body OrderUpdateCommitReq orderReq,
                                                         @Path("pid") String pID);

    @PUT("purchases/{pid}/verification/@promoter")
    Single<Response<OrderRes>> updateOrderVerificationCE(@Body OrderUpdateVerifyReq orderReq,
                                                         @Path("pid") String pID);

    @PUT("purchases/{pid}/validation/@device")
    Single<Response<OrderRes>> updateOrderValidationCE(@Body OrderValidationReq orderReq,
                                                       @Path("pid") String pID);

    /**
     * The body decodes to a bare Boolean, so a successful response can still carry false, and
     * body() is null when the response is not successful.
     */
    @PUT("purchases/{pid}/orders/{oid}/validateBundleAccessories")
    Single<Response<Boolean>> validateBundleAccessories(@Body BundleAccessoriesReq bundleAccessoriesReq,
                                                     @Path("pid") String pID,
                                                     @Path("oid") String oID);

    /**
     * PUTs add-on info for one order and returns OrderRes like the other order-step updates.
     */
    @PUT("purchases/{pid}/orders/{oid}/addoninfo")
    Single<Response<OrderRes>> updateOrderAddon(@Body OrderAddonInfoReq orderReq,
                                                @Path("pid") String pID,
                                                @Path("oid") String oID);

    /**
     * Approves a document at purchase level, with no order id.
     */
    @POST("purchases/{pid}/approveDocument")
    Single<Response<ApproveDocumentRes>> approveDocument(@Body ApproveDocumentReq approveDocumentReq,
                                                         @Path("pid") String pID);

    /**
     * Retrofit binds by annotation, so the parameter named like its OrderReq type is just the
     * body; preBook sends the same type to a different path.
     */
    @POST("purchases/{pid}/orders")
    Single<Response<OrderRes>> createOrder(@Body OrderReq OrderReq,
                                           @Path("pid") String pID);

    /**
     * A null isOTPSigningRequired leaves otpsigning off the URL; otherwise it is sent as "true" or
     * "false".
     */
    @GET("purchases/{pid}/orders/{oid}/loanAgreement")
    Single<Response<LoanAgreementRes>> getLoanAgreement(@Path("pid") String pid,
                                                        @Path("oid") String oid,
                                                        @Query("otpsigning") Boolean isOTPSigningRequired);

    /**
     * logFileName is sent as the dfile query parameter.
     */
    @GET("purchases/{pid}/nextlogsink")
    Single<Response<PurchaseLogSinkRes>> nextLogSink(@Path("pid") String pID,
                                                                  @Query("dfile") String logFileName);

    /**
     * Same body type and response type as createOrder, but posted to prebook.
     */
    @POST("purchases/{pid}/prebook")
    Single<Response<OrderRes>> preBook(@Body OrderReq OrderReq,
                                           @Path("pid") String pID);

    /**
     * digitisedDocType is sent as docName.
     */
    @GET("purchases/{pid}/documents")
    Single<Response<DocumentRes>> getDigitisedDocs(@Path("pid") String pid, @Query("docName") String digitisedDocType);

    /**
     * Cancels one order; the purchase itself is cancelled through
     * IPurchaseRetrofit.updatePurchaseCancel.
     */
    @PUT("purchases/{pid}/orders/{oid}/cancel")
    Single<Response<OrderRes>> updateOrderCancel(@Body OrderUpdateCancelReq orderUpdateCancelReq,
                                                @Path("pid") String pID,
                                                @Path("oid") String oID);

    @POST("purchases/{pid}/signOsvInvoice")
    Single<Response<DocumentRes>> signOsvInvoice(@Path("pid") String pid, @Query("otp") String otp, @Query("invoiceNo") String invoiceNo);

    /**
     * The path carries all of the input; nothing else is sent.
     */
    @POST("purchases/{pid}/device-pickup")
    Single<Response<DevicePickupRes>> devicePickup(@Path("pid") String pID);
}
