/*
 * Turns each purchase-flow operation into one Retrofit call on the purchase API and passes that
 * call through NetworkResponseObserver.unwrap, labelled with an operation name, to get a Single.
 * Most methods forward their arguments unchanged, but a few reshape them. getPurchaseDetails picks
 * between two endpoints, and getPurchases maps the list response to its inner list. uploadDocument
 * builds a four-part multipart body and reads and hashes the file only when subscribed.
 * contentTypeOf and sha256Hex are the static helpers that the upload uses.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * PurchaseDataSource over the purchase API: each call emits the response body.
 */
public class PurchaseApiSource implements PurchaseDataSource {
    /**
     * Retrofit interface every method delegates to; it is public, so callers can skip this class.
     */
    public final IPurchaseRetrofit api;

    public PurchaseApiSource(IPurchaseRetrofit api) {
        this.api = api;
    }

    @Override
    public Single<O2OAttachResp> attachPromoter(AttachPromoterReq request, String promoterCode) {
        // The promoter code goes to attachPromoter as its own argument, separate from the request
        // body.
        return NetworkResponseObserver.unwrap(api.attachPromoter(request, promoterCode), "attachPromoter");
    }

    @Override
    public Single<PurchaseRes> createPurchase(PurchaseInitReq request) {
        return NetworkResponseObserver.unwrap(api.createPurchase(request), "createPurchase");
    }

    @Override
    public Single<AddressesResponse> getAddressForOfflinePurchase(String contactId) {
        return NetworkResponseObserver.unwrap(api.getAddressForOfflinePurchase(contactId), "getAddressForOfflinePurchase");
    }

    @Override
    public Single<com.samsung.android.sure.merchant.domain.model.purchase.StatusRes> checkPaymentStatus(String purchaseId,
            com.samsung.android.sure.merchant.domain.model.purchase.StatusReq statusReq) {
        // The Retrofit method is checkStatus, and the label passed to unwrap is "checkStatus", not
        // this method's name.
        return NetworkResponseObserver.unwrap(api.checkStatus(purchaseId, statusReq), "checkStatus");
    }

    @Override
    public Single<DownPaymentQRRes> getDownPaymentQR(String contactId, String paymentMode) {
        return NetworkResponseObserver.unwrap(api.getDownPaymentQR(contactId, paymentMode), "getDownPaymentQR");
    }

    @Override
    public Single<PurchaseFullRes> fetchPurchaseByRef(String refId) {
        // Uses the same getOnGoingPurchase endpoint as getPurchaseDetails with a null expand, with
        // the reference id in place of the purchase id.
        return NetworkResponseObserver.unwrap(api.getOnGoingPurchase(refId), "fetchPurchaseByRef");
    }

    /**
     * Without an expand value the plain purchase is fetched; with one (e.g. "novalidate") the
     * purchase info, with expand sent as its retail-info header. The novalidate flag is implied by it.
     */
    @Override
    public Single<PurchaseFullRes> getPurchaseDetails(String purchaseId, String expand, boolean novalidate) {
        // The choice rests only on null: an empty expand string still goes to getPurchaseInfo.
        return NetworkResponseObserver.unwrap(expand == null ? api.getOnGoingPurchase(purchaseId) : api.getPurchaseInfo(purchaseId, expand), "getPurchaseDetails");
    }

    @Override
    public Single<PurchaseEventRes> shareFeedback(String purchaseId, PurchaseEventReq purchaseEventReq) {
        return NetworkResponseObserver.unwrap(api.shareFeedback(purchaseId, purchaseEventReq), "shareFeedback");
    }

    @Override
    public Single<PurchaseRes> swapDevice(String purchaseId, SwapDeviceReq swapDeviceReq) {
        return NetworkResponseObserver.unwrap(api.swapDevice(purchaseId, swapDeviceReq), "swapDevice");
    }

    @Override
    public Single<PurchaseFullListRes> getPendingPurchases(String userId, String expand) {
        // userId and expand are forwarded as given; expand is not tested for null here, unlike in
        // getPurchaseDetails.
        return NetworkResponseObserver.unwrap(api.getPendingPurchases(userId, expand), "getPendingPurchases");
    }

    @Override
    public Single<PurchaseRes> updatePurchaseAnswers(DemographicsReq demographicsReq, String purchaseId, String noValidate) {
        // Here the no-validate value is a string passed through to the API, unlike the boolean
        // that getPurchaseDetails takes.
        return NetworkResponseObserver.unwrap(api.updatePurchaseAnswers(demographicsReq, purchaseId, noValidate), "updatePurchaseAnswers");
    }

