/*
 * Starts the e-KYC page request by building a KycRequest and tracking the repository's
 * updateKycDetails call on purchaseState. Screens observe that state through
 * getPurchaseUiObservable.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;

/**
 * The TVS e-KYC page: asks the partner's KYC page for the purchase. The repository keeps the
 * returned URL (AppPreferences.getKycHtmlContent), and the request's states go to the purchase
 * state.
 */
public class TvsKycViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;

    public TvsKycViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
    }

    public void fetchKycUrl() {
        // The option uses the DEFAULT tag with an empty value and isKycSessionId false, and the
        // request carries only this option.
        KycOption option = KycOption.builder().tag(KycOption.KycTypeEnum.DEFAULT).value("").isKycSessionId(false).build();
        // Progress and result land on purchaseState, the same object that getPurchaseUiObservable
        // returns.
        ResourceRequests.track(this, purchaseState, repository.updateKycDetails(KycRequest.builder().kycOption(option).build()));
    }

    public ResourceLiveData<ResourceState> getPurchaseUiObservable() {
        return purchaseState;
    }
}
