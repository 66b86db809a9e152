/*
 * Loads a pending purchase through PurchaseRepository and publishes it, mapped by ResultMapper, on
 * resultState for the device-validation screen. orderRepository and accountRepository are stored,
 * but no method of this class calls them. resetState sets resultState back to idle so the next
 * validation starts from a clean state.
 */
package unnamed;

import java.util.Collections;

/**
 * Device validation of a pending sale (TV guard serial number).
 */
public class PendingSellViewModel extends BaseViewModel {
    public PurchaseRepository purchaseRepository;
    public OrderRepository orderRepository;
    public DealerSessionRepository accountRepository;
    public ResultMapper resultMapper;
    public ResourceLiveData<ResourceState> resultState;
    /**
     * Stored by the constructor; no method here writes or returns it.
     */
    public ResourceLiveData<ResourceState> purchaseState;

    public PendingSellViewModel(PurchaseRepository purchaseRepository, OrderRepository orderRepository,
                                DealerSessionRepository accountRepository, ResultMapper resultMapper,
                                ResourceLiveData<ResourceState> resultState, ResourceLiveData<ResourceState> purchaseState) {
        this.purchaseRepository = purchaseRepository;
        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
        this.resultMapper = resultMapper;
        this.resultState = resultState;
        this.purchaseState = purchaseState;
    }

    /**
     * Loads the pending purchase (expand as given, e.g. "novalidate") and publishes it as a
     * one-item list of its UI model, whose selected IMEI tells whether the device is assigned.
     */
    public void validateDevice(String purchaseId, String expand) {
        // The purchase is mapped to its UI model, then wrapped in a list of exactly one item, e.g.
        // purchase P gives [model(P)]; track publishes progress and the list, or the error, on
        // resultState.
        ResourceRequests.track(this, resultState, purchaseRepository.fetchPendingPurchase(purchaseId, expand)
                .map(resultMapper)
                .map(Collections::singletonList));
    }

    public ResourceLiveData<ResourceState> getResultLiveData() {
        return resultState;
    }

    public void resetState() {
        // Sets resultState to idle, so a screen observing again does not act on the last
        // validation.
        ResourceRequests.idle(resultState);
    }
}
