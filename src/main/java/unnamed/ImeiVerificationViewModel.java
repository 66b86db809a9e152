package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderValidationReq;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * IMEI step: validates the device IMEI against the current order (and, premium journey, commits
 * it).
 */
public class ImeiVerificationViewModel extends BaseViewModel {
    public static final String TAG = "ImeiVerificationViewModel";
    public OrderRepository repository;
    public ResourceLiveData<OrderUiState> orderState;

    public ImeiVerificationViewModel(OrderRepository repository, ResourceLiveData<OrderUiState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<OrderUiState> getOrderUiObservable() {
        return orderState;
    }

    public ResourceLiveData<OrderUiState> getOrderUiStateLiveData() {
        return orderState;
    }

    /**
     * Validates the IMEI of the selected SKU on the current order; success marks the offer as
     * verified. Main thread only.
     */
    public void validateImei(String imei) {
        run(validation(imei), KycStep.OFFER_VERIFIED);
    }

    /**
     * Premium journey: the device (IMEI or serial number) of the order the checkout created is
     * validated on that order, as validateImei does, and kept: once the offer is verified the
     * screen shows it locked, also when the commit then fails. Then the order is committed (the
     * premium loan agreement and auto-debit steps leave that to this one), and the committed order
     * goes on to its pre-delivery order. Main thread only.
     */
    public void createOrder(String imeiOrSerial) {
        GcPreferenceStore.getInstance().setSelectedImeiOrSerial(imeiOrSerial);
        run(validation(imeiOrSerial)
                .doOnSuccess(validated -> GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getCode()))
                .flatMap(validated -> repository.updateOrderCommit(OrderUpdateCommitReq.builder().build())),
                KycStep.PRE_DO_VERIFIED);
    }

    private Single<Boolean> validation(String imei) {
        OrderValidationReq request = OrderValidationReq.builder()
                .sku(GcPreferenceStore.getInstance().getSelectedSkuId())
                .IMEI(imei)
                .build();
        return repository.requestValidation(request);
    }

    private void run(Single request, KycStep stepOnSuccess) {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> onSuccess(stepOnSuccess), error -> onError((Throwable) error)));
    }

    public final void onSuccess(KycStep stepOnSuccess) {
        Logger.debug(TAG, "order request Success");
        GcPreferenceStore.getInstance().setPurchaseStateCode(stepOnSuccess.getCode());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onError(Throwable throwable) {
        Logger.error(TAG, "order request Error : " + throwable.getMessage());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(throwable).build());
    }

    public void reset() {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }

    public void resetState() {
        reset();
    }
}
