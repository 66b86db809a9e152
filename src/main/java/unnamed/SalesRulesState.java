package unnamed;

/**
 * State of the dealer capability check against the sales rules.
 */
public class SalesRulesState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Boolean data;
    public final Throwable error;

    public SalesRulesState(ResourceStatusHolder.ResourceStatus status, Boolean data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }
}
