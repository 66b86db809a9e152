package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderValidationReq;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * IMEI step: validates the device IMEI against the current order.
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
        OrderValidationReq request = OrderValidationReq.builder()
                .sku(GcPreferenceStore.getInstance().getSelectedSkuId())
                .IMEI(imei)
                .build();
        run(repository.requestValidation(request), KycStep.OFFER_VERIFIED);
    }

    /**
     * Premium journey: the device (IMEI or serial number) of the order the checkout created is
     * validated on that order, as validateImei does, and kept: once the offer is verified the
     * screen shows it locked. Main thread only.
     */
    public void createOrder(String imeiOrSerial) {
        GcPreferenceStore.getInstance().setSelectedImeiOrSerial(imeiOrSerial);
        validateImei(imeiOrSerial);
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
