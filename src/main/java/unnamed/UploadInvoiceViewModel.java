package unnamed;

/**
 * Invoice and document uploads.
 */
public class UploadInvoiceViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> orderState;

    public UploadInvoiceViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> orderState) {
        this.repository = repository;
        this.orderState = orderState;
    }

    public ResourceLiveData<ResourceState> getOrderUiState() {
        return orderState;
    }

    public ResourceLiveData<ResourceState> getResultLiveData() {
        return orderState;
    }

    public void reset() {
        ResourceRequests.idle(orderState);
    }
}
