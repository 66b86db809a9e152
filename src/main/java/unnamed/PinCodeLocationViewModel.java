/*
 * Resolves a delivery address to coordinates and submits it as the purchase user's shipping
 * address, publishing progress through two ResourceLiveData holders. updateAddressAndQuestions
 * uses the latitude and longitude it is given. When either is null, it geocodes the composed
 * address with Android's Geocoder and falls back to the repository's pin-code lookup. Either
 * lookup stores the first match's coordinates in the shared latitude/longitude fields before the
 * UserReq is built. getAddressUsingPinCode separately loads addresses for a pin code into
 * addressStateSubject. Starting states are set with setValue, while results arriving on the
 * computation scheduler are published with postValue.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import unnamed.ResourceStatusHolder.ResourceStatus;

public class PinCodeLocationViewModel extends BaseViewModel {

    public static final String TAG = "mi5";
    public ResourceLiveData stateSubject;
    public ResourceLiveData addressStateSubject;
    public PurchaseRepository purchaseRepository;
    public String pinCode;
    /**
     * Shared between the update flow and the lookup callbacks: submitUserAddress reads whatever
     * geoLocateAddress or handlePinCodeSuccess last stored here. A null value means the
     * coordinates are unknown and triggers geocoding.
     */
    public Double latitude = null, longitude = null;

    public PinCodeLocationViewModel(PurchaseRepository purchaseRepository,
                                    ResourceLiveData purchaseResourceLiveData,
                                    ResourceLiveData addressStateSubject) {
        this.purchaseRepository = purchaseRepository;
        this.stateSubject = purchaseResourceLiveData;
        this.addressStateSubject = addressStateSubject;
    }

    /**
     * Shared failure path for three cases: geocoding failed with an empty pin code, the pin-code
     * lookup returned no addresses, or the lookup failed. Each case ends the Single with an
     * ErrorInfo built from localized title and message strings.
     */
    private void emitLocationNotDetected(SingleEmitter<Boolean> emitter) {
        String msg = AppContextHolder.getContext().getResources()
                .getString(R.string.ERROR_LOCATION_NOT_DETECTED_INDIA_MSG);
        String title = AppContextHolder.getContext().getResources()
                .getString(R.string.ERROR_LOCATION_NOT_DETECTED_TITLE);
        emitter.onError(new ErrorInfo(title, msg));
    }

    private void handlePinCodeSuccess(SingleEmitter<Boolean> emitter, AddressesResponse addressRes) {
        Logger.debug(TAG, "getAddressUsingPinCode success: " + addressRes);
        // Only the first returned address supplies coordinates.
        if (!addressRes.addresses().isEmpty()) {
            latitude = ((PinAddress) addressRes.addresses().get(0)).geoLat();
            longitude = ((PinAddress) addressRes.addresses().get(0)).geoLon();
            emitter.onSuccess(true);
        } else {
            Logger.error(TAG, "getAddressUsingPinCode Empty List");
            emitLocationNotDetected(emitter);
        }
    }

    private void handlePinCodeError(SingleEmitter<Boolean> emitter, Throwable throwable) {
        Logger.error(TAG, "getAddressUsingPinCode Error: " + throwable.getMessage());
        emitLocationNotDetected(emitter);
    }

    /**
     * Runs inside Single.create, so the blocking Geocoder call executes on the thread the Single
     * is subscribed on, which is io in updateAddressAndQuestions. An IOException is logged and
     * treated the same as finding no match.
     */
    private void geoLocateAddress(String address, final SingleEmitter<Boolean> emitter) {

        Logger.debug(TAG, "geoLocateAddress Enter");
        Geocoder geocoder = new Geocoder(AppContextHolder.getContext());
        List<Address> addressList = null;

        try {
            // search restricted to a bounding box around India
            addressList = geocoder.getFromLocationName(address, 5,
                    6.4626999,
                    68.1097,
                    35.513327,
                    97.395358);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
        }

        Address addressAt = null;
        // Up to five matches are requested, and only the first is used.
        if (addressList != null && addressList.size() > 0) {
            addressAt = addressList.get(0);
        }

        if (addressAt != null) {
            Logger.info(TAG, "geoLocateAddress Lat : " + latitude + " Lng : " + longitude);
            latitude = addressAt.getLatitude();
            longitude = addressAt.getLongitude();
            emitter.onSuccess(true);
        } else if (!pinCode.isEmpty()) {

            // Fallback lookup uses the pinCode field that updateAddressAndQuestions stored before
            // subscribing. Its outcome completes the same emitter, either with true or through
            // emitLocationNotDetected.
            addDisposable(purchaseRepository.getOfflinePurchaseAddress(pinCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(addressRes -> handlePinCodeSuccess(emitter, addressRes),
                            throwable -> handlePinCodeError(emitter, throwable)));
        } else {
            emitLocationNotDetected(emitter);
        }
    }

    /**
     * If either coordinate is null, the geocoding Single runs first and its success triggers the
     * submit. Otherwise the UserReq is sent straight away. Either way, stateSubject goes
     * IN_PROGRESS and later SUCCESS (via notifyAddressSubmitted) or ERROR.
     */
    public void updateAddressAndQuestions(Double latitude, Double longitude,
                                          String addressFragment1, String city, String state, String pinCode) {

        stateSubject.setValue(ResourceState.builder()
                .status(ResourceStatus.IN_PROGRESS).build());
        this.latitude = latitude;
        this.longitude = longitude;
        Single<Boolean> single = null;
        if (latitude == null || longitude == null) {
            // "#" is replaced by "," only in the string sent for geocoding. The submitted
            // streetAddress keeps addressFragment1 unchanged.
            single = buildAddressSingle(addressFragment1.replace("#", ","), city, state, pinCode);
            this.pinCode = pinCode;
        }
        Single<Boolean> tempSingle;

        if (single == null) {
            // A pin code that does not parse as an int is logged and sent as 0.
            int pinCodeValue = 0;
            try {
                pinCodeValue = Integer.parseInt(pinCode);
            } catch (NumberFormatException exception) {
                Logger.error(TAG, "updateAddressAndQuestions" + exception.getMessage());
            }
            UserReq userReq = UserReq.builder()
                    .address(com.samsung.android.sure.merchant.domain.model.purchase.Address.builder()
                            .tag(com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.SHIPPING)
                            .streetAddress(addressFragment1)
                            .landmark("unknown")
                            .city(city)
                            .state(state)
                            .geoLat(this.latitude)
                            .geoLon(this.longitude)
                            .country("India")
                            .pin(pinCodeValue).build())
                    .build();
            tempSingle = purchaseRepository.updatePurchaseUser(userReq);

        } else {
            // flatMap submits only after the lookup emits. The emitted Boolean is ignored, and a
            // lookup error skips the submit and reaches onUpdateError.
            tempSingle = single.flatMap(aBoolean -> submitUserAddress(pinCode, addressFragment1,
                    city, state, aBoolean));
        }

        // Work is subscribed on io and observed on computation, so results reach the handlers off
        // the main thread. That is why the handlers use postValue.
        addDisposable(tempSingle
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onUpdateSuccess,
                        this::onUpdateError));
    }

    /**
     * Joins the parts with commas, e.g. "L1", "C", "S", "123456" gives "L1,C,S,123456".
     * Single.create defers geocoding until subscription, so nothing runs when this is called.
     */
    public final Single<Boolean> buildAddressSingle(String addLine1, String city, String state, String pinCode) {
        String completeAddress = addLine1 + "," + city + "," + state + "," + pinCode;
        return Single.create(emitter -> geoLocateAddress(completeAddress, emitter));
    }

    public ResourceLiveData getPurchaseState() {
        return this.stateSubject;
    }

    public ResourceLiveData getAddressState() {
        return this.addressStateSubject;
    }

    /**
     * Independent of the update flow; it reports only through addressStateSubject and does not
     * touch the latitude/longitude fields.
     */
    public void getAddressUsingPinCode(String pinCode) {
        addressStateSubject.setValue(ResourceState.builder()
                .status(ResourceStatus.IN_PROGRESS).build());
        addDisposable(purchaseRepository.getOfflinePurchaseAddress(pinCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onPinCodeFetched,
                        this::onPinCodeFailed));
    }

    public final void onPinCodeFetched(AddressesResponse addressRes) {
        Logger.debug(TAG, "getAddressUsingPinCode Success: " + addressRes);
        addressStateSubject.postValue(ResourceState.builder()
                .status(ResourceStatus.SUCCESS)
                .data(addressRes)
                .build());
    }

    public final void onPinCodeFailed(Throwable throwable) {
        Logger.error(TAG, "getAddressUsingPinCode Error: " + throwable.getMessage());
        addressStateSubject.postValue(ResourceState.builder()
                .status(ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * The coordinates come from the fields set during lookup, not from parameters. The pin code is
     * parsed the same way as in the direct path, with a failure sending 0.
     */
    public final SingleSource<? extends Boolean> submitUserAddress(String pinCode, String addressFragment1, String city, String state, Boolean aBoolean2) {
        Logger.info(TAG, "Update Purchase User Lat : " + latitude + " Lng : " + longitude);

        int pinCodeValue = 0;
        try {
            pinCodeValue = Integer.parseInt(pinCode);
        } catch (NumberFormatException exception) {
            Logger.error(TAG, "updateAddressAndQuestions" + exception.getMessage());
        }

        UserReq userReq = UserReq.builder()
                .address(com.samsung.android.sure.merchant.domain.model.purchase.Address.builder()
                        .tag(com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.SHIPPING)
                        .streetAddress(addressFragment1)
                        .landmark("unknown")
                        .city(city)
                        .state(state)
                        .geoLat(this.latitude)
                        .geoLon(this.longitude)
                        .country("India")
                        .pin(pinCodeValue).build())
                .build();
        return purchaseRepository.updatePurchaseUser(userReq);
    }

    /**
     * The Boolean result is not inspected; any success counts as submitted.
     */
    public final void onUpdateSuccess(Boolean succes) {

        Logger.debug(TAG, "updateAddress Success");
        notifyAddressSubmitted();
    }

    public final void onUpdateError(Throwable throwable) {
        Logger.error(TAG, "updateAddress Error : " + throwable.getMessage());
        stateSubject.postValue(ResourceState.builder().status(ResourceStatus.ERROR)
                .error(throwable).build());
    }

    /**
     * The purchase step code is stored in preferences before SUCCESS is posted, so observers
     * reacting to SUCCESS can read the updated step.
     */
    public final void notifyAddressSubmitted() {
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode());
        stateSubject.postValue(ResourceState.builder().status(ResourceStatus.SUCCESS).build());
    }

    /**
     * Resets both holders to IDLE, skipping any that are null.
     */
    public void resetStates() {
        if (stateSubject != null)
            stateSubject.setValue(ResourceState.builder().status(ResourceStatus.IDLE).build());
        if (addressStateSubject != null)
            addressStateSubject.setValue(ResourceState.builder().status(ResourceStatus.IDLE).build());
    }
}
