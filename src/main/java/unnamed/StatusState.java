/*
 * An immutable pair of status and error that subclasses reuse, with a generic builder that hands
 * both values to the subclass constructor.
 */
package unnamed;

import java.util.function.BiFunction;

/**
 * The state of one request a view model posts: its status and, when it failed, the error. The
 * states of the login, config, session, sales-device, document, upload, order, pre-delivery-order,
 * OCR, offers and sales-rules requests build on it.
 */
public class StatusState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Throwable error;

    public StatusState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }

    /** Builds a state of type S from the status and error it is given. */
    public static class Builder<S extends StatusState> {
        /**
         * The state type's constructor reference, for example SessionState::new, which build
         * calls.
         */
        private final BiFunction<ResourceStatusHolder.ResourceStatus, Throwable, S> factory;
        /**
         * Fields left unset stay null, so a build without error gives a state whose error is null.
         */
        private ResourceStatusHolder.ResourceStatus status;
        private Throwable error;

        public Builder(BiFunction<ResourceStatusHolder.ResourceStatus, Throwable, S> factory) {
            this.factory = factory;
        }

        public Builder<S> status(ResourceStatusHolder.ResourceStatus status) {
            this.status = status;
            return this;
        }

        public Builder<S> error(Throwable error) {
            this.error = error;
            return this;
        }

        /**
         * Each build makes a new state from the current values, so one builder can produce several
         * states.
         */
        public S build() {
            return factory.apply(status, error);
        }
    }
}
