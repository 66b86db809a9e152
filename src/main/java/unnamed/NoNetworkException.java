package unnamed;

/**
 * No network was available for the request.
 */
public class NoNetworkException extends ApiException2 {
}
