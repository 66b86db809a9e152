/*
 * View model whose offersState follows a request for the offers of the saved device model.
 * fetchOffers and loadCachedOffers both start OffersUiState.track with getOffersWithModelCode, and
 * reset returns the state to idle. The purchase id and model code are read from GcPreferenceStore
 * on every call.
 */
package unnamed;

/**
 * Offer details and accessories: fetches the offers of the device model the offers list saved.
 */
public class OfferDetailsViewModel extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<OffersUiState> offersState;

    public OfferDetailsViewModel(OffersRemoteSource offersSource, ResourceLiveData<OffersUiState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        // Both values come from preferences when this is called, so the offers list must have
        // stored the device model code first.
        OffersUiState.track(this, offersState, offersSource.getOffersWithModelCode(GcPreferenceStore.getInstance().getCurrentPurchaseId(),
                false, GcPreferenceStore.getInstance().getDeviceModelCode()));
    }

    /**
     * Loads the offers of the current device model, whose devices (the given unique ids: IMEIs or
     * serial numbers) are still pending.
     */
    public void loadCachedOffers(java.util.List<String> uniqueIds) {
        OffersUiState.track(this, offersState, offersSource.getOffersWithModelCode(GcPreferenceStore.getInstance().getCurrentPurchaseId(),
                false, GcPreferenceStore.getInstance().getDeviceModelCode()));
    }

    public ResourceLiveData<OffersUiState> getOffersUiState() {
        return offersState;
    }

    public void reset() {
        // Returns the observable state to idle, so observers no longer see the earlier request's
        // result.
        OffersUiState.idle(offersState);
    }
}
