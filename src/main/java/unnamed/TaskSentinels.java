package unnamed;

public abstract class TaskSentinels {

    public static final Sentinel removedTask = new Sentinel("REMOVED_TASK");

    public static final Sentinel closedEmpty = new Sentinel("CLOSED_EMPTY");

    /**
     * Non-positive input gives 0. Example: 3 seconds gives 3000000, while anything from
     * Long.MAX_VALUE / 1000000 up saturates to Long.MAX_VALUE.
     */
    public static final long secondsToMicros(long seconds) {
        // Arguments of Long.MAX_VALUE / 1_000_000 and above are treated as +Inf to avoid overflow
        return seconds > 0 ? seconds < (Long.MAX_VALUE / 1000000L) ? (1000000L * seconds) : Long.MAX_VALUE : 0;
    }

    public static final Sentinel getClosedEmpty() {
        return closedEmpty;
    }

    public static final Sentinel getRemovedTask() {
        return removedTask;
    }
}
