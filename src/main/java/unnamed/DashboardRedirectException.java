package unnamed;

/**
 * The server asks the app to send the promoter to the partner dashboard instead of going on.
 */
public class DashboardRedirectException extends ApiException2 {
}
