/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * The partner's insta-pull of the purchase has not finished yet (status 0); raised so that a retry
 * can poll again.
 */
public class InstaPullPendingException extends Exception {
    public InstaPullPendingException(String message) {
        super(message);
    }
}
