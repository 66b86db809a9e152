package unnamed;

/**
 * Offer details and accessories: fetches the offers, or publishes offers already at hand.
 */
public class OfferDetailsViewModel extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<ResourceState> offersState;

    public OfferDetailsViewModel(OffersRemoteSource offersSource, ResourceLiveData<ResourceState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        ResourceRequests.track(this, offersState, offersSource.getOffers(GcPreferenceStore.getInstance().getCurrentPurchaseId(), false));
    }

    public void loadCachedOffers(java.util.List<String> offers) {
        offersState.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).data(offers).build());
    }

    public ResourceLiveData<ResourceState> getOffersUiState() {
        return offersState;
    }

    public void reset() {
        ResourceRequests.idle(offersState);
    }
}
