package unnamed;

/**
 * State of the config fetch posted by SessionViewModel.
 */
public class ConfigState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Throwable error;

    public ConfigState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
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
        private ResourceStatusHolder.ResourceStatus status;
        private Throwable error;

        public Builder status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        public ConfigState build() {
            return new ConfigState(status, error);
        }
    }
}
