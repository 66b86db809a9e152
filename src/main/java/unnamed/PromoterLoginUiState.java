/*
 * Carries the login status and any error, built through the StatusState builder, which gets this
 * class's constructor as its factory.
 */
package unnamed;

/**
 * State of the promoter login call: its status and, when it failed, the error.
 */
public class PromoterLoginUiState extends StatusState {

    public PromoterLoginUiState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<PromoterLoginUiState> builder() {
        return new Builder<>(PromoterLoginUiState::new);
    }
}
