/*
 * Stores a title and message fixed at construction. It overrides getMessage to return the message,
 * so code that reads any Throwable's message, such as logging, gets the user-facing text.
 */
package unnamed;

/**
 * An error raised by the app itself, carrying the title and message to show to the user
 * (ErrorMapper shows them as they stand, among the ApiException2 kinds).
 */
public class ErrorInfo extends ApiException2 {
    public final String errorTitle;
    public final String errorMessage;

    public ErrorInfo(String errorTitle, String errorMessage) {
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
