/*
 * Drives a purchase flow. Each entry point posts IN_PROGRESS to the view, runs a chain of Single
 * operations on the io scheduler, observes the result on the computation scheduler, and ends by
 * posting SUCCESS or ERROR. handleCancelStep maps step 1 to create without clearing, 2 to cancel
 * then create, 3 to clear then create, 4 to clear only, and 5 to cancel then reset; any other step
 * leaves the view in IN_PROGRESS. purchaseType and nbfcTag are stored as fields before a chain
 * starts because the callbacks read them, and every subscription goes to addDisposable.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

public class PurchaseFlowPresenter2 extends BaseViewModel {

    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = "mi0";

    public PurchaseRepository purchaseRepository;
    public OrderRepository orderRepository;
    public ResourceLiveData<ResourceState> view;

    public PurchaseType purchaseType;
    public NbfcTagEnum nbfcTag;

    public PurchaseFlowPresenter2(PurchaseRepository purchaseRepository, OrderRepository orderRepository, ResourceLiveData view) {
        this.view = view;
        this.purchaseRepository = purchaseRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Static so it can run inside Single.create. It resets NachDocumentManager and always emits
     * true, so the clear step fails only if resetState throws.
     */
    public static void clearPurchaseHistory(SingleEmitter e) {
        Logger.debug(TAG, "clear previous Purchase History");
        NachDocumentManager.getInstance().resetState();
        e.onSuccess(true);
    }

    /**
     * Reads the nbfcTag and purchaseType fields, so handleCancelStep must set them first; a null
     * nbfcTag throws here before any request. The stored partner type and the request tag both
     * come from nbfcTag.name(). With clearPurchase, history is reset before createPurchase and the
     * clear step's boolean is ignored.
     */
    public final void requestNewPurchase(boolean clearPurchase) {
        GcPreferenceStore.getInstance().setNbfcPartnerType(nbfcTag.name());
        PurchaseInitReq request = PurchaseInitReq.builder().purchaseType(purchaseType)
                .nbfcTag(nbfcTag.name()).build();

        Single<Boolean> newSingle;

        if (clearPurchase) {
            newSingle = createClearSingle()
                    .flatMap(result -> requestPurchaseSingle(request, result));
        } else {
            newSingle = purchaseRepository.createPurchase(request);
        }
        addDisposable(newSingle
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onNewPurchaseSuccess, this::onNewPurchaseError));
    }

    /**
     * Unlike requestNewPurchase, this takes the partner code from NachDocumentManager instead of
     * nbfcTag, stores nothing in GcPreferenceStore first, and sets only purchaseType. IN_PROGRESS
     * goes through setState on the calling thread, while the callbacks, which run on the
     * computation scheduler, use postState.
     */
    public void startPurchase(boolean needClear, PurchaseType purchaseType) {
        ResourceLiveData resourceLiveData = this.view;
        resourceLiveData.setState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                        .build());

        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();

        this.purchaseType = purchaseType;
        PurchaseInitReq purchaseInitReq = PurchaseInitReq.builder()
                .purchaseType(this.purchaseType)
                .nbfcTag(nbfcCode)
                .build();

        Single<Boolean> single;
        if (needClear) {
            single = createClearSingle().flatMap(clearResult ->
                    requestNewPurchaseSingle(purchaseInitReq, clearResult));
        } else {
            single = purchaseRepository.createPurchase(purchaseInitReq);
        }
        addDisposable(single.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onStartPurchaseSuccess, this::onStartPurchaseError));
    }

    public ResourceLiveData<ResourceState> getView() {
        return this.view;
    }

    /**
     * Returns the same object as getView.
     */
    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return this.view;
    }

    /** Starts a purchase of this type with this partner; step as in handleCancelStep. */
    public void initiatePurchase(int step, PurchaseType purchaseType, NbfcTagEnum nbfcTag) {
        handleCancelStep(step, purchaseType, nbfcTag);
    }

    /** Back to IDLE, so a category screen shows no old result. */
    public void resetData() {
        setIdle();
    }

    /**
     * The cancel succeeded, so local state is reset and a fresh purchase is created without a
     * second clear.
     */
    public final void onCancelSuccess(Boolean success) {
        Logger.debug(TAG, "cancel Purchase Success");
        NachDocumentManager.getInstance().resetState();
        requestNewPurchase(false);
    }

    /**
     * Network, server-lookup and request errors are posted as ERROR. Any other failure is handled
     * as if the cancel had gone through: state is reset and a new purchase is created anyway.
     */
    public final void onCancelError(Throwable th) {
        Logger.error(TAG, "cancel Purchase Error : " + th.getMessage());
        if ((th instanceof NoNetworkException)
                || (th instanceof CannotFindServerError)
                    || (th instanceof RequestException)) {
            this.view.postState(
                    ResourceState.builder()
                            .status(ResourceStatusHolder.ResourceStatus.ERROR)
                            .error(th)
                            .build());
        } else {
            NachDocumentManager.getInstance().resetState();
            requestNewPurchase(false);
        }
    }

    /**
     * Same error split as onCancelError, but the other branch only resets state and posts nothing,
     * so the view keeps its IN_PROGRESS state.
     */
    public final void onCancelErrorOnly(Throwable th) {
        Logger.error(TAG, "cancel Purchase Error : " + th.getMessage());
        if ((th instanceof NoNetworkException)
                || (th instanceof CannotFindServerError)
                    || (th instanceof RequestException)) {
            this.view.postState(
                    ResourceState.builder()
                            .status(ResourceStatusHolder.ResourceStatus.ERROR)
                            .error(th)
                            .build());
        } else {
            NachDocumentManager.getInstance().resetState();
        }
    }

    /**
     * Unlike the other success handlers, a null purchaseType does not throw here; an empty code is
     * stored instead.
     */
    public final void onCancelAndClearSuccess(Boolean success) {
        Logger.debug(TAG, "cancel Purchase Success");
        NachDocumentManager.getInstance().resetState();

        String name = this.purchaseType == null ? "" : this.purchaseType.name();
        GcPreferenceStore.getInstance().setPurchaseTypeCode(name);
        this.view.postState(ResourceState.builder()
                                    .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                                    .build());
    }

    /**
     * Reads purchaseType, which must be non-null when this runs.
     */
    public final void onClearOldPurchaseSuccess(Boolean success) {
        Logger.debug(TAG, "Clear Old Purchase Success");
        GcPreferenceStore.getInstance().setPurchaseTypeCode(this.purchaseType.name());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                        .build());
    }

    public final void onClearOldPurchaseError(Throwable th) {
        Logger.error(TAG, "Clear Old Purchase Error : " + th.getMessage());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.ERROR)
                        .error(th)
                        .build());
    }

    /**
     * The clear result is ignored; it serves only to order createPurchase after the reset.
     */
    public final SingleSource<Boolean> requestPurchaseSingle(PurchaseInitReq purchaseInitReq, Boolean clearResult) {
        return purchaseRepository.createPurchase(purchaseInitReq);
    }

    /**
     * Reached from steps 1 and 3 and after a successful or tolerated cancel; it reads
     * purchaseType, so that field must already be set.
     */
    public final void onNewPurchaseSuccess(Boolean success) {
        Logger.debug(TAG, "Create New Purchase Success");
        GcPreferenceStore.getInstance().setPurchaseTypeCode(this.purchaseType.name());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                        .build());
    }

    public final void onNewPurchaseError(Throwable th) {
        Logger.error(TAG, "Create New Purchase Error : " + th.getMessage());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.ERROR)
                        .error(th)
                        .build());
    }

    /**
     * Same as requestPurchaseSingle, used by the startPurchase chain.
     */
    public final SingleSource<Boolean> requestNewPurchaseSingle(PurchaseInitReq purchaseInitReq, Boolean clearResult) {
        return purchaseRepository.createPurchase(purchaseInitReq);
    }

    /**
     * Same handling as onNewPurchaseSuccess, kept as a separate callback for the startPurchase
     * chain.
     */
    public final void onStartPurchaseSuccess(Boolean success) {
        Logger.debug(TAG, "Create New Purchase Success");
        GcPreferenceStore.getInstance().setPurchaseTypeCode(this.purchaseType.name());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                        .build());
    }

    public final void onStartPurchaseError(Throwable th) {
        Logger.error(TAG, "Create New Purchase Error : " + th.getMessage());
        this.view.postState(
                ResourceState.builder()
                        .status(ResourceStatusHolder.ResourceStatus.ERROR)
                        .error(th)
                        .build());
    }

    /**
     * Sets IN_PROGRESS and stores both arguments before dispatching, since the chosen path and its
     * callbacks read the fields. For example, step 2 runs cancelPurchase, whose success then calls
     * requestNewPurchase(false) with these values. An unlisted step such as 0 or 6 starts nothing.
     */
    public void handleCancelStep(int step, PurchaseType purchaseType, NbfcTagEnum nbfcTag) {
        ResourceLiveData resourceLiveData = this.view;
        ResourceState state = ResourceState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                    .build();
        resourceLiveData.setState(state);

        this.purchaseType = purchaseType;
        this.nbfcTag = nbfcTag;

        if (step != 1) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step == 5) {
                            clearOldPurchase();
                        }
                    } else {
                        clearOldPurchaseFlow();
                    }
                } else {
                    createNewPurchase();
                }
            } else {
                cancelPurchase();
            }
        } else {
            createPurchaseNoClear();
        }
    }

    /**
     * Does nothing when view is null.
     */
    public void setIdle() {
        ResourceLiveData resourceLiveData = this.view;
        if (resourceLiveData != null) {
            resourceLiveData.setState(
                    ResourceState.builder()
                            .status(ResourceStatusHolder.ResourceStatus.IDLE)
                            .build()
            );
        }
    }

    /**
     * Steps 2 and 5 build the same cancel request and differ only in their callbacks.
     */
    public final void cancelPurchase() {
        Single<Boolean> t = buildCancelSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
        addDisposable(t.subscribe(this::onCancelSuccess, this::onCancelError));
    }

    public final void clearOldPurchase() {
        Single<Boolean> t = buildCancelSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
        addDisposable(t.subscribe(this::onCancelAndClearSuccess, this::onCancelErrorOnly));
    }

    public final void createNewPurchase() {
        requestNewPurchase(true);
    }

    public final void clearOldPurchaseFlow() {
        Single<Boolean> t = createClearSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
       addDisposable(t.subscribe(this::onClearOldPurchaseSuccess, this::onClearOldPurchaseError));
    }

    public final void createPurchaseNoClear() {
        requestNewPurchase(false);

    }

    /**
     * Chooses what to cancel from the stored current order id: a null or empty id means no order
     * exists yet, so the purchase itself is cancelled; otherwise the order is cancelled. Both
     * requests carry the same fixed reason texts.
     */
    public final Single<Boolean> buildCancelSingle() {
        if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentOrderId())) {
            Logger.debug(TAG, "Order not created, so cancel purchase");
            PurchaseCancelReq purchaseCancelReq = PurchaseCancelReq.builder().reason("Auto cancel")
                    .reasonText("Auto cancel as promoter killed app").build();
            return purchaseRepository.cancelPurchase(purchaseCancelReq);
        } else {
            Logger.debug(TAG, "Order created, so cancel order");
            OrderUpdateCancelReq orderUpdateCancelReq = OrderUpdateCancelReq.builder().reason("Auto cancel")
                    .reasonText("Auto cancel as promoter killed app").build();
            return orderRepository.updateOrderCancel(orderUpdateCancelReq);
        }
    }

    public final Single<Boolean> createClearSingle() {
        // Deferred: the reset runs only when the Single is subscribed, which in every caller here
        // is on the io scheduler.
        return Single.create(e -> {
            clearPurchaseHistory(e);
        });
    }

}
