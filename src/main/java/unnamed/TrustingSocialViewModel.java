/*
 * Drives the customer's OTP through two result streams. Sending calls initSubCredit and hands that
 * request to ResourceRequests.track with subCreditState; startVerification is the exception and
 * tracks the same call on verificationState. Verifying tracks verifySubCredit on
 * verificationState. The many request, verify and getter names are aliases of these calls and of
 * the two injected states, so observers reached through any name share one stream. The
 * PurchaseUiState views are built lazily over those states with Transformations.map and cached,
 * and reset returns both states to idle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Customer mobile verification through the financier's sub-credit check: requests the OTP
 * (POST subcreditvalidation) and verifies it (PUT subcreditvalidation).
 */
public class TrustingSocialViewModel extends BaseViewModel {
    /**
     * Public and injected, so callers can read or observe them directly; the getters below only
     * return these same objects.
     */
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> subCreditState;
    public ResourceLiveData<ResourceState> verificationState;

    /**
     * Takes both states instead of creating them, so whoever builds the view model decides which
     * LiveData instances the screens observe.
     */
    public TrustingSocialViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> subCreditState,
                                   ResourceLiveData<ResourceState> verificationState) {
        this.repository = repository;
        this.subCreditState = subCreditState;
        this.verificationState = verificationState;
    }

    /**
     * The common route for OTP sends: both flags and the SKU code go to initSubCredit unchanged,
     * and the outcome is tracked on subCreditState.
     */
    public void sendOtp(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        ResourceRequests.track(this, subCreditState, repository.initSubCredit(phoneNumber, resumeportFlow, skuCode, resumeOtp));
    }

    /**
     * This and the next three request methods differ only in name; each forwards all four
     * arguments to sendOtp.
     */
    public void requestOtp(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        sendOtp(phoneNumber, resumeportFlow, skuCode, resumeOtp);
    }

    public void requestSubCredit(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        sendOtp(phoneNumber, resumeportFlow, skuCode, resumeOtp);
    }

    public void requestPurchaseSubCredit(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        sendOtp(phoneNumber, resumeportFlow, skuCode, resumeOtp);
    }

    public void requestPurchaseSubCreditOtp(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        sendOtp(phoneNumber, resumeportFlow, skuCode, resumeOtp);
    }

    /** Sends the OTP, reporting on the verification state (the Vietnamese form hears the sending there). */
    public void startVerification(String phoneNumber, boolean resumeportFlow, String skuCode, boolean resumeOtp) {
        // Same repository call as sendOtp but tracked on verificationState, so subCreditState
        // observers see nothing of this send.
        ResourceRequests.track(this, verificationState, repository.initSubCredit(phoneNumber, resumeportFlow, skuCode, resumeOtp));
    }

    public void verifyOtp(String phoneNumber, String otp) {
        // Passes false as the third argument on every verification; the result shares
        // verificationState with startVerification's send, so one observer there sees both.
        ResourceRequests.track(this, verificationState, repository.verifySubCredit(phoneNumber, otp, false));
    }

    public void submitOtp(String phoneNumber, String otp) {
        // This and the next three methods forward both arguments to verifyOtp unchanged.
        verifyOtp(phoneNumber, otp);
    }

    public void verifySubCredit(String phoneNumber, String otp) {
        verifyOtp(phoneNumber, otp);
    }

    public void verifyPurchaseSubCredit(String phoneNumber, String otp) {
        verifyOtp(phoneNumber, otp);
    }

    public void verifyPurchaseSubCreditOtp(String phoneNumber, String otp) {
        verifyOtp(phoneNumber, otp);
    }

    /**
     * This getter and the six after it return subCreditState itself, not a mapped view.
     */
    public ResourceLiveData<ResourceState> getPurchaseSubCreditUIObservable() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getOtpResult() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getOtpState() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getSubCreditObservable() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getOtpRequestState() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getOtpRequestObservable() {
        return subCreditState;
    }

    public ResourceLiveData<ResourceState> getSendOtpState() {
        return subCreditState;
    }

    /**
     * This getter and the six after it return verificationState itself.
     */
    public ResourceLiveData<ResourceState> getPurchaseSubCreditVerificationUIObservable() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getVerificationResult() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getVerificationState() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getVerificationObservable() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getOtpVerifyState() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getOtpVerifyObservable() {
        return verificationState;
    }

    public ResourceLiveData<ResourceState> getVerifyOtpState() {
        return verificationState;
    }

    public void reset() {
        // Both states are idled together; resetState and resetToIdle below only call this.
        ResourceRequests.idle(subCreditState);
        ResourceRequests.idle(verificationState);
    }

    public void resetState() {
        reset();
    }

    public void resetToIdle() {
        reset();
    }

    public void removeObservers(LifecycleOwner owner) {
        // Removes only this owner's observers from the two states; anything the owner observes
        // through the mapped PurchaseUiState views stays attached to those views.
        subCreditState.removeObservers(owner);
        verificationState.removeObservers(owner);
    }

    private androidx.lifecycle.LiveData<PurchaseUiState> otpVerificationUiState;

    /** The OTP request result in the purchase-state form the agreement screens observe. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getOtpVerificationUiObservable() {
        // Built on the first call and cached, so every caller gets the same mapped LiveData;
        // getOtpUiState maps the same subCreditState into a separate instance.
        if (otpVerificationUiState == null) {
            otpVerificationUiState = androidx.lifecycle.Transformations.map(getOtpRequestState(), PurchaseUiState::of);
        }
        return otpVerificationUiState;
    }

    /**
     * Sends an OTP to the number for the given service (e.g. KFS signing). The service is kept as
     * the pending service type, which the verification sends under BuildFlags.subCreditBureauEnabled.
     */
    public void requestOtp(String phoneNumber, com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType.SvcTypeEnum svcType) {
        // A static field, so it is set before the request goes out and holds for every instance
        // until the next call overwrites it.
        NachDocumentManager.serviceType = svcType;
        // Sends with both flags false and no SKU code.
        requestOtp(phoneNumber, false, null, false);
    }

    private androidx.lifecycle.LiveData<PurchaseUiState> otpUiState;
    private androidx.lifecycle.LiveData<PurchaseUiState> subCreditUiState;

    /** Sends the customer the OTP that verifies the identity for the given service. */
    public void verifyIdentity(String phoneNumber, com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType.SvcTypeEnum svcType) {
        // Only sends the OTP; nothing is verified until verifyOtp or one of its aliases runs.
        requestOtp(phoneNumber, svcType);
    }

    /** The OTP request (sent to the customer's mobile) in the purchase-state form. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getOtpUiState() {
        if (otpUiState == null) {
            // Cached like the other mapped views, so repeated calls return one LiveData.
            otpUiState = androidx.lifecycle.Transformations.map(subCreditState, PurchaseUiState::of);
        }
        return otpUiState;
    }

    public androidx.lifecycle.LiveData<PurchaseUiState> getOtpUiLiveData() {
        // Alias returning the same cached instance.
        return getOtpUiState();
    }

    /** The OTP verification (the sub-credit check) in the purchase-state form. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getSubCreditUiState() {
        if (subCreditUiState == null) {
            // Maps verificationState, which also carries startVerification's send.
            subCreditUiState = androidx.lifecycle.Transformations.map(verificationState, PurchaseUiState::of);
        }
        return subCreditUiState;
    }
}
