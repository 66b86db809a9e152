/*
 * Status-and-error state for session requests, adding only a builder that creates SessionState
 * instances.
 */
package unnamed;

/**
 * State of a session request (create or delete) posted by SessionViewModel.
 */
public class SessionState extends StatusState {

    public SessionState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<SessionState> builder() {
        return new Builder<>(SessionState::new);
    }
}
