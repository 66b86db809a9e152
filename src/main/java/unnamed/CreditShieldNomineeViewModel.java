/*
 * Sends the nominee as a purchase-user update and reports its progress on nomineeState. resetData
 * returns that state to idle so a screen can reuse it.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.Nominee;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

/**
 * Credit shield insurance nominee.
 */
public class CreditShieldNomineeViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> nomineeState;

    public CreditShieldNomineeViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> nomineeState) {
        this.repository = repository;
        this.nomineeState = nomineeState;
    }

    /** Saves the insurance nominee and relationship on the purchase user. */
    public void submitNominee(String nomineeName, String relationship) {
        Nominee nominee = Nominee.builder().nomineeName(nomineeName).relationship(relationship).build();
        // Only the nominee is set on this request. The call's progress is posted on nomineeState,
        // which getUIObservable exposes.
        ResourceRequests.track(this, nomineeState, repository.updatePurchaseUser(UserReq.builder().nominee(nominee).build()));
    }

    public ResourceLiveData<ResourceState> getUIObservable() {
        return nomineeState;
    }

    public void resetData() {
        ResourceRequests.idle(nomineeState);
    }
}
