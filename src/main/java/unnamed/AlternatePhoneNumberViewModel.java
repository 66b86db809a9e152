/*
 * Runs the alternate-number steps: sending an OTP, verifying it and saving the number on the
 * purchase user, each as a repository call tracked on its own ResourceLiveData. The screen
 * observes the three states through the getters and clears them with resetState. The code itself
 * enforces no order between the steps.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.UserAlt;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

/**
 * Alternate phone number of a premium customer: OTP request, verification and user update.
 */
public class AlternatePhoneNumberViewModel extends BaseViewModel {
    /**
     * Public and non-final, as are the three states, so any code holding the view model can
     * replace them.
     */
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> subCreditState;
    public ResourceLiveData<ResourceState> verifyState;
    public ResourceLiveData<ResourceState> updateUserState;

    public AlternatePhoneNumberViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> subCreditState, ResourceLiveData<ResourceState> verifyState, ResourceLiveData<ResourceState> updateUserState) {
        this.repository = repository;
        this.subCreditState = subCreditState;
        this.verifyState = verifyState;
        this.updateUserState = updateUserState;
    }

    public void sendOtp(String phoneNumber, boolean resumeOtp) {
        // resumeOtp is passed through unchanged; the other two arguments are fixed for every call.
        ResourceRequests.track(this, subCreditState, repository.initSubCredit(phoneNumber, false, null, resumeOtp));
    }

    public void verifyOtp(String phoneNumber, String otp, boolean sendDefaultBureau) {
        ResourceRequests.track(this, verifyState, repository.verifySubCredit(phoneNumber, otp, sendDefaultBureau));
    }

    /** Saves the verified alternate number on the purchase user; published on the update state. */
    public void submitAlternateNumber(String phoneNumber) {
        // Only userAlt.mobileNumber is set; no other UserReq field is set here.
        UserReq request = UserReq.builder()
                .userAlt(UserAlt.builder().mobileNumber(phoneNumber).build())
                .build();
        ResourceRequests.track(this, updateUserState, repository.updatePurchaseUser(request));
    }

    public ResourceLiveData<ResourceState> getPurchaseSubCreditUIObservable() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getVerifyOtpUiObservable() {
        return verifyState;
    }

    public ResourceLiveData<ResourceState> getUpdateUserUiObservable() {
        return updateUserState;
    }

    public void resetState() {
        // All three states go back to idle together, so no step keeps an earlier result.
        ResourceRequests.idle(subCreditState);
        ResourceRequests.idle(verifyState);
        ResourceRequests.idle(updateUserState);
    }
}
