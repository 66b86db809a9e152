/*
 * Thin view model over OrderController. The constructor passes the same live data as both
 * observers, so the primary and secondary order flows post to one order state, which
 * getOrderUiState returns.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Checkout: creates the order of the chosen offer, or the pre-book order; both report on the one
 * order state.
 */
public class CheckoutOrderViewModel extends OrderController {

    public CheckoutOrderViewModel(OrderRepository repository, ResourceLiveData<OrderUiState> orderState) {
        super(repository, orderState, orderState);
    }

    @SuppressWarnings("unchecked")
    public ResourceLiveData<OrderUiState> getOrderUiState() {
        return primaryObserver;
    }

    /** Sends the offer as a pre-book order (pre-book flow). */
    public void submitOrder(ArrayList addons, ArrayList wearableAddons, Float downPaymentAmount, ArrayList weightedAddOns) {
        // Delegates to the controller's secondary order path, whose results land on the same state
        // as the primary path.
        createSecondaryOrder(addons, wearableAddons, downPaymentAmount, weightedAddOns);
    }

    public void reset() {
        resetState();
    }

    public void resetOrder() {
        resetState();
    }
}
