/*
 * Exception that carries an integer error code and puts a fixed declined-response label before the
 * inherited message.
 */
package unnamed;

public class ApiException extends ApiException2 {
    public int code;

    public ApiException(int error) {
        this.code = error;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return "NBFCDeclinedResponse: " + super.getMessage();
    }
}
