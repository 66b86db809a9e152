/*
 * Sends the customer's mobile number to the purchase through one repository call,
 * updatePurchaseUser, in two request shapes. The user-campaign shape reports on campaignState and
 * the plain user shape reports on purchaseState, so screens watch whichever state matches the step
 * they started. getUiState exposes campaignState mapped to PurchaseUiState, and reset sets both
 * states back to idle.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserCampaign;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

/**
 * Customer mobile OTP step: updates the purchase user.
 */
public class OtpVerifyViewModel extends BaseViewModel {
    /**
     * Public and set only by the constructor; every update goes through its updatePurchaseUser.
     */
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;
    public ResourceLiveData<ResourceState> campaignState;

    public OtpVerifyViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState, ResourceLiveData<ResourceState> campaignState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
        this.campaignState = campaignState;
    }

    /**
     * Sends the verified mobile number as the user campaign of the purchase; a repeat customer is
     * told apart by the answer. Published on the campaign state.
     */
    public void submitPurchase(String mobileNumber) {
        UserReq request = UserReq.builder()
                .userCampaign(UserCampaign.builder().mobileNumber(mobileNumber).build())
                .build();
        // ResourceRequests.track sends the request's progress and result to campaignState for
        // observers of getUserCampaignUpdateUIObservable.
        ResourceRequests.track(this, campaignState, repository.updatePurchaseUser(request));
    }

    /** Updates the purchase user with the verified mobile number; published on the purchase state. */
    public void updateUserWithMobile(String mobileNumber) {
        UserReq request = UserReq.builder()
                .user(User.builder().mobileNumber(mobileNumber).build())
                .build();
        // Same repository call as submitPurchase, but the number is set on user rather than
        // userCampaign, and the result goes to purchaseState.
        ResourceRequests.track(this, purchaseState, repository.updatePurchaseUser(request));
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getUserCampaignUpdateUIObservable() {
        return campaignState;
    }

    /**
     * Both states go back to idle, so an observer added later does not replay an old result.
     */
    public void reset() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(campaignState);
    }

    /**
     * Cached, so every caller of getUiState gets the same mapped LiveData instead of a new mapping
     * each time.
     */
    private androidx.lifecycle.LiveData<PurchaseUiState> campaignUiState;

    /** A repeat customer's mobile number is confirmed by sending it as the user campaign. */
    public void sendOtp(String mobileNumber) {
        // Sends nothing on its own; it makes the same campaign update as submitPurchase.
        submitPurchase(mobileNumber);
    }

    /** The user campaign update in the purchase-state form. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getUiState() {
        if (campaignUiState == null) {
            // Transformations.map converts each campaignState value with PurchaseUiState.of, and
            // only while the result has an active observer.
            campaignUiState = androidx.lifecycle.Transformations.map(campaignState, PurchaseUiState::of);
        }
        return campaignUiState;
    }
}
