/*
 * Static helpers that ignore a null activity. Resume reports to ScreenTracker using the activity's
 * simple class name, and stop only writes a log line.
 */
package unnamed;

import android.app.Activity;

/**
 * Screen-view reporting for the Customer Hub fragments: a screen that comes into view is tracked
 * under its activity's class name (ScreenTracker); leaving it is only logged.
 */
public final class ScreenUtil {
    private static final String TAG = "ScreenUtil";

    private ScreenUtil() {
    }

    public static void onScreenResumed(Activity activity) {
        if (activity != null) {
            // The class name is passed as the screen name, and ScreenTracker also logs it as the
            // host, so both fields match.
            ScreenTracker.trackScreen(activity, activity.getClass().getSimpleName());
        }
    }

    public static void onScreenStopped(Activity activity) {
        if (activity != null) {
            Logger.info(TAG, "screen stopped: " + activity.getClass().getSimpleName());
        }
    }
}
