package unnamed;

/**
 * An error raised by the app itself, carrying the title and message to show to the user.
 */
public class ErrorInfo extends Exception {
    public final String errorTitle;
    public final String errorMessage;

    public ErrorInfo(String errorTitle, String errorMessage) {
        super(errorMessage);
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
