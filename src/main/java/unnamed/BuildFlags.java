/*
 * Static switches read across the app. The IS_ fields, and every static final boolean set from a
 * literal or an IS_ field, are compile-time constants that Java copies into the code reading them,
 * so they change only by rebuilding. The non-final static fields can be assigned while the app
 * runs, and readers see the current value. Server addresses and the map key come from JVM system
 * properties read once when the class loads.
 */
package unnamed;

/**
 * Build-time switches of the app: which country build this is and which optional steps and
 * features it carries. This is the India build, so every country switch is off. Each country has
 * one switch the code reads (isIndonesia, isThailand, isVietnam, isPhilippines, isSaudiArabia,
 * isMorocco, isTaiwan); its IS_ constant is only the build's starting value. isIndonesia,
 * isThailand and isVietnam are also switched at run time by RetrofitFactory from the stored
 * country choice; the other country switches are not final either, so that a country's build can
 * be stood in for by setting its switch before its screens run. The Saudi steps (the Nafath
 * check, the commodity sale before the loan agreement, the Saudi offers text) read isSaudiArabia.
 */
public final class BuildFlags {

    /* ---- Country of the build ---- */
    public static final boolean IS_INDONESIA = false;
    /**
     * All IS_ values are false, so every field derived from them (vnEnabled, kbjEnabled,
     * isEnabled, USE_PH_QR, enableOtpVerification, useVatDownpayment) starts false as well.
     */
    public static final boolean IS_THAILAND = false;
    public static final boolean IS_VIETNAM = false;
    public static final boolean IS_PHILIPPINES = false;
    public static final boolean IS_SAUDI_ARABIA = false;
    public static final boolean IS_MOROCCO = false;

    /**
     * These copy the IS_ constants once, at class load. vnEnabled, kbjEnabled and isEnabled below
     * copy IS_VIETNAM or IS_THAILAND, not these fields, so switching isVietnam or isThailand at
     * run time leaves them unchanged.
     */
    public static boolean isIndonesia = IS_INDONESIA;
    public static boolean isThailand = IS_THAILAND;
    public static boolean isVietnam = IS_VIETNAM;

    /**
     * Nothing in this class ties these to the stored country choice; they change only when
     * assigned directly.
     */
    public static boolean isPhilippines = IS_PHILIPPINES;
    public static boolean isSaudiArabia = IS_SAUDI_ARABIA;
    public static boolean isMorocco = IS_MOROCCO;
    /**
     * isTaiwan has no IS_ constant behind it and simply starts false.
     */
    public static boolean isTaiwan = false;
    /** The alternate Thai flavour (the main one is isThailand). */
    public static final boolean THAI_ALT = false;
    /** Vietnam builds: the e-mandate result pages are on the Vietnam host. */
    public static boolean vnEnabled = IS_VIETNAM;
    /** KBJ, Thailand's financier, finances secure TVs and tablets. */
    public static boolean kbjEnabled = IS_THAILAND;
    /** Finance+ (SEA) builds. */
    public static final boolean FINANCE_PLUS = false;
    /** South-east Asian regions. */
    public static final boolean isFirstSeaRegion = false;
    public static final boolean isSecondSeaRegion = false;
    public static final boolean isThirdSeaRegion = false;
    public static final boolean isFourthSeaRegion = false;
    /** The national id card alone identifies the customer. */
    public static final boolean isNationalIdRegion = false;

    /* ---- Sign-in ---- */
    public static final boolean DISABLE_PASSWORD_TOGGLE = false;

    /* ---- Customer and KYC ---- */
    public static final boolean relaxedPhoneValidation = false;
    public static final boolean mockMode = false;
    public static final boolean isDgsnEnabled = false;
    public static final boolean isRejectFlowEnabled = false;
    public static final boolean subCreditBureauEnabled = false;
    public static final boolean simpleConsent = false;
    /** Proof documents skip the on-device text check (OCR) before upload. */
    public static final boolean isOcrDisabled = false;
    /** Proofs are uploaded under their own type and name, without the text check or its score. */
    public static final boolean isUploadDisabled = false;
    /** Indonesia's credit programme: the questionnaire asks for job, income and funds as the DMI programme does. */
    public static final boolean isCreditFlow = false;
    /** Income fields are grouped by thousands as they are typed (Vietnam builds). */
    public static boolean isEnabled = IS_VIETNAM;

    /* ---- Offers and checkout ---- */
    public static final boolean minLoanAmountSupported = false;
    public static final boolean accessoriesSupported = false;
    public static final boolean merchantDiscountPrimary = false;
    public static final boolean merchantDiscountSecondary = false;
    public static final boolean skuCodeEnabled = false;
    public static final boolean lineOfCreditDisabled = false;
    public static final boolean isAddonSupported = false;
    public static final boolean isWearable = false;
    public static final boolean showProcessingFee = false;

