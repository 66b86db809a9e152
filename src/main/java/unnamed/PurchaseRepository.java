/*
 * Wraps purchase-flow calls on PurchaseDataSource in RxJava Singles. Each call gets a retry policy
 * from a static predicate built on ErrorUtils. Many calls also map the response through a static
 * or final handler that copies fields into the GcPreferenceStore and NachDocumentManager
 * singletons, then emit true. Those singletons are the shared state: createPurchase stores the
 * current purchase id, and ten methods read it back as legacyId, so it must be stored before they
 * run. The three PurchaseFullRes handlers all end in applyFlagValue. Preference reads and request
 * building happen when a method is called, not when its Single is subscribed, so retries resend
 * the same request.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.sure.merchant.domain.model.document.OCRRequestData;
import com.samsung.android.sure.merchant.domain.model.document.OCRResponse;
import com.samsung.android.sure.merchant.domain.model.offers.AttachPromoterReq;
import com.samsung.android.sure.merchant.domain.model.offers.O2OAttachResp;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.Demographics;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReq;
import com.samsung.android.sure.merchant.domain.model.purchase.DemographicsReqNbfcEx;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.KycResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.MobileVerification;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseRes;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditVerificationReq;
import com.samsung.android.sure.merchant.domain.model.purchase.SwapDeviceReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadActionReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadRes;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UploadUrlRes;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PurchaseRepository {

    /**
     * Log tag for every Logger call in this class except the OCR log, which uses its own tag.
     */
    public static final String TAG = "py3";

    /**
     * Data source whose Single-returning calls this class wraps; it is never null-checked here.
     */
    public PurchaseDataSource api;

    public PurchaseRepository(PurchaseDataSource api) {
        this.api = api;
    }

    /**
     * The map step returns the response unchanged, so the Single emits the O2OAttachResp itself.
     * The return type is raw, so callers cast it.
     */
    public Single attachPromoter(AttachPromoterReq request, String promoterCode) {

        return api.attachPromoter(request,promoterCode).retry((count, throwable) -> {
            return shouldRetryAttachPromoter(count, throwable);
        })
                .map(res -> onAttachPromoterSuccess(res));
    }

    /**
     * Predicate for RxJava's retry(BiPredicate): count is the attempt number RxJava supplies, and
     * true resubscribes to the request. The decision is left entirely to
     * ErrorUtils.isNetworkError. Every other shouldRetry method has this shape and differs only in
     * which ErrorUtils check it calls.
     */
    public static boolean shouldRetryAttachPromoter(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }
    /**
     * Returns its argument unchanged.
     */
    public static O2OAttachResp onAttachPromoterSuccess(O2OAttachResp o2OAttachResp) {
        return o2OAttachResp;
    }

    /**
     * Emits true once onCreatePurchaseSuccess has stored the new purchase id. An error the
     * predicate declines to retry reaches the subscriber, and nothing is stored.
     */
    public Single<Boolean> createPurchase(PurchaseInitReq request) {
        return api.createPurchase(request)
                .retry((count, throwable) -> {
                    return shouldRetryCreatePurchase(count, throwable);
                })
                .map(res -> onCreatePurchaseSuccess(res));
    }

    public static boolean shouldRetryCreatePurchase(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * The returned purchaseId becomes the current purchase id that later calls such as
     * updateDemographics, cancelPurchase and uploadDocument read. Gson serializes
     * applicableAccessories only for the debug log.
     */
    public static Boolean onCreatePurchaseSuccess(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "Purchase ID createPurchase id = " + purchaseRes.purchaseId());
        Logger.debug(TAG,"Purchase applicableAccessories = "+new Gson().toJson(purchaseRes.applicableAccessories()));
        GcPreferenceStore.getInstance().setCurrentPurchaseId(purchaseRes.purchaseId());
        return true;
    }

    /**
     * Emits the AddressesResponse exactly as the data source returns it; only the network retry is
     * added.
     */
    public Single<AddressesResponse> getOfflinePurchaseAddress(String contactId) {
        return api.getAddressForOfflinePurchase(contactId)
                .retry((count, throwable) -> {
                    return shouldRetryOfflineAddress(count, throwable);
                });
    }

    public static boolean shouldRetryOfflineAddress(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Raw Single passing the data source's result through unchanged, with a network retry and no
     * handler.
     */
    public Single getDownPaymentQr(String contactId, String paymentMode) {
        return api.getDownPaymentQR(contactId, paymentMode)
                .retry((count, throwable) -> {
                    return shouldRetryDownPaymentQr(count, throwable);
                });
    }

    /** The state of the payment the purchase waits for, of the given kind (the QR code's type). */
    public Single<com.samsung.android.sure.merchant.domain.model.purchase.StatusRes> checkPaymentStatus(String purchaseId, String validationType) {
        // Unlike the other request methods, it applies no retry, so any failure reaches the
        // subscriber at once. The validation type travels inside a StatusReq body.
        return api.checkPaymentStatus(purchaseId,
                com.samsung.android.sure.merchant.domain.model.purchase.StatusReq.builder().validation_type(validationType).build());
    }

    public static boolean shouldRetryDownPaymentQr(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Passes the lookup result through unchanged with only a network retry.
     */
    public Single getPurchaseByRef(String refId) {
        return api.fetchPurchaseByRef(refId)
                .retry((count, throwable) -> {
                    return shouldRetryPurchaseLookup(count, throwable);
                });
    }

    public static boolean shouldRetryPurchaseLookup(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * The first retry covers only the request. The second sits after checkInstaPullStatus, and
     * retry resubscribes the whole upstream. So any error accepted by isTimeoutError resends the
     * request and repeats the check, including the pending exception if that predicate accepts it.
     */
    public Single<PurchaseFullRes> getPurchaseFull(String legacyId, String expand) {
        return api.getPurchaseDetails(legacyId, expand, false)
                .retry((count, throwable) -> {
                    return shouldRetryPurchaseFull(count, throwable);
                })
                .map(res -> checkInstaPullStatus(res))
                .retry((count, throwable) -> {
                    return shouldRetryPurchaseFullAfterCheck(count, throwable);
                });
    }

    public static boolean shouldRetryPurchaseFull(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Runs inside map, so the thrown exception becomes the Single's error. For example, status 0
     * throws InstaPullPendingException, while status 1 returns the response. data() and
     * instaPullStatus() are dereferenced, so both must be non-null.
     */
    public static PurchaseFullRes checkInstaPullStatus(PurchaseFullRes purchaseFullRes) throws InstaPullPendingException {
        Logger.info(TAG, "instaPullStatus = " + purchaseFullRes.data().instaPullStatus());
        if (purchaseFullRes.data().instaPullStatus().equals(0)) {
            throw new InstaPullPendingException(null);
        }
        return purchaseFullRes;
    }

    /**
     * Used only by the retry placed after the status check in getPurchaseFull.
     */
    public static boolean shouldRetryPurchaseFullAfterCheck(Integer count, Throwable throwable) {
        return ErrorUtils.isTimeoutError(count, throwable);
    }

    /**
     * The id and the novalidate preference are read at call time. With the flag set, expand is
     * "novalidate" and the third argument true; otherwise they are null and false. The two retries
     * nest: the outer one resubscribes the inner chain. Each outer retry therefore resends the
     * request and starts the network predicate's count afresh.
     */
    public Single<Boolean> fetchCurrentPurchase() {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        boolean novalidate = GcPreferenceStore.getInstance().getIsSevenEleven();
        return api.getPurchaseDetails(legacyId, novalidate ? "novalidate" : null, novalidate)
                .retry((count, throwable) -> {
                    return shouldRetryCurrentPurchase(count, throwable);
                })
                .retry((count, throwable) -> {
                    return shouldRetryCurrentPurchaseFallback(count, throwable);
                })
                .map(purchaseFullRes -> applyPurchaseDetails(novalidate, purchaseFullRes));
    }

    public static boolean shouldRetryCurrentPurchase(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Consulted only for errors the inner network predicate declined, since the inner retry lets
     * only those reach the outer one.
     */
    public static boolean shouldRetryCurrentPurchaseFallback(Integer count, Throwable throwable) {
        return ErrorUtils.isClientError(count, throwable);
    }

    /**
     * Same nested retry as fetchCurrentPurchase, but with a server-error outer predicate. Success
     * marks the security code as submitted through onShareFeedbackSuccess.
     */
    public Single sendShareFeedback(PurchaseEventReq purchaseEventReq) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.shareFeedback(legacyId, purchaseEventReq)
                .retry((count, throwable) -> {
                    return shouldRetryShareFeedback(count, throwable);
                })
                .retry((count, throwable) -> {
                    return shouldRetryShareFeedbackFallback(count, throwable);
                })
                .map(purchaseEventRes -> onShareFeedbackSuccess(purchaseEventRes));
    }

    /**
     * The first argument is sent in the slot other calls fill with a purchase id. Only the flag
     * value is applied, through applyPendingPurchase, and the full response is emitted.
     */
    public Single<PurchaseFullRes> fetchPendingPurchase(String userId, String expand) {
        return api.getPurchaseDetails(userId, expand, false)
                .retry((count, throwable) -> {
                    return shouldRetryPendingPurchase(count, throwable);
                }).map(InstaPullRes -> applyPendingPurchase(InstaPullRes));

    }

    public static boolean shouldRetryPendingPurchase(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * The purchase id comes from the caller, not from preferences. The network retry is nested
     * inside a server-error retry in the same way as sendShareFeedback.
     */
    public Single swapDevice(String legacyId, SwapDeviceReq swapDeviceReq) {
        return api.swapDevice(legacyId, swapDeviceReq)
                .retry((count, throwable) -> {
                    return shouldRetrySwapDevice(count, throwable);
                })
                .retry((count, throwable) -> {
                    return shouldRetrySwapDeviceFallback(count, throwable);
                })
                .map(purchaseRes -> onSwapDeviceSuccess(purchaseRes));
    }

    public static boolean shouldRetrySwapDevice(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static boolean shouldRetrySwapDeviceFallback(Integer count, Throwable throwable) {
        return ErrorUtils.isServerError(count, throwable);
    }

    /**
     * Only logs; unlike onCreatePurchaseSuccess, it leaves the stored current purchase id as it
     * was.
     */
    public static Boolean onSwapDeviceSuccess(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());
        return true;
    }

    /**
     * Passes the pending-purchase result through unchanged with only a network retry.
     */
    public Single getPendingPurchases(String userId, String expand) {
        return api.getPendingPurchases(userId, expand)
                .retry((count, throwable) -> {
                    return shouldRetryPendingPurchases(count, throwable);
                });
    }

    public static boolean shouldRetryPendingPurchases(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Every preference write and mapping step here runs when the method is called, before
     * subscription. So the raw answers are stored even if the request later fails or is never
     * subscribed.
     */
    public Single updateDemographics(Map<String, String> demographics, String noValidate) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        // Store the raw answers as JSON
        String jsonString = new Gson().toJson(demographics);
        GcPreferenceStore.getInstance().setQuestionidAnswerPairs(jsonString);

        // The stored JSON keeps the answers as given; only the copy sent to the server goes
        // through mapEmploymentTypes.
        Map<String, String> mappedDemographics = NachDocumentManager.getInstance().mapEmploymentTypes(demographics);

        Demographics demographicsObj = new Demographics();
        // putAll copies every key of the mapped answers into the request's Demographics object.
        demographicsObj.putAll(mappedDemographics);

        DemographicsReq.Builder builder = DemographicsReq.builder();

        DemographicsReqNbfcEx.Builder nbfcExBuilder = DemographicsReqNbfcEx.builder();
        // nationalId is read from the stored identity card number, which applyRepeatPurchaseUser
        // writes for repeat users.
        nbfcExBuilder.nationalId(GcPreferenceStore.getInstance().getCommonIdentitycardNumber());
        builder.nbfcEx(nbfcExBuilder.build());
        builder.demographics(demographicsObj);
        // skuCode is added only when the build flag is on, taken from the stored initially
        // selected device name.
        if (BuildFlags.skuCodeEnabled) {
            builder.skuCode(GcPreferenceStore.getInstance().getInitialSelectedDeviceName());
        }
        DemographicsReq demographicsReq = builder.build();

        // noValidate is passed to the data source exactly as given.
        return api.updatePurchaseAnswers(demographicsReq, legacyId, noValidate)
                .retry((count, throwable) -> {
                    return shouldRetryDemographicsUpdate(count, throwable);
                })
                .map(purchaseRes -> onDemographicsUpdated(purchaseRes));
    }

    public static boolean shouldRetryDemographicsUpdate(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * validationData and validationType are stored even when null. The contactId entry of data
     * goes to both setRecognizedText and the current prospect id, but only when non-empty. An
     * empty or missing entry leaves the earlier values.
     */
    public static Boolean onDemographicsUpdated(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());
        String validationData = purchaseRes.validationData();
        GcPreferenceStore.getInstance().setNafathCode(validationData);
        String nafathType = purchaseRes.validationType();
        GcPreferenceStore.getInstance().setNafathType(nafathType);
        if (purchaseRes.data() != null) {
            String referenceId = purchaseRes.data().get("contactId");
            if (!TextUtils.isEmpty(referenceId)) {
                NachDocumentManager.getInstance().setRecognizedText(referenceId);
                GcPreferenceStore.getInstance().setCurrentProspectId(referenceId);
                Logger.info(TAG, "Got Purchase Reference ID");
            }
        }
        return true;
    }

    /**
     * Passes the purchase list through unchanged with only a network retry.
     */
    public Single getPurchases(String expand) {
        return api.getPurchases(expand)
                .retry((count, throwable) -> {
                    return shouldRetryPurchases(count, throwable);
                });
    }

    public static boolean shouldRetryPurchases(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Cancels the purchase whose id is currently stored; the stored id is not cleared afterwards.
     */
    public Single<Boolean> cancelPurchase(PurchaseCancelReq purchaseCancelReq) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.updatePurchaseCancel(purchaseCancelReq, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetryPurchaseCancel(count, throwable);
                })
                .map(purchaseRes -> onPurchaseCancelled(purchaseRes));
    }

    public static boolean shouldRetryPurchaseCancel(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static Boolean onPurchaseCancelled(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());
        return true;
    }

    /**
     * Sends the KYC request for the current purchase id; onKycResponse stores the returned URLs.
     */
    public Single updateKycDetails(KycRequest kycRequest) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.updatePurchaseKyc(kycRequest, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetryKycUpdate(count, throwable);
                })
                .map(kycResponse -> onKycResponse(kycResponse));
    }

    public static boolean shouldRetryKycUpdate(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Each non-empty field goes to its own manager setter: KYCUrl to setApplicationId,
     * faceUrlSource to setContactName, faceUrlTarget to setEmailBody. Empty or null fields leave
     * the previous values.
     */
    public static Boolean onKycResponse(KycResponse kycResponse) {
        if (!TextUtils.isEmpty(kycResponse.KYCUrl())) {
            NachDocumentManager.getInstance().setApplicationId(kycResponse.KYCUrl());
            Logger.info(TAG, "Got Kyc Content");
        }
        if (!TextUtils.isEmpty(kycResponse.faceUrlSource())) {
            NachDocumentManager.getInstance().setContactName(kycResponse.faceUrlSource());
            Logger.info(TAG, "Got Kyc Face Source Url");
        }
        if (!TextUtils.isEmpty(kycResponse.faceUrlTarget())) {
            NachDocumentManager.getInstance().setEmailBody(kycResponse.faceUrlTarget());
            Logger.info(TAG, "Got Kyc Face Target Url");
        }
        return true;
    }

    /**
     * The client-error retry sits after the map, so errors from both the request and
     * applyRepeatPurchaseUser reach it. An accepted one resends the request and repeats the
     * handler's preference writes.
     */
    public Single<PurchaseFullRes> getRepeatPurchaseUser(String userId, String expand) {
        return api.getPurchaseDetails(userId, expand, false)
                .retry((count, throwable) -> {
                    return shouldRetryRepeatPurchaseUser(count, throwable);
                })
                .map(InstaPullRes -> applyRepeatPurchaseUser(InstaPullRes))
                .retry((count, throwable) -> {
                    return shouldRetryRepeatPurchaseUserFallback(count, throwable);
                });
    }

    public static boolean shouldRetryRepeatPurchaseUser(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static boolean shouldRetryRepeatPurchaseUserFallback(Integer count, Throwable throwable) {
        return ErrorUtils.isClientError(count, throwable);
    }

    /**
     * The request is built at call time with the fixed bureau enum constant, plus the phone
     * number, skuCode and resume-OTP flag in the mobile verification part.
     */
    public Single initSubCredit(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtpFlag) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        SubCreditInitReq subCreditInitReq = SubCreditInitReq.builder()
                .bureauType(SubCreditSvcType.builder().svcType(SubCreditSvcType.SvcTypeEnum.TRUST_SOCIAL).build())
                .mobile(MobileVerification.builder().userPhoneNumber(phoneNumber).skuCode(skuCode).resumePurchaseVerifyOTPFlag(resumeOtpFlag).build())
                .build();
        return api.updatePurchaseSubCredit(subCreditInitReq, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetrySubCreditInit(count, throwable);
                })
                .map(purchaseRes -> onSubCreditInitSuccess(purchaseRes));
    }

    public static boolean shouldRetrySubCreditInit(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static Boolean onSubCreditInitSuccess(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());

        return true;
    }

    /**
     * Builds the default request, with the fixed bureau constant, before choosing, so it exists
     * whichever branch wins. For example, sendDefaultBureau false, the build flag on and a null
     * serviceType gives the default request.
     */
    public Single verifySubCredit(String phoneNumber, String otp, boolean sendDefaultBureau) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();

        SubCreditVerificationReq defaultSubCreditReq = SubCreditVerificationReq.builder()
                .bureauType(SubCreditSvcType.builder().svcType(SubCreditSvcType.SvcTypeEnum.TRUST_SOCIAL).build())
                .mobile(MobileVerification.builder().userPhoneNumber(phoneNumber).OTP(otp).build()).build();

        SubCreditVerificationReq subCreditVerificationReq;
        // With sendDefaultBureau set, the request carries no bureau type at all.
        if (sendDefaultBureau) {
            subCreditVerificationReq = SubCreditVerificationReq.builder()
                    .mobile(MobileVerification.builder().userPhoneNumber(phoneNumber).OTP(otp).build()).build();
        } else if (BuildFlags.subCreditBureauEnabled) {
            // A non-null serviceType is used once and then cleared, so the next verification falls
            // back to the default unless something sets it again. The clearing happens at call
            // time, so a retry of this Single still sends the chosen type.
            if(NachDocumentManager.serviceType != null) {
                subCreditVerificationReq = SubCreditVerificationReq.builder()
                        .bureauType(SubCreditSvcType.builder().svcType(NachDocumentManager.serviceType).build())
                        .mobile(MobileVerification.builder().userPhoneNumber(phoneNumber).OTP(otp).build()).build();
                NachDocumentManager.serviceType = null;
            } else {
                subCreditVerificationReq = defaultSubCreditReq;
            }
        }
        else {
            subCreditVerificationReq = defaultSubCreditReq;
        }

        return api.updatePurchaseSubCreditVerification(subCreditVerificationReq, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetrySubCreditVerification(count, throwable);
                })
                .map(purchaseRes -> onSubCreditVerified(purchaseRes));
    }

    public static boolean shouldRetrySubCreditVerification(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static Boolean onSubCreditVerified(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());
        return true;
    }

    /**
     * Uses the stored purchase id for the request; onPurchaseUserUpdated then overwrites it with
     * the id in the response.
     */
    public Single<Boolean> updatePurchaseUser(UserReq userReq) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.updatePurchaseUser(userReq, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetryPurchaseUserUpdate(count, throwable);
                })
                .map(purchaseRes -> onPurchaseUserUpdated(purchaseRes));
    }

    public static boolean shouldRetryPurchaseUserUpdate(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Stores the returned purchase id first. Everything else depends on data() being non-null, and
     * a null data changes nothing further.
     */
    public static Boolean onPurchaseUserUpdated(PurchaseRes purchaseRes) {
        Logger.debug(TAG, "Purchase ID updatePurchaseUser id = " + purchaseRes.purchaseId());
        GcPreferenceStore.getInstance().setCurrentPurchaseId(purchaseRes.purchaseId());
        if (purchaseRes.data() != null) {
            // eKycContent, faceUrlTarget and faceUrlSource are stored whenever non-null, so an
            // empty string still overwrites. contactId needs a non-empty value.
            String eKycContent = purchaseRes.data().get("eKycContent");
            if (eKycContent != null) {
                NachDocumentManager.getInstance().setApplicationId(eKycContent);
                Logger.info(TAG, "Got Kyc Content");
            }
            String referenceId = purchaseRes.data().get("contactId");
            if (!TextUtils.isEmpty(referenceId)) {
                NachDocumentManager.getInstance().setRecognizedText(referenceId);
                GcPreferenceStore.getInstance().setCurrentProspectId(referenceId);
                Logger.info(TAG, "Got Purchase Reference ID");
            }
            String faceUrlTarget = purchaseRes.data().get("faceUrlTarget");
            if (faceUrlTarget != null) {
                NachDocumentManager.getInstance().setEmailBody(faceUrlTarget);
                Logger.info(TAG, "Got Face upload Target URL");
            }
            // This preference slot is also written by onUploadUrlReceived and by
            // applyPurchaseDetails, so whichever runs last wins.
            String faceUrlSource = purchaseRes.data().get("faceUrlSource");
            if (faceUrlSource != null) {
                GcPreferenceStore.getInstance().setFaceUrlSource(faceUrlSource);
                NachDocumentManager.getInstance().setContactName(faceUrlSource);

                Logger.info(TAG, "Got Face upload Source URL");
            }
        }
        return true;
    }

    /**
     * The purchase id comes from preferences; uploadFace makes the same data source call with a
     * caller-supplied id.
     */
    public Single uploadDocument(String docType, File mediaFile, String mediaType, Boolean publicUrl, String docBinId) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.uploadDocument(docType, mediaFile, mediaType, publicUrl, docBinId, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetryDocumentUpload(count, throwable);
                })
                .map(uploadRes -> onDocumentUploaded(uploadRes));
    }

    public static boolean shouldRetryDocumentUpload(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Appends the new docId to a comma-separated list in preferences. For example, stored "a1" and
     * new "b2" give "a1,b2", while an empty list gives "b2". Duplicate ids are appended again.
     */
    public static Boolean onDocumentUploaded(UploadRes uploadRes) {
        Logger.debug(TAG, "id = " + uploadRes.purchaseId());
        String docId = uploadRes.docId();
        String previousIds = GcPreferenceStore.getInstance().getDisbursalDocs();
        if (TextUtils.isEmpty(previousIds)) {
            GcPreferenceStore.getInstance().setDisbursalDocs(docId);
        } else {
            GcPreferenceStore.getInstance().setDisbursalDocs(previousIds + "," + docId);
        }
        return true;
    }

    /**
     * The purchase id is passed explicitly rather than read from preferences.
     */
    public Single extractOcrData(String purchaseId, OCRRequestData ocrRequestData) {

        return api.extractOcr(purchaseId, ocrRequestData)
                .retry((count, throwable) -> {
                    return shouldRetryOcrExtraction(count, throwable);
                })
                .map(ocrResponse -> onOcrExtracted(ocrResponse));
    }

    public static boolean shouldRetryOcrExtraction(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Serializes formExtractorEntity twice, once for the log and once for storage, and stores its
     * hashString separately. data() and formExtractorEntity() must be non-null.
     */
    public static Boolean onOcrExtracted(OCRResponse ocrResponse) {
        Logger.info("ocrResponse", new Gson().toJson(ocrResponse.data().formExtractorEntity()));
        GcPreferenceStore.getInstance().setOrcResponseData(new Gson().toJson(ocrResponse.data().formExtractorEntity()));
        GcPreferenceStore.getInstance().setOrcResponseDataHashString(ocrResponse.data().formExtractorEntity().hashString());
        return true;
    }

    public Single uploadAction(UploadActionReq uploadActionReq) {
        return null;
    }

    /**
     * Unlike uploadDocument, its handler only logs, so the returned docId is not added to the
     * stored disbursal list.
     */
    public Single uploadFace(String purchaseId, String docType, File mediaFile, String mediaType, Boolean publicUrl, String docBinId) {
        return api.uploadDocument(docType, mediaFile, mediaType, publicUrl, docBinId, purchaseId)
                .retry((count, throwable) -> {
                    return shouldRetryFaceUpload(count, throwable);
                })
                .map(uploadRes -> onFaceUploaded(uploadRes));
    }

    public static boolean shouldRetryFaceUpload(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    public static Boolean onFaceUploaded(UploadRes uploadRes) {
        Logger.debug(TAG, "id = " + uploadRes.purchaseId());
        Logger.debug(TAG, "doc id = " + uploadRes.docId());
        return true;
    }

    /**
     * Uses the current purchase id; the returned URL goes into the face-URL-source preference.
     */
    public Single requestUploadUrl(UploadUrlReq uploadUrlReq) {
        String legacyId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        return api.uploadUrl(uploadUrlReq, legacyId)
                .retry((count, throwable) -> {
                    return shouldRetryUploadUrl(count, throwable);
                })
                .map(uploadUrlRes -> onUploadUrlReceived(uploadUrlRes));
    }

    public static boolean shouldRetryUploadUrl(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    /**
     * Overwrites the same face-URL-source slot that onPurchaseUserUpdated and applyPurchaseDetails
     * write.
     */
    public static Boolean onUploadUrlReceived(UploadUrlRes uploadUrlRes) {
        Logger.debug(TAG, "url = " + uploadUrlRes.url());
        GcPreferenceStore.getInstance().setFaceUrlSource(uploadUrlRes.url());
        return true;
    }


    /**
     * Any response that reaches this handler marks the code submitted; the response contents are
     * only logged.
     */
    public static Boolean onShareFeedbackSuccess(PurchaseEventRes purchaseRes) {
        GcPreferenceStore.getInstance().setSecCodeSubmitted(true);
        Logger.debug(TAG, "id = " + purchaseRes.purchaseId());
        return true;
    }

    /**
     * Outer predicate for sendShareFeedback, consulted only for errors the network predicate
     * declined.
     */
    public static boolean shouldRetryShareFeedbackFallback(Integer count, Throwable throwable) {
        return ErrorUtils.isServerError(count, throwable);
    }

    public static boolean shouldRetryShareFeedback(Integer count, Throwable throwable) {
        return ErrorUtils.isNetworkError(count, throwable);
    }

    // Stores the repeat-user requirements encoded in the purchase flag value
    public final void applyFlagValue(Integer flagValue) {
        // A zero value changes nothing, so the loc, kyc and mandate requirements keep their
        // earlier stored values. Any other value is stored through both setters and rewrites those
        // three with true or false. Each test passes two masks to matchesFlags with the same last
        // two arguments and accepts a match on either.
        if (flagValue != 0) {
            Logger.info(TAG, "get flagValue = " + flagValue);
            GcPreferenceStore.getInstance().setUserCampaignPurchaseFlag(flagValue);
            NachDocumentManager.getInstance().setDisplayHeight(flagValue);
            // The repeat-user flag is only ever set to true here, never reset, so a true from an
            // earlier response persists.
            if (NachDocumentManager.getInstance().matchesFlags(flagValue, 0b1000000000000, 0b100, 0b1000000) || NachDocumentManager.getInstance().matchesFlags(flagValue, 0b1000001000100, 0b100, 0b1000000)) {
                Logger.info(TAG, "repeat user");
                GcPreferenceStore.getInstance().setIsRepeatUser(true);
            }
            // Each of the three requirement checks has an else that writes false, unlike the
            // repeat-user check.
            if (NachDocumentManager.getInstance().matchesFlags(flagValue, 0b100000000000, 0b100, 0b1000000) || NachDocumentManager.getInstance().matchesFlags(flagValue, 0b100001000100, 0b100, 0b1000000)) {
                Logger.info(TAG, "repeat user and loc required");
                GcPreferenceStore.getInstance().setIsLocRequired(true);
            } else {
                GcPreferenceStore.getInstance().setIsLocRequired(false);
            }
            if (NachDocumentManager.getInstance().matchesFlags(flagValue, 0x100, 0b100, 0b1000000) || NachDocumentManager.getInstance().matchesFlags(flagValue, 0b101000100, 0b100, 0b1000000)) {
                Logger.info(TAG, "repeat user and kyc required");
                GcPreferenceStore.getInstance().setIsKycRequired(true);
            } else {
                GcPreferenceStore.getInstance().setIsKycRequired(false);
            }
            if (NachDocumentManager.getInstance().matchesFlags(flagValue, 0b1000000000, 0b100, 0b1000000) || NachDocumentManager.getInstance().matchesFlags(flagValue, 0b1001000100, 0b100, 0b1000000)) {
                Logger.info(TAG, "repeat user and mandate required");
                GcPreferenceStore.getInstance().setIsMandateRequired(true);
            } else {
                GcPreferenceStore.getInstance().setIsMandateRequired(false);
            }
        }
    }

    public final Boolean applyPurchaseDetails(boolean novalidate, PurchaseFullRes purchaseFullRes) {
        Logger.debug(TAG, "id = " + purchaseFullRes.purchaseId());
        // address() and user() are dereferenced without checks, so the response must carry both;
        // data() and bank() are checked before use.
        String address = purchaseFullRes.address().streetAddress();
        User user = purchaseFullRes.user();
        if (novalidate) {
            // The URL is stored only for the novalidate path chosen in fetchCurrentPurchase.
            GcPreferenceStore.getInstance().setSevenElevenUrl(String.valueOf(purchaseFullRes.sevenElevenUrl()));
        }
        GcPreferenceStore.getInstance().setCustomerName(user.firstName());
        GcPreferenceStore.getInstance().setCustomerLastName(user.lastName());
        GcPreferenceStore.getInstance().setLandmark(purchaseFullRes.address().landmark());
        GcPreferenceStore.getInstance().setCity(purchaseFullRes.address().city());
        GcPreferenceStore.getInstance().setState(purchaseFullRes.address().state());
        GcPreferenceStore.getInstance().setPostalcode(String.valueOf(purchaseFullRes.address().pin()));
        GcPreferenceStore.getInstance().setDob(user.DOB());

        GcPreferenceStore.getInstance().setCurrentProspectId(purchaseFullRes.contactId());
        // The loan agreement URL reuses the face-URL-source slot, and only when the build flag is
        // on.
        if (BuildFlags.loanAgreementEnabled && purchaseFullRes.data() != null && purchaseFullRes.data().loanAgreementUrl() != null) {
            GcPreferenceStore.getInstance().setFaceUrlSource(purchaseFullRes.data().loanAgreementUrl());
        }
        if (purchaseFullRes.data() != null && purchaseFullRes.data().rejectReason() != null) {
            GcPreferenceStore.getInstance().setReason(purchaseFullRes.data().rejectReason());
        }
        if (purchaseFullRes.data() != null && purchaseFullRes.data().isBundleSerialNumberRequired() != null) {
            GcPreferenceStore.getInstance().setIsBundledPurchase(purchaseFullRes.data().isBundleSerialNumberRequired());
        }
        // Empty bank fields are skipped, so previously stored bank values stay.
        if (purchaseFullRes.bank() != null) {
            Bank bank = purchaseFullRes.bank();
            if (!TextUtils.isEmpty(bank.bankName())) {
                GcPreferenceStore.getInstance().setBankName(bank.bankName());
            }
            if (!TextUtils.isEmpty(bank.accountNumber())) {
                GcPreferenceStore.getInstance().setDisplayBankAccountNumber(bank.accountNumber());
            }
            if (!TextUtils.isEmpty(bank.IFSC())) {
                GcPreferenceStore.getInstance().setBankIfscCode(bank.IFSC());
            }
        }
        // A conflict is recorded when stateConfict is true, or when it is false or null and
        // kycAddrInRange is false. For example, null and false give true; false and true give
        // false; nulls give false.
        boolean conflict = false;
        PurchaseFullResData purchaseFullResData = purchaseFullRes.data();
        if (purchaseFullResData != null) {
            if (purchaseFullResData.stateConfict() != null) {
                conflict = purchaseFullResData.stateConfict();
            }
            if (!conflict && purchaseFullResData.kycAddrInRange() != null) {
                conflict = !purchaseFullResData.kycAddrInRange();
            }
            if (purchaseFullResData.skipNach() != null) {
                GcPreferenceStore.getInstance().setSkipNachPurchase(purchaseFullResData.skipNach());
            }

        }
        // The conflict result is written even without data, as false, replacing any earlier value.
        NachDocumentManager.getInstance().setSubmitted(conflict);
        GcPreferenceStore.getInstance().setAddress(address);
        // Email and demographics are copied only when the getFromOtherDocumentKyc preference is
        // set.
        if (GcPreferenceStore.getInstance().getFromOtherDocumentKyc()) {
            GcPreferenceStore.getInstance().setEmail(user.emailId());
            Map<String, String> demoGraphics = purchaseFullRes.demographics();
            if (demoGraphics != null) {
                // setCustomFields gets the map itself when it already is a HashMap, otherwise a
                // HashMap copy of it.
                HashMap<String, String> updatedMap = demoGraphics instanceof HashMap ? (HashMap<String, String>) demoGraphics : new HashMap<>(demoGraphics);
                NachDocumentManager.getInstance().setCustomFields(updatedMap);
            }
        }
        // flagValue() must be non-null; the int is boxed back to Integer for applyFlagValue.
        int flagValue = purchaseFullRes.flagValue().intValue();
        applyFlagValue(flagValue);
        return true;
    }


    /**
     * Applies only the flag value and returns the response unchanged for the Single to emit.
     */
    public final PurchaseFullRes applyPendingPurchase(PurchaseFullRes purchaseFullRes) {
        Logger.info(TAG, "getPendingPurchase:");
        int flagValue = purchaseFullRes.flagValue().intValue();
        applyFlagValue(flagValue);
        return purchaseFullRes;
    }

    public final PurchaseFullRes applyRepeatPurchaseUser(PurchaseFullRes purchaseFullRes) {
        // data() is dereferenced here for the log before any null check, so it must be present.
        // The user block below runs only when user() is non-null.
        Logger.info(TAG, "getUserDetailsForRepeatPurchase = " + purchaseFullRes.data().instaPullStatus());
        if (purchaseFullRes.user() != null) {
            User user = purchaseFullRes.user();
            GcPreferenceStore.getInstance().setCustomerName(user.firstName());
            GcPreferenceStore.getInstance().setCustomerLastName(user.lastName());
            GcPreferenceStore.getInstance().setEmail(user.emailId());
            GcPreferenceStore.getInstance().setDob(user.DOB());
            GcPreferenceStore.getInstance().setPostalcode(String.valueOf(purchaseFullRes.address().pin()));
            // Gender F maps to "female" and M to "male"; anything else, including null, maps to
            // "other".
            if (user.gender() == User.GenderEnum.F) {
                GcPreferenceStore.getInstance().setGender("female");
            } else if (user.gender() == User.GenderEnum.M) {
                GcPreferenceStore.getInstance().setGender("male");
            } else {
                GcPreferenceStore.getInstance().setGender("other");
            }
            String pan = user.PAN();
            String aadhaar = user.aadhaarId();
            String dl = user.DL();
            String voterId = user.voterId();
            // The first non-empty identity number in branch order wins, and its type and number
            // are stored together. For example, if the first two are empty and the last two are
            // set, the third's type and number are stored. All empty leaves the earlier stored
            // values.
            if (!TextUtils.isEmpty(pan)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.PAN.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(pan);
            } else if (!TextUtils.isEmpty(aadhaar)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.AADHAAR.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(aadhaar);
            } else if (!TextUtils.isEmpty(dl)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.DRIVINGLICENSE.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(dl);
            } else if (!TextUtils.isEmpty(voterId)) {
                GcPreferenceStore.getInstance().setCommonIdentitycardType(IdCardType.VOTERID.getValue());
                GcPreferenceStore.getInstance().setCommonIdentitycardNumber(voterId);
            }
            // The KYC pincode is stored only when address and pin are both non-null.
            if (purchaseFullRes.address() != null) {
                if (purchaseFullRes.address().pin() != null) {
                    GcPreferenceStore.getInstance().setKycPincode(String.valueOf(purchaseFullRes.address().pin()));
                }
            }
        }

        // The flag value is applied even when user() is null.
        int flagValue = purchaseFullRes.flagValue().intValue();
        applyFlagValue(flagValue);
        return purchaseFullRes;
    }
}
