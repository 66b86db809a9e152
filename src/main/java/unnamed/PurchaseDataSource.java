/*
 * Declares the remote purchase calls a repository makes, each as an RxJava Single that emits one
 * response or one error. The purchase id picks the purchase on most calls, and the update calls
 * take the request body first and the id second. The calls cover the whole purchase: creating it,
 * setting the user, KYC, answers and sub-credit steps, uploads and OCR, payment QR and status,
 * feedback, device swap, cancel and lookups.
 */
package unnamed;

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
import java.util.List;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseRes;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditVerificationReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import java.io.File;

import io.reactivex.Single;

/**
 * The purchase API as PurchaseRepository uses it: each call emits the response body, and fails
 * with the server error otherwise. Purchase ids are the server's (legacy) purchase ids.
 */
public interface PurchaseDataSource {
    /**
     * Attaches the promoter given by code; the code travels beside the request body.
     */
    Single<O2OAttachResp> attachPromoter(AttachPromoterReq request, String promoterCode);

    Single<PurchaseRes> createPurchase(PurchaseInitReq request);

    /**
     * Keyed by a contact id, not by a purchase id.
     */
    Single<AddressesResponse> getAddressForOfflinePurchase(String contactId);

    /**
     * Keyed by contact id and payment mode, with no purchase id.
     */
    Single<DownPaymentQRRes> getDownPaymentQR(String contactId, String paymentMode);

    /** The state of a payment the purchase is waiting for (PUT /promoter/v2/purchases/{pid}/checkStatus). */
    Single<com.samsung.android.sure.merchant.domain.model.purchase.StatusRes> checkPaymentStatus(String purchaseId,
            com.samsung.android.sure.merchant.domain.model.purchase.StatusReq statusReq);

    /**
     * Looks the purchase up by a reference id instead of by purchase id.
     */
    Single<PurchaseFullRes> fetchPurchaseByRef(String refId);

    /**
     * expand is a string for the server, while novalidate is a boolean here; updatePurchaseAnswers
     * takes its flag as a String instead.
     */
    Single<PurchaseFullRes> getPurchaseDetails(String purchaseId, String expand, boolean novalidate);

    Single<PurchaseEventRes> shareFeedback(String purchaseId, PurchaseEventReq purchaseEventReq);

    Single<PurchaseRes> swapDevice(String purchaseId, SwapDeviceReq swapDeviceReq);

    Single<PurchaseFullListRes> getPendingPurchases(String userId, String expand);

    Single<PurchaseRes> updatePurchaseAnswers(DemographicsReq demographicsReq, String purchaseId, String noValidate);

    /** The purchases whose device has the IMEI (sent as the x-query-imei header), as a list. */
    Single<List<PurchaseFullRes>> getPurchases(String imei);

    /**
     * Request body first and purchase id second, as in the other update calls below.
     */
    Single<PurchaseRes> updatePurchaseCancel(PurchaseCancelReq purchaseCancelReq, String purchaseId);

    Single<KycResponse> updatePurchaseKyc(KycRequest kycRequest, String purchaseId);

    Single<PurchaseRes> updatePurchaseSubCredit(SubCreditInitReq subCreditInitReq, String purchaseId);

    Single<PurchaseRes> updatePurchaseSubCreditVerification(SubCreditVerificationReq verificationReq, String purchaseId);

    Single<PurchaseRes> updatePurchaseUser(UserReq userReq, String purchaseId);

    /**
     * Sends a local file with its media type, docBinId and publicUrl; publicUrl is a boxed
     * Boolean, so null can be passed.
     */
    Single<UploadRes> uploadDocument(String docType, File mediaFile, String mediaType, Boolean publicUrl, String docBinId, String purchaseId);

    /**
     * OCR runs against the purchase given by id.
     */
    Single<OCRResponse> extractOcr(String purchaseId, OCRRequestData ocrRequestData);

    /**
     * Unlike uploadDocument, this sends no file, only the request body for the purchase.
     */
    Single<UploadUrlRes> uploadUrl(UploadUrlReq uploadUrlReq, String purchaseId);
}
