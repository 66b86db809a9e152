/*
 * Pairs an upload's status with its failure; getErrorMessage gives that failure's message, or
 * null.
 */
package unnamed;

/**
 * State of a document upload.
 */
public class UploadState extends StatusState {

    public UploadState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public String getErrorMessage() {
        return error != null ? error.getMessage() : null;
    }
}
