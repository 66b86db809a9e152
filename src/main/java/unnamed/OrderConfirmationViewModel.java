/*
 * Sends an empty commit request through OrderRepository and reports its progress on the
 * purchase-detail LiveData passed in. confirmOrder sets IN_PROGRESS, runs the request on io and
 * handles the result on computation. On success it first stores the conversion flag and then posts
 * SUCCESS with the response; on failure it logs the message and posts ERROR. reset puts the state
 * back to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;

import io.reactivex.schedulers.Schedulers;

/**
 * Confirms (commits) the order before auto-debit is set up; on success the conversion is stored
 * as complete so that it is not confirmed again.
 */
public class OrderConfirmationViewModel extends BaseViewModel {
    public static final String TAG = "OrderConfirmationViewModel";
    public OrderRepository repository;
    /**
     * Injected rather than created here, so whoever passes it in observes the same object this
     * class updates.
     */
    public ResourceLiveData<ResourceState> purchaseDetailState;

    public OrderConfirmationViewModel(OrderRepository repository, ResourceLiveData<ResourceState> purchaseDetailState) {
        this.repository = repository;
        this.purchaseDetailState = purchaseDetailState;
    }

    public ResourceLiveData<ResourceState> getPurchaseDetailUiObservable() {
        return purchaseDetailState;
    }

    /** Main thread only; the result is posted from a background thread. */
    public void confirmOrder() {
        purchaseDetailState.setValue(new ResourceState<>(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        addDisposable(repository.updateOrderCommit(OrderUpdateCommitReq.builder().build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(done -> {
                    // Stored before SUCCESS is posted, so an observer reacting to SUCCESS already
                    // reads the flag as TRUE.
                    GcPreferenceStore.getInstance().setIsConversionComplete(Boolean.TRUE);
                    purchaseDetailState.postValue(new ResourceState<>(ResourceStatusHolder.ResourceStatus.SUCCESS, done, null));
                }, error -> {
                    Logger.error(TAG, "confirmOrder : " + error.getMessage());
                    purchaseDetailState.postValue(new ResourceState<>(ResourceStatusHolder.ResourceStatus.ERROR, null, error));
                }));
    }

    public void reset() {
        // setValue, so this must run on the main thread. IDLE carries neither data nor an error.
        purchaseDetailState.setValue(new ResourceState<>(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }
}
