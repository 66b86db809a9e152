package unnamed;

/**
 * IMEI validation and order creation of the first IMEI screen.
 */
public class IMEIVerificationViewModel extends BaseViewModel {
    public OrderRepository repository;
    public ResourceLiveData<ResourceState> orderState;

    public IMEIVerificationViewModel(OrderRepository repository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<ResourceState> getOrderUiStateLiveData() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }
}
