package unnamed;

/**
 * The sales-rules service could not allocate a financing partner.
 */
public class AllocationErrorException extends ApiException2 {
}
