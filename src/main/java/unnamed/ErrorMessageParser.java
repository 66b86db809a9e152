/*
 * Scans a message with one key-value pattern and keeps only the pairs whose lower-cased key is
 * among the wanted keys. The two named helpers only fix which keys are wanted.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pulls the ids of an earlier pending purchase out of a server message such as
 * "... oldPurchaseId: 123, oldPromoterId: P77". Keys are matched without regard to case and are
 * returned in lower case; null means none of the keys was found.
 */
public final class ErrorMessageParser {
    /**
     * The key is a run of word characters and the separator is a colon or equals sign with
     * optional spaces. The value, optionally in double quotes, is word characters and hyphens, so
     * oldPurchaseId = "A-12", yields key oldpurchaseid and value A-12, stopping at the comma.
     */
    public static final Pattern KEY_VALUE = Pattern.compile("(\\w+)\\s*[:=]\\s*\"?([\\w\\-]+)\"?");

    private ErrorMessageParser() {
    }

    public static HashMap<String, String> parsePurchaseIds(String message) {
        return parse(message, "oldpurchaseid", "oldpromoterid");
    }

    public static HashMap<String, String> parseLoanIds(String message) {
        return parse(message, "oldloanid", "oldpromoterid");
    }

    public static HashMap<String, String> parse(String message, String... keys) {
        if (message == null) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        Matcher matcher = KEY_VALUE.matcher(message);
        while (matcher.find()) {
            String key = matcher.group(1).toLowerCase(Locale.ROOT);
            for (String wanted : keys) {
                if (wanted.equals(key)) {
                    // Values keep their case, and a key that appears twice keeps its last value.
                    result.put(key, matcher.group(2));
                }
            }
        }
        return result.isEmpty() ? null : result;
    }
}
