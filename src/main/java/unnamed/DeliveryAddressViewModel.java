package unnamed;

import android.location.Geocoder;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Delivery address and PIN code lookup. An address sent without coordinates is located first:
 * by the platform geocoder, else by the PIN code lookup.
 */
public class DeliveryAddressViewModel extends BaseViewModel {
    public static final String TAG = "DeliveryAddressViewModel";
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> addressUpdateState;
    public ResourceLiveData<PinCodeAddressState> pinCodeState;

    public DeliveryAddressViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> addressUpdateState, ResourceLiveData<PinCodeAddressState> pinCodeState) {
        this.repository = repository;
        this.addressUpdateState = addressUpdateState;
        this.pinCodeState = pinCodeState;
    }

    public ResourceLiveData<ResourceState> getAddressUpdateUIObservable() {
        return addressUpdateState;
    }

    public ResourceLiveData<PinCodeAddressState> getAddressUsingPinCodeObservable() {
        return pinCodeState;
    }

    /**
     * Saves the shipping address on the purchase user; on success the step is stored as
     * DELIVERY_ADDRESS_SUBMITTED. Main thread only.
     */
    public void submitAddress(Double latitude, Double longitude, String streetAddress, String city, String state, String pinCode) {
        Single<double[]> location = latitude != null && longitude != null
                ? Single.just(new double[]{latitude, longitude})
                : locate(streetAddress.replace("#", ",") + "," + city + "," + state + "," + pinCode, pinCode);
        Single<Boolean> update = location.flatMap(geo -> {
            int pin = 0;
            try {
                pin = Integer.parseInt(pinCode);
            } catch (NumberFormatException e) {
                Logger.error(TAG, "submitAddress " + e.getMessage());
            }
            Address address = Address.builder()
                    .tag(Address.TagEnum.SHIPPING)
                    .streetAddress(streetAddress)
                    .landmark("unknown")
                    .city(city)
                    .state(state)
                    .geoLat(geo[0])
                    .geoLon(geo[1])
                    .country("India")
                    .pin(pin)
                    .build();
            return repository.updatePurchaseUser(UserReq.builder().address(address).build());
        }).map(updated -> {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode());
            return updated;
        });
        ResourceRequests.track(this, addressUpdateState, update);
    }

    /** Coordinates of the address: geocoder first match, else the first address of the PIN code. */
    private Single<double[]> locate(String fullAddress, String pinCode) {
        return Single.fromCallable(() -> {
            List<android.location.Address> found = new Geocoder(AppContextHolder.getContext())
                    .getFromLocationName(fullAddress, 5, 6.4626999, 68.1097, 35.513327, 97.395358);
            if (found != null && !found.isEmpty()) {
                return new double[]{found.get(0).getLatitude(), found.get(0).getLongitude()};
            }
            return new double[0];
        }).onErrorReturnItem(new double[0]).flatMap(geo -> {
            if (geo.length == 2) {
                return Single.just(geo);
            }
            if (pinCode == null || pinCode.isEmpty()) {
                return Single.error(locationNotDetected());
            }
            Single<AddressesResponse> lookup = repository.getOfflinePurchaseAddress(pinCode);
            return lookup.flatMap(res -> {
                if (res.addresses() == null || res.addresses().isEmpty()) {
                    return Single.<double[]>error(locationNotDetected());
                }
                PinAddress first = (PinAddress) res.addresses().get(0);
                return Single.just(new double[]{first.geoLat(), first.geoLon()});
            }).onErrorResumeNext(error -> Single.error(error instanceof ErrorInfo ? error : locationNotDetected()));
        });
    }

    private static ErrorInfo locationNotDetected() {
        return new ErrorInfo(AppContextHolder.getContext().getString(R.string.ERROR_LOCATION_NOT_DETECTED_TITLE),
                AppContextHolder.getContext().getString(R.string.ERROR_LOCATION_NOT_DETECTED_INDIA_MSG));
    }

    /** Looks up the district, city and state of a PIN code. Main thread only. */
    public void fetchAddressByPinCode(String pinCode) {
        pinCodeState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        Single<AddressesResponse> lookup = repository.getOfflinePurchaseAddress(pinCode);
        addDisposable(lookup
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(res -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.SUCCESS, res, null)),
                        error -> pinCodeState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public void resetStates() {
        ResourceRequests.idle(addressUpdateState);
        pinCodeState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }
}
