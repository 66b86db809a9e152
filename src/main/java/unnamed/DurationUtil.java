package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class DurationUtil {
    /**
     * Single feature name list.
     */
    public static final List FEATURE_NAMES = CollectionsKt.listOf("TransformOriginInterruptionHandling");

    // Nanoseconds to milliseconds, rounded up.
    public static final long roundUpToMillis(long nanos) {
        // Example: 1 ns gives 1 ms, 1,000,000 ns gives 1 ms, 1,000,001 ns gives 2 ms. Inputs near
        // Long.MAX_VALUE overflow.
        return (nanos + 999999) / 1000000;
    }
}
