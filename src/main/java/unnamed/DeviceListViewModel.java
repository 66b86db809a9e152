package unnamed;

/**
 * The device list: fetches the purchase offers (GET purchases/{pid}/offers).
 */
public class DeviceListViewModel extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<ResourceState> offersState;

    public DeviceListViewModel(OffersRemoteSource offersSource, ResourceLiveData<ResourceState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        ResourceRequests.track(this, offersState, offersSource.getOffers(GcPreferenceStore.getInstance().getCurrentPurchaseId(), false));
    }

    public void loadOffers() {
        fetchOffers();
    }

    public ResourceLiveData<ResourceState> getOffersState() {
        return offersState;
    }

    public ResourceLiveData<ResourceState> getOffersLiveData() {
        return offersState;
    }

    public void reset() {
        ResourceRequests.idle(offersState);
    }

    public void clearData() {
        reset();
    }
}
