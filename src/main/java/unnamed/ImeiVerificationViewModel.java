/*
 * Sends three device and order requests through one shared path in run. run posts ERROR with the
 * throwable on failure; on success it stores the given KycStep code before posting SUCCESS. Every
 * request reads the selected SKU from GcPreferenceStore, so it must be chosen before these calls.
 * All three getters return the same orderState, and reset and resetState both set it to IDLE.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderValidationReq;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * IMEI and serial number steps: validate the device against the current order (and, premium
 * journey and serial number step, commit it), or create the order with the device (first flow,
 * warehouse order).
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

    public ResourceLiveData<OrderUiState> getOrderUiLiveData() {
        return orderState;
    }

    /**
     * Validates the IMEI of the selected SKU on the current order; success marks the offer as
     * verified. Main thread only.
     */
    public void validateImei(String imei) {
        // The offer becomes OFFER_VERIFIED only after the server accepts the IMEI for the selected
        // SKU. A rejection posts ERROR and leaves the stored step as it was.
        run(validation(imei), KycStep.OFFER_VERIFIED);
    }

    /**
     * Premium journey's IMEI step (after the auto-debit) and the serial number step of TVs and
     * wearables (after the pre-delivery order): the device (IMEI or serial number) is validated,
     * as validateImei does, on the order the checkout created and the customer signed, and kept:
     * once the offer is verified the screen shows it locked, also when the commit then fails. Then
     * the order is committed (the premium loan agreement and auto-debit steps leave that to this
     * one) and goes on to its pre-delivery order, or, after the serial number, to its delivery
     * order. Main thread only.
     */
    public void createOrder(String imeiOrSerial) {
        // Stored before any request, so the entered value is kept even if validation or the commit
        // fails.
        GcPreferenceStore.getInstance().setSelectedImeiOrSerial(imeiOrSerial);
        // doOnSuccess writes OFFER_VERIFIED as soon as validation passes, and flatMap starts the
        // commit only then. A failed commit posts ERROR with the stored step still OFFER_VERIFIED;
        // a successful one moves it to PRE_DO_VERIFIED.
        run(validation(imeiOrSerial)
                .doOnSuccess(validated -> GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getCode()))
                .flatMap(validated -> repository.updateOrderCommit(OrderUpdateCommitReq.builder().build())),
                KycStep.PRE_DO_VERIFIED);
    }

    /**
     * Creates the order of the selected offer with the entered IMEI, its add-ons and wearable
     * add-ons; on success the offer is marked selected and the wearable down payment, when given,
     * is added to the stored down payment. Main thread only.
     */
    public void createOrder(String imei, List<String> addons, ArrayList<OrderAddonInfo> wearableAddons, Float downPayment) {
        OrderReq.Builder builder = OrderReq.builder()
                .sku(GcPreferenceStore.getInstance().getSelectedSkuId())
                .IMEI(imei);
        String tenure = GcPreferenceStore.getInstance().getSelectedMultiTenureKey();
        // A null or empty tenure key sends 0. A key that is not a number throws
        // NumberFormatException from this call before orderState changes.
        builder.tenure(TextUtils.isEmpty(tenure) ? 0L : Long.parseLong(tenure));
        // Null or empty lists are left off the request. addons is copied into a new list, while
        // wearableAddons is passed as given.
        if (addons != null && !addons.isEmpty()) {
            builder.addons(new ArrayList<>(addons));
        }
        if (wearableAddons != null && !wearableAddons.isEmpty()) {
            builder.wearableaddons(wearableAddons);
        }
        // The down payment is added only after the order is created, so a failed creation leaves
        // the stored amount untouched.
        run(repository.createOrder(builder.build()).doOnSuccess(created -> addDownPayment(downPayment)), KycStep.OFFER_SELECTED);
    }

    private static void addDownPayment(Float downPayment) {
        if (downPayment != null) {
            try {
                // Example: a stored "1000" plus 250 stores "1250.0". A stored value that is null
                // or not a number is only logged, and the amount stays as it was.
                Float total = Float.parseFloat(GcPreferenceStore.getInstance().getDownPaymentAmount()) + downPayment;
                GcPreferenceStore.getInstance().setDownPaymentAmount(total.toString());
            } catch (Exception e) {
                Logger.error(TAG, "Exception in parsing downpayment");
            }
        }
    }

    private Single<Boolean> validation(String imei) {
        OrderValidationReq request = OrderValidationReq.builder()
                .sku(GcPreferenceStore.getInstance().getSelectedSkuId())
                .IMEI(imei)
                .build();
        return repository.requestValidation(request);
    }

    /**
     * setValue makes IN_PROGRESS visible at once on the calling thread, which must be the main
     * thread. Results are delivered on a computation thread and so use postValue.
     */
    private void run(Single request, KycStep stepOnSuccess) {
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> onSuccess(stepOnSuccess), error -> onError((Throwable) error)));
    }

    public final void onSuccess(KycStep stepOnSuccess) {
        Logger.debug(TAG, "order request Success");
        // The step code is stored before SUCCESS is posted, so an observer reacting to SUCCESS
        // already reads the new step.
        GcPreferenceStore.getInstance().setPurchaseStateCode(stepOnSuccess.getCode());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onError(Throwable throwable) {
        Logger.error(TAG, "order request Error : " + throwable.getMessage());
        orderState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(throwable).build());
    }

    public void reset() {
        // Sets IDLE synchronously with setValue, like the IN_PROGRESS in run, so call it from the
        // main thread.
        orderState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }

    public void resetState() {
        reset();
    }
}
