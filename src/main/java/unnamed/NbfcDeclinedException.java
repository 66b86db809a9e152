package unnamed;

/**
 * The financing partner declined the application.
 */
public class NbfcDeclinedException extends ApiException2 {
}
