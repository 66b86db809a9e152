package unnamed;

/**
 * The server no longer accepts the promoter session; the user has to sign in again.
 */
public class SessionExpiredException extends ApiException2 {
}
