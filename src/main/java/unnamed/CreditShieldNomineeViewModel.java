package unnamed;

/**
 * Credit shield insurance nominee.
 */
public class CreditShieldNomineeViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> nomineeState;

    public CreditShieldNomineeViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> nomineeState) {
        this.repository = repository;
        this.nomineeState = nomineeState;
    }

    public ResourceLiveData<ResourceState> getUIObservable() {
        return nomineeState;
    }

    public void resetData() {
        ResourceRequests.idle(nomineeState);
    }
}
