/*
 * A StatusState with no fields of its own; its builder produces UiState instances through the
 * two-argument constructor.
 */
package unnamed;

/**
 * State of a document upload or file operation: its status and, when it failed, the error.
 */
public class UiState extends StatusState {

    public UiState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<UiState> builder() {
        return new Builder<>(UiState::new);
    }
}
