/*
 * Loads the promoter's purchases in a given state and maps them to UI models for the warehouse
 * order tabs. Each tab method calls fetch with a repository and a state name. fetch reads the
 * promoter code, asks that repository for purchases in that state, and maps each PurchaseFullRes
 * through PurchaseFullMapper. ResourceRequests.track then publishes the result on ordersState.
 * Both tabs share ordersState, so it holds whichever result was posted last, and reset returns
 * both states to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.common.state.NameBasedServerStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullListRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoter's warehouse orders for the two tabs of WarehouseOrdersPagerFragment, read with
 * GET purchases?promoter=&state=: pending are the sales whose delivery order is issued and whose
 * device still waits for the warehouse (DO_VERIFIED), completed the finished ones
 * (PURCHASE_COMPLETED). Both arrive on the orders state as a list of PurchaseUIModelBase.
 */
public class OrdersViewModel extends BaseViewModel {
    public PurchaseRepository purchaseRepository;
    public PurchaseRepository tertiaryRepository;
    public PurchaseRepository secondaryRepository;
    public PurchaseFullMapper mapper;
    public ResourceLiveData ordersState;
    public ResourceLiveData orderState;

    public OrdersViewModel(PurchaseRepository purchaseRepository, PurchaseRepository tertiaryRepository,
                           PurchaseRepository secondaryRepository, PurchaseFullMapper mapper,
                           ResourceLiveData ordersState, ResourceLiveData orderState) {
        this.purchaseRepository = purchaseRepository;
        this.tertiaryRepository = tertiaryRepository;
        this.secondaryRepository = secondaryRepository;
        this.mapper = mapper;
        this.ordersState = ordersState;
        this.orderState = orderState;
    }

    public ResourceLiveData getOrdersState() {
        return ordersState;
    }

    /** Pending tab. Main thread only. */
    public void fetchOrdersForFirstTab() {
        // The pending tab reads through purchaseRepository, while the completed tab uses
        // secondaryRepository. Both call the same getPendingPurchases method, and only the state
        // name tells them apart.
        fetch(purchaseRepository, NameBasedServerStates.PurchaseStates.DO_VERIFIED.getPurchaseStateName());
    }

    /** Completed tab. Main thread only. */
    public void fetchOrdersForSecondTab() {
        fetch(secondaryRepository, NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED.getPurchaseStateName());
    }

    private void fetch(PurchaseRepository repository, String state) {
        String promoterCode = GcPreferenceStore.getInstance().getPromoterCode();
        // The emitted value is cast to PurchaseFullListRes before mapping. track is handed this
        // view model, ordersState and the mapped Single.
        ResourceRequests.track(this, ordersState, repository.getPendingPurchases(promoterCode, state)
                .map(res -> toUiModels((PurchaseFullListRes) res)));
    }

    /** A new, changeable list: the screen reverses it in place. */
    private List<PurchaseUIModelBase> toUiModels(PurchaseFullListRes res) {
        List<PurchaseUIModelBase> orders = new ArrayList<>();
        // A null purchases list yields an empty list rather than an error, so the screen cannot
        // tell an empty tab from a missing list. For example, three purchases give three UI
        // models, in the server's order.
        if (res.purchases() != null) {
            for (PurchaseFullRes purchase : res.purchases()) {
                orders.add(mapper.toUiModel(purchase));
            }
        }
        return orders;
    }

    /** Returns both states to IDLE, so a stale list is not delivered to a new screen. */
    public void reset() {
        // Both states share the same idle helper, so the orders list and the single order are
        // cleared together.
        ResourceRequests.idle(ordersState);
        ResourceRequests.idle(orderState);
    }
}
