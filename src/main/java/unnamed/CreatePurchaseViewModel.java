package unnamed;

/**
 * Creates a new purchase.
 */
public class CreatePurchaseViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> createPurchaseState;

    public CreatePurchaseViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> createPurchaseState) {
        this.repository = repository;
        this.createPurchaseState = createPurchaseState;
    }

    public ResourceLiveData<ResourceState> getCreatePurchaseState() {
        return createPurchaseState;
    }
}
