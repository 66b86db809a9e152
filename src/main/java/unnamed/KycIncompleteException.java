package unnamed;

/**
 * The customer's KYC is not complete yet, so the step that needs it cannot go on.
 */
public class KycIncompleteException extends ApiException2 {
}
