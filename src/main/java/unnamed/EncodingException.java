/*
 * Unchecked exception type with nothing added of its own.
 */
package unnamed;

public class EncodingException extends RuntimeException {
}
