/*
 * Holds one PurchaseFullRes, which may be null, for FlowNavigator.dispatch; dispatch builds the
 * current flow from it by partner tag and purchase type.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;

/**
 * A change of the purchase that the flow reacts to (a purchase started or reloaded): the purchase
 * as the server describes it, with its partner tag and purchase type.
 */
public final class FlowEvent {
    private final PurchaseFullRes purchase;

    public FlowEvent(PurchaseFullRes purchase) {
        this.purchase = purchase;
    }

    public PurchaseFullRes getPurchase() {
        return purchase;
    }
}
