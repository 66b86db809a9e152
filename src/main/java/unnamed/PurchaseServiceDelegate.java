/*
 * Implements PurchaseService by forwarding each call to the PurchaseApi held in delegate and
 * returning its Single. Every method passes its arguments on in the same order, so a
 * parameter-order change in either interface must be mirrored here. Only getPendingPurchases and
 * getPurchases change the result; they map the PurchaseFullListRes they receive to its purchases
 * list through the two static extract methods.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.document.OCRRequestData;
import com.samsung.android.sure.merchant.domain.model.offers.AttachPromoterReq;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReq;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullListRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditVerificationReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

public class PurchaseServiceDelegate implements PurchaseService {
    /**
     * Public and not final, so the target can be swapped after construction; every call reads the
     * field again.
     */
    public PurchaseApi delegate;

    public PurchaseServiceDelegate(PurchaseApi delegate) {
        this.delegate = delegate;
    }

    /**
     * The purchase id comes first here, but second in attachPromoter and the KYC update.
     */
    @Override public Single swapDevice(final String purchaseId, final SwapDeviceReq req) {
        return delegate.swapDevice(purchaseId, req);
    }

    @Override public Single attachPromoter(final AttachPromoterReq attachPromoterReq, final String purchaseId) {
        return delegate.attachPromoter(attachPromoterReq, purchaseId);
    }

    @Override public Single updatePurchaseKyc(KycRequest kycRequest, String purchaseId) {
        return delegate.updatePurchaseKyc(kycRequest, purchaseId);
    }

    @Override
    public Single fetchProfile(String purchaseId) {
        return delegate.fetchProfile(purchaseId);
    }

    @Override
    public Single updatePurchaseCancel(PurchaseCancelReq purchaseCancelReq, String purchaseId) {
        return delegate.updatePurchaseCancel(purchaseCancelReq, purchaseId);
    }

    @Override
    public Single updatePurchaseSubCredit(SubCreditInitReq purchaseSubCreditInitReq, String purchaseId) {
        return delegate.updatePurchaseSubCredit(purchaseSubCreditInitReq, purchaseId);
    }

    @Override
    public Single updatePurchaseSubCreditVerification(SubCreditVerificationReq subCreditVerificationReq, String purchaseId) {
        return delegate.updatePurchaseSubCreditVerification(subCreditVerificationReq, purchaseId);
    }

    /**
     * Like swapDevice, this takes the purchase id before the request data.
     */
    @Override
    public Single scanDocument(String purchaseId, OCRRequestData reqData) {
        return delegate.scanDocument(purchaseId, reqData);
    }

    @Override
    public Single updatePurchaseAnswers(DemographicsReq demographicAnswersReq, String deviceId, String purchaseId) {
        // The device id precedes the purchase id, matching the order of the delegate call.
        return delegate.updatePurchaseAnswers(demographicAnswersReq, deviceId, purchaseId);
    }

    @Override
    public Single uploadDocument(String purchaseId, File file, String fileName, Boolean isFrontUpload, String mimeType, String docType) {
        // All six upload arguments, including the front-side flag and the document type, go
        // through untouched; the file is not read here.
        return delegate.uploadDocument(purchaseId, file, fileName, isFrontUpload, mimeType, docType);
    }


    /**
     * Unwraps a list response; getPendingPurchases uses it as its map step.
     */
    public static List extractPendingPurchases(PurchaseFullListRes it) {
        return it.purchases();
    }

    @Override
    public Single getPendingPurchases(String deviceId, String purchaseId) {
        // The map runs only on a successful emission; an error from the delegate reaches
        // subscribers unchanged.
        return delegate.getPendingPurchases(deviceId, purchaseId).map(PurchaseServiceDelegate::extractPendingPurchases);
    }

    @Override
    public Single checkStatus(String merchantId, String deviceId, boolean isDemo) {
        // isDemo is a primitive boolean here, so this method cannot pass a null flag to the
        // delegate.
        return delegate.checkStatus(merchantId, deviceId, isDemo);
    }

    @Override
    public Single getPurchases(String deviceId) {
        // Same unwrapping as getPendingPurchases, through the separate extractPurchases method.
        return delegate.getPurchases(deviceId).map(PurchaseServiceDelegate::extractPurchases);
    }

    @Override
    public Single getDownPaymentQR(String deviceId, String fromDevice) {
        return delegate.getDownPaymentQR(deviceId, fromDevice);
    }

    @Override
    public Single uploadUrl(UploadUrlReq downPaymentRequest, String deviceId) {
        return delegate.uploadUrl(downPaymentRequest, deviceId);
    }

    @Override
    public Single shareFeedback(String purchaseId, PurchaseEventReq purchaseEventReq) {
        return delegate.shareFeedback(purchaseId, purchaseEventReq);
    }

    @Override
    public Single getAddressForOfflinePurchase(String purchaseId) {
        return delegate.getAddressForOfflinePurchase(purchaseId);
    }

    @Override
    public Single createPurchase(PurchaseInitReq req) {
        return delegate.createPurchase(req);
    }

    @Override
    public Single updatePurchaseUser(UserReq req, String purchaseId) {
        return delegate.updatePurchaseUser(req, purchaseId);
    }

    /**
     * Identical to extractPendingPurchases; the list comes from the response's purchases accessor
     * as is.
     */
    public static List extractPurchases(PurchaseFullListRes it) {
        return it.purchases();
    }
}
