/*
 * Exception carrying a retry time in epoch milliseconds, taken from the given Date or from
 * RetryDefaults.defaultRetryTime when the Date is null. getMessage puts that time in front of the
 * parent message.
 */
package unnamed;

import java.util.Date;

public class RetryResponseException extends ApiException2 {
    public Long timestamp;

    public RetryResponseException(Date date) {
        if (date != null) {
            this.timestamp = Long.valueOf(date.getTime());
        } else {
            this.timestamp = RetryDefaults.defaultRetryTime;
        }
    }

    @Override
    public String getMessage() {
        return "RetryResponse: " + this.timestamp + ". " + super.getMessage();
    }
}
