package unnamed;

/**
 * The device protection (TV guard) has not been activated yet for this purchase.
 */
public class ActivationPendingException extends ApiException2 {
}
