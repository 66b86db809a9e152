/*
 * Lazily created singleton that the screens of one purchase share: one screen writes a value here
 * and a later one reads it, while the static fields hold flags that live outside the instance.
 * Partner, purchase-type and locale answers are not cached; they are read from GcPreferenceStore
 * and the current Configuration on every call. The document helpers all resolve fixed names in one
 * documents folder under the app's files dir. There downloads, base64 payloads and rendered PDF
 * pages are written, and later shared or copied to Downloads. resetState is meant to run between
 * purchases, and it clears only the fields it names.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddOnInfo;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddonDetails;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Process-wide state and helpers of the purchase journey: the documents it downloads and renders
 * (pre-DO, DO, NACH form, KYC images, bank list), the partner (NBFC) of the current purchase and
 * its logos, values handed from one screen to the next (custom fields, office address, KYC
 * application id, offer figures), the device's locale, network and location, and the server
 * addresses. Files live under the app's files dir so FileProvider can share them.
 */
public final class NachDocumentManager {
    private static final String TAG = "NachDocumentManager";

    /**
     * Created on first use and never replaced; resetState empties its fields instead of creating a
     * new instance.
     */
    private static NachDocumentManager instance;

    /** Sub-credit bureau to use for the next OTP verification (Saudi Nafath / SMS); null means the default. */
    public static SubCreditSvcType.SvcTypeEnum serviceType;
    /** Set when a partner KYC was cancelled; the next KYC success is then shown as a rejection. */
    public static boolean isFirstLaunch;
    /** Text shown with that rejection. */
    public static String fallbackText = "";
    /** The purchase runs against the partner's sandbox. */
    public static boolean isSandbox;
    /** Upload token of the enrollment document the dealer-enrollment page asked the camera for (JsBridge). */
    public static String cachedToken;

    /** Pre-booking end date (config text) while a pre-booking offer is open. */
    public String rawText;
    /** E-sign state of the agreement: "0" failed, "1" done / not needed, "2" pending. */
    public String schemaVersion = "";
    /**
     * Per-purchase flags. resetState clears isProcessing, consentShown and isAutoFilled, but
     * leaves the two nafath flags, isVerified and isEnabled as they were.
     */
    public boolean isProcessing;
    public boolean consentShown;
    public boolean nafathEnabled;
    public boolean nafathCodeEnabled;
    public boolean isVerified;
    public boolean isEnabled;
    /** The pre-booking window is still open, so the offer was filled in automatically. */
    public boolean isAutoFilled;

    /**
     * Built once with a plain Gson and used by both serializeAddress and deserializeAddress, so
     * both directions agree on field names.
     */
    private final TypeAdapter<Address> addressAdapter = Address.typeAdapter(new Gson());

    private Location location;
    /**
     * These maps start empty. resetState swaps in new empty maps rather than clearing them, so a
     * map a screen still holds from before the reset keeps its entries but is no longer the one
     * stored here.
     */
    private HashMap<String, String> customFields = new HashMap<>();
    private HashMap<String, String> savedAnswers = new HashMap<>();
    private HashMap<String, List<String>> pendingFields = new HashMap<>();
    private SelectedDeviceInfo currentOrder;
    private WearableSelection wearableSelection;
    private ApplicableAccessories accessories;
    private String applicationId = "";
    private String faceUrlSource = "";
    private String faceUrlTarget = "";
    private String facePhotoReferenceId = "";
    private String officeAddress = "";
    private String officeStreetAddress = "";
    private String officeAreaAddress = "";
    private String officePickedAddress = "";
    private String officeDistrict = "";
    private Integer purchaseFlagValue;
    private Boolean addressConflict;
    private Long offerCount;
    private Float offerDownPayment;
    private Float offerTotalAmount;
    private Float offerEmi;
    /**
     * Long.MAX_VALUE marks no offset known. A caller must test for it before adding it to the
     * clock, since the sum would overflow into a negative time.
     */
    private long serverTimeOffsetMillis = Long.MAX_VALUE;

    private NachDocumentManager() {
    }

    /**
     * synchronized so that two threads calling first cannot create two instances; every call takes
     * the class lock.
     */
    public static synchronized NachDocumentManager getInstance() {
        if (instance == null) {
            instance = new NachDocumentManager();
        }
        return instance;
    }

    /**
     * Every context lookup goes through AppContextHolder at call time, so each method that touches
     * files, resources or system services depends on the holder having a context by then.
     */
    private static Context context() {
        return AppContextHolder.getContext();
    }

    /* ===================== Server addresses and keys ===================== */

    /** Promoter API host, without the /promoter/vN path. */
    public String getMerchantBaseUrl() {
        return BuildFlags.MERCHANT_BASE_URL;
    }

    /** Sales-rules API host, without the /salesrules/v1 path. */
    public String getSalesRulesUrl() {
        return BuildFlags.SALES_RULES_URL;
    }

