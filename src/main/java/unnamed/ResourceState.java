/*
 * Immutable holder for one request outcome, built through ResourceStateBuilder. The fluent builder
 * methods and their set-prefixed twins write the same builder fields, and build copies those
 * fields into the final ones. getState returns the same field as getStatus, and getErrorMessage
 * returns the same value as getMessage, so either name can be used.
 */
package unnamed;

/**
 * One state of a request that a view model posts to its ResourceLiveData: the status, the data on
 * success and the error on failure.
 */
public class ResourceState<T> {
    public final ResourceStatusHolder.ResourceStatus status;
    public final T data;
    public final Throwable error;

    public ResourceState(ResourceStatusHolder.ResourceStatus status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /**
     * Each call returns a fresh builder whose fields start null, so any of status, data or error
     * left unset stays null in the built state.
     */
    public static <T> ResourceStateBuilder<T> builder() {
        return new ResourceStateBuilder<>();
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public ResourceStatusHolder.ResourceStatus getState() {
        return status;
    }

    /** The message of the error, or null when there is none. */
    public String getMessage() {
        return error != null ? error.getMessage() : null;
    }

    public static class ResourceStateBuilder<T> {
        public ResourceStatusHolder.ResourceStatus status;
        public T data;
        public Throwable error;

        public ResourceStateBuilder<T> status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        /**
         * Delegates to status, so both names always set the same field.
         */
        public ResourceStateBuilder<T> setStatus(ResourceStatusHolder.ResourceStatus status) {
            return status(status);
        }

        public ResourceStateBuilder<T> data(T data) {
            this.data = data;
            return this;
        }

        public ResourceStateBuilder<T> setData(T data) {
            return data(data);
        }

        public ResourceStateBuilder<T> error(Throwable error) {
            this.error = error;
            return this;
        }

        public ResourceStateBuilder<T> setError(Throwable error) {
            return error(error);
        }

        /**
         * Reads the builder fields as they are at call time; the same builder can be changed and
         * built again for another state.
         */
        public ResourceState<T> build() {
            return new ResourceState<>(status, data, error);
        }
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
