/*
 * One mutable static value; reassigning it changes it for every reader.
 */
package unnamed;

/**
 * Defaults for partner "retry later" responses.
 */
public final class RetryDefaults {
    /** Used when the partner sends no retry time: 0, meaning retry now. */
    public static Long defaultRetryTime = 0L;

    private RetryDefaults() {
    }
}
