/*
 * Keeps process-wide static state: the application context, the promoter code and the user id, set
 * through init and the setters. The last two are appended to every screen and event line written
 * with Logger.info. logEvent and the ForExtra variants only delegate, so all names and output come
 * from trackEvent and kycEventPrefix. KYC event names are built from the KycTypeEnum constant at
 * the given ordinal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;

/**
 * Usage tracking of screens and events. There is no analytics backend configured for this build,
 * so every screen view and event is written to the log under TAG, tagged with the promoter code
 * and user id once they are known.
 */
public final class ScreenTracker {
    private static final String TAG = "ScreenTracker";

    private static Context appContext;
    private static String promoterCode;
    private static String userId;

    private ScreenTracker() {
    }

    public static void init(Context context) {
        // The application context is stored, so the static field never keeps an activity alive.
        appContext = context.getApplicationContext();
        Logger.debug(TAG, "init " + appContext.getPackageName());
    }

    public static void setPromoterCode(String code) {
        promoterCode = code;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void trackScreen(Activity activity, String screenName) {
        // A null activity logs an empty host instead of failing.
        String host = activity != null ? activity.getClass().getSimpleName() : "";
        Logger.info(TAG, "screen=" + screenName + " host=" + host + user());
    }

    /**
     * One analytics event: name, the id it concerns (purchase or dealer code), a content type and
     * a free-text message.
     */
    public static void trackEvent(String eventName, String itemId, String contentType, String message) {
        Logger.info(TAG, "event=" + eventName + " id=" + itemId + " type=" + contentType + " message=" + message + user());
    }

    public static void logEvent(String eventName, String itemId, String contentType, String message) {
        trackEvent(eventName, itemId, contentType, message);
    }

    /**
     * Event name for a successful KYC of the given KycOption.KycTypeEnum ordinal, e.g.
     * "kycDigilockerSuccess"; the default type is the offline (o)KYC.
     */
    public static String getKycSuccessEventName(int kycType) {
        return kycEventPrefix(kycType) + "Success";
    }

    public static String getKycFailureEventName(int kycType) {
        return kycEventPrefix(kycType) + "Failed";
    }

    /**
     * Same names for a KYC type read back from the partner KYC activity's "kyc_type" extra.
     */
    public static String getKycSuccessEventNameForExtra(int kycType) {
        return getKycSuccessEventName(kycType);
    }

    public static String getKycFailureEventNameForExtra(int kycType) {
        return getKycFailureEventName(kycType);
    }

    private static String kycEventPrefix(int kycType) {
        KycOption.KycTypeEnum[] types = KycOption.KycTypeEnum.values();
        // Ordinal 0, like any negative or too-large value, falls back to "oKyc", so the constant
        // at index 0 never gets a name of its own.
        if (kycType <= 0 || kycType >= types.length) {
            return "oKyc";
        }
        // Lower-cases the enum name and then capitalises each underscore-separated part; a
        // constant named AB_CD gives "kycAbCd".
        String name = types[kycType].name().toLowerCase();
        StringBuilder sb = new StringBuilder("kyc");
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    private static String user() {
        // Until the setters are called, both values print as "null".
        return " promoter=" + promoterCode + " user=" + userId;
    }
}
