/*
 * Holds an immutable snapshot of one request's status, data and error, built from a ResourceState
 * so LiveData observers get a plain value.
 */
package unnamed;

/**
 * State of a purchase request (an agreement step or an OTP request) as the agreement screens
 * observe it.
 */
public class PurchaseUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Object data;
    public final Throwable error;

    public PurchaseUiState(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /** The same request state in this form. */
    public static PurchaseUiState of(ResourceState state) {
        // A null state gives null rather than an empty object, so callers must check for it.
        return state == null ? null : new PurchaseUiState(state.getStatus(), state.getData(), state.getError());
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    /** The message of the error, or null when there is none. */
    public String getErrorMessage() {
        // Also null when the error carries no message.
        return error != null ? error.getMessage() : null;
    }
}
