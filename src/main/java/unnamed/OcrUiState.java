/*
 * A UI state for the OCR check that reuses OrderUiState's status, data and error, and exposes the
 * data through getData.
 */
package unnamed;

/**
 * State of the OCR check of a photographed form: on success the data is the quality score. It is
 * built as an order request's state is.
 */
public class OcrUiState extends OrderUiState {

    public OcrUiState(ResourceStatusHolder.ResourceStatus status, Object data, Throwable error) {
        super(status, data, error);
    }

    public Object getData() {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends OrderUiState.Builder {

        @Override
        public OcrUiState build() {
            // Overriding build makes builder() produce an OcrUiState from the fields the inherited
            // builder collects.
            return new OcrUiState(status, data, error);
        }
    }
}
