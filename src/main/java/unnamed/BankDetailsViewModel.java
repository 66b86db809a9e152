package unnamed;

/**
 * Customer bank details.
 */
public class BankDetailsViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;
    public ResourceLiveData<ResourceState> purchaseDetailState;

    public BankDetailsViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState, ResourceLiveData<ResourceState> purchaseDetailState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
        this.purchaseDetailState = purchaseDetailState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getPurchaseDetailUIObservable() {
        return purchaseDetailState;
    }

    public void resetData() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(purchaseDetailState);
    }
}
