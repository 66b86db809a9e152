package unnamed;

/**
 * State of an offers request; on success the data is the offers response.
 */
public class OffersUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Object data;
    public final Throwable error;

    public OffersUiState(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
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
