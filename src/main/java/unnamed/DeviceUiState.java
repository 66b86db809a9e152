package unnamed;

/**
 * State of one sales-device enrolment call (create, send or verify OTP, commit, update): its
 * status and, when it failed, the error.
 */
public class DeviceUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Throwable error;

    public DeviceUiState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }

    public static class Builder {
        public ResourceStatusHolder.ResourceStatus status;
        public Throwable error;

        public Builder status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        public DeviceUiState build() {
            return new DeviceUiState(status, error);
        }
    }
}