    public static String getGoogleApiKey() {
        return BuildFlags.GOOGLE_API_KEY;
    }

    /* ===================== Country, locale, partner ===================== */

    public static String getCurrencySymbol() {
        // The country flags are tested in this order and the first true one wins; a build with
        // none of them set gets the rupee sign.
        if (BuildFlags.isIndonesia) {
            return "Rp";
        } else if (BuildFlags.isThailand) {
            return "฿";
        } else if (BuildFlags.isVietnam) {
            return "₫";
        } else if (BuildFlags.isPhilippines) {
            return "₱";
        } else if (BuildFlags.isSaudiArabia) {
            return "SAR";
        } else if (BuildFlags.isMorocco) {
            return "MAD";
        } else if (BuildFlags.isTaiwan) {
            return "NT$";
        }
        return "₹";
    }

    private Locale locale() {
        Configuration configuration = context().getResources().getConfiguration();
        // API 24 added the locale list, whose first entry is the primary UI language; older
        // releases only have the single deprecated locale field.
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    public boolean isArabic() {
        // Compares the language only, so Arabic with any country code counts.
        return "ar".equals(locale().getLanguage());
    }

    public boolean isFrench() {
        return "fr".equals(locale().getLanguage());
    }

    /** Arabic as used in Saudi Arabia (ar or ar-SA). */
    public boolean isArSaLocale() {
        Locale locale = locale();
        // Example: ar-SA and plain ar pass; ar-AE fails, because its country is set and is not SA.
        return "ar".equals(locale.getLanguage()) && (TextUtils.isEmpty(locale.getCountry()) || "SA".equals(locale.getCountry()));
    }

    /** A Moroccan UI language: Arabic or French. */
    public boolean isMoroccoLocale() {
        return isArabic() || isFrench();
    }

    /** The UI runs in the country's second language (server texts carry "english|local"). */
    public boolean isSecondaryLanguage() {
        // Any language other than English counts, including a locale that the server has no text
        // for.
        return !"en".equals(locale().getLanguage());
    }

    /** Indonesian and Vietnamese addresses are written as one comma-separated line, largest unit first. */
    public boolean isCommaAddressFormat() {
        return BuildFlags.isIndonesia || BuildFlags.isVietnam;
    }

    /** NBFC (financing partner) code of the current purchase, e.g. "DMI", "TVS"; "" when none is chosen. */
    public String getNbfcCode() {
        String code = GcPreferenceStore.getInstance().getNbfcPartnerType();
        // Never returns null, so callers can compare or switch on the result directly. The switch
        // in getBankLogoResId relies on this, since a switch on a null String throws.
        return code != null ? code : "";
    }

    public String getPartnerName() {
        return getNbfcCode();
    }

    public String getMerchantName() {
        return getNbfcCode();
    }

    public static NbfcTagEnum toNbfcTag(String nbfcCode) {
        if (TextUtils.isEmpty(nbfcCode)) {
            return null;
        }
        try {
            // valueOf needs the exact constant name, case included; an unknown or miscased code is
            // logged and gives null.
            return NbfcTagEnum.valueOf(nbfcCode);
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, "unknown nbfc " + nbfcCode);
            return null;
        }
    }

    /** The DMI Indonesia programme (DMI_ID partner). */
    public boolean isDmiIdProgram() {
        return "DMI_ID".equals(getNbfcCode());
    }

    /** Partners whose KYC runs in their own app or web journey instead of the document screens. */
    public boolean isNewKycFlow() {
        String nbfc = getNbfcCode();
        // The codes are matched exactly, case included, like the switch below.
        return "KREDIVO".equals(nbfc) || "DMI_ID".equals(nbfc) || "KREDIVO_VN".equals(nbfc);
    }

    public PurchaseType getPurchaseType() {
        String code = GcPreferenceStore.getInstance().getPurchaseTypeCode();
        // Both an empty code and one with no matching constant fall back to NORMAL, so the result
        // is never null.
        if (TextUtils.isEmpty(code)) {
            return PurchaseType.NORMAL;
        }
        try {
            return PurchaseType.valueOf(code);
        } catch (IllegalArgumentException e) {
            return PurchaseType.NORMAL;
        }
    }

    /** Logo of the current purchase's partner; 0 (no image) for an unknown partner. */
    public int getBankLogoResId() {
        switch (getNbfcCode()) {
            case "KREDIVO":
            case "KREDIVO_VN":
                return R.drawable.ic_kredivo_logo;
            case "UNIONBANKPH":
                return R.drawable.ic_union_bank_logo_orange;
            case "DMI":
                return R.drawable.dmi_logo_blue;
            case "KBJ":
                return R.drawable.ic_new_kbj_logo;
            case "TVS":
                return R.drawable.logo_tvs;
            case "AFTEE":
                return R.drawable.ic_aftee_logo;
            case "CHOLA":
                return R.drawable.logo_chola;
            case "SOFAC":
                return R.drawable.logo_sofac;
            case "TAMAM":
                // This partner's logo also follows the UI language: the Arabic artwork is used
                // only when isArSaLocale holds.
                return isArSaLocale() ? R.drawable.tamam_ar_logo : R.drawable.tamam_en_logo;
            case "PROTIUM":
                return R.drawable.gsft_logo;
            case "DMI_ID":
                return R.drawable.ic_dmi_indo_logo;
            // 0 is not a valid resource id; callers must check for it before setting an image.
            default:
                return 0;
        }
    }

