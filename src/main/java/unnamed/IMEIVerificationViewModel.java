package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * IMEI step of the first flow: creates the order of the selected offer with the entered IMEI,
 * its add-ons and wearable add-ons.
 */
public class IMEIVerificationViewModel extends BaseViewModel {
    public static final String TAG = "IMEIVerificationViewModel";
    public OrderRepository repository;
    public ResourceLiveData<OrderUiState> orderState;

    public IMEIVerificationViewModel(OrderRepository repository, ResourceLiveData<OrderUiState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<OrderUiState> getOrderUiStateLiveData() {
        return orderState;
    }

    public ResourceLiveData<OrderUiState> getOrderUiLiveData() {
        return orderState;
    }

    /** Creates the order of a serial-numbered device (CE): no add-ons, no down payment. */
    public void createOrder(String imei) {
        createOrder(imei, null, null, null);
    }

    /**
     * Creates the order; on success the offer is marked selected and the wearable down payment,
     * when given, is added to the stored down payment. Main thread only.
     */
    public void createOrder(String imei, List<String> addons, ArrayList<OrderAddonInfo> wearableAddons, Float downPayment) {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        OrderReq.Builder builder = OrderReq.builder()
                .sku(GcPreferenceStore.getInstance().getSelectedSkuId())
                .IMEI(imei);
        String tenure = GcPreferenceStore.getInstance().getSelectedMultiTenureKey();
        builder.tenure(TextUtils.isEmpty(tenure) ? 0L : Long.parseLong(tenure));
        if (addons != null && !addons.isEmpty()) {
            builder.addons(new ArrayList<>(addons));
        }
        if (wearableAddons != null && !wearableAddons.isEmpty()) {
            builder.wearableaddons(wearableAddons);
        }
        addDisposable(repository.createOrder(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> onCreateOrderSuccess(downPayment), error -> onCreateOrderError((Throwable) error)));
    }

    public final void onCreateOrderSuccess(Float downPayment) {
        Logger.debug(TAG, "Create Order Success");
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_SELECTED.getCode());
        if (downPayment != null) {
            try {
                Float total = Float.parseFloat(GcPreferenceStore.getInstance().getDownPaymentAmount()) + downPayment;
                GcPreferenceStore.getInstance().setDownPaymentAmount(total.toString());
            } catch (Exception e) {
                Logger.error(TAG, "Exception in parsing downpayment");
            }
        }
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onCreateOrderError(Throwable throwable) {
        Logger.error(TAG, "Create Order Error : " + throwable.getMessage());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(throwable).build());
    }

    public void reset() {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
}
