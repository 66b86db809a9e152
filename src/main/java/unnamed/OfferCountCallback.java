/*
 * View model with two observables. offersState follows the offers request that fetchOffers starts
 * through OffersUiState.track, and reset returns it to idle. filterCount holds the latest count
 * reported through onCountChanged.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The offers list: fetches the offers and keeps the number of offers left by the filter.
 */
public class OfferCountCallback extends BaseViewModel {
    public OffersRemoteSource offersSource;
    public ResourceLiveData<OffersUiState> offersState;
    public final MutableLiveData<Integer> filterCount = new MutableLiveData<>();

    public OfferCountCallback(OffersRemoteSource offersSource, ResourceLiveData<OffersUiState> offersState) {
        this.offersSource = offersSource;
        this.offersState = offersState;
    }

    public void fetchOffers() {
        // The current purchase id is read from GcPreferenceStore at call time, so it must be
        // stored before this runs.
        OffersUiState.track(this, offersState, offersSource.getOffers(GcPreferenceStore.getInstance().getCurrentPurchaseId(), false));
    }

    public void onCountChanged(int count) {
        // LiveData.setValue must run on the main thread and throws from any other thread.
        filterCount.setValue(count);
    }

    public LiveData<Integer> getFilterCount() {
        return filterCount;
    }

    public ResourceLiveData<OffersUiState> getOffersUiObservable() {
        return offersState;
    }

    public void reset() {
        OffersUiState.idle(offersState);
    }
}