    public int getLogoResId() {
        return getBankLogoResId();
    }

    public int getHeaderImageResource() {
        return getBankLogoResId();
    }

    public static PartnerConfig getPartnerConfig() {
        // The logo is read once; a PartnerConfig created before the partner changes keeps the old
        // logo.
        return new PartnerConfig(getInstance().getBankLogoResId());
    }

    /** Display settings of the current partner. */
    public static class PartnerConfig {
        private final int logoResId;

        public PartnerConfig(int logoResId) {
            this.logoResId = logoResId;
        }

        public int getLogoResId() {
            return logoResId;
        }
    }

    /* ===================== Device and app ===================== */

    public boolean isTabletModel() {
        // A prefix test on the model name; a null model counts as not a tablet.
        return Build.MODEL != null && Build.MODEL.startsWith("SM-T");
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        // Falls back to "" (and getVersionCode to 0) when the package lookup fails.
        return info != null ? info.versionName : "";
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    private PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }

    /** "x-app-inf" header: device model, Android release and API level. */
    public String getDeviceInfoString() {
        // Example: a model name, release 14 and API 34 give "<model>;Android 14;34", with fields
        // separated by semicolons.
        return Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";" + Build.VERSION.SDK_INT;
    }

    /** Android release of this device, e.g. "14". */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** Serial number of this device, "" when the system does not let the app read it. */
    public String getDeviceSerial() {
        return OfferUtils.getDeviceIdentity();
    }

