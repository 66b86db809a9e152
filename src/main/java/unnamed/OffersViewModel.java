/*
 * Loads the multi-financier offers for the purchase id stored in GcPreferenceStore and exposes the
 * result through two LiveData objects and one plain field. fetchMultiFinancierOffers sets
 * IN_PROGRESS synchronously and wraps the retrofit call in a Single through
 * NetworkResponseObserver. On an io thread it casts the emitted object, stores the NBFC list,
 * posts the financiers and then the SUCCESS state; a failure posts ERROR instead. release clears
 * all three, so observers then receive null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOffersRetrofit;
import com.samsung.android.sure.merchant.domain.model.offers.Financier;
import com.samsung.android.sure.merchant.domain.model.offers.MultiFinancierOffersResponse;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The financing-partner offers: fetches the financiers of the current purchase and publishes them
 * and the NBFCs the server enabled for it.
 */
public class OffersViewModel extends BaseViewModel {
    private final IOffersRetrofit retrofit;
    private final MutableLiveData<List<Financier>> financiers = new MutableLiveData<>();
    private final MutableLiveData<MultiFinancierOffersUiState> multiFinancierOffersState = new MutableLiveData<>();
    /**
     * Set on the io-scheduler thread when a response arrives. It is null before the first success
     * and again after release.
     */
    private List<String> enabledNbfcs;

    public OffersViewModel(IOffersRetrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** IN_PROGRESS at once; then the financiers and SUCCESS with the enabled NBFCs, or ERROR. */
    public void fetchMultiFinancierOffers() {
        // setValue rather than postValue, so the caller must be on the main thread. Observers see
        // IN_PROGRESS before the request even starts.
        multiFinancierOffersState.setValue(new MultiFinancierOffersUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        String pid = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        Single<Object> request = Single.create(emitter -> retrofit.getMultiFinancierOffers(pid)
                .subscribe(new NetworkResponseObserver(emitter, "getMultiFinancierOffers")));
        addDisposable(request.subscribeOn(Schedulers.io()).subscribe(
                res -> {
                    MultiFinancierOffersResponse response = (MultiFinancierOffersResponse) res;
                    enabledNbfcs = response.nbfcList();
                    // A null financier list leaves the previous value of financiers in place, yet
                    // SUCCESS is still posted with the NBFC list.
                    if (response.financiers() != null) {
                        financiers.postValue(response.financiers());
                    }
                    multiFinancierOffersState.postValue(new MultiFinancierOffersUiState(
                            ResourceStatusHolder.ResourceStatus.SUCCESS, response.nbfcList(), null));
                },
                error -> multiFinancierOffersState.postValue(new MultiFinancierOffersUiState(
                        ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public List<String> getEnabledNbfcs() {
        return enabledNbfcs;
    }

    public MutableLiveData<List<Financier>> getFinanciersObservable() {
        return financiers;
    }

    public MutableLiveData<MultiFinancierOffersUiState> getMultiFinancierOffersUiObservable() {
        return multiFinancierOffersState;
    }

    /** Drops the last result, so a new screen fetches again. */
    public void release() {
        enabledNbfcs = null;
        // setValue here also requires the main thread. Observers of both LiveData objects receive
        // null, so they must handle a null list and a null state.
        financiers.setValue(null);
        multiFinancierOffersState.setValue(null);
    }
}
