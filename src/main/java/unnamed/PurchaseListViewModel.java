/*
 * Loads two things for the list screen: the promoter's purchases, filtered by a state string that
 * depends on the tab, and the details of one purchase. Each tab method funnels into loadList,
 * which reads the promoter code and publishes the mapped list on purchaseListState.
 * fetchPurchaseDetail publishes on purchaseState, and clearPurchases returns both states to idle.
 */
package unnamed;

import com.samsung.android.sure.merchant.common.state.NameBasedServerStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullListRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The promoter's purchases for the pending-applications list (ApplicationPendingFragment), read
 * with GET purchases?promoter=&state=, and the full details of the one picked to resume. Both
 * arrive as lists of PurchaseUIModelBase: the list state holds the promoter's purchases, the
 * purchase state a one-item list with the picked purchase.
 */
public class PurchaseListViewModel extends BaseViewModel {
    public PurchaseRepository purchaseRepository;
    /**
     * Used both for each list entry and for the single detail, so both states carry the same UI
     * model type.
     */
    public ResultMapper resultMapper;
    public ResourceLiveData purchaseListState;
    public ResourceLiveData purchaseState;

    public PurchaseListViewModel(PurchaseRepository purchaseRepository, ResultMapper resultMapper,
                                 ResourceLiveData purchaseListState, ResourceLiveData purchaseState) {
        this.purchaseRepository = purchaseRepository;
        this.resultMapper = resultMapper;
        this.purchaseListState = purchaseListState;
        this.purchaseState = purchaseState;
    }

    public ResourceLiveData getPurchaseListObservable() {
        return purchaseListState;
    }

    public ResourceLiveData getPurchaseUIObservable() {
        return purchaseState;
    }

    /** Default tab: every purchase of the promoter, with no state filter. */
    public void loadDefaultList() {
        loadList(null);
    }

    /** TVS tab: the promoter's TVS purchases that are completed and wait for disbursal. */
    public void loadTvsList() {
        // Filters by the single completed state name.
        loadList(NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED.getPurchaseStateName());
    }

    /** Pending tab: the promoter's purchases still in one of the open states. */
    public void loadPendingList() {
        // The constant is passed whole as the state filter string.
        loadList(NameBasedServerStates.PENDING_STATES_TO_BE_FETCHED);
    }

    private void loadList(String states) {
        // Read on every call, so a change of promoter takes effect on the next load.
        String promoterCode = GcPreferenceStore.getInstance().getPromoterCode();
        // An exception from toUiModels fails the request instead of publishing a partial list.
        ResourceRequests.track(this, purchaseListState, purchaseRepository.getPendingPurchases(promoterCode, states)
                .map(res -> toUiModels((PurchaseFullListRes) res)));
    }

    /** The list is a new, changeable one: the screen reverses it in place. */
    private List<PurchaseUIModelBase> toUiModels(PurchaseFullListRes res) throws Exception {
        // Order follows the response; an empty response gives an empty list, which is still
        // published as a result.
        List<PurchaseUIModelBase> purchases = new ArrayList<>();
        for (PurchaseFullRes purchase : res.purchases()) {
            purchases.add(resultMapper.apply(purchase));
        }
        return purchases;
    }

    /**
     * Reads the purchase to resume (expand as given, e.g. "novalidate", or null) and publishes it
     * as a one-item list.
     */
    public void fetchPurchaseDetail(String purchaseId, String expand) {
        // Unlike the list, this is an unchangeable one-item list from singletonList; expand may be
        // null.
        ResourceRequests.track(this, purchaseState, purchaseRepository.fetchPendingPurchase(purchaseId, expand)
                .map(resultMapper)
                .map(Collections::singletonList));
    }

    /** Returns both states to IDLE, so a stale result is not delivered again. */
    public void clearPurchases() {
        ResourceRequests.idle(purchaseListState);
        ResourceRequests.idle(purchaseState);
    }
}
