package unnamed;

import com.samsung.android.sure.merchant.domain.model.HTTPError;

public class HttpApiException extends ApiException2 {

    /**
     * This must be non-null, because getMessage calls error.toString().
     */
    public final transient HTTPError error;

    public HttpApiException(HTTPError error) {
        this.error = error;
    }

    public HTTPError getError() {
        return error;
    }

    /**
     * The same error body as getError; screens read its code() to pick their message.
     */
    public HTTPError getResponse() {
        return error;
    }

    @Override
    public String getMessage() {
        // Appends the error's text to the parent message.
        return super.getMessage() + " Error Content : " + error.toString();
    }

    /** The server's error body. */
    public HTTPError getErrorResponse() {
        return error;
    }

    public HTTPError getHttpError() {
        return error;
    }
}
