/*
 * Stateless static front over android.util.Log. The many methods are aliases that differ only in
 * name: each forwards to exactly one Log level, adding only a null guard on the message. Changing
 * how a level is logged therefore means changing every alias of that level.
 */
package unnamed;

import android.util.Log;

/**
 * App-wide logging front for android.util.Log. The short names (d, e, i, w, a) and the long ones
 * (debug, error, info, warn, log, verbose) are used interchangeably by the screens.
 */
public final class Logger {

    /**
     * No instances; all members are static.
     */
    private Logger() {
    }

    public static void verbose(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so a null never reaches Log,
        // whose print methods reject a null message.
        Log.v(tag, String.valueOf(message));
    }

    public static void a(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(String tag, Throwable throwable) {
        // With only a throwable, its toString (class name and message) becomes the message, and
        // Log appends the stack trace.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void exception(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
