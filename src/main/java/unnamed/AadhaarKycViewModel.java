/*
 * Starts each e-KYC step by passing a repository call, this view model and a target state to
 * ResourceRequests.track, and screens learn results by observing those states. Status checks,
 * Nafath and IVR confirmation, and address reads all fetch the current purchase into kycState. KYC
 * URL and page requests go to purchaseState, the photo upload to uploadState and the cancel
 * request to cancelState. Many getters are aliases that return the same state objects, and reset
 * and removeObservers cover only the three states given to the constructor.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.domain.model.purchase.KycRequest;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import java.io.File;

/**
 * Customer e-KYC (Aadhaar, Nafath): the KYC request and its status, and the face photo upload.
 */
public class AadhaarKycViewModel extends BaseViewModel {
    /**
     * The repository and the three states come from the constructor, so the states may be shared
     * with the code that built this view model.
     */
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

    /** The IVR call's confirmation is read, as Nafath's is, from the purchase's KYC status. */
    public void requestIvrConfirmation() {
        checkKycStatus();
    }

    /**
     * Asks for the KYC URL of the chosen KYC type (stored by the repository as the application
     * id); the result is published on the purchase state.
     */
    public void requestKycUrl(KycOption.KycTypeEnum kycType, String value, boolean isKycSessionId) {
        // The request carries only the KYC option; no other KycRequest field is set.
        KycRequest request = KycRequest.builder().kycOption(buildKycOption(kycType, value, isKycSessionId)).build();
        ResourceRequests.track(this, purchaseState, repository.updateKycDetails(request));
    }

    /**
     * Sends the chosen KYC option with the purchase user; the answer carries the e-KYC page
     * content (stored by the repository as the application id), published on the purchase state.
     */
    public void requestKycHtml(KycOption.KycTypeEnum kycType, String value, boolean isKycSessionId) {
        UserReq request = UserReq.builder().kycOption(buildKycOption(kycType, value, isKycSessionId)).build();
        ResourceRequests.track(this, purchaseState, repository.updatePurchaseUser(request));
    }

    /**
     * Uploads the customer's face photo as the given document type for the reference id; the
     * cropped photo is the one sent when given.
     */
    public void uploadFacePhoto(String referenceId, String documentType, File photo, File croppedPhoto) {
        // The cropped photo wins when present: (photo, null) sends photo, and (photo, cropped)
        // sends cropped; with both null, null is passed on.
        File file = croppedPhoto != null ? croppedPhoto : photo;
        // documentType fills two argument positions, and the last two arguments are the same for
        // every face upload made here.
        ResourceRequests.track(this, uploadState, repository.uploadFace(referenceId, documentType, file, documentType, false, "NONE"));
    }

    private static KycOption buildKycOption(KycOption.KycTypeEnum kycType, String value, boolean isKycSessionId) {
        // Shared by both KYC requests, so the URL request and the page request send the same tag,
        // value and session flag.
        return KycOption.builder().tag(kycType).value(value).isKycSessionId(isKycSessionId).build();
    }

    public void fetchHomeAddressDetails() {
        // The same fetch into kycState as checkKycStatus.
        ResourceRequests.track(this, kycState, repository.fetchCurrentPurchase());
    }

    /** The KYC (Aadhaar) address is read with the purchase; the result goes to the KYC state. */
    public void fetchKycAddress() {
        checkKycStatus();
    }

    /** State of the purchase cancel request. */
    public final ResourceLiveData<ResourceState> cancelState = new ResourceLiveData<>();

    /** Cancels the purchase after the e-KYC could not be completed. */
    public void cancelPurchase() {
        // The reason and reason text are fixed, so every cancel made here reports the same cause.
        PurchaseCancelReq request = PurchaseCancelReq.builder().reason("KYC failed")
                .reasonText("KYC not completed after the allowed retries").build();
        ResourceRequests.track(this, cancelState, repository.cancelPurchase(request));
    }

    public ResourceLiveData<ResourceState> getPurchaseCancelUiObservable() {
        return cancelState;
    }

    public void removeObservers(androidx.lifecycle.LifecycleOwner owner) {
        // cancelState is not among these, so its observers stay attached.
        purchaseState.removeObservers(owner);
        kycState.removeObservers(owner);
        uploadState.removeObservers(owner);
    }

    /**
     * The two purchase getters and the three KYC getters below return the same objects, so
     * observing through any of them sees the same updates.
     */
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

    /** Empties the three states (no value), so a screen that observes only empty states observes them all. */
    public void reset() {
        // After this, a newly attached observer receives null instead of the last result;
        // cancelState keeps its value.
        purchaseState.setValue(null);
        kycState.setValue(null);
        uploadState.setValue(null);
    }

    public void resetState() {
        reset();
    }
}
