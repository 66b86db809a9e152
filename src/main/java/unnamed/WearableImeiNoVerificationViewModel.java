package unnamed;

/**
 * Serial number validation of wearables.
 */
public class WearableImeiNoVerificationViewModel extends BaseViewModel {
    public OrderRepository repository;
    public PurchaseRepository purchaseRepository;
    public ResourceLiveData<ResourceState> orderState;

    public WearableImeiNoVerificationViewModel(OrderRepository repository, PurchaseRepository purchaseRepository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.purchaseRepository = purchaseRepository;
        this.orderState = orderState;
    }

    public void fetchPurchaseDetails() {
        ResourceRequests.track(this, orderState, purchaseRepository.fetchCurrentPurchase());
    }

    public ResourceLiveData<ResourceState> getOrderUiObservable() {
        return orderState;
    }

    public void resetState() {
        ResourceRequests.idle(orderState);
    }
}
