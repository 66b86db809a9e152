/*
 * Builds and tracks a purchase-creation request. startPurchase records the partner and decides
 * whether to clear. createPurchase chains an optional reset of NachDocumentManager, the repository
 * call and storing of the purchase type, and ResourceRequests.track reports the chain on
 * createPurchaseState.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import io.reactivex.Single;

/**
 * Creates a new purchase of the given type with the financier code of the current flow.
 */
public class CreatePurchaseViewModel extends BaseViewModel {
    public static final String TAG = "CreatePurchaseViewModel";
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> createPurchaseState;

    public CreatePurchaseViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> createPurchaseState) {
        this.repository = repository;
        this.createPurchaseState = createPurchaseState;
    }

    public ResourceLiveData<ResourceState> getCreatePurchaseState() {
        return createPurchaseState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUiState() {
        return createPurchaseState;
    }

    /**
     * Starts a purchase of this type with this partner (the CE and wearable type screens); step 1
     * creates it without clearing the previous purchase, any other step clears it first.
     */
    public void startPurchase(int step, PurchaseType purchaseType, NbfcTagEnum nbfcTag) {
        // Stored before the request is built. Step 1 calls createPurchase(false, ...), while step
        // 2 or 0 calls createPurchase(true, ...).
        GcPreferenceStore.getInstance().setNbfcPartnerType(nbfcTag.name());
        createPurchase(step != 1, purchaseType);
    }

    /**
     * Creates the purchase; with clearPrevious the documents of the
     * previous purchase are cleared first. On success the purchase type is stored. Main thread only.
     */
    public void createPurchase(boolean clearPrevious, PurchaseType purchaseType) {
        // Built immediately, so the financier code is read from NachDocumentManager before any
        // resetState in the chain runs.
        PurchaseInitReq request = PurchaseInitReq.builder()
                .purchaseType(purchaseType)
                .nbfcTag(NachDocumentManager.getInstance().getNbfcCode())
                .build();
        // fromCallable defers the reset until the Single is subscribed, which puts it in the same
        // tracked chain as the request.
        Single<Boolean> single = Single.fromCallable(() -> {
            if (clearPrevious) {
                Logger.debug(TAG, "clear previous Purchase History");
                NachDocumentManager.getInstance().resetState();
            }
            return true;
        }).flatMap(cleared -> repository.createPurchase(request)).map(created -> {
            // Runs only after the repository emits, so a failed creation leaves the stored
            // purchase type unchanged.
            GcPreferenceStore.getInstance().setPurchaseTypeCode(purchaseType.name());
            return created;
        });
        ResourceRequests.track(this, createPurchaseState, single);
    }
}
