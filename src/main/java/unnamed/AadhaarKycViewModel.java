package unnamed;

/**
 * Customer e-KYC (Aadhaar, Nafath): the KYC request and its status, and the face photo upload.
 */
public class AadhaarKycViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;
    public ResourceLiveData<ResourceState> kycState;
    public ResourceLiveData<ResourceState> uploadState;

    public AadhaarKycViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState, ResourceLiveData<ResourceState> kycState, ResourceLiveData<ResourceState> uploadState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
        this.kycState = kycState;
        this.uploadState = uploadState;
    }

    public void checkKycStatus() {
        ResourceRequests.track(this, kycState, repository.fetchCurrentPurchase());
    }

    public void checkNafathConfirmation() {
        checkKycStatus();
    }

    public void fetchHomeAddressDetails() {
        ResourceRequests.track(this, purchaseState, repository.fetchCurrentPurchase());
    }

    public void removeObservers(androidx.lifecycle.LifecycleOwner owner) {
        purchaseState.removeObservers(owner);
        kycState.removeObservers(owner);
        uploadState.removeObservers(owner);
    }

    public ResourceLiveData<ResourceState> getPurchaseUiState() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getKycPurchaseUIObservable() {
        return kycState;
    }

    public ResourceLiveData<ResourceState> getKycPurchaseUiState() {
        return kycState;
    }

    public ResourceLiveData<ResourceState> getKycPurchaseUiObservable() {
        return kycState;
    }

    public ResourceLiveData<ResourceState> getUploadFileState() {
        return uploadState;
    }

    public void reset() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(kycState);
        ResourceRequests.idle(uploadState);
    }

    public void resetState() {
        reset();
    }
}
