/*
 * Gathers purchase-level facts for screens and state charts, mostly by delegating to the
 * NachDocumentManager, GcPreferenceStore and FlowNavigator singletons, so it keeps no state beyond
 * its lazy instance. Many getters are aliases that return the same financier code. It also reads
 * the network state, decodes the saved question answers from JSON and copies the post-DO PDF into
 * a download folder. The static helpers reach the same data through getInstance.
 */
package unnamed;

/**
 * The purchase's financier as the state charts read it (the partner chosen for the purchase,
 * kept in GcPreferenceStore), and the server flag test.
 */
public final class AppPreferences {
    private static AppPreferences instance;

    private AppPreferences() {
    }

    /**
     * Synchronized, so two threads calling first at the same moment still share one instance;
     * later calls take the lock but return the same object.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /** Financier (NBFC) code of the current purchase, e.g. "DMI", "CHOLA"; "" when none. */
    public String getFinancier() {
        // Read fresh from NachDocumentManager on each call, so it follows the purchase's NBFC code
        // as soon as that changes.
        return NachDocumentManager.getInstance().getNbfcCode();
    }

    /**
     * getOperator, getLenderName, getPartnerType, getCountryCode, getPartnerId, getPartnerCode,
     * getPartnerName and getProductName all return this same financier code.
     */
    public String getOperator() {
        return getFinancier();
    }

    public String getLenderName() {
        return getFinancier();
    }

    /** The partner's e-KYC page (its URL) for the purchase, as the KYC request returned it. */
    public String getKycHtmlContent() {
        return NachDocumentManager.getInstance().getApplicationIdValue();
    }

    /** Logs which server region the app talks to (the merchant server's base URL). */
    public static void checkServerRegion() {
        Logger.debug("AppPreferences", "server region: " + BuildFlags.MERCHANT_BASE_URL);
    }

    /** The purchase is financed by AXIO, whose flow has its own details and bank steps. */
    public static boolean isAxioPartner() {
        // Calling equalsIgnoreCase on the literal makes the match case-insensitive and means a
        // null financier gives false rather than an exception.
        return "AXIO".equalsIgnoreCase(getInstance().getFinancier());
    }

    /** Every bit of flag is set in value. */
    public boolean hasFlag(int value, int flag) {
        // Example: value 6 (binary 110) with flag 2 (010) gives 2 == 2, so true; with flag 3 (011)
        // it gives 2 != 3, so false. A flag of 0 always gives true.
        return (value & flag) == flag;
    }

    /** The purchase runs the TVS flow. */
    public static boolean isTvsEnabled() {
        return FlowNavigator.getInstance().isTvsFlow();
    }

    public String getPartnerType() {
        return getFinancier();
    }

    /** Logo of the purchase's financier, shown beside the agreement. */
    public int getPartnerIconRes() {
        return com.samsung.android.sure.merchant.R.drawable.dmi_logo_blue;
    }

    /** One rendered page of the loan agreement, by page index. */
    public java.io.File getPageFile(String index) {
        return NachDocumentManager.getInstance().getAgreementPageFile(index);
    }

    /** Ends the purchase session: the current purchase and order are forgotten. */
    public void clearSession() {
        // Only the purchase and order ids are blanked; the saved answers and other stored values
        // stay as they were.
        GcPreferenceStore.getInstance().setCurrentPurchaseId("");
        GcPreferenceStore.getInstance().setCurrentOrderId("");
    }

    /**
     * The invoice step asks for a GST number and a GST purchase invoice. Nothing the app stores
     * (config, session or purchase) turns this on, so it is off.
     */
    public static boolean isGstEnabled() {
        return false;
    }

    /** The session's view of the purchase: its partner code as getCountryCode. */
    public static AppPreferences getSession() {
        return getInstance();
    }

    public String getCountryCode() {
        return getFinancier();
    }

    /**
     * Monthly income saved for each row of axio_monthly_income_array (the upper end of the range,
     * the open top range counted as 60,000).
     */
    public static final int[] MONTHLY_INCOME_VALUES = {10000, 20000, 30000, 40000, 50000, 60000};

