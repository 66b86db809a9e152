/*
 * Keeps two state streams: the inherited address-update state, which the parent's
 * updateAddressAndQuestions works on, and pinCodeState for PIN code lookups. A lookup sets
 * IN_PROGRESS at once, then posts SUCCESS with the response or ERROR with the throwable.
 * resetStates resets the parent's state first and then sets pinCodeState to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Delivery address and PIN code lookup, on PinCodeLocationViewModel: an address sent without
 * coordinates is located first (the platform geocoder, else the PIN code lookup), then saved as
 * the purchase user's shipping address, and the step is stored as DELIVERY_ADDRESS_SUBMITTED.
 */
public class DeliveryAddressViewModel extends PinCodeLocationViewModel {
    public ResourceLiveData<PinCodeAddressState> pinCodeState;

    public DeliveryAddressViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> addressUpdateState, ResourceLiveData<PinCodeAddressState> pinCodeState) {
        super(repository, addressUpdateState, null);
        this.pinCodeState = pinCodeState;
    }

    @SuppressWarnings("unchecked")
    public ResourceLiveData<ResourceState> getAddressUpdateUIObservable() {
        // Exposes the inherited stateSubject under the address-update type. The suppression covers
        // the unchecked conversion of that field to ResourceLiveData<ResourceState>.
        return stateSubject;
    }

    public ResourceLiveData<PinCodeAddressState> getAddressUsingPinCodeObservable() {
        return pinCodeState;
    }

    /** Saves the shipping address on the purchase user. Main thread only. */
    public void submitAddress(Double latitude, Double longitude, String streetAddress, String city, String state, String pinCode) {
        updateAddressAndQuestions(latitude, longitude, streetAddress, city, state, pinCode);
    }

    /** Looks up the district, city and state of a PIN code. Main thread only. */
    public void fetchAddressByPinCode(String pinCode) {
        // setValue runs synchronously, so observers see IN_PROGRESS before the request starts.
        // This is why the method must be called on the main thread.
        pinCodeState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        Single<AddressesResponse> lookup = purchaseRepository.getOfflinePurchaseAddress(pinCode);
        // The request runs on an io thread and its result is handled on a computation thread. The
        // outcome is therefore delivered with postValue, which may be called off the main thread.
        // The subscription is handed to addDisposable.
        addDisposable(lookup
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(res -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.SUCCESS, res, null)),
                        error -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    @Override
    public void resetStates() {
        super.resetStates();
        // IDLE carries no response and no error, so a screen that observes the stream after a
        // reset sees no earlier lookup result.
        pinCodeState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }
}
