/*
 * Holds the status and error of a device enrolment call. builder gives a Builder that creates
 * instances through this constructor.
 */
package unnamed;

/**
 * State of one sales-device enrolment call (create, send or verify OTP, commit, update): its
 * status and, when it failed, the error.
 */
public class DeviceUiState extends StatusState {

    public DeviceUiState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }

    public static Builder<DeviceUiState> builder() {
        return new Builder<>(DeviceUiState::new);
    }
}
