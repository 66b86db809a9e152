/*
 * Immutable result of one financiers request. With no builder, every state is built with all three
 * values, and enabledNbfcs or error is passed as null where it does not apply. The list is kept as
 * passed, not copied.
 */
package unnamed;

import java.util.List;

/**
 * State of the financiers request of the financing-partner screen: its status, the NBFCs the
 * server enabled for the purchase on success, or the error.
 */
public class MultiFinancierOffersUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final List<String> enabledNbfcs;
    public final Throwable error;

    public MultiFinancierOffersUiState(ResourceStatusHolder.ResourceStatus status, List<String> enabledNbfcs, Throwable error) {
        this.status = status;
        this.enabledNbfcs = enabledNbfcs;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public List<String> getEnabledNbfcs() {
        return enabledNbfcs;
    }

    public Throwable getError() {
        return error;
    }
}
