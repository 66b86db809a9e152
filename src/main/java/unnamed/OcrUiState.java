package unnamed;

/**
 * State of the OCR check of a photographed form: on success the data is the quality score.
 */
public class OcrUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Object data;
    public final Throwable error;

    public OcrUiState(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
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

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ResourceStatusHolder.ResourceStatus status;
        private Object data;
        private Throwable error;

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

        public OcrUiState build() {
            return new OcrUiState(status, data, error);
        }
    }
}
