/*
 * Loads the current pending purchase and validates one selected bundle accessory, publishing
 * progress for each on a separate status holder: bundleStatus for the purchase, addonStatus for
 * the accessory. Each operation first posts IN_PROGRESS. It then subscribes to a repository Single
 * on the io scheduler and observes it on the computation scheduler. The result goes to an
 * on...Loaded/Updated or on...Error handler, which sets SUCCESS or ERROR. Subscriptions go to
 * addDisposable from BaseViewModel. resetStatus returns both holders to IDLE so a screen can start
 * again from a neutral state.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.BundleAccessoriesReq;
import com.samsung.android.sure.merchant.domain.model.order.BundleAccessory;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BundleAccessoryViewModel extends BaseViewModel {
    public static final String TAG = "vs5";
    public PurchaseFullMapper mapper;
    public ResourceLiveData<ResourceState> bundleStatus;
    public ResourceLiveData<OrderUiState> addonStatus;
    public OrderRepository accessoryRepository;
    public PurchaseRepository purchaseRepository;


    public BundleAccessoryViewModel(
            final PurchaseRepository repository,
            final ResourceLiveData<ResourceState> bundleStatus,
            final PurchaseFullMapper mapper,
            final OrderRepository accessoryRepository,
            final ResourceLiveData<OrderUiState> addonStatus)
    {
        this.bundleStatus = bundleStatus;
        this.purchaseRepository = repository;
        this.mapper = mapper;
        this.addonStatus = addonStatus;
        this.accessoryRepository = accessoryRepository;
    }

    public ResourceLiveData<OrderUiState> getAddonStatus() {
        return addonStatus;
    }

    public void loadUpdatedPurchaseDetails(){
        // The purchase id is read from the preference singleton at call time, so this loads
        // whichever purchase is current when called, not one fixed at construction.
        final String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        bundleStatus.postValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        BundleAccessoryViewModel this_ = this;
        // fetchPendingPurchase is passed null as its second argument, and mapper serves as the map
        // function turning the repository result into a PurchaseUIModelBase before the handlers
        // see it.
        addDisposable(purchaseRepository.fetchPendingPurchase(purchaseId,null)
                .map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this_::onPurchaseDetailsLoaded,this_::onPurchaseDetailsError));
    }

    /**
     * Wraps the single mapped purchase in a one-element list, because ResourceState carries its
     * payload as a list.
     */
    public final void onPurchaseDetailsLoaded(PurchaseUIModelBase result) {
        Logger.d(TAG,"getUpdatedPurchaseDetails Success");
        final List<PurchaseUIModelBase> purchaseList = new ArrayList<>();
        purchaseList.add(result);
        bundleStatus.setValue(ResourceState.builder()
                .data(purchaseList)
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }
    public final void onPurchaseDetailsError(Throwable error) {
        Logger.e(TAG,"getUpdatedPurchaseDetails Error : "+error.getMessage());
        bundleStatus.setValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error)
                .build());
    }

    /**
     * Success is decided by the Single emitting, not by the Boolean's value. The ADDONS_VERIFIED
     * state code is saved to the preference store before SUCCESS is published, so observers
     * reacting to SUCCESS find it already stored.
     */
    public final void onAddonsUpdated(Boolean result){
        Logger.d(TAG,"updatAddonDetails");
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.ADDONS_VERIFIED.getValue());
        addonStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }
    public final void onAddonsUpdateError(Throwable error) {
        Logger.e(TAG,"updatAddonDetails : "+error.getMessage());
        addonStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    /**
     * Each holder is null-checked separately, so a view model built with only one of them can
     * still be reset.
     */
    public void resetStatus(){
        if(addonStatus!=null)
            addonStatus.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        if(bundleStatus!=null)
            bundleStatus.postValue(ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
    public void updateAccessory(String selectedAccessory){
        addonStatus.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // The request always holds exactly one accessory, identified only by the serial number
        // passed in.
        final BundleAccessory bundleAccessory = BundleAccessory.builder().serialNumber(selectedAccessory).build();
        final List<BundleAccessory> accessories = new ArrayList<>();
        accessories.add(bundleAccessory);

        final BundleAccessoriesReq request = BundleAccessoriesReq.builder()
                .bundleAccessoryList(accessories)
                .build();
        BundleAccessoryViewModel this_ = this;
        addDisposable(accessoryRepository.validateBundleAccessories(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this_::onAddonsUpdated,this_::onAddonsUpdateError));
    }
}
