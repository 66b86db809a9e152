/*
 * An immutable snapshot that tells observers which OSV step a status belongs to. A FETCH_OSV_DOCS
 * success fills result, a CONVERT_OSV_DOCS success fills docPaths, and ERROR fills only error. The
 * IDLE state from reset has a null step, so observers must allow step to be null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * State of the OSV document requests: fetching the documents, then converting them to page images.
 */
public class OsvDocUiState {
    public enum Step {
        FETCH_OSV_DOCS,
        CONVERT_OSV_DOCS
    }

    public final ResourceStatusHolder.ResourceStatus status;
    public final Step step;
    public final OsvDocResult result;
    public final ArrayList<String> docPaths;
    public final Throwable error;

    public OsvDocUiState(ResourceStatusHolder.ResourceStatus status, Step step, OsvDocResult result, ArrayList<String> docPaths,
                         Throwable error) {
        this.status = status;
        this.step = step;
        this.result = result;
        this.docPaths = docPaths;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Step getStep() {
        return step;
    }

    public OsvDocResult getResult() {
        return result;
    }

    public ArrayList<String> getDocPaths() {
        return docPaths;
    }

    /**
     * Returns null when there is no error or when its message is null.
     */
    public String getErrorMessage() {
        return error != null ? error.getMessage() : null;
    }
}
