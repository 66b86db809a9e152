package unnamed;

/**
 * Customer home address.
 */
public class HomeAddressViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> addressState;
    public ResourceLiveData<ResourceState> purchaseState;

    public HomeAddressViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> addressState, ResourceLiveData<ResourceState> purchaseState) {
        this.repository = repository;
        this.addressState = addressState;
        this.purchaseState = purchaseState;
    }

    public void fetchHomeAddress() {
        ResourceRequests.track(this, addressState, repository.fetchCurrentPurchase());
    }

    public ResourceLiveData<ResourceState> getAddressObservable() {
        return addressState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public void resetState() {
        ResourceRequests.idle(addressState);
        ResourceRequests.idle(purchaseState);
    }
}
