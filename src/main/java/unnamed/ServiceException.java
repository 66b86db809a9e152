/*
 * Unchecked exception carrying only a message, for a server reply with no usable result.
 */
package unnamed;

/**
 * A request the server took but could not serve (its answer carried no usable result).
 */
public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