    /* ---- Agreements ---- */
    public static final boolean isAadhaarESign = false;
    public static final boolean isESignSkipped = false;
    public static final boolean loanAgreementEnabled = false;
    public static final boolean flagOne = false;
    public static final boolean flagTwo = false;

    /* ---- Device validation, pre-DO, post-DO ---- */
    public static final boolean skipImeiVerification = false;
    public static final boolean USE_MERCHANT_QR = false;
    /**
     * USE_PH_QR is a constant taken from IS_PHILIPPINES, so setting isPhilippines at run time does
     * not turn it on. The same holds for enableOtpVerification with IS_VIETNAM and
     * useVatDownpayment with IS_SAUDI_ARABIA. The Saudi steps that read isSaudiArabia therefore do
     * not bring the VAT down payment with them.
     */
    public static final boolean USE_PH_QR = IS_PHILIPPINES;
    /** Pre-DO screen variants (upgrade add-on, premium, document download). */
    public static final boolean a = false;
    public static final boolean b = false;
    public static final boolean c = false;
    public static final boolean d = false;
    public static final boolean e = false;
    public static final boolean f = false;
    public static final boolean g = false;
    public static final boolean h = false;
    public static final boolean documentApprovalFlow = false;
    public static final boolean loanAgreementFlow = false;
    public static final boolean keepProgressOnIdle = false;
    public static final boolean skipDeliveryOrderFetch = false;
    public static final boolean continueEnabledByDefault = false;
    public static final boolean secCodeFeedbackEnabled = false;
    public static final boolean sandboxFeedbackEnabled = false;

    /* ---- Cancel ---- */
    public static final boolean hideSubHeading = false;
    public static final boolean hideSecondSuspendReason = false;
    public static final boolean directCancelLoan = false;
    public static final boolean suspendOnAppInstallCancel = false;

    /* ---- Resuming a pending purchase ---- */
    /** The customer confirms a resumed purchase with an OTP (sent through Trusting Social, Vietnam). */
    public static final boolean enableOtpVerification = IS_VIETNAM;
    public static final boolean enableVerifyPurchase = false;
    /** Add-ons carry their own down payment, so it is not added to the device's. */
    public static final boolean addOnDownpaymentEnabled = false;
    /** The down payment includes the processing fee and VAT (Saudi). */
    public static final boolean useVatDownpayment = IS_SAUDI_ARABIA;
    /** The down payment is the loan's down payment alone, without the processing fee. */
    public static final boolean useDownpaymentOnly = false;
    /** A resumed purchase opens enrollment with the enrollment gate enabled. */
    public static final boolean enableEnrollmentGate = false;
    /** Employment type SAJU becomes SAJU2 when the customer has no bank account. */
    public static final boolean enableSajuCheck = false;

    /* ---- Home (builds without some sale entries) ---- */
    /** The home screen offers no watches or buds. */
    public static final boolean wearablesDisabled = false;
    /** The home screen offers no sound devices or projectors. */
    public static final boolean soundDevicesDisabled = false;

    /* ---- Menu (reduced builds hide entries) ---- */
    public static final boolean basicBuild = false;
    public static final boolean minimalBuild = false;
    public static final boolean compactBuild = false;
    public static final boolean liteBuild = false;
    /** Hides the restricted option and the partner dashboard. */
    public static final boolean reducedBuild = false;
    public static final boolean noImeiLookupBuild = false;
    public static final boolean noDashboardBuild = false;

    /** Send a fixed location (12.9, 77.5) in the x-api-loc header instead of the device's. */
    public static final boolean useFixedLocation = false;

    /* ---- Servers (set on the command line or by the test runner; local stand-in by default) ---- */
    public static String MERCHANT_BASE_URL = System.getProperty("sure.merchant.baseUrl", "http://localhost:8080");
    /**
     * System.getProperty returns the given default when the property is unset. MERCHANT_BASE_URL
     * above and these fields are read once when BuildFlags first loads and stay assignable
     * afterwards. AppPreferences.checkServerRegion logs MERCHANT_BASE_URL as it stands when
     * called, so a later assignment shows there.
     */
    public static String SALES_RULES_URL = System.getProperty("sure.salesrules.baseUrl", "http://localhost:8080");
    /** Google Maps / Places key; none is built in. */
    public static String GOOGLE_API_KEY = System.getProperty("sure.google.apiKey", "");

    /**
     * No instances; every member is static.
     */
    private BuildFlags() {
    }
}
