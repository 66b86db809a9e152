package unnamed;

/**
 * Checks the dealer capability for the financier against the sales rules.
 */
public class SalesRulesViewModel extends BaseViewModel {
    public ResourceLiveData<ResourceState> salesRulesState;

    public SalesRulesViewModel(ResourceLiveData<ResourceState> salesRulesState) {
        this.salesRulesState = salesRulesState;
    }

    public ResourceLiveData<ResourceState> getSalesRulesState() {
        return salesRulesState;
    }

    public void reset() {
        ResourceRequests.idle(salesRulesState);
    }
}
