/*
 * Only a namespace for ResourceStatus; the private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * Holds the status shared by the resource states that view models post: idle, a request running,
 * and its success or failure.
 */
public final class ResourceStatusHolder {
    private ResourceStatusHolder() {
    }

    public enum ResourceStatus {
        IDLE,
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }
}
