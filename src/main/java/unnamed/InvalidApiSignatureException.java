package unnamed;

/**
 * The server rejected the request signature (x-api-sig).
 */
public class InvalidApiSignatureException extends ApiException2 {
}
