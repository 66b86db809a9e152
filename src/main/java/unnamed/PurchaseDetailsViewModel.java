/*
 * Loads one purchase by id through the repository, converts it with the mapper, and publishes it
 * as a single-item list on purchaseState, which the screen reads through getPurchaseLiveData.
 * resetState clears that state and secondaryState together.
 */
package unnamed;

import java.util.Collections;

/**
 * The purchase the product-details screen (ProductDetailsActivity) shows: an online (O2O) purchase
 * read with GET purchases/{pid} and published on the purchase state as a one-item list of
 * PurchaseUIModelBase.
 */
public class PurchaseDetailsViewModel extends BaseViewModel {
    public PurchaseRepository purchaseRepository;
    public PurchaseRepository tertiaryRepository;
    public PurchaseFullMapper mapper;
    public ResourceLiveData purchaseState;
    public ResourceLiveData secondaryState;

    public PurchaseDetailsViewModel(PurchaseRepository purchaseRepository, PurchaseRepository tertiaryRepository,
                                    PurchaseFullMapper mapper, ResourceLiveData purchaseState,
                                    ResourceLiveData secondaryState) {
        this.purchaseRepository = purchaseRepository;
        this.tertiaryRepository = tertiaryRepository;
        this.mapper = mapper;
        this.purchaseState = purchaseState;
        this.secondaryState = secondaryState;
    }

    public ResourceLiveData getPurchaseLiveData() {
        return purchaseState;
    }

    /** Reads the purchase (expand as given, e.g. "novalidate"). Main thread only. */
    public void fetchPurchase(String purchaseId, String expand) {
        // The mapper turns the response into the UI model and singletonList wraps it. That list
        // cannot be changed, so a screen must copy it before editing it. Tracking is handed to
        // ResourceRequests with this view model as the owner.
        ResourceRequests.track(this, purchaseState, purchaseRepository.fetchPendingPurchase(purchaseId, expand)
                .map(mapper)
                .map(Collections::singletonList));
    }

    /** Returns both states to IDLE, so a stale result is not delivered again. */
    public void resetState() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(secondaryState);
    }
}
