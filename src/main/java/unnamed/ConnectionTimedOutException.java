package unnamed;

/**
 * The connection to the server timed out.
 */
public class ConnectionTimedOutException extends ApiException2 {
}
