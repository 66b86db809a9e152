package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessory;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serial number validation of wearables: the serial number is sent as the bundled accessory of the
 * current order.
 */
public class WearableImeiNoVerificationViewModel extends BaseViewModel {
    public static final String TAG = "WearableImeiNoVerificationViewModel";
    public OrderRepository repository;
    public PurchaseRepository purchaseRepository;
    public ResourceLiveData<OrderUiState> orderState;

    public WearableImeiNoVerificationViewModel(OrderRepository repository, PurchaseRepository purchaseRepository, ResourceLiveData<OrderUiState> orderState) {
        this.repository = repository;
        this.purchaseRepository = purchaseRepository;
        this.orderState = orderState;
    }

    public void fetchPurchaseDetails() {
        run(purchaseRepository.fetchCurrentPurchase(), null);
    }

    /**
     * Validates one accessory identified by the serial number (or IMEI); success marks the add-ons
     * as verified. Main thread only.
     */
    public void verifyWearableSerialNumber(String serialNumber) {
        List<BundleAccessory> accessories = new ArrayList<>();
        accessories.add(BundleAccessory.builder().serialNumber(serialNumber).build());
        BundleAccessoriesReq request = BundleAccessoriesReq.builder().bundleAccessoryList(accessories).build();
        run(repository.addBundleAccessoriesToOrder(request), KycStep.ADDONS_VERIFIED);
    }

    private void run(Single request, KycStep stepOnSuccess) {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> onSuccess(stepOnSuccess), error -> onError((Throwable) error)));
    }

    public final void onSuccess(KycStep stepOnSuccess) {
        Logger.debug(TAG, "wearable request Success");
        if (stepOnSuccess != null) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(stepOnSuccess.getCode());
        }
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onError(Throwable throwable) {
        Logger.error(TAG, "wearable request Error : " + throwable.getMessage());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(throwable).build());
    }

    public ResourceLiveData<OrderUiState> getOrderUiObservable() {
        return orderState;
    }

    public void resetState() {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
}
