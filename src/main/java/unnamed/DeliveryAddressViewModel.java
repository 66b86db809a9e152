package unnamed;

/**
 * Delivery address and PIN code lookup.
 */
public class DeliveryAddressViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> addressUpdateState;
    public ResourceLiveData<ResourceState> pinCodeState;

    public DeliveryAddressViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> addressUpdateState, ResourceLiveData<ResourceState> pinCodeState) {
        this.repository = repository;
        this.addressUpdateState = addressUpdateState;
        this.pinCodeState = pinCodeState;
    }

    public ResourceLiveData<ResourceState> getAddressUpdateUIObservable() {
        return addressUpdateState;
    }

    public ResourceLiveData<ResourceState> getAddressUsingPinCodeObservable() {
        return pinCodeState;
    }

    public void resetStates() {
        ResourceRequests.idle(addressUpdateState);
        ResourceRequests.idle(pinCodeState);
    }
}
