/*
 * Holds one offers state stream and fills it from the remote offers source, for the purchase whose
 * id is in GcPreferenceStore. loadOffers and clearData are alternate names for fetchOffers and
 * reset.
 */
package unnamed;

/**
 * The device list: fetches the purchase offers (GET purchases/{pid}/offers).
 */
public class DeviceListViewModel extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<OffersUiState> offersState;

    public DeviceListViewModel(OffersRemoteSource offersSource, ResourceLiveData<OffersUiState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        // The purchase id is read when the call is made, so a fetch always targets the purchase
        // that is current at that moment.
        OffersUiState.track(this, offersState, offersSource.getOffers(GcPreferenceStore.getInstance().getCurrentPurchaseId(), false));
    }

    public void loadOffers() {
        fetchOffers();
    }

    public ResourceLiveData<OffersUiState> getOffersState() {
        return offersState;
    }

    public ResourceLiveData<OffersUiState> getOffersLiveData() {
        return offersState;
    }

    public void reset() {
        // Returns the stream to its idle state through OffersUiState.idle.
        OffersUiState.idle(offersState);
    }

    public void clearData() {
        reset();
    }
}
