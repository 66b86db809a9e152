/*
 * Wraps the session, config and dealer-details calls of PromoterService in RxJava Singles. Each
 * call retries through ErrorUtils.shouldRetry and then maps the response into writes on the
 * GcPreferenceStore singleton, and sometimes on NachDocumentManager. clearSession resets
 * login-related preferences inside Single.create, so that work runs only when subscribed. All of
 * these Singles are cold: no request or preference write happens until something subscribes, and
 * the mapping code runs on whatever thread delivers the response.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.login.ConfigRes;
import com.samsung.android.sure.merchant.domain.model.login.DealerCapability;
import com.samsung.android.sure.merchant.domain.model.login.DealerDetailsRes;
import com.samsung.android.sure.merchant.domain.model.login.SessionReq;
import com.samsung.android.sure.merchant.domain.model.login.SessionRes;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class DealerSessionRepository {

    public static final String TAG = "ot3";
    public    PromoterService apiService;

    public DealerSessionRepository(PromoterService apiService) {
        this.apiService = apiService;

    }


    /**
     * The cast assumes createSessionPromoter yields a Single. retry(BiPredicate) resubscribes, and
     * so resends the request, for as long as the predicate accepts the attempt count and error.
     * The map runs once, on the first successful response, and its result is always TRUE. An
     * exception thrown by the handler reaches the subscriber as an error instead.
     */
    public Single<Boolean> createSession(final SessionReq sessionReq) {
        return  ((Single<SessionRes>) apiService.createSessionPromoter(sessionReq))
                .retry(DealerSessionRepository::shouldRetrySession)
                .map(DealerSessionRepository::handleSessionResponse);
    }

    /**
     * Retry predicate that receives RxJava's attempt counter and the failure; the whole decision
     * is delegated to ErrorUtils.shouldRetry, and the config and dealer-details predicates below
     * do the same.
     */
    public static boolean shouldRetrySession(Integer integer, Throwable throwable) {
        return ErrorUtils.shouldRetry(integer, throwable);
    }

    /**
     * Persists the login flag, the prefixed session id, the secret key, the partner tag and a
     * comma-joined list of capability tags, in that order. A throw part way through leaves the
     * earlier writes in place and turns the Single into an error.
     */
    public static Boolean handleSessionResponse(SessionRes sessionRes) {
        Logger.debug(TAG, "createSessionPromoter response");
        GcPreferenceStore.getInstance().setAccountLoginDone(Boolean.TRUE);
        // The session id is stored with a fixed prefix, so an id of abc is saved as "Token: abc".
        GcPreferenceStore.getInstance().setAccountApiKey("Token: " + sessionRes.sessionId());

        // Boolean.TRUE.equals and Boolean.FALSE.equals tolerate a null flag: a null flag takes
        // neither branch, so registration state is reset only when the response explicitly says
        // true.
        if(Boolean.TRUE.equals(sessionRes.isNewPromoter())) {
            Logger.info(TAG, "Is New Promoter True");
            // Registration status goes to 0, the code to empty, and the document manager is reset,
            // so a new promoter starts without the previous device registration.
            GcPreferenceStore.getInstance().setRegisterDeviceStatus(0);
            GcPreferenceStore.getInstance().setRegisterDeviceCode("");
            NachDocumentManager.getInstance().resetState();
        }

        if(Boolean.FALSE.equals(sessionRes.isNewPromoter())){
            Logger.info(TAG, "Is New Promoter False");
        }

        GcPreferenceStore.getInstance().setAccountApiSecretKey(sessionRes.apiSecret());
        NbfcTagEnum nbfcTagEnum = sessionRes.nbfcTag();

        // Each listed constant is stored under its own name. Any other constant falls to default
        // and leaves the previously stored partner type untouched.
        if(nbfcTagEnum != null ) {
            switch (nbfcTagEnum) {
                case DMI:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("DMI");
                    break;
                case TVS:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("TVS");
                    break;
                case PROTIUM:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("PROTIUM");
                    break;
                case CHOLA:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("CHOLA");
                    break;
                case KREDIVO:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("KREDIVO");
                    break;
                case DMI_ID:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("DMI_ID");
                    break;
                case KBJ:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("KBJ");
                    break;
                case KREDIVO_VN:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("KREDIVO_VN");
                    break;
                case UNIONBANKPH:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("UNIONBANKPH");
                    break;
                case TAMAM:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("TAMAM");
                    break;
                case SOFAC:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("SOFAC");
                    break;
                case AFTEE:
                    GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("AFTEE");
                    break;
                default:
                    break;
            }
        }else{
            // With no tag on the response, the first capability's tag name is used instead. This
            // dereferences dealercapabilities() and get(0) before the guarded block below runs.
            GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter(sessionRes.dealercapabilities().capabilitylist().get(0).nbfcTag().name());
        }

        // Builds a list with a trailing comma, so tags A and B give "A,B,". append(Object) writes
        // each tag's toString, and a null tag is written as "null".
        if (sessionRes.dealercapabilities() != null && sessionRes.dealercapabilities().capabilitylist().size() > 0) {
            StringBuilder nbfclist = new StringBuilder();
            for(DealerCapability dealerCapability : sessionRes.dealercapabilities().capabilitylist()) {
                nbfclist.append(dealerCapability.nbfcTag())
                        .append(",");
            }
            GcPreferenceStore.getInstance().setAllNbfcOfPromoter(nbfclist.toString());
        }

        return Boolean.TRUE;
    }

    /**
     * Clears the stored session data.
     * @return Single on Complete, will always return Success
     */
    public Single<Boolean> clearSession() {
        GcPreferenceStore.getInstance().getAccountApiKey();
        return clearSessionSingle();
    }

    /**
     * Single.create defers resetSessionPrefs until subscription, so calling clearSession without
     * subscribing clears nothing.
     */
    public final Single<Boolean> clearSessionSingle() {
        return Single.create(this::emitClearSession);
    }

    /**
     * The success value is emitted only after the reset finishes. An exception thrown here is
     * routed by Single.create to onError.
     */
    public final void emitClearSession(SingleEmitter emitter) {
        Logger.debug(TAG, "clear previous session data");
        resetSessionPrefs();
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Empties the promoter code and both keys and marks login as not done. It also zeroes the
     * timestamp that handleConfigResponse writes after a completed config pass.
     */
    public final void resetSessionPrefs() {
        GcPreferenceStore.getInstance().setPromoterCode("");
        GcPreferenceStore.getInstance().setAccountLoginDone(Boolean.FALSE);
        GcPreferenceStore.getInstance().setAccountApiKey("");
        GcPreferenceStore.getInstance().setAccountApiSecretKey("");
        GcPreferenceStore.getInstance().setLastConfigUpdatedTime(0L);
    }

    /**
     * Same retry-then-map shape as createSession, but mapped through an instance method; the
     * result is TRUE unless the handler throws.
     */
    public Single<Boolean> getConfig() {
        return ((Single<ConfigRes>) apiService.getConfig())
                .retry(DealerSessionRepository::shouldRetryConfig)
                .map(this::handleConfigResponse);
    }

    public static boolean shouldRetryConfig(Integer integer, Throwable throwable) {
        return ErrorUtils.shouldRetry(integer, throwable);
    }

    /**
     * Copies config fields into preferences in a fixed order. Several fields are optional, and an
     * absent one either leaves the stored value alone or stores an empty string, depending on the
     * block.
     */
    public final Boolean handleConfigResponse(ConfigRes configRes) {
        Logger.debug(TAG, "getConfig response");
        // The license key arrives encrypted and is stored only after KeyManager decrypts it.
        GcPreferenceStore.getInstance().setKnoxLicenseKey(KeyManager.getInstance().decryptValue(configRes.knoxLicenseKey()));
        GcPreferenceStore.getInstance().setCustomerCareNumber(configRes.customerCareNumber());
        GcPreferenceStore.getInstance().setCustomerCareEmail(configRes.customerCareEmail());
        GcPreferenceStore.getInstance().setReleasedAppVersionCode(configRes.releasedAppVersionCode());
        GcPreferenceStore.getInstance().setMerchantAppS3Version(configRes.merchantAppS3Version());
        GcPreferenceStore.getInstance().setMerchantAppS3Path(configRes.merchantAppS3Path());
        GcPreferenceStore.getInstance().setStringCategoryListOrder(configRes.categoryListOrder());
        GcPreferenceStore.getInstance().setStringPromotionalBanners(configRes.promotionalBanners());
        GcPreferenceStore.getInstance().setStringO2oPromoterCodes(configRes.myGPromoterCodes());

        // BuildFlags decide whether these optional fields are stored at all. When a flag is off,
        // whatever value was stored before stays.
        if(BuildFlags.minLoanAmountSupported) {
            GcPreferenceStore.getInstance().setMinimumLoanAmount(configRes.minLoanAmount());
        }
        if(BuildFlags.accessoriesSupported) {
            GcPreferenceStore.getInstance().setStringAccessoriesWearableList(configRes.accessoriesWearableList());
        }
        if(BuildFlags.merchantDiscountPrimary || BuildFlags.merchantDiscountSecondary) {
            // A missing discount percentage is stored as "0" rather than null.
            String merDiscPercenatge = configRes.merchantDiscountPercentage() != null ?
                    configRes.merchantDiscountPercentage() : "0";
            GcPreferenceStore.getInstance().setMerDiscPercentage(merDiscPercenatge);
        }

        String enabledAddonList = configRes.enabledaddons();
        // When the addon list is null or empty, the list and both flags keep their earlier values.
        // contains is a substring test, so any list text that includes the marker sets the flag.
        if(!TextUtils.isEmpty(enabledAddonList)) {
            GcPreferenceStore.getInstance().setEnabledAddons(enabledAddonList);
            if(enabledAddonList.contains("TGDEALER")) {
                GcPreferenceStore.getInstance().setIsTgEnabled(Boolean.TRUE);
            } else {
                GcPreferenceStore.getInstance().setIsTgEnabled(Boolean.FALSE);
            }
            if(enabledAddonList.contains("SEVENELEVEN")) {
                GcPreferenceStore.getInstance().setIsSevenEleven(Boolean.TRUE);
            } else {
                GcPreferenceStore.getInstance().setIsSevenEleven(Boolean.FALSE);
            }
        }

        String nachImageSet = configRes.nachImageKeyWords();
        // The keyword JSON is handed to the document manager before the emptiness check, so null
        // or empty values are passed on too. The user-detail flag becomes true only if the marker
        // substring is present.
        NachDocumentManager.getInstance().setWordSetsJson(nachImageSet);
        if(!TextUtils.isEmpty(nachImageSet) && nachImageSet.contains("ENABLE_USER_DETAIL")) {
            GcPreferenceStore.getInstance().setIsNachUserDetailEnabled(Boolean.TRUE);
        } else {
            GcPreferenceStore.getInstance().setIsNachUserDetailEnabled(Boolean.FALSE);
        }

        String enabledKycOptions = configRes.enabledKycOptions();
        // A literal "null" in any letter case is treated like a missing value and stored as an
        // empty string; the next three blocks follow the same rule.
        if (enabledKycOptions != null && !enabledKycOptions.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setEnabledKycOptions(enabledKycOptions);
        } else {
            GcPreferenceStore.getInstance().setEnabledKycOptions("");
        }

        String tvsKycAppLink = configRes.tvsKycAppLink();
        if (tvsKycAppLink != null && !tvsKycAppLink.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setKycAppLink(tvsKycAppLink);
        } else {
            GcPreferenceStore.getInstance().setKycAppLink("");
        }

        String tvsKycAppVersionCode = configRes.tvsKycAppVersion();
        if (tvsKycAppVersionCode != null && !tvsKycAppVersionCode.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setKycAppVersionCode(tvsKycAppVersionCode);
        } else {
            GcPreferenceStore.getInstance().setKycAppVersionCode("");
        }

        String gfeEnabledDeviceList = configRes.gfeDefaultEnabledDeviceList();
        if (gfeEnabledDeviceList != null && !gfeEnabledDeviceList.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setGfeDefaultEnabledDeviceList(gfeEnabledDeviceList);
        } else {
            GcPreferenceStore.getInstance().setGfeDefaultEnabledDeviceList("");
        }

        // Falls back to the second banner field when the first is empty. If both are empty, the
        // stored banner is left unchanged.
        String bannerUrlList = configRes.IdentityPageBanner();
        if (TextUtils.isEmpty(bannerUrlList)) {
            bannerUrlList = configRes.IdentityPageBannerProper();
        }
        if(!TextUtils.isEmpty(bannerUrlList)) {
            GcPreferenceStore.getInstance().setIdentityPageBanner(bannerUrlList);
        }

        String bankListAndVersionStr = configRes.supportedBankListAndVersion();
        if (!TextUtils.isEmpty(bankListAndVersionStr)) {
            // Only a non-empty value reaches processBankList, which does its own parsing and error
            // handling.
            processBankList(bankListAndVersionStr);
        }

        String premiumPurchaseCutoffStr = configRes.premiumCutoff();
        // A parseable value such as "12.5" is stored as 12.5f. An unparseable one is logged and
        // the earlier cutoff stays.
        if (!TextUtils.isEmpty(premiumPurchaseCutoffStr)) {
            try {
                float premiumPurchaseCutoff = Float.parseFloat(premiumPurchaseCutoffStr);
                GcPreferenceStore.getInstance().setPremiumPurchaseCutoff(premiumPurchaseCutoff);
            } catch (NumberFormatException exception) {
                Logger.info(TAG, "Error : " + exception.getMessage());
            }
        }

        String maxBonusPercentStr = configRes.maxBonusPercent();
        if (!TextUtils.isEmpty(maxBonusPercentStr)) {
            GcPreferenceStore.getInstance().setMaxBonusPercent(maxBonusPercentStr);
        }

        String isPremiumPurchaseAllowedStr = configRes.premiumPurchaseEnabled();
        // Only a case-insensitive "true" enables premium purchase; null, empty or any other text
        // stores FALSE.
        if (!TextUtils.isEmpty(isPremiumPurchaseAllowedStr) && isPremiumPurchaseAllowedStr.equalsIgnoreCase("true")) {
            GcPreferenceStore.getInstance().setIsPremiumPurchaseEnabled(Boolean.TRUE);
        } else {
            GcPreferenceStore.getInstance().setIsPremiumPurchaseEnabled(Boolean.FALSE);
        }

        // This pair writes the same two preferences as the earlier KYC link and version blocks, so
        // the stored link and version code always end up with this second pair's values, or empty.
        String kredivoKycAppLink = configRes.kredivoKycAppLink();
        if (kredivoKycAppLink != null && !kredivoKycAppLink.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setKycAppLink(kredivoKycAppLink);
        } else {
            GcPreferenceStore.getInstance().setKycAppLink("");
        }

        String kredivoKycAppVersionCode = configRes.kredivoKycAppVersion();
        if (kredivoKycAppVersionCode != null && !kredivoKycAppVersionCode.toLowerCase().equals("null")) {
            GcPreferenceStore.getInstance().setKycAppVersionCode(kredivoKycAppVersionCode);
        } else {
            GcPreferenceStore.getInstance().setKycAppVersionCode("");
        }

        // Reached only if every preceding step ran without throwing, so the timestamp marks a
        // completed pass over the config.
        GcPreferenceStore.getInstance().setLastConfigUpdatedTime(System.currentTimeMillis());

        if(configRes.preBookModels() != null) {
            GcPreferenceStore.getInstance().setPreBook(configRes.preBookModels());
        }
        if(configRes.preBookEndDate() != null){
            GcPreferenceStore.getInstance().setPreBookEndDate(configRes.preBookEndDate());
            // The prebook end date is also copied into the document manager's rawText field.
            NachDocumentManager.getInstance().rawText = configRes.preBookEndDate();
        }

        return Boolean.TRUE;

    }

    /**
     * Expects "url,version" text. For "U,5", split gives U and 5, and a stored version that is
     * empty counts as 0. Because 5 is greater than 0, the old file is deleted, U is downloaded
     * into the same path, and "5" is saved. Fields past the second are ignored. Any exception,
     * such as a non-numeric version, is caught and logged; if it happens before the version is
     * saved, the next config retries the download.
     */
    public final void processBankList(String bankList) {
        try {
            String[] fileInfo = bankList.split(",");
            if (null != fileInfo && fileInfo.length >= 2) {
                String s3ImageUrl = fileInfo[0];
                int remoteVersion = Integer.parseInt(fileInfo[1]);
                String localVersionStr = GcPreferenceStore.getInstance().getBankListVersion();
                int localVersion = TextUtils.isEmpty(localVersionStr) ? 0 : Integer.parseInt(localVersionStr);
                if (remoteVersion > localVersion) {
                    if (NachDocumentManager.getInstance().getBankListFile().exists()) {
                        NachDocumentManager.getInstance().getBankListFile().delete();
                    }

                    NachDocumentManager.getInstance().downloadFile(NachDocumentManager.getInstance().getBankListFile().getAbsolutePath(), s3ImageUrl);
                    GcPreferenceStore.getInstance().setBankListVersion(Integer.toString(remoteVersion));
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, "processBankListDetails : " + e.getMessage());
        }
    }

    /**
     * Same retry-then-map pattern; the response itself is returned after its capability tags are
     * stored.
     */
    public Single<DealerDetailsRes> getDealerDetails() {
        return ((Single<DealerDetailsRes>) apiService.getDealerDetails())
                .retry(DealerSessionRepository::shouldRetryDealerDetails)
                .map(DealerSessionRepository::handleDealerDetailsResponse);
    }

    public static boolean shouldRetryDealerDetails(Integer integer, Throwable throwable) {
        return ErrorUtils.shouldRetry(integer, throwable);
    }

    /**
     * Unlike handleSessionResponse, this skips capabilities whose status is PENDING. A list made
     * only of pending entries therefore stores an empty string over the previous list.
     */
    public static DealerDetailsRes handleDealerDetailsResponse(DealerDetailsRes dealerDetailsRes) {
        Logger.debug(TAG, "getDealerDetails response");
        if (dealerDetailsRes.dealercapabilities() != null && dealerDetailsRes.dealercapabilities().capabilitylist().size() > 0) {
            StringBuilder nbfclist = new StringBuilder();
            for(DealerCapability dealerCapability : dealerDetailsRes.dealercapabilities().capabilitylist()) {
                if(dealerCapability.dealerstatus() != DealerCapability.DealerstatusEnum.PENDING) {
                    nbfclist.append(dealerCapability.nbfcTag())
                            .append(",");}

            }
            GcPreferenceStore.getInstance().setAllNbfcOfPromoter(nbfclist.toString());
        }
        return dealerDetailsRes;
    }
}
