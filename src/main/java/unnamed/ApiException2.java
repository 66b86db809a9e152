/*
 * Unchecked base of server-side errors, so subclasses need no throws clause; it carries no message
 * or cause.
 */
package unnamed;

/**
 * Base of the errors that come back from the app's servers (HTTP errors, partner declines, session
 * and flow redirects). ErrorMapper treats any other throwable as an app-side failure.
 */
public class ApiException2 extends RuntimeException {
    public ApiException2() {
        super();
    }
}
