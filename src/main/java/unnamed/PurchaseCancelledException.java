package unnamed;

/**
 * The purchase was cancelled on the server.
 */
public class PurchaseCancelledException extends ApiException2 {
}
