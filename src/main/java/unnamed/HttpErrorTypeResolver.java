/*
 * Maps an HttpApiException to an ErrorType by scanning ErrorType.all() for a name equal to the
 * server's error key.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.HTTPError;

/**
 * Finds the ErrorType named by the server's error key (HTTPError.error(), e.g. "FAILED_TO_SEND_OTP").
 * An unknown or missing key gives SERVER_ERROR_UNKNOWN, whose resources are 0.
 */
public final class HttpErrorTypeResolver {
    private HttpErrorTypeResolver() {
    }

    public static ErrorType resolve(HttpApiException exception) {
        HTTPError error = exception.getError();
        String key = error != null ? error.error() : null;
        if (key != null) {
            for (ErrorType type : ErrorType.all()) {
                // Case and surrounding spaces are ignored, so " failed_to_send_otp " finds
                // FAILED_TO_SEND_OTP. The first match in all() order wins.
                if (type.name().equalsIgnoreCase(key.trim())) {
                    return type;
                }
            }
        }
        return ErrorType.SERVER_ERROR_UNKNOWN;
    }
}
