package unnamed;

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

    public ResourceLiveData<ResourceState> getOrderUIObservable() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }
}
