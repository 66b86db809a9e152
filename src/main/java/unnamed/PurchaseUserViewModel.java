/*
 * Sends a mobile number to PurchaseRepository in one of two forms, a user update or a user
 * campaign update. Each form reports through its own ResourceLiveData. An update first sets
 * IN_PROGRESS with setValue on the calling thread. It then subscribes on the io scheduler and
 * posts SUCCESS or ERROR from the computation scheduler with postValue, because the callbacks run
 * off the calling thread. Subscriptions are handed to addDisposable. resetStates sets both streams
 * back to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserCampaign;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.schedulers.Schedulers;

/**
 * View Model for update purchase user.
 *
 */
public class PurchaseUserViewModel extends BaseViewModel {
    public static final String TAG = "o53";

    public ResourceLiveData purchaseUserLiveData;
    public ResourceLiveData userCampaignLiveData;
    public PurchaseRepository userRepository;

    /**
     * Constructor method of {@link PurchaseUserViewModel}.
     */
    public PurchaseUserViewModel(PurchaseRepository purchaseRepository,
                                 final ResourceLiveData purchaseUserLiveData,
                                 final ResourceLiveData userCampaignLiveData) {
        this.purchaseUserLiveData = purchaseUserLiveData;
        this.userCampaignLiveData = userCampaignLiveData;
        this.userRepository = purchaseRepository;

    }

    public ResourceLiveData getPurchaseUserLiveData() {
        return purchaseUserLiveData;
    }

    public ResourceLiveData getUserCampaignLiveData() {
        return userCampaignLiveData;
    }

    /**
     * The Boolean result is ignored, so any successful completion posts SUCCESS with no data.
     */
    public final void onPurchaseUserSuccess(final Boolean success) {
        Logger.debug(TAG, "update Purchase user Success");
        purchaseUserLiveData.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    /**
     * Logs the message and posts ERROR carrying the throwable, so observers can read the cause.
     */
    public final void onPurchaseUserError(final Throwable throwable) {
        Logger.error(TAG, "update Purchase user Error : " + throwable.getMessage());
        purchaseUserLiveData.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable).build());
    }

    public final void onUserCampaignSuccess(final Boolean success) {
        Logger.debug(TAG, "updateUserCampaign Success");
        userCampaignLiveData.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onUserCampaignError(final Throwable throwable) {
        Logger.error(TAG, "updateUserCampaign Error : " + throwable.getMessage());
        userCampaignLiveData.postValue(ResourceState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable).build());
    }

    /**
     * Method to reset state.
     */
    public void resetStates() {
        // The null checks let this run even when a live data was passed in as null.
        if (purchaseUserLiveData != null) {
            purchaseUserLiveData.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if (userCampaignLiveData != null) {
            userCampaignLiveData.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
    }

    /**
     * Method to update purchase user.
     */
    public void updatePurchaseUser(final String mobile) {
        // Set before subscribing, so observers see IN_PROGRESS ahead of any SUCCESS or ERROR
        // posted later.
        purchaseUserLiveData.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // Only the mobile number is filled in on the user.
        UserReq userReq = UserReq.builder()
                .user(User.builder().mobileNumber(mobile).build())
                .build();
        // The request runs on io and the callbacks run on computation; a failure goes to
        // onPurchaseUserError instead of being thrown.
        addDisposable(userRepository.updatePurchaseUser(userReq).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(this::onPurchaseUserSuccess, this::onPurchaseUserError));
    }

    /**
     * Method to Update user campaign.
     */
    public void updateUserCampaign(final String mobile) {
        userCampaignLiveData.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        UserReq userReq = UserReq.builder()
                .userCampaign(UserCampaign.builder().mobileNumber(mobile).build())
                .build();
        // This is the same repository call as updatePurchaseUser; only the request differs,
        // carrying userCampaign instead of user.
        addDisposable(userRepository.updatePurchaseUser(userReq).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(this::onUserCampaignSuccess, this::onUserCampaignError));
    }

}
