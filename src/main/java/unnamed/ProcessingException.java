/*
 * Unchecked exception carrying a message and, optionally, the exception that caused it.
 */
package unnamed;

public class ProcessingException extends RuntimeException {
    public ProcessingException(String message) {
        super(message);
    }
    
    public ProcessingException(String message, Exception e) {
        super(message, e);
    }
}
