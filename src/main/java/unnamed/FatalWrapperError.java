/*
 * Error subtype that passes its message and causing throwable straight to Error.
 */
package unnamed;

public final class FatalWrapperError extends Error {
    public FatalWrapperError(String message, Throwable cause) {
        super(message, cause);
    }
}
