/*
 * Sends order requests and reports their progress to observers. createOrder and
 * createSecondaryOrder build the same request from the preference store's selected SKU and tenure,
 * plus any non-empty add-on lists. Each posts IN_PROGRESS to its own observer, calls the
 * repository on the io scheduler and handles the result on the computation scheduler. The handlers
 * post SUCCESS or ERROR to the matching observer, and the primary success also records the
 * purchase step and adds to the stored down payment. resetState returns only the primary observer
 * to IDLE.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderController extends BaseViewModel {
    public static final String TAG = "q20";

    public ResourceLiveData primaryObserver;
    public ResourceLiveData secondaryObserver;
    public OrderRepository orderRepository;

    public OrderController(OrderRepository orderRepository,
                           ResourceLiveData primaryObserver,
                           ResourceLiveData secondaryObserver) {
        this.primaryObserver = primaryObserver;
        this.secondaryObserver = secondaryObserver;
        this.orderRepository = orderRepository;
    }

    public void createOrder(ArrayList addons,
                            ArrayList wearableAddons,
                            Float downPaymentAmount,
                            ArrayList weightedAddOns) {

        // This first update uses setValue from the calling thread. The callbacks below run on the
        // computation scheduler and use postValue.
        primaryObserver.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        OrderReq.Builder orderBuilder = OrderReq.builder();

        orderBuilder.sku(GcPreferenceStore.getInstance().getSelectedSkuId());

        // An empty tenure key sends tenure 0. A non-numeric key throws NumberFormatException here,
        // before any request is made.
        if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getSelectedMultiTenureKey())) {
            orderBuilder.tenure(Integer.parseInt(GcPreferenceStore.getInstance().getSelectedMultiTenureKey()));
        } else {
            orderBuilder.tenure(0L);
        }

        // Null or empty lists are left out of the request rather than sent empty.
        if (addons != null && addons.size() > 0) {
            orderBuilder.addons(addons);
        }

        if (wearableAddons != null && wearableAddons.size() > 0) {
            orderBuilder.wearableaddons(wearableAddons);
        }

        if (weightedAddOns != null && weightedAddOns.size() > 0) {
            orderBuilder.weightedaddons(weightedAddOns);
        }

        OrderReq orderReq = orderBuilder.build();

        // The subscription is registered through addDisposable with this view model's disposables.
        addDisposable(orderRepository.createOrder(orderReq)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(created -> onCreateOrderSuccess(downPaymentAmount, created), throwable -> onCreateOrderError(throwable)));
    }

    public ResourceLiveData getPrimaryObserver() {
        return primaryObserver;
    }

    public ResourceLiveData getSecondaryObserver() {
        return secondaryObserver;
    }

    /**
     * Records the purchase step first, then updates the down payment, then posts SUCCESS.
     */
    public final void onCreateOrderSuccess(Float downPaymentAmount, Boolean aBoolean) {
        Logger.debug(TAG, "Create Order Success");
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_SELECTED.getCode());

        if (downPaymentAmount != null) {
            try {
                // Adds this amount to the stored one: a stored "1000" plus 500 stores "1500.0". A
                // missing or unparsable stored value is logged and left unchanged, and SUCCESS is
                // still posted.
                Float finalAmount = Float.parseFloat(GcPreferenceStore.getInstance().getDownPaymentAmount()) + downPaymentAmount;
                GcPreferenceStore.getInstance().setDownPaymentAmount(finalAmount.toString());
            } catch (Exception e) {
                Logger.error(TAG, "Exception in parsing downpayment");
            }
        }

        primaryObserver.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onCreateOrderError(Throwable throwable) {
        Logger.error(TAG, "Create Order Error : " + throwable.getMessage());

        primaryObserver.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Unlike the primary path, a secondary success changes no stored state.
     */
    public final void onSecondaryOrderSuccess(Boolean aBoolean) {
        Logger.debug(TAG, "Create Order Success");

        secondaryObserver.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onSecondaryOrderError(Throwable throwable) {
        Logger.error(TAG, "Create Order Error : " + throwable.getMessage());

        secondaryObserver.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Builds the request exactly as createOrder does, but sends it through makePrebookOrder and
     * reports to the secondary observer.
     */
    public void createSecondaryOrder(ArrayList addons, ArrayList wearableAddons, Float downPaymentAmount, ArrayList weightedAddOns) {

        secondaryObserver.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        OrderReq.Builder orderBuilder = OrderReq.builder();
        orderBuilder.sku(GcPreferenceStore.getInstance().getSelectedSkuId());

        if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getSelectedMultiTenureKey())) {
            orderBuilder.tenure(Integer.parseInt(GcPreferenceStore.getInstance().getSelectedMultiTenureKey()));
        } else {
            orderBuilder.tenure(0L);
        }

        if (addons != null && addons.size() > 0) {
            orderBuilder.addons(addons);
        }

        if (wearableAddons != null && wearableAddons.size() > 0) {
            orderBuilder.wearableaddons(wearableAddons);
        }

        if (weightedAddOns != null && weightedAddOns.size() > 0) {
            orderBuilder.weightedaddons(weightedAddOns);
        }

        OrderReq orderReq = orderBuilder.build();

        addDisposable(orderRepository.makePrebookOrder(orderReq)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(created -> onSecondaryOrderSuccess(created), throwable -> onSecondaryOrderError(throwable)));

    }

    /**
     * Resets only the primary observer, and only when it is not null.
     */
    public void resetState() {
        if (primaryObserver != null)
            primaryObserver.setValue(OrderUiState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE)
                    .build());
    }
}
