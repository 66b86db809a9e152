/*
 * Loads the current purchase and publishes progress as IDLE, IN_PROGRESS, SUCCESS or ERROR states
 * through a ResourceLiveData. loadOngoingPurchase sets IN_PROGRESS with setValue, fetches on the
 * io scheduler and handles the result on the computation scheduler. The callbacks therefore run
 * off the calling thread and use postValue, while resetState uses setValue like the load start.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

public class OngoingPurchaseViewModel extends BaseViewModel {
    public static final String TAG = "mb3";
    public PurchaseRepository purchaseStore;
    public ResourceLiveData view;

    public OngoingPurchaseViewModel(PurchaseRepository purchaseStore, ResourceLiveData view) {
        this.view = view;
        this.purchaseStore = purchaseStore;
    }

    public void loadOngoingPurchase() {
        this.view.setValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        // The subscription goes through addDisposable from BaseViewModel instead of being held
        // here.
        addDisposable(this.purchaseStore.fetchCurrentPurchase()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(bool -> OngoingPurchaseViewModel.this.onSuccess(bool),
                        error -> {
                            OngoingPurchaseViewModel.this.onError(error);
                        }));
    }

    public ResourceLiveData getView() {
        return this.view;
    }

    public final void onSuccess(Boolean bool) {
        Logger.debug(TAG, "getOnGoingPurchaseDetails Success");
        // Marks conversion complete whatever Boolean value was emitted; only arrival on the
        // success path matters.
        GcPreferenceStore.getInstance().setIsConversionComplete(Boolean.TRUE);
        this.view.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onError(Throwable th) {
        Logger.error(TAG, "getOnGoingPurchaseDetails Error : " + th.getMessage());
        // The throwable is passed on in the ERROR state, so observers can read it as well as the
        // status.
        this.view.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(th)
                .build());
    }

    public void resetState() {
        ResourceLiveData resourceLiveData = this.view;
        // view is assigned in the constructor but is not final, so it is null-checked before use.
        if (resourceLiveData != null) {
            resourceLiveData.setValue(ResourceState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE)
                    .build());
        }
    }
}
