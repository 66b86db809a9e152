package unnamed;

/**
 * Checkout: creates the order of the chosen offer.
 */
public class CheckoutOrderViewModel extends BaseViewModel {
    public OrderRepository repository;
    public ResourceLiveData<ResourceState> orderState;

    public CheckoutOrderViewModel(OrderRepository repository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<ResourceState> getOrderUiState() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }

    public void resetOrder() {
        reset();
    }
}
