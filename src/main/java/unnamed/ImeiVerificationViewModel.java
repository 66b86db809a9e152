package unnamed;

/**
 * IMEI validation and order creation.
 */
public class ImeiVerificationViewModel extends BaseViewModel {
    public OrderRepository repository;
    public ResourceLiveData<ResourceState> orderState;

    public ImeiVerificationViewModel(OrderRepository repository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<ResourceState> getOrderUiObservable() {
        return orderState;
    }

    public ResourceLiveData<ResourceState> getOrderUiStateLiveData() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }

    public void resetState() {
        reset();
    }
}
