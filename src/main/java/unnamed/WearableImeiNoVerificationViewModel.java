/*
 * Every method only forwards to the base class (the addon status LiveData, updateAccessory,
 * loadUpdatedPurchaseDetails and resetStatus) and adds no state of its own.
 */
package unnamed;

/**
 * The bundled-accessory check under the names the wearable serial number screen calls: it is
 * BundleAccessoryViewModel, the serial number sent as the order's one bundled accessory.
 */
public class WearableImeiNoVerificationViewModel extends BundleAccessoryViewModel {

    /**
     * Both ResourceLiveData arguments pass through unchanged, as the base's bundle status and
     * addon status.
     */
    public WearableImeiNoVerificationViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> bundleStatus, PurchaseFullMapper mapper, OrderRepository accessoryRepository, ResourceLiveData<OrderUiState> addonStatus) {
        super(repository, bundleStatus, mapper, accessoryRepository, addonStatus);
    }

    public ResourceLiveData<OrderUiState> getOrderUiObservable() {
        return getAddonStatus();
    }

    public void verifyWearableSerialNumber(String serialNumber) {
        updateAccessory(serialNumber);
    }

    public void fetchPurchaseDetails() {
        loadUpdatedPurchaseDetails();
    }

    public void resetState() {
        resetStatus();
    }
}
