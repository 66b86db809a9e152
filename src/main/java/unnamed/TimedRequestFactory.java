package unnamed;

/**
 * Creates {@link TimedRequest} objects.
 */
public interface TimedRequestFactory {
    /**
     * Builds a {@link TimedRequest} from the given timeout, retry policy and executor configuration.
     */
    TimedRequest createRequest(long timeoutInMillis,
                               final RetryPolicy retryPolicy,
                               final ExecutorConfig config);
}
