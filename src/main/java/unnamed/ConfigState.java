/*
 * builder() returns a Builder that creates ConfigState instances through this constructor, so the
 * subtype is kept.
 */
package unnamed;

/**
 * State of the config fetch posted by SessionViewModel.
 */
public class ConfigState extends StatusState {

    public ConfigState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<ConfigState> builder() {
        return new Builder<>(ConfigState::new);
    }
}
