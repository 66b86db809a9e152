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
        Single<Boolean> update = repository.updateDemographics(answers, null);
        if (addressChanged) {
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
            Single<Boolean> demographicsUpdate = update;
            update = repository.updatePurchaseUser(UserReq.builder().address(address).build())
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

    public void resetState() {
        ResourceRequests.idle(addressState);
        ResourceRequests.idle(purchaseState);
    }
}
