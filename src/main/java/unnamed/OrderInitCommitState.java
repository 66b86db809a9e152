/*
 * Carries only a status and an error, so a successful initial commit delivers no data to
 * observers.
 */
package unnamed;

/**
 * State of the initial order commit (the conversion step before the agreements), posted by
 * LoanAgreementViewModel.commitOrderInit.
 */
public class OrderInitCommitState extends StatusState {

    public OrderInitCommitState(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        super(status, error);
    }
}
