/*
 * Immutable status, document and error of the pre-DO request, with a builder for the state updates
 * PostDOViewModel publishes.
 */
package unnamed;

/**
 * State of the pre-delivery-order document request.
 */
public class PreDoUiState extends StatusState {
    /**
     * Null except on SUCCESS as PostDOViewModel builds it.
     */
    public final DocumentData data;

    public PreDoUiState(ResourceStatusHolder.ResourceStatus status, DocumentData data, Throwable error) {
        super(status, error);
        this.data = data;
    }

    public DocumentData getData() {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields not set stay null, e.g. builder().setStatus(IDLE).build() gives no data and no error.
     */
    public static class Builder {
        public ResourceStatusHolder.ResourceStatus status;
        public DocumentData data;
        public Throwable error;

        public Builder setStatus(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder setData(DocumentData data) {
            this.data = data;
            return this;
        }

        public Builder setError(Throwable error) {
            this.error = error;
            return this;
        }

        public PreDoUiState build() {
            // Passes status and error to StatusState; data is kept here.
            return new PreDoUiState(status, data, error);
        }
    }
}
