package unnamed;

/**
 * State of the initial order commit (the conversion step before the agreements), posted by
 * LoanAgreementViewModel.commitOrderInit.
 */
public class OrderInitCommitState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final Throwable error;

    public OrderInitCommitState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }
}
