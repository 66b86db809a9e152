package unnamed;

/**
 * State of the down-payment QR code request or of the payment status check.
 */
public class QrResult {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Object data;
    public final Throwable error;

    public QrResult(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }

    public Object getData() {
        return data;
    }
}
