package unnamed;

/**
 * The partner did not create the loan for this purchase.
 */
public class LoanCreationFailedException extends ApiException2 {
}
