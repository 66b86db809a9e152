/*
 * Turns a cancel request into updates of one ResourceLiveData. A held purchase gets an immediate
 * SUCCESS, and any other order gets the tracked state of the repository's cancel call. Screens
 * observe it directly or through a mapped OrderUiState view, and reset puts it back to idle.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCancelReq;

/**
 * Cancels the current order.
 */
public class CancelOrderViewModel extends BaseViewModel {
    public OrderRepository repository;
    public ResourceLiveData<ResourceState> orderState;

    public CancelOrderViewModel(OrderRepository repository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    /**
     * Cancels the current order with the reason. A purchase put on hold sends nothing: the
     * document state is cleared and SUCCESS is published at once. Main thread only.
     */
    public void cancelOrder(String reason, String reasonText, boolean isPurchaseHold) {
        if (isPurchaseHold) {
            NachDocumentManager.getInstance().resetState();
            orderState.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
            return;
        }
        OrderUpdateCancelReq request = OrderUpdateCancelReq.builder()
                .reason(reason)
                .reasonText(reasonText)
                .build();
        // The repository call goes to ResourceRequests.track together with this view model and
        // orderState, the LiveData that screens observe.
        ResourceRequests.track(this, orderState, repository.updateOrderCancel(request));
    }

    public ResourceLiveData<ResourceState> getOrderUIObservable() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }

    private androidx.lifecycle.LiveData<OrderUiState> orderUiState;

    /** The cancel result in the order-state form some screens observe. */
    public androidx.lifecycle.LiveData<OrderUiState> getOrderUiObservable() {
        // Built on the first call and cached, so every caller shares the same mapped LiveData. A
        // null state maps to null.
        if (orderUiState == null) {
            orderUiState = androidx.lifecycle.Transformations.map(orderState, state -> state == null ? null
                    : OrderUiState.builder().status(state.getStatus()).error(state.getError()).build());
        }
        return orderUiState;
    }

    /**
     * Same as reset, kept for callers that use this name.
     */
    public void resetState() {
        reset();
    }
}
