package unnamed;

/**
 * The finance session ended: the screen goes back to the finance home screen instead of the login.
 */
public class FinanceSessionExpiredException extends ApiException2 {
}
