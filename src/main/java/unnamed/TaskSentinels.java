/*
 * Holds two shared marker symbols with getters, plus a seconds-to-microseconds conversion that
 * clamps its result.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class TaskSentinels {

    public static final Symbol removedTask = new Symbol("REMOVED_TASK");

    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    /**
     * Non-positive input gives 0; for example, 3 gives 3,000,000 and -2 gives 0.
     */
    public static final long secondsToMicros(long seconds) {
        // Arguments of Long.MAX_VALUE / 1_000_000 and above are treated as +Inf to avoid overflow
        return seconds > 0 ? seconds < (Long.MAX_VALUE / 1000000L) ? (1000000L * seconds) : Long.MAX_VALUE : 0;
    }

    public static final Symbol getClosedEmpty() {
        return closedEmpty;
    }

    public static final Symbol getRemovedTask() {
        return removedTask;
    }
}
