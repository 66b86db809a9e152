/*
 * Drives the home address screen through three observable states: addressState for loading the
 * current purchase, purchaseState for saving the address and residence answers, and pinCodeState
 * for the PIN code lookup. addressState and purchaseState are driven by ResourceRequests.track;
 * pinCodeState is driven by its own subscription. resetState returns the first two to idle and
 * leaves pinCodeState as it is.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Customer home address.
 */
public class HomeAddressViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> addressState;
    public ResourceLiveData<ResourceState> purchaseState;

    public HomeAddressViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> addressState, ResourceLiveData<ResourceState> purchaseState) {
        this.repository = repository;
        this.addressState = addressState;
        this.purchaseState = purchaseState;
    }

    public void fetchHomeAddress() {
        ResourceRequests.track(this, addressState, repository.fetchCurrentPurchase());
    }

    /**
     * Saves the residence questions (id to answer); when the customer lives elsewhere than the
     * Aadhaar address, the current residence address is saved first. Published on the purchase
     * state. Main thread only.
     */
    public void submitAddress(boolean addressChanged, Double latitude, Double longitude, String streetAddress,
                              String city, String state, String pinCode, HashMap<String, String> answers) {
        // Built first, so that when the address changed it can be chained after the residence
        // save; with addressChanged false it is the only request sent.
        Single<Boolean> update = repository.updateDemographics(answers, null);
        if (addressChanged) {
            // A separate local is needed because update is reassigned below, and a lambda can only
            // capture an effectively final variable.
            Single<Boolean> demographicsUpdate = update;
            // flatMap subscribes to the demographics update only after the residence save
            // succeeds. If the save fails, that update is never subscribed and the save's error
            // reaches purchaseState.
            update = saveResidence(latitude, longitude, streetAddress, city, state, pinCode)
                    .flatMap(saved -> demographicsUpdate);
        }
        ResourceRequests.track(this, purchaseState, update);
    }

    public ResourceLiveData<ResourceState> getAddressObservable() {
        return addressState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    /**
     * pinCodeState is left out here, so the last PIN lookup result stays on its observable.
     */
    public void resetState() {
        ResourceRequests.idle(addressState);
        ResourceRequests.idle(purchaseState);
    }

    /** The address lookup by PIN code. */
    public ResourceLiveData<PinCodeAddressState> pinCodeState = new ResourceLiveData<>();

    /**
     * Saves the customer's residence address (the confirmed or corrected one) on the purchase
     * user; published on the purchase state. Main thread only.
     */
    public void submitAddress(boolean addressChanged, Double latitude, Double longitude, String streetAddress,
                              String city, String state, String pinCode) {
        // Only the residence address is saved here, with no residence answers.
        ResourceRequests.track(this, purchaseState, saveResidence(latitude, longitude, streetAddress, city, state, pinCode));
    }

    /** Saves the residence address on the purchase user. */
    private Single<Boolean> saveResidence(Double latitude, Double longitude, String streetAddress,
                                          String city, String state, String pinCode) {
        // pin stays null when pinCode is null or not a whole number, for example "5600 01". The
        // error is only logged, and the address is still saved without a pin.
        Integer pin = null;
        try {
            pin = Integer.parseInt(pinCode);
        } catch (NumberFormatException e) {
            Logger.error("HomeAddressViewModel", "submitAddress " + e.getMessage());
        }
        Address address = Address.builder()
                .tag(Address.TagEnum.RESIDENCE)
                .streetAddress(streetAddress)
                .city(city)
                .state(state)
                .pin(pin)
                .geoLat(latitude)
                .geoLon(longitude)
                .build();
        // Only the address is set on the user request. The Single is returned without being
        // subscribed, so each caller decides whether it is tracked alone or chained.
        return repository.updatePurchaseUser(UserReq.builder().address(address).build());
    }

    /** Looks up the district, city and state of a PIN code. Main thread only. */
    public void fetchAddressByPinCode(String pinCode) {
        // IN_PROGRESS is set synchronously, so observers see loading before the request starts.
        // Results arrive on a computation thread, which is why they use postValue.
        pinCodeState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        addDisposable(repository.getOfflinePurchaseAddress(pinCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(res -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.SUCCESS, res, null)),
                        error -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public ResourceLiveData<PinCodeAddressState> getPinCodeAddressObservable() {
        return pinCodeState;
    }
}
