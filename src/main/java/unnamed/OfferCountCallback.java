package unnamed;

/**
 * The offers list: fetches the offers and keeps the number of offers left by the filter.
 */
public class OfferCountCallback extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<ResourceState> offersState;
    public int filterCount;

    public OfferCountCallback(OffersRemoteSource offersSource, ResourceLiveData<ResourceState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        ResourceRequests.track(this, offersState, offersSource.getOffers(GcPreferenceStore.getInstance().getCurrentPurchaseId(), false));
    }

    public void onCountChanged(int count) {
        filterCount = count;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public ResourceLiveData<ResourceState> getOffersUiObservable() {
        return offersState;
    }

    public void reset() {
        ResourceRequests.idle(offersState);
    }
}
