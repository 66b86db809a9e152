/*
 * Keeps the customer's answers in a map keyed by question id strings until they are sent.
 * uploadAnswers sends them alone, and submitAddress sends them after the address; both publish on
 * uiState and store the CREDIT_REQUESTED state code on success. A separate PIN-code lookup
 * publishes on addressState. Several getters and setters are aliases of one another, and the
 * PurchaseUiState views of uiState all share one mapped LiveData.
 */
package unnamed;

import java.util.HashMap;

/**
 * Demographic answers collected over the question screens (question id to answer), then sent in
 * one request (PUT purchases/{pid}/answers).
 */
public class QuestionAnswersViewModel extends BaseViewModel {
    /** Questions of the employment subset, asked only while the customer is employed. */
    private static final QuestionKey[] EMPLOYMENT_QUESTIONS = {
            QuestionKey.EMPLOYMENT_TYPE,
            QuestionKey.EMPLOYMENT_TYPE_GSTIN_NUMBER,
            QuestionKey.EMPLOYMENT_TYPE_EPFUAN_NUMBER,
            QuestionKey.EMPLOYMENT_TITLE,
            QuestionKey.COMPANY_TYPE,
            QuestionKey.INDUSTRY_TYPE
    };

    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> uiState;
    /**
     * Keys must be the decimal question id, e.g. "5" for EMPLOYMENT_TYPE, because
     * clearEmploymentAnswers removes by String.valueOf(id). A later put for the same key replaces
     * the earlier answer.
     */
    public HashMap<String, String> answers = new HashMap<>();

    public QuestionAnswersViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> uiState) {
        this.repository = repository;
        this.uiState = uiState;
    }

    public void putAnswer(String key, String value) {
        answers.put(key, value);
    }

    /**
     * Alias of putAnswer, as is saveAnswer below.
     */
    public void setAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public void saveAnswer(String key, String value) {
        putAnswer(key, value);
    }

    public String getAnswer(String key) {
        return answers.get(key);
    }

    /**
     * Returns the live map, not a copy: changes the caller makes land in the answers that will be
     * sent.
     */
    public HashMap<String, String> getAnswerData() {
        return answers;
    }

    /** Drops the answers of the employment subset when the customer is not employed. */
    public void clearEmploymentAnswers() {
        // EMPLOYMENT_STATUS itself is not in the list, so the status answer stays; remove simply
        // skips keys that were never put.
        for (QuestionKey key : EMPLOYMENT_QUESTIONS) {
            answers.remove(String.valueOf(key.getId()));
        }
    }

    /**
     * Sends the answers; once they are in, the purchase has requested credit (CREDIT_REQUESTED,
     * stored before the success is published), so the screens that go on through their chart
     * open the chart's next screen, the offers.
     */
    public void uploadAnswers() {
        // The map is handed over at call time, with null as the second argument. doOnSuccess runs
        // before the success reaches the tracker and is skipped on error, so a failed upload
        // leaves the stored state code unchanged.
        ResourceRequests.track(this, uiState, repository.updateDemographics(answers, null)
                .doOnSuccess(sent -> GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getCode())));
    }

    public ResourceLiveData<ResourceState> getUiState() {
        return uiState;
    }

    public void reset() {
        ResourceRequests.idle(uiState);
    }

    /** The address lookup by PIN code. */
    public ResourceLiveData<PinCodeAddressState> addressState = new ResourceLiveData<>();
    /** The answers that no request of this screen fills (kept for observers). */
    public ResourceLiveData<ResourceState<java.util.List<Object>>> pendingIndividualPurchaseState = new ResourceLiveData<>();
    /**
     * Built once on first use, so every getter below returns the same LiveData.
     */
    private androidx.lifecycle.LiveData<PurchaseUiState> purchaseUiState;

    /** The answers upload (and the address submit) in the purchase-state form. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getPurchaseUiState() {
        if (purchaseUiState == null) {
            // Each uiState value goes through PurchaseUiState.of, so a null state stays null.
            purchaseUiState = androidx.lifecycle.Transformations.map(uiState, PurchaseUiState::of);
        }
        return purchaseUiState;
    }

    public androidx.lifecycle.LiveData<PurchaseUiState> getPurchaseUiObservable() {
        return getPurchaseUiState();
    }

    public androidx.lifecycle.LiveData<PurchaseUiState> getQuestionsUiState() {
        return getPurchaseUiState();
    }

    public ResourceLiveData<ResourceState<java.util.List<Object>>> getPendingIndividualPurchaseUiState() {
        return pendingIndividualPurchaseState;
    }

    public void resetState() {
        reset();
    }

    public void clearAnswers() {
        answers.clear();
    }

    public void clearAnswer(String key) {
        answers.remove(key);
    }

    /** Looks up the district, city and state of a PIN code. Main thread only. */
    public void lookupAddressByPinCode(String pinCode) {
        // Set synchronously, so observers see IN_PROGRESS before the request starts; off the main
        // thread, ResourceLiveData would post it instead.
        addressState.setValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        // Results arrive on the computation scheduler, so they are posted rather than set; the
        // subscription is registered with addDisposable.
        addDisposable(repository.getOfflinePurchaseAddress(pinCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(res -> addressState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.SUCCESS, res, null)),
                        error -> addressState.postValue(new PinCodeAddressState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    public void fetchAddressForPinCode(String pinCode) {
        lookupAddressByPinCode(pinCode);
    }

    public ResourceLiveData<PinCodeAddressState> getAddressLookupState() {
        return addressState;
    }

    public ResourceLiveData<PinCodeAddressState> getAddressUiState() {
        return addressState;
    }

    /**
     * Saves the home address on the purchase user (PUT purchases/{pid}/user), then sends the
     * answers; both are published on the answers state. Once both are in, the purchase has
     * requested credit (CREDIT_REQUESTED, stored before the success is published): the screens
     * that submit this way go on with the chart's next screen, the offers.
     */
    public void submitAddress(com.samsung.android.sure.merchant.domain.model.purchase.Address address) {
        com.samsung.android.sure.merchant.domain.model.purchase.UserReq request =
                com.samsung.android.sure.merchant.domain.model.purchase.UserReq.builder().address(address).build();
        // flatMap starts the answers upload only after the user update succeeds. A failure of
        // either step ends the chain with that error, and the state code is then not stored.
        ResourceRequests.track(this, uiState, repository.updatePurchaseUser(request)
                .flatMap(updated -> repository.updateDemographics(answers, null))
                .doOnSuccess(sent -> GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getCode())));
    }
}
