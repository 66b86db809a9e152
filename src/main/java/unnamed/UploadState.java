package unnamed;

/**
 * State of a document upload.
 */
public class UploadState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Throwable error;

    public UploadState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return error != null ? error.getMessage() : null;
    }
}