    /** Average monthly income saved for each row of hdb_income_array, as MONTHLY_INCOME_VALUES. */
    public static final Integer[] AVERAGE_INCOME_RANGE_VALUES = {10000, 20000, 30000, 40000, 50000, 60000};

    /** Code of the purchase's financing partner, e.g. "HDB", "TVS"; "" when none. */
    public String getPartnerId() {
        return getFinancier();
    }

    public String getPartnerCode() {
        return getFinancier();
    }

    public String getPartnerName() {
        return getFinancier();
    }

    public String getProductName() {
        return getFinancier();
    }

    /** The partner tag for a partner code (null when the code names no partner). */
    public static com.samsung.android.sure.merchant.domain.model.NbfcTagEnum getNbfcTag(String partnerCode) {
        return NachDocumentManager.toNbfcTag(partnerCode);
    }

    /** The purchase type of the chosen offer (the key of PurchaseOfferMappings.purchaseOfferIdTypes). */
    public com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType getOfferIdKey() {
        return NachDocumentManager.getInstance().getPurchaseType();
    }

    /** The purchase runs the TVS flow. */
    public static boolean isTvsFlow() {
        return isTvsEnabled();
    }

    /** The device has a connected network. */
    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and getActiveNetworkInfo is null when no network is
        // active; both cases end as false instead of throwing.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The question answers last sent for the purchase (question id to answer), kept as JSON by
     * PurchaseRepository.updateDemographics; empty when none are stored.
     */
    public java.util.HashMap<String, String> getSavedAnswers() {
        // The answers are stored as one JSON object string; an empty or missing string returns an
        // empty map.
        String json = GcPreferenceStore.getInstance().getQuestionidAnswerPairs();
        if (android.text.TextUtils.isEmpty(json)) {
            return new java.util.HashMap<>();
        }
        try {
            // Each call parses a new map, so changing the result never alters what is stored.
            java.util.HashMap<String, String> answers = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.HashMap<String, String>>() { }.getType());
            // Gson yields null for the JSON literal null, which becomes an empty map here;
            // malformed JSON is caught below and also gives an empty map, so callers never receive
            // null.
            return answers == null ? new java.util.HashMap<>() : answers;
        } catch (com.google.gson.JsonSyntaxException e) {
            return new java.util.HashMap<>();
        }
    }

    public java.util.HashMap<String, String> getCachedAnswers() {
        return getSavedAnswers();
    }

    /** The employer names file (one name a line) that feeds the employer suggestions. */
    public java.io.File getEmployersFile() {
        // The file sits in app-private storage; this only names it and neither creates it nor
        // checks that it exists.
        return new java.io.File(AppContextHolder.getContext().getFilesDir(), "employers.txt");
    }

    /** The signed post-delivery-order PDF of the current purchase. */
    public java.io.File getPostDoFile() {
        return NachDocumentManager.getInstance().getFinalDeliveryOrderFile();
    }

    /** Where the app saves PDFs for the promoter: SURE_PDF in the public Downloads folder. */
    public java.io.File getDownloadDirectory() {
        // Only names the folder; saveFile creates it when it is missing.
        return new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "SURE_PDF");
    }

    /** Copies the post-DO PDF into directory under fileName; false when there is none or the copy fails. */
    public boolean saveFile(java.io.File directory, String fileName) {
        // Returns false early when the PDF is missing or the folder neither exists nor can be
        // made; mkdirs is tried only when the path is not already a directory.
        java.io.File source = getPostDoFile();
        if (!source.exists() || (!directory.isDirectory() && !directory.mkdirs())) {
            return false;
        }
        try {
            // REPLACE_EXISTING overwrites an earlier copy with the same name instead of failing;
            // any IO failure is logged and reported as false.
            java.nio.file.Files.copy(source.toPath(), new java.io.File(directory, fileName).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (java.io.IOException e) {
            Logger.error("AppPreferences", "saveFile " + e.getMessage());
            return false;
        }
    }

    /** The purchase type of the current purchase. */
    public com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType getPurchaseType() {
        return NachDocumentManager.getInstance().getPurchaseType();
    }

    /**
     * Reads NachDocumentManager directly and so returns the same value as getFinancier.
     */
    public String getNbfcCode() {
        return NachDocumentManager.getInstance().getNbfcCode();
    }
}
