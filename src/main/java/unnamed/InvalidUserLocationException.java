package unnamed;

/**
 * The server rejected the promoter's reported location.
 */
public class InvalidUserLocationException extends ApiException2 {
}
