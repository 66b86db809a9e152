package unnamed;

/**
 * The server failed without a specific error.
 */
public class GenericServerException extends ApiException2 {
}
