package unnamed;

/**
 * Customer mobile OTP step: updates the purchase user.
 */
public class OtpVerifyViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;
    public ResourceLiveData<ResourceState> campaignState;

    public OtpVerifyViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState, ResourceLiveData<ResourceState> campaignState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
        this.campaignState = campaignState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getUserCampaignUpdateUIObservable() {
        return campaignState;
    }

    public void reset() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(campaignState);
    }
}
