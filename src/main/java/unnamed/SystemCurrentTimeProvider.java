/*
 * Supplies the current time from System.currentTimeMillis, in milliseconds since the epoch.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

public class SystemCurrentTimeProvider implements CurrentTimeProvider {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
