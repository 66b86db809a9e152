package unnamed;

/**
 * Device validation of a pending sale (TV guard serial number).
 */
public class PendingSellViewModel extends BaseViewModel {
    public PurchaseRepository purchaseRepository;
    public OrderRepository orderRepository;
    public DealerSessionRepository accountRepository;
    public ResultMapper resultMapper;
    public ResourceLiveData<ResourceState> resultState;
    public ResourceLiveData<ResourceState> purchaseState;

    public PendingSellViewModel(PurchaseRepository purchaseRepository, OrderRepository orderRepository,
                                DealerSessionRepository accountRepository, ResultMapper resultMapper,
                                ResourceLiveData<ResourceState> resultState, ResourceLiveData<ResourceState> purchaseState) {
        this.purchaseRepository = purchaseRepository;
        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
        this.resultMapper = resultMapper;
        this.resultState = resultState;
        this.purchaseState = purchaseState;
    }

    public ResourceLiveData<ResourceState> getResultLiveData() {
        return resultState;
    }

    public void resetState() {
        ResourceRequests.idle(resultState);
    }
}
