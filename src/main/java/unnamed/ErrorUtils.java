/*
 * Holds static checks on failures. The one-argument forms classify by exception type. Each form
 * taking a count also requires the count to be below MAX_RETRIES, so with counts 1, 2 and 3 only
 * the first two pass. Status-based checks read the code through httpCode, which only knows
 * retrofit's HttpException.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Error tests used by the repositories as RxJava retry predicates (attempt count and error) and by
 * the view models to classify a failure.
 */
public abstract class ErrorUtils {
    /** Attempts allowed before a retry predicate gives up. */
    public static final int MAX_RETRIES = 3;

    /** A network failure (no connection, timeout, reset): the request never got an answer. */
    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof IOException;
    }

    /** The server answered, with an error status or an error body. */
    public static boolean isServerError(Throwable throwable) {
        return throwable instanceof HttpException || throwable instanceof HttpApiException
                || throwable instanceof ApiException;
    }

    /**
     * Same test as shouldRetry: an IOException while the count is under the limit.
     */
    public static boolean isNetworkError(Integer count, Throwable throwable) {
        return count < MAX_RETRIES && isNetworkError(throwable);
    }

    public static boolean shouldRetry(Integer count, Throwable throwable) {
        return count < MAX_RETRIES && isNetworkError(throwable);
    }

    /**
     * Unlike the one-argument isServerError, this reads only the status. An HttpApiException or
     * ApiException gives code -1 and so false, while any 5xx, including 500, passes.
     */
    public static boolean isServerError(Integer count, Throwable throwable) {
        return count < MAX_RETRIES && httpCode(throwable) >= 500;
    }

    /** Gateway errors (502, 503, 504) are temporary, so the request is sent again. */
    public static boolean isRetryableServerError(Integer count, Throwable throwable) {
        // Example: a retrofit 503 at count 2 gives true and at count 3 false. A 500 is never
        // retried here.
        int code = httpCode(throwable);
        return count < MAX_RETRIES && (code == 502 || code == 503 || code == 504);
    }

    /**
     * Covers 400 through 499. The -1 from a non-HTTP error falls outside the range.
     */
    public static boolean isClientError(Integer count, Throwable throwable) {
        int code = httpCode(throwable);
        return count < MAX_RETRIES && code >= 400 && code < 500;
    }

    /**
     * A request that timed out, or a result that is not ready yet (instant pull pending), is
     * asked for again.
     */
    public static boolean isTimeoutError(Integer count, Throwable throwable) {
        return count < MAX_RETRIES
                && (throwable instanceof SocketTimeoutException || throwable instanceof InstaPullPendingException);
    }

    /** Order updates (cancel, commit) are retried on network and gateway errors. */
    public static boolean shouldRetryOrderUpdate(Integer count, Throwable throwable) {
        return shouldRetry(count, throwable) || isRetryableServerError(count, throwable);
    }

    /**
     * The server refused because the device is still being removed from Knox Mobile Enrollment.
     */
    public static boolean isKmeRemoveWaitError(Throwable throwable) {
        // Only HttpApiException carries the parsed server body with a message to inspect.
        if (!(throwable instanceof HttpApiException)) {
            return false;
        }
        String message = ((HttpApiException) throwable).getError().message();
        // KME must match in upper case, while remov is matched after lower-casing. So "KME Removal
        // pending" is true, "kme removal" is false, and a null message is false.
        return message != null && message.contains("KME") && message.toLowerCase().contains("remov");
    }

    /**
     * A cancel request that fails because the purchase is already cancelled on the server has
     * reached its aim, so the screen treats it as done.
     */
    public static boolean shouldTreatAsSuccess(Throwable throwable) {
        return throwable instanceof PurchaseCancelledException;
    }

    /**
     * Returns -1 for anything but retrofit's HttpException, which keeps every range test above
     * false for such errors.
     */
    public static int httpCode(Throwable throwable) {
        return throwable instanceof HttpException ? ((HttpException) throwable).code() : -1;
    }
}
