package unnamed;

/**
 * State of the order commit request.
 */
public class OrderCommitUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Boolean data;
    public final Throwable error;

    public OrderCommitUiState(ResourceStatusHolder.ResourceStatus status, Boolean data, Throwable error) {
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
}
