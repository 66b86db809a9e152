/*
 * Same shape as ConfigState: a status and error pair, created through a Builder whose factory is
 * this class's constructor.
 */
package unnamed;

/**
 * State of the config fetch that follows login: its status and, when it failed, the error.
 */
public class ConfigUiState extends StatusState {

    public ConfigUiState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<ConfigUiState> builder() {
        return new Builder<>(ConfigUiState::new);
    }
}
