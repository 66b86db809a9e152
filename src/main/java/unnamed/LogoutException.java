package unnamed;

/**
 * The server asks the app to log the promoter out (session state is reset).
 */
public class LogoutException extends ApiException2 {
}
