/*
 * Static entry point passing Dispatcher creation, with its pending limit, to DispatcherProvider.
 */
package unnamed;

public abstract class DispatchFactory {
    public static final Dispatcher create(final int maxPending) {
        return DispatcherProvider.create(maxPending);
    }
}