    /**
     * The IMEI is sent as the x-query-imei header; the answer's list is unwrapped, as the callers
     * (SwapDevicePresenter) take a list.
     */
    @Override
    public Single<List<PurchaseFullRes>> getPurchases(String imei) {
        // map runs only on a successful response, so an error from unwrap passes straight through;
        // the list is whatever purchases() holds, not a copy.
        return NetworkResponseObserver.unwrap(api.getPurchases(imei), "getPurchases").map(PurchaseFullListRes::purchases);
    }

    @Override
    public Single<PurchaseRes> updatePurchaseCancel(PurchaseCancelReq purchaseCancelReq, String purchaseId) {
        // The arguments go to Retrofit as request first and id second, the reverse of the id-first
        // methods such as swapDevice.
        return NetworkResponseObserver.unwrap(api.updatePurchaseCancel(purchaseCancelReq, purchaseId), "updatePurchaseCancel");
    }

    @Override
    public Single<KycResponse> updatePurchaseKyc(KycRequest kycRequest, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.updatePurchaseKyc(kycRequest, purchaseId), "updatePurchaseKyc");
    }

    @Override
    public Single<PurchaseRes> updatePurchaseSubCredit(SubCreditInitReq subCreditInitReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.updatePurchaseSubCredit(subCreditInitReq, purchaseId), "updatePurchaseSubCredit");
    }

    @Override
    public Single<PurchaseRes> updatePurchaseSubCreditVerification(SubCreditVerificationReq verificationReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.updatePurchaseSubCreditVerification(verificationReq, purchaseId), "updatePurchaseSubCreditVerification");
    }

    @Override
    public Single<PurchaseRes> updatePurchaseUser(UserReq userReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.updatePurchaseUser(userReq, purchaseId), "updatePurchaseUser");
    }

    /**
     * The first argument is the OCR action URL the server handed out (an absolute URL is used as
     * it is).
     */
    @Override
    public Single<OCRResponse> extractOcr(String purchaseId, OCRRequestData ocrRequestData) {
        return NetworkResponseObserver.unwrap(api.uploadDocumentWithActionPH(purchaseId, ocrRequestData), "extractOcr");
    }

    @Override
    public Single<UploadUrlRes> uploadUrl(UploadUrlReq uploadUrlReq, String purchaseId) {
        return NetworkResponseObserver.unwrap(api.uploadUrl(uploadUrlReq, purchaseId), "uploadUrl");
    }

    /**
     * Sends the file as a multipart upload with four parts: "file" (the file, typed by its
     * extension), "request" (JSON with docType, e.g. "PAN,ABCDE1234F", the category, publicUrl and
     * docBinId), "hash" (SHA-256 of the file, hex) and "usercode" (the promoter code).
     */
    @Override
    public Single<UploadRes> uploadDocument(String docType, File mediaFile, String mediaType, Boolean publicUrl, String docBinId, String purchaseId) {
        // defer holds off building the parts until subscription, so the file is read and hashed
        // and the promoter code fetched on each subscribe. An IOException from sha256Hex becomes
        // the Single's error instead of escaping from this method.
        return Single.defer(() -> {
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", mediaFile.getName(),
                    RequestBody.create(MediaType.parse(contentTypeOf(mediaFile)), mediaFile));
            JsonObject request = new JsonObject();
            request.addProperty("docType", docType);
            request.addProperty("category", mediaType);
            request.addProperty("publicUrl", publicUrl);
            request.addProperty("docBinId", docBinId);
            MultipartBody.Part requestPart = MultipartBody.Part.createFormData("request", request.toString());
            MultipartBody.Part hashPart = MultipartBody.Part.createFormData("hash", sha256Hex(mediaFile));
            // The promoter code is read from GcPreferenceStore at subscription time, so the value
            // current then is the one sent.
            MultipartBody.Part userCodePart = MultipartBody.Part.createFormData("usercode", GcPreferenceStore.getInstance().getPromoterCode());
            return NetworkResponseObserver.unwrap(api.uploadDoc(filePart, requestPart, hashPart, userCodePart, purchaseId), "uploadDocument");
        });
    }

    /**
     * Picks the MIME type from the lower-cased extension: "scan.PDF" gives application/pdf and
     * "photo.png" gives image/png. Anything else, such as "page.heic" or a name without an
     * extension, falls back to image/jpeg.
     */
    public static String contentTypeOf(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return "image/jpeg";
    }

    /**
     * Streams the file through SHA-256 in 8192-byte chunks, so the file is never held whole in
     * memory, and returns the 32-byte digest as 64 lowercase hex characters. An unreadable file
     * throws IOException, and try-with-resources closes the stream either way.
     */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes just read are hashed; the last chunk is usually shorter than the
                // buffer, and hashing the whole buffer would add leftover bytes from the previous
                // read.
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads each byte to two digits and prints it as unsigned, so 10 becomes "0a" and
            // -1 becomes "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