    /** IMEI of this device, "" without the phone-state grant or on a device without a modem. */
    public String getDeviceImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26 (O); older releases and a missing TelephonyManager
            // give "". Without the phone-state permission the call throws SecurityException, which
            // is caught below.
            String imei = telephony != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : null;
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            Logger.warn(TAG, "IMEI not readable: " + e.getMessage());
            return "";
        }
    }

    /** Language of the device's system locale, e.g. "en". */
    public String getSystemLanguage() {
        // Locale.getDefault is the process default, which can differ from the resource
        // Configuration locale that isArabic and the other locale checks read.
        return Locale.getDefault().getLanguage();
    }

    /** Offset to add to the device clock to get server time; Long.MAX_VALUE when none is known. */
    public long getDurationMillis() {
        return serverTimeOffsetMillis;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // getActiveNetworkInfo is null when no network is active. A connected network still does
        // not prove the server can be reached.
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /** The config date (e.g. the pre-booking end) is still ahead of now. */
    public boolean isConfigDateAfter(Date configDate) {
        // Compared against the device clock, not corrected by any server time offset; a null date
        // gives false.
        return configDate != null && configDate.after(new Date());
    }

    public void showProspectId(Context context, TextView view) {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        // TextUtils.isEmpty covers both null and "", and in either case the view is hidden.
        if (TextUtils.isEmpty(prospectId)) {
            view.setVisibility(android.view.View.GONE);
        } else {
            // GONE rather than INVISIBLE, so the row takes no space when hidden and is shown again
            // once an id exists.
            view.setText(context.getString(R.string.prospectid_indication, prospectId));
            view.setVisibility(android.view.View.VISIBLE);
        }
    }

    /* ===================== Purchase flags ===================== */

    /** Keeps the purchase flag value the server sent with the last purchase. */
    public void setDisplayHeight(Integer flagValue) {
        this.purchaseFlagValue = flagValue;
    }

    /**
     * True when flagValue has every bit of required set and none of the bits of either excluded
     * mask.
     */
    public boolean matchesFlags(Integer flagValue, int required, int excludedA, int excludedB) {
        // A null flag value never matches, even when required and both excluded masks are 0.
        if (flagValue == null) {
            return false;
        }
        int value = flagValue;
        // Example: value 6 with required 2 and excluded masks 8 and 1 gives 6 & 2 == 2, 6 & 8 == 0
        // and 6 & 1 == 0, so true. Value 7 fails because 7 & 1 == 1.
        return (value & required) == required && (value & excludedA) == 0 && (value & excludedB) == 0;
    }

    /** True when flagValue has any bit of flag set. */
    public boolean hasFlag(Long flagValue, int flag) {
        // The int flag is widened to long before the AND; a null value or a flag of 0 always gives
        // false.
        return flagValue != null && (flagValue & flag) != 0;
    }

    /**
     * The purchase was started online by the customer (O2O): its flag value has bit 4 or bit 64,
     * the bits applyFlagValue's repeat-user checks exclude.
     */
    public static boolean hasSensitiveFlags(Long flagValue) {
        // The two masks combine to 68, and any overlap passes. Example: a value of 5 shares the 4
        // bit and passes; a value of 3 shares nothing and fails.
        return flagValue != null && (flagValue & (0b100 | 0b1000000)) != 0;
    }

    /** The server found the customer's address in conflict with the stored one. */
    public void setSubmitted(Boolean conflict) {
        this.addressConflict = conflict;
    }

    public boolean isAddressChangeRequired() {
        // Null, meaning no answer has been recorded, counts as no change needed.
        return Boolean.TRUE.equals(addressConflict);
    }

    /** The customer's PAN is on file (identity card type PAN with a well-formed number). */
    public boolean hasValidPan() {
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        String number = prefs.getCommonIdentitycardNumber();
        // Both the type check and the number check ignore case: the number is upper-cased with
        // Locale.US before matching, so "abcde1234f" passes. A wrong length, or a digit where a
        // letter belongs, fails.
        return "PAN".equalsIgnoreCase(prefs.getCommonIdentitycardType()) && number != null
                && number.toUpperCase(Locale.US).matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /* ===================== Values handed between screens ===================== */

    public HashMap<String, String> getCustomFields() {
        // Returns the live map, so a caller's changes show here. It is never null, because the
        // field starts empty and both setCustomFields and resetState replace null with an empty
        // map.
        return customFields;
    }

    public void setCustomFields(HashMap<String, String> customFields) {
        this.customFields = customFields != null ? customFields : new HashMap<>();
    }

    public HashMap<String, String> getSavedAnswers() {
        return savedAnswers;
    }

    /** Unique ids (IMEI / serial) still pending per model code. */
    public HashMap<String, List<String>> getPendingFields() {
        return pendingFields;
    }

    /**
     * Questionnaire answers keyed by question id (Integer or its text) re-keyed by the server's
     * field name of that question (QuestionKey); ids with no question keep their text key.
     */
    public HashMap<String, String> mapEmploymentTypes(Map<?, String> answers) {
        // A null input gives an empty map rather than null.
        HashMap<String, String> mapped = new HashMap<>();
        if (answers == null) {
            return mapped;
        }
        for (Map.Entry<?, String> entry : answers.entrySet()) {
            String key = String.valueOf(entry.getKey());
            QuestionKey question = null;
            try {
                // Only keys that parse as integers are looked up; text keys land in the catch and
                // are kept unchanged. Example: key "12" becomes the field name of question 12 when
                // fromId finds one, and stays "12" when it does not; key "city" stays "city".
                question = QuestionKey.fromId(Integer.parseInt(key));
            } catch (NumberFormatException e) {
                Logger.debug(TAG, "answer key " + key);
            }
            // If two keys resolve to the same field name, the one iterated later overwrites the
            // other.
            mapped.put(question != null ? question.getFieldName() : key, entry.getValue());
        }
        return mapped;
    }

    /**
     * The reverse of mapEmploymentTypes: a purchase's demographics keyed by the server's field
     * names, re-keyed by question id text (as custom fields are read); other keys stay.
     */
    public HashMap<String, String> normalizeEmploymentMap(Map<String, String> demographics) {
        HashMap<String, String> normalized = new HashMap<>();
        // Unlike mapEmploymentTypes there is no null check here, so a null map throws.
        for (Map.Entry<String, String> entry : demographics.entrySet()) {
            String key = entry.getKey();
            // Linear search through every question for each entry; the first question with a
            // matching field name supplies the key.
            for (QuestionKey question : QuestionKey.values()) {
                if (question.getFieldName().equals(key)) {
                    key = String.valueOf(question.getKey());
                    break;
                }
            }
            normalized.put(key, entry.getValue());
        }
        return normalized;
    }

    /** The date as stored for the customer ("yyyy-MM-dd"), on the India calendar (IST). */
    public String formatIstDate(Date date) {
        // A new formatter is made on each call, since SimpleDateFormat is not safe to share
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Fixed to IST whatever the device's zone: an instant at 20:00 UTC is 01:30 the next day
        // in IST, so it formats as the next day.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(date);
    }

    public SelectedDeviceInfo getCurrentOrder() {
        return currentOrder;
    }

    public void setCurrentOrder(SelectedDeviceInfo currentOrder) {
        this.currentOrder = currentOrder;
    }

    public WearableSelection getWearableSelection() {
        return wearableSelection;
    }

    public ApplicableAccessories getAccessories() {
        return accessories;
    }

    public String getApplicationIdValue() {
        return applicationId;
    }

    /** KYC application id / URL returned by the partner's KYC start call. */
    public void setApplicationId(String applicationId) {
        // Null is stored as "", so readers can test with isEmpty without a null check.
        this.applicationId = applicationId != null ? applicationId : "";
    }

    /** Source (document) image URL of the face match. */
    public void setContactName(String faceUrlSource) {
        // Despite the setter's name, this stores the face match source URL that
        // getFacePhotoDocumentType tests.
        this.faceUrlSource = faceUrlSource;
    }

    /** Target (selfie) image URL of the face match. */
    public void setEmailBody(String faceUrlTarget) {
        // Despite the setter's name, this stores the face match target URL.
        this.faceUrlTarget = faceUrlTarget;
    }

    /**
     * Stores the reference id that getFacePhotoReferenceId returns.
     */
    public void setRecognizedText(String referenceId) {
        this.facePhotoReferenceId = referenceId;
    }

    public String getFacePhotoReferenceId() {
        return facePhotoReferenceId;
    }

    /** Document type of the face photo upload: a selfie matched against the face URL source. */
    public String getFacePhotoDocumentType() {
        // A null or empty source both give "SELFIE".
        return TextUtils.isEmpty(faceUrlSource) ? "SELFIE" : "SELFIE_MATCH";
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeStreetAddress() {
        return officeStreetAddress;
    }

    public void setOfficeStreetAddress(String officeStreetAddress) {
        this.officeStreetAddress = officeStreetAddress;
    }

    public String getOfficeAreaAddress() {
        return officeAreaAddress;
    }

    public void setOfficeAreaAddress(String officeAreaAddress) {
        this.officeAreaAddress = officeAreaAddress;
    }

    public String getOfficePickedAddress() {
        return officePickedAddress;
    }

    public void setOfficePickedAddress(String officePickedAddress) {
        this.officePickedAddress = officePickedAddress;
    }

    public String getOfficeDistrict() {
        return officeDistrict;
    }

    public void setOfficeDistrict(String officeDistrict) {
        this.officeDistrict = officeDistrict;
    }

    /** Offer figures chosen on the CE offer details screen, read back by checkout. */
    public void setTimestamp(Long count) {
        this.offerCount = count;
    }

    /**
     * Stores the offer's down payment, which is read back through getInterestRate.
     */
    public void setInterestRate(Float downPayment) {
        this.offerDownPayment = downPayment;
    }

    /**
     * Stores the offer's total amount, which is read back through getDownPaymentRate.
     */
    public void setDownPaymentRate(Float totalAmount) {
        this.offerTotalAmount = totalAmount;
    }

    public void setEmiRate(Float emi) {
        this.offerEmi = emi;
    }

    /** Tenure (months) of the chosen offer, shown in the cart's EMI header. */
    public Long getTimestamp() {
        // Can be null when unset, unlike the Float getters below, which turn null into 0.
        return offerCount;
    }

    /** Down payment of the chosen offer (stored by setInterestRate). */
    public Float getInterestRate() {
        // An unset value reads as 0, so a missing offer looks like a zero amount rather than an
        // absent one.
        return offerDownPayment != null ? offerDownPayment : 0f;
    }

    /** Total price of the chosen offer (stored by setDownPaymentRate). */
    public Float getDownPaymentRate() {
        return offerTotalAmount != null ? offerTotalAmount : 0f;
    }

    public Float getEmiRate() {
        return offerEmi != null ? offerEmi : 0f;
    }

    /**
     * The add-on that prices a bundled device (watch or buds) on its card: the first whose price
     * differs from its down payment, i.e. one that is financed.
     */
    public AddOn findAddOnWithDifferentPrice(Device device) {
        if (device == null || device.addons() == null) {
            return null;
        }
        for (AddOn addOn : device.addons()) {
            // Float.equals compares values, and a null price is skipped. A null down payment never
            // equals a non-null price, so such an add-on is picked. Example: price 5000 with down
            // payment 5000 is skipped; price 5000 with down payment 1000 is returned.
            if (addOn.price() != null && !addOn.price().equals(addOn.downpayment())) {
                return addOn;
            }
        }
        return null;
    }

    /**
     * Clears what one purchase left behind, before the next one starts: the values held here and
     * the purchase, customer and KYC values stored in GcPreferenceStore (session and config stay).
     */
    public void resetState() {
        // New empty maps replace the old ones instead of clearing them, so a map a screen still
        // holds keeps its entries but no longer reaches this instance.
        GcPreferenceStore.getInstance().resetAllPreferences();
        customFields = new HashMap<>();
        savedAnswers = new HashMap<>();
        pendingFields = new HashMap<>();
        currentOrder = null;
        wearableSelection = null;
        accessories = null;
        applicationId = "";
        faceUrlSource = "";
        faceUrlTarget = "";
        facePhotoReferenceId = "";
        officeAddress = "";
        officeStreetAddress = "";
        officeAreaAddress = "";
        officePickedAddress = "";
        officeDistrict = "";
        purchaseFlagValue = null;
        addressConflict = null;
        offerCount = null;
        offerDownPayment = null;
        offerTotalAmount = null;
        offerEmi = null;
        schemaVersion = "";
        isProcessing = false;
        consentShown = false;
        isAutoFilled = false;
        // Among the static fields only serviceType is cleared. isFirstLaunch, fallbackText,
        // isSandbox and cachedToken survive, as do the location, rawText, the word-set JSON and
        // the nafath, verified and enabled flags.
        serviceType = null;
    }

    /** The device (and add-on) picked for the order, read by the IMEI and checkout screens. */
    public static class NachDocumentInfo {
        public Device device;
        public String addonId;
        public String skuCode;
    }

    /**
     * Adds the dealer, entered number, plan and rate. Both indexes use -1 to mean nothing picked.
     */
    public static class SelectedDeviceInfo extends NachDocumentInfo {
        public String dealerName;
        /** IMEI or serial number entered for the device. */
        public String imageUrl;
        public String planCode;
        public Float rate;
        /** Row of the picked bundled device in its list, -1 for none. */
        public int selectedIndex = -1;
        /** Colour (SKU) picked on that row, -1 for none. */
        public int lastIndex = -1;
    }

    public static class WearableSelection extends NachDocumentInfo {
    }

    /**
     * Totals of the accessories added to an offer: their price goes into the asset cost and their
     * own EMI, down payment and interest are added up.
     */
    public static SelectedAddOnInfo buildAddOnInfo(List<AddOn> accessories, float deviceLoanAmount, float carePlusRemainingPrice, FinanceProduct offer) {
        // Null amounts count as 0 through value(). An empty list gives zeros and an empty details
        // list, while a null list throws. Each detail records only the name, image and price.
        // Example: add-ons priced 1000 and 500, with EMIs 100 and null, give an asset cost of 1500
        // and an EMI of 100.
        SelectedAddOnInfo info = new SelectedAddOnInfo();
        List<SelectedAddonDetails> details = new ArrayList<>();
        float assetCost = 0f;
        float emi = 0f;
        float downPayment = 0f;
        float interest = 0f;
        for (AddOn addOn : accessories) {
            assetCost += value(addOn.price());
            emi += value(addOn.emi());
            downPayment += value(addOn.downpayment());
            interest += value(addOn.interest());
            SelectedAddonDetails detail = new SelectedAddonDetails();
            detail.setAddonName(addOn.name());
            detail.setImageUrl(addOn.imageUrl());
            detail.setAssetCost(value(addOn.price()));
            details.add(detail);
        }
        info.setIndividualAddonDetails(details);
        info.setAssetCost(assetCost);
        info.setEmi(emi);
        info.setDownPayment(downPayment);
        info.setInterest(interest);
        return info;
    }

    /**
     * Treats a missing amount as 0, so a sum never fails on null.
     */
    private static float value(Float f) {
        return f != null ? f : 0f;
    }

    /** Lines of an add-on description, one per "\n" or "|". */
    public ArrayList<String> getItemDetailList(String description) {
        ArrayList<String> items = new ArrayList<>();
        if (TextUtils.isEmpty(description)) {
            return items;
        }
        // The character class splits on a newline or a literal pipe; parts are trimmed and blank
        // ones dropped. Example: "a|b\n |c" gives a, b and c.
        for (String part : description.split("[\\n|]")) {
            if (!TextUtils.isEmpty(part.trim())) {
                items.add(part.trim());
            }
        }
        return items;
    }

    /**
     * Entries of an offer description, separated by "&&&" as in add-on descriptions; none for a
     * description without that separator (the callers then read its lines).
     */
    public ArrayList<String> splitDelimitedList(String description) {
        ArrayList<String> items = new ArrayList<>();
        // Without the separator nothing is returned, which is how getProductSpecs knows to fall
        // back to getItemDetailList.
        if (TextUtils.isEmpty(description) || !description.contains("&&&")) {
            return items;
        }
        // Example: "x &&& y&&&&&&z" gives x, y and z; the empty piece between the two adjacent
        // separators is dropped.
        for (String part : description.split("&&&")) {
            if (!TextUtils.isEmpty(part.trim())) {
                items.add(part.trim());
            }
        }
        return items;
    }

    /**
     * The specification lines of an offer description: the entries before its brand, model,
     * region and end date (slots 4 to 7).
     */
    public List<String> getProductSpecs(String description) {
        ArrayList<String> items = splitDelimitedList(description);
        if (items.isEmpty()) {
            items = getItemDetailList(description);
        }
        // Keeps at most the first four entries and copies them out of the sublist view. Example:
        // seven entries give the first four, and two entries give both.
        return new ArrayList<>(items.subList(0, Math.min(4, items.size())));
    }

    /* ===================== Addresses (JSON) ===================== */

    public String serializeAddress(Address address) {
        return addressAdapter.toJson(address);
    }

    public String toJsonAddress(Address address) {
        return serializeAddress(address);
    }

    public Address deserializeAddress(String json) {
        try {
            // Malformed JSON surfaces here as an IOException and gives null, so callers must
            // handle a null address.
            return addressAdapter.fromJson(json);
        } catch (IOException e) {
            Logger.error(TAG, "deserializeAddress " + e.getMessage());
            return null;
        }
    }

    public Address parseAddress(String json) {
        return deserializeAddress(json);
    }

    /* ===================== Document files ===================== */

    private File file(String name) {
        // The folder is created on demand on every call, so any getter below can be used first;
        // the result of mkdirs is not checked.
        File dir = new File(context().getFilesDir(), "documents");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Every getter maps to one fixed name, so a later purchase overwrites the same file rather
     * than adding a new one.
     */
    public File getPreDeliveryOrderFile() {
        return file("pre_delivery_order.pdf");
    }

    public File getFinalDeliveryOrderFile() {
        return file("final_delivery_order.pdf");
    }

    public File getPredoPage1File() {
        return file("predo_page1.jpg");
    }

    public File getPredoPage2File() {
        return file("predo_page2.jpg");
    }

    public File getPostdoPage1File() {
        return file("postdo_page1.jpg");
    }

    public File getPostdoPage2File() {
        return file("postdo_page2.jpg");
    }

    public File getNachSamplePdfFile() {
        return file("nach_sample.pdf");
    }

    public File getNachSampleJpegFile() {
        return file("nach_sample.jpg");
    }

    /** The camera photo of the customer's signed NACH form. */
    public File getNachFormPhotoFile() {
        return file("nach_form_photo.jpg");
    }

    /** The NACH form cropped from the photo (the part that is read and sent). */
    public File getNachFormCropFile() {
        return file("nach_form_corp_img.jpg");
    }

    /** The cropped NACH form re-encoded for upload. */
    public File getNachFormFile() {
        return file("nach_form_img.jpg");
    }

    /** The NACH form key words of the config (JSON word-set groups), kept when the config is read. */
    private String wordSetsJson;

    public String getWordSetsJson() {
        return wordSetsJson;
    }

    public void setWordSetsJson(String json) {
        wordSetsJson = json;
    }

    /** The word-set groups of the JSON, or null when it cannot be read. */
    public com.samsung.android.sure.merchant.domain.model.config.WordSetsGroups parseWordSets(String json) {
        try {
            // A fresh Gson with the AutoValue adapter factory is built on every call, so AutoValue
            // model types can be created. A null json makes Gson return null, and malformed JSON
            // throws a RuntimeException subclass that is caught below.
            return new com.google.gson.GsonBuilder()
                    .registerTypeAdapterFactory(com.samsung.android.sure.merchant.common.injection.AutoValueGsonTypeAdapterFactory.create())
                    .create()
                    .fromJson(json, com.samsung.android.sure.merchant.domain.model.config.WordSetsGroups.class);
        } catch (RuntimeException e) {
            Logger.error(TAG, "parseWordSets " + e.getMessage());
            return null;
        }
    }

    /**
     * Image quality of a document photo (by its file name) from 0 to 1: the spread of its
     * brightness, so a washed-out or dark photo scores low; 0 when it cannot be read.
     */
    public Float scoreImageFile(String name) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file(name).getAbsolutePath());
        if (bitmap == null) {
            return 0f;
        }
        // Samples about 200 points along the longer side: a 4000 × 3000 photo gives a step of 20,
        // so 200 × 150 = 30 000 pixels are read instead of 12 million.
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 200);
        double sum = 0;
        double sumSq = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += step) {
            for (int x = 0; x < bitmap.getWidth(); x += step) {
                int pixel = bitmap.getPixel(x, y);
                // Weighted sum of the channels giving a brightness from 0 to 255, with green
                // counted most.
                double luma = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                sum += luma;
                sumSq += luma * luma;
                count++;
            }
        }
        double mean = sum / count;
        // The standard deviation, taken as the mean of the squares minus the square of the mean.
        // It is clamped at 0 because rounding can make that difference slightly negative for a
        // flat image.
        double deviation = Math.sqrt(Math.max(0, sumSq / count - mean * mean));
        // Example: a deviation of 32 scores 0.5, 64 or more scores 1, and a single-colour image
        // scores 0.
        return (float) Math.min(1.0, deviation / 64.0);
    }

    /** Appends one line "purchase id,score,category" to the NACH score log. */
    public void appendNachScoreCsv(String purchaseId, String score, String category) {
        // Opened in append mode, so each call adds one line. The fields are written unquoted, so a
        // value holding a comma or newline shifts the columns.
        try (java.io.FileWriter writer = new java.io.FileWriter(file("nach_score.csv"), true)) {
            writer.write(purchaseId + "," + score + "," + category + "\n");
        } catch (IOException e) {
            Logger.error(TAG, "appendNachScoreCsv " + e.getMessage());
        }
    }

    /** The first page of the purchase's invoice as an image. */
    public File getInvoiceFile() {
        return file("invoice.jpg");
    }

    /** One page of the loan agreement rendered to an image, by page index. */
    public File getAgreementPageFile(String index) {
        // Example: index "0" gives agreement_page0.jpg in the documents folder.
        return file("agreement_page" + index + ".jpg");
    }

    /** Deletes the NACH sample form files (PDF and JPEG) left from an earlier purchase. */
    public void deleteNachSampleFiles() {
        // The delete results are ignored, so a file that does not exist is no error.
        getNachSamplePdfFile().delete();
        getNachSampleJpegFile().delete();
    }

    public File getPoiCombinedImageFile() {
        return file("poi_combined.jpg");
    }

    public File getPoaCombinedImageFile() {
        return file("poa_combined.jpg");
    }

    /** The recompressed proof image that the text check reads and the proof upload sends. */
    public File getGreyScaleImageFile() {
        return file("grey_scale.jpg");
    }

    public File getBankListFile() {
        return file("bank_list.json");
    }

    public boolean writeBytesToFile(File file, byte[] bytes) {
        // Replaces any existing content; any write failure is logged and reported as false.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "writeBytesToFile " + e.getMessage());
            return false;
        }
    }

    /** Decodes base64 content (as sent by the documents API) into file. */
    public boolean saveBase64ToFile(String base64, File file) {
        // The file is opened and emptied before decoding. Bad base64, which decode reports with
        // IllegalArgumentException, therefore returns false and leaves an empty file.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Logger.error(TAG, "saveBase64ToFile " + e.getMessage());
            return false;
        }
    }

    /** Fetches url into the file at path; runs on the caller's (background) thread. */
    public boolean downloadFile(String path, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: 30 s to connect and 60 s between reads. The blocking
            // call must not run on the main thread.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            // The input stream is opened first, so an HTTP error status throws before the target
            // file is created.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "downloadFile " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection whether the copy succeeded or
                // not.
                connection.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1 at end of stream. It does not close either
        // stream; the caller's try block owns them.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Every page of a PDF as a white-backed bitmap at 2x the page size; empty if it cannot be read. */
    public ArrayList<Bitmap> renderPdfPages(File pdf) {
        ArrayList<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Doubling the size gives sharper text: a 595 × 842 point page becomes a 1190
                    // × 1684 pixel bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    // Rendering paints no background, so without this the page would be
                    // transparent and turn black once saved as JPEG.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "renderPdfPages " + e.getMessage());
        }
        return pages;
    }

    /** Writes bitmap as JPEG to path; compressed (quality 70) when asked, else full quality. */
    public boolean saveBitmapToFile(Bitmap bitmap, String path, boolean compress) {
        try (OutputStream out = new FileOutputStream(path)) {
            // compress returns false when it cannot encode, and any alpha is dropped because JPEG
            // has none.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 70 : 100, out);
        } catch (IOException e) {
            Logger.error(TAG, "saveBitmapToFile " + e.getMessage());
            return false;
        }
    }

    /** The two images one above the other (front above back), as wide as the wider one. */
    public Bitmap combineImagesVertically(String topPath, String bottomPath) {
        Bitmap top = BitmapFactory.decodeFile(topPath);
        Bitmap bottom = BitmapFactory.decodeFile(bottomPath);
        // Example: a top image of 800 × 500 and a bottom of 600 × 400 give 800 × 900. The bottom
        // image is drawn at y 500, and the 200 pixels to the right of the narrower image stay
        // white.
        Bitmap combined = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0f, 0f, null);
        canvas.drawBitmap(bottom, 0f, top.getHeight(), null);
        // Both inputs are recycled after drawing, and only the combined bitmap is returned to the
        // caller.
        top.recycle();
        bottom.recycle();
        return combined;
    }

    /** Copies file into the public Downloads folder under fileName. */
    public boolean copyFileToDownloads(File file, String fileName) {
        try (InputStream in = new FileInputStream(file)) {
            // From API 29 the public Downloads folder is written through MediaStore, which needs
            // no storage permission. Older releases write the file directly, which needs the
            // external-storage write permission.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // The MIME type is always PDF, whatever the file holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri uri = context().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the Downloads entry cannot be created, and that is
                // reported as false.
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context().getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "copyFileToDownloads " + e.getMessage());
            return false;
        }
    }

    /** Opens the mail chooser with file attached (shared through the app's FileProvider). */
    public void shareDocumentByEmail(Activity activity, String subject, String text, File file) {
        // The authority must match the FileProvider declared for package name plus
        // ".fileprovider", and the file must lie in a path that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen mail app read the content URI without any storage access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
