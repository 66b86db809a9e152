/*
 * Measures elapsed milliseconds from a nowNanos reading, on the boot-time clock that keeps
 * counting through deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimer {

    public static final double NANOS_TO_MILLIS;

    static {
        double dPow = Math.pow(10.0d, 6.0d);
        NANOS_TO_MILLIS = 1.0d / dPow;
    }

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long j) {
        // Example: a reading taken 2,500,000 ns earlier gives 2.5.
        return (nowNanos() - j) * NANOS_TO_MILLIS;
    }
}
