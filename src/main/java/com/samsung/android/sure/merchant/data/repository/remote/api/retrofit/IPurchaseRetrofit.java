/*
 * Declares the Retrofit endpoints that create and read purchases, update a purchase's user, KYC,
 * answers, financier, sub-credit, device and cancel state, upload documents and selfies, and fetch
 * a down-payment QR code, pincode addresses and feedback links. Most paths are relative to the
 * base URL. Paths that start with "/promoter/v2/" resolve from the host root and discard any path
 * in the base URL, and uploadDocumentWithActionPH takes its whole target through @Url. Every call
 * returns a Single of the raw Response, so non-2xx statuses come back as values to check.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.document.OCRRequestData;
import com.samsung.android.sure.merchant.domain.model.document.OCRResponse;
import com.samsung.android.sure.merchant.domain.model.offers.AttachPromoterReq;
import com.samsung.android.sure.merchant.domain.model.offers.O2OAttachResp;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReq;
import com.samsung.android.sure.merchant.domain.model.purchase.DownPaymentQRRes;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.KycResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullListRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseRes;
import com.samsung.android.sure.merchant.domain.model.purchase.StatusReq;
import com.samsung.android.sure.merchant.domain.model.purchase.StatusRes;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditVerificationReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadActionReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IPurchaseRetrofit {

    /**
     * The leading slash resolves this path from the host root. The single unnamed part must carry
     * its own name and content type, and the response body is read as a String rather than as a
     * model.
     */
    @Multipart
    @POST("/promoter/v2/o2o/purchases/{pid}/verifySelfie")
    Single<Response<String>> uploadSelfie(@Part MultipartBody.Part data,
                                          @Path("pid") String pid);

    /** Sets the financier (NBFC tag) the customer chose for the purchase. */
    @PUT("purchases/{pid}/financier")
    Single<Response<PurchaseRes>> selectFinancier(@Body com.samsung.android.sure.merchant.domain.model.purchase.FinancierSelectionRequest financier, @Path("pid") String pID);

    /**
     * Cancels by PUTting a PurchaseCancelReq to the purchase resource itself rather than to a
     * sub-path.
     */
    @PUT("purchases/{pid}")
    Single<Response<PurchaseRes>> updatePurchaseCancel(@Body PurchaseCancelReq purchaseCancelReq, @Path("pid") String pID);

    /**
     * Host-root path. The pid comes before the body here, which is harmless because Retrofit binds
     * by annotation, not by position.
     */
    @PUT("/promoter/v2/purchases/{pid}/checkStatus")
    Single<Response<StatusRes>> checkStatus(@Path("pid") String pID, @Body StatusReq statusReq);

    /**
     * Decodes KycResponse rather than the PurchaseRes that most other purchase updates return.
     */
    @PUT("purchases/{pid}/kyc")
    Single<Response<KycResponse>> updatePurchaseKyc(@Body KycRequest kycRequest,
                @Path("pid") String pID);

    /**
     * Replaces the purchase's user data with a UserReq body.
     */
    @PUT("purchases/{pid}/user")
    Single<Response<PurchaseRes>> updatePurchaseUser(@Body UserReq userReq,
                                                     @Path("pid") String pID);

    /**
     * The only purchase call with no pid.
     */
    @POST("purchases")
    Single<Response<PurchaseRes>> createPurchase(@Body PurchaseInitReq mPurchaseRequest);

    /**
     * Host-root path that attaches a promoter to the purchase and decodes O2OAttachResp.
     */
    @POST("/promoter/v2/purchases/{pid}/attach")
    Single<Response<O2OAttachResp>> attachPromoter(@Body AttachPromoterReq attachReq,
                                                     @Path("pid") String pID);

    /**
     * Shares its path with updatePurchaseSubCreditVerification; POST with SubCreditInitReq selects
     * this call, and PUT with SubCreditVerificationReq selects the other.
     */
    @POST("purchases/{pid}/subcreditvalidation")
    Single<Response<PurchaseRes>> updatePurchaseSubCredit(@Body SubCreditInitReq subCreditInitReq,
            @Path("pid") String pID);

    /**
     * PUT on the subcreditvalidation path, carrying a SubCreditVerificationReq body.
     */
    @PUT("purchases/{pid}/subcreditvalidation")
    Single<Response<PurchaseRes>> updatePurchaseSubCreditVerification(@Body SubCreditVerificationReq verificationReq,
            @Path("pid") String pID);

    /**
     * Sends four raw parts, each naming itself, and Retrofit skips any part passed as null.
     */
    @Multipart
    @POST("purchases/{pid}/uploads")
    Single<Response<UploadRes>> uploadDoc(@Part MultipartBody.Part filePart,
                                          @Part MultipartBody.Part reqPart,
                                          @Part MultipartBody.Part hashData,
                                          @Part MultipartBody.Part userCodeData,
                                          @Path("pid") String pId);

    /**
     * Same endpoint, part list and response type as uploadDoc.
     */
    @Multipart
    @POST("purchases/{pid}/uploads")
    Single<Response<UploadRes>> uploadDocWithAction(@Part MultipartBody.Part filePart,
                                            @Part MultipartBody.Part reqPart,
                                            @Part MultipartBody.Part hashData,
                                            @Part MultipartBody.Part userCodeData,
                                            @Path("pid") String pId);

    @POST
    Single<Response<OCRResponse>> uploadDocumentWithActionPH(@Url String actionUrl,
                                                             @Body OCRRequestData ocrRequestData);

    /**
     * Posts an UploadUrlReq and decodes an UploadUrlRes.
     */
    @POST("purchases/{pid}/uploadurl")
    Single<Response<UploadUrlRes>> uploadUrl(@Body UploadUrlReq uploadUrlReq,
            @Path("pid") String pId);

    /**
     * Returns UploadRes, the same type as the multipart uploads, but sends a JSON-converted
     * UploadActionReq instead of file parts.
     */
    @POST("purchases/{pid}/uploadaction")
    Single<Response<UploadRes>> uploadAction(@Body UploadActionReq uploadActionReq,
                           @Path("pid") String pId);

    /**
     * Reads a single purchase by id into PurchaseFullRes.
     */
    @GET("purchases/{pid}")
    Single<Response<PurchaseFullRes>> getOnGoingPurchase(@Path("pid") String pid);

    /**
     * The IMEI filter travels as the x-query-imei header, not in the URL, and Retrofit omits the
     * header when imei is null.
     */
    @GET("purchases")
    Single<Response<PurchaseFullListRes>> getPurchases(@Header("x-query-imei") String imei);

    /**
     * retailInfo is sent in the retailinfo header and omitted when null.
     */
    @GET("purchases/{pid}/info")
    Single<Response<PurchaseFullRes>> getPurchaseInfo(@Path("pid") String pid,
                                                         @Header("retailinfo") String retailInfo);

    /**
     * Uses the same purchases collection as getPurchases but filters by promoter and state query
     * parameters, each dropped when null.
     */
    @GET("purchases?")
    Single<Response<PurchaseFullListRes>> getPendingPurchases(@Query("promoter") String sNumber,
                                                      @Query("state") String state);

    /**
     * offerId is sent as the hint query parameter next to the DemographicsReq body.
     */
    @PUT("purchases/{pid}/answers?")
    Single<Response<PurchaseRes>> updatePurchaseAnswers(@Body DemographicsReq demographicsReq,
                                                        @Path("pid") String pID,
                                                        @Query("hint") String offerId);

    /**
     * The unpaid down payment is passed as a String and sent unchanged as downpayment.
     */
    @GET("purchases/{pid}/qrcode?")
    Single<Response<DownPaymentQRRes>> getDownPaymentQR(@Path("pid") String pId,
                                                        @Query("downpayment") String unpaidDownPayment);

    /**
     * Path first and body second, which works because binding is by annotation.
     */
    @PUT("purchases/{pid}/swapdevice")
    Single<Response<PurchaseRes>> swapDevice(@Path("pid") String pId, @Body SwapDeviceReq req);

    /**
     * Host-root path, with pinCode sent as pin.
     */
    @GET("/promoter/v2/pincode?")
    Single<Response<AddressesResponse>> getAddressForOfflinePurchase(@Query("pin") String pinCode);

    /**
     * Host-root path that posts a PurchaseEventReq and decodes PurchaseEventRes.
     */
    @POST("/promoter/v2/purchases/{pid}/logevent")
    Single<Response<PurchaseEventRes>> shareFeedback(@Path("pid") String pId,
                                                     @Body PurchaseEventReq mFeedbackUrlReq);
}
