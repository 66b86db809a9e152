/*
 * Cancels either the current order or, when no order id is stored yet, the purchase, and reports
 * the outcome through two LiveData observers. cancel chooses the path. Each path either finishes
 * at once for a purchase hold, or marks its observer IN_PROGRESS, sends a cancel request through
 * its repository on the io scheduler and receives the result on the computation scheduler. Success
 * handlers reset NachDocumentManager and post SUCCESS; error handlers reset it only for listed API
 * error codes and always post ERROR with the throwable. resetStates puts both observers back to
 * IDLE.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.order.OrderRequestedState;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseRequestedState;

import io.reactivex.schedulers.Schedulers;

public class CancelRequestPresenter extends BaseViewModel {

    public static final String TAG = "ez";

    public PurchaseRepository purchaseRepository;
    public OrderRepository orderRepository;
    /**
     * purchaseObserver carries the state of the purchase path and orderObserver that of the order
     * path; each path updates only its own observer.
     */
    public ResourceLiveData<ResourceState> purchaseObserver;
    public ResourceLiveData<OrderUiState> orderObserver;

    public ResourceLiveData<OrderUiState> getOrderObserver() {
        return orderObserver;
    }

    public ResourceLiveData<ResourceState> getPurchaseObserver() {
        return purchaseObserver;
    }

    /**
     * Stores the arguments as given, without null checks; the cancel paths dereference their
     * observer, while resetStates skips a null one.
     */
    public CancelRequestPresenter(PurchaseRepository purchaseRepository,
                                  ResourceLiveData<ResourceState> purchaseObserver,
                                  OrderRepository orderRepository,
                                  ResourceLiveData<OrderUiState> orderObserver) {
        this.purchaseObserver = purchaseObserver;
        this.purchaseRepository = purchaseRepository;
        this.orderObserver = orderObserver;
        this.orderRepository = orderRepository;
    }

    /**
     * TextUtils.isEmpty treats a null and an empty stored order id alike, so both go to
     * cancelPurchase; any other id goes to cancelOrder.
     */
    public void cancel(String reason, String reasonText, boolean isPurchaseHold){
        if(TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentOrderId())){
            Logger.info(TAG, "Order not created, so cancel purchase");
            cancelPurchase(reason, reasonText, isPurchaseHold);
        } else {
            Logger.info(TAG, "Order created, so cancel order");
            cancelOrder(reason, reasonText, isPurchaseHold);
        }
    }

    public final void cancelOrder(String reason, String reasonText, boolean isPurchaseHold) {

        // A purchase hold makes no network call: the document manager is reset and SUCCESS is
        // posted at once, so observers never see IN_PROGRESS on this path.
        if(isPurchaseHold){
            NachDocumentManager.getInstance().resetState();
            orderObserver.postValue(OrderUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
            return;
        }

        // setValue updates synchronously and, under LiveData rules, must run on the main thread,
        // so this path expects a main-thread caller; the result handlers use postValue instead.
        orderObserver.setValue(OrderUiState.builder().
                setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());

        OrderUpdateCancelReq.Builder cancelReqBuilder = OrderUpdateCancelReq.builder()
                .reason(reason)
                .reasonText(reasonText);

        if (isPurchaseHold) {
            cancelReqBuilder.state(OrderRequestedState.PURCHASE_HOLD);
        }

        OrderUpdateCancelReq cancelReqBuild = cancelReqBuilder.build();

        // Work runs on the io scheduler and results arrive on the computation scheduler, which is
        // why both handlers post their values rather than set them; the subscription is handed to
        // addDisposable.
        addDisposable(orderRepository.updateOrderCancel(cancelReqBuild)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()).subscribe(
                        this::onOrderCancelSuccess,
                        this::onOrderCancelError
                ));
    }

    /**
     * The Boolean payload is not inspected, so any emission, true or false, counts as success.
     */
    public final void onOrderCancelSuccess(Boolean response) {
        Logger.info(TAG, "updateOrderCancel");
        NachDocumentManager.getInstance().resetState();
        orderObserver.postValue(OrderUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onOrderCancelError(Throwable throwable) {
        Logger.error(TAG, "updateOrderCancel : " + throwable.getMessage());

        // Only an HttpApiException whose error and code are both non-null is examined; the null
        // checks keep the code comparisons from failing when either is missing.
        if(throwable instanceof HttpApiException) {
            HttpApiException httpApiException = (HttpApiException) throwable;
            if(httpApiException.getError() != null && httpApiException.getError().code() != null){
                // For these two codes the document state is reset as on success, yet the observer
                // still receives ERROR.
                if(httpApiException.getError().code() == 400408 ||
                        httpApiException.getError().code() == 400410) {
                    NachDocumentManager.getInstance().resetState();
                }
            }
        }

        // ERROR is posted for every failure and carries the throwable.
        orderObserver.postValue(OrderUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR)
                .setError(throwable).build());
    }

    /**
     * Method to call cancel purchase API
     *
     * @param reason reason for cancellation
     * @param reasonText reason details for cancellation.
     */
    public final void cancelPurchase(String reason, String reasonText, boolean isPurchaseHold) {

        // Same hold shortcut as in cancelOrder: reset and SUCCESS, with no request sent.
        if(isPurchaseHold){
            NachDocumentManager.getInstance().resetState();
            purchaseObserver.postValue(ResourceState.builder()
                    .setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
            return;
        }

        // As in cancelOrder, this setValue needs a main-thread caller.
        purchaseObserver.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        PurchaseCancelReq.Builder cancelReqBuilder = PurchaseCancelReq.builder()
                .reason(reason)
                .reasonText(reasonText) ;

        if(isPurchaseHold){
            cancelReqBuilder.state(PurchaseRequestedState.PURCHASE_HOLD);
        }

        PurchaseCancelReq cancelReqBuild = cancelReqBuilder.build();

        addDisposable(purchaseRepository.cancelPurchase(cancelReqBuild)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()).subscribe(
                        this::onPurchaseCancelSuccess,
                        this::onPurchaseCancelError
                ));
    }
    /**
     * Sets IDLE with setValue on each observer that is not null, so it must run on the main
     * thread; it sends no request and leaves document state alone.
     */
    public void resetStates(){
        if(orderObserver != null){
            orderObserver.setValue(OrderUiState.builder()
                    .setStatus(ResourceStatusHolder.ResourceStatus.IDLE)
                    .build());
        }

        if(purchaseObserver != null){
            purchaseObserver.setValue(ResourceState.builder()
                    .setStatus(ResourceStatusHolder.ResourceStatus.IDLE)
                    .build());
        }
    }

    public final void onPurchaseCancelSuccess(Boolean response) {
        Logger.info(TAG, "updatePurchaseCancel");
        NachDocumentManager.getInstance().resetState();
        purchaseObserver.postValue(ResourceState.builder()
                .setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onPurchaseCancelError(Throwable throwable) {
        Logger.error(TAG, "updatePurchaseCancel : " + throwable.getMessage());

        if(throwable instanceof HttpApiException) {
            HttpApiException httpApiException = (HttpApiException) throwable;
            if(httpApiException.getError() != null && httpApiException.getError().code() != null){
                // The purchase path resets document state for four codes, the two checked on the
                // order path plus two more; any other error leaves it as it is.
                if(httpApiException.getError().code() == 400408 ||
                        httpApiException.getError().code() == 400410 ||
                        httpApiException.getError().code() == 400707 ||
                        httpApiException.getError().code() == 400108) {
                    NachDocumentManager.getInstance().resetState();
                }
            }
        }

        purchaseObserver.postValue(ResourceState.builder()
                .setStatus(ResourceStatusHolder.ResourceStatus.ERROR)
                .setError(throwable).build());
    }
}
