/*
 * Filters web view URLs by their scheme; both public checks apply one rule.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Decides which pages and resources the app's web views may load: secure (https) web pages, and
 * the blank page and inline data that loadDataWithBaseURL gives; anything else (plain http, file,
 * intent and custom schemes) is refused.
 */
public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // about:blank matches in any letter case, but the data: prefix must be lowercase, so DATA:
        // falls through to the https test and fails.
        if ("about:blank".equalsIgnoreCase(url) || url.startsWith("data:")) {
            return true;
        }
        Uri uri = Uri.parse(url);
        // A URL without a scheme gives a null scheme, which equalsIgnoreCase treats as no match.
        return "https".equalsIgnoreCase(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
    }

    /** A page or origin the e-KYC web view may use: the same rule as isAllowed. */
    public static boolean isValidDomain(String url) {
        return isAllowed(url);
    }
}
