/*
 * Submits the financier chosen for the purchase whose id is stored in GcPreferenceStore and
 * exposes the call's progress as PurchaseUiState. IN_PROGRESS is set at once on the calling
 * thread, and SUCCESS with the response or ERROR with the throwable is posted later from an io
 * thread. The tag is saved as the partner type only after the server accepts it. reset sets the
 * value to null so an observer that attaches later sees no old outcome.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit;
import com.samsung.android.sure.merchant.domain.model.purchase.FinancierSelectionRequest;


import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the financier the customer chose for the current purchase and publishes the outcome.
 */
public class FinancierSelectionViewModel extends BaseViewModel {
    private final IPurchaseRetrofit retrofit;
    private final MutableLiveData<PurchaseUiState> purchaseState = new MutableLiveData<>();

    public FinancierSelectionViewModel(IPurchaseRetrofit retrofit) {
        this.retrofit = retrofit;
    }

    public void selectFinancier(String nbfcTag) {
        // setValue, not postValue, so this must run on the main thread; it makes IN_PROGRESS
        // visible before any result can be posted.
        purchaseState.setValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        String pid = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        Single<Object> request = Single.create(emitter -> retrofit.selectFinancier(
                FinancierSelectionRequest.builder().nbfcTag(nbfcTag).build(), pid)
                .subscribe(new NetworkResponseObserver(emitter, "selectFinancier")));
        // There is no observeOn, so both callbacks run on an io thread, which is why they use
        // postValue.
        addDisposable(request.subscribeOn(Schedulers.io()).subscribe(
                res -> {
                    // Stored before SUCCESS is posted, so an observer reacting to SUCCESS already
                    // reads the new partner type.
                    GcPreferenceStore.getInstance().setNbfcPartnerType(nbfcTag);
                    purchaseState.postValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, res, null));
                },
                error -> purchaseState.postValue(new PurchaseUiState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public MutableLiveData<PurchaseUiState> getPurchaseUiObservable() {
        return purchaseState;
    }

    public void reset() {
        purchaseState.setValue(null);
    }
}
