/*
 * Holds a status, an error and an untyped result for order requests. It can be built directly or
 * through the mutable Builder, whose fields stay null until set.
 */
package unnamed;

/**
 * State of an order request (create, validate, sign, commit, cancel) posted by the order view models.
 */
public class OrderUiState extends StatusState {
    public final Object data;

    public OrderUiState(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
        super(status, error);
        this.data = data;
    }

    /**
     * Returns the inherited status field under the name getState.
     */
    public ResourceStatusHolder.ResourceStatus getState() {
        return status;
    }

    public String getErrorMessage() {
        // Returns null both when there is no error and when the error has no message.
        return error != null ? error.getMessage() : null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ResourceStatusHolder.ResourceStatus status;
        public Object data;
        public Throwable error;

        public Builder status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        /**
         * Setter-style aliases that delegate to status and error; data has no such alias.
         */
        public Builder setStatus(ResourceStatusHolder.ResourceStatus status) {
            return status(status);
        }

        public Builder setError(Throwable error) {
            return error(error);
        }

        public OrderUiState build() {
            return new OrderUiState(status, data, error);
        }
    }
}
