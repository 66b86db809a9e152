/*
 * Drives a purchase onboarding flow: it creates, resumes or cancels a purchase, sends the
 * customer's details, address and question answers to PurchaseRepository, and reports each outcome
 * through four ResourceLiveData holders. Most request methods mark their holder IN_PROGRESS with
 * setValue and subscribe a reactive chain on the io scheduler, observed on the computation
 * scheduler; most handlers then post SUCCESS or ERROR. Shared state is the answers map filled by
 * putAnswer, plus the latitude and longitude that geocoding writes for later address requests.
 * Customer details pass through the GcPreferenceStore instance, written by saveDetailsAndProceed
 * and read back by updateUserAndGetInstaPullStatus.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PermanentAddress;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseCancelReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseFlowPresenter extends BaseViewModel {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "xz3";
    /**
     * Question answers keyed by the string form of a question key. Geocoding reads the residence
     * pin code from here, and updateDemographics sends the whole map; a later put for the same key
     * replaces the earlier answer.
     */
    public HashMap<String,String> answers = new HashMap<>();

    /**
     * Holders the screen observes, carrying IN_PROGRESS, SUCCESS, ERROR or IDLE states.
     * answersState covers answer and address submission, cancelState cancellation,
     * createPurchaseState creation, resume and the user update, and repeatUserState the
     * repeat-customer lookup.
     */
    public ResourceLiveData answersState;
    public ResourceLiveData cancelState;
    public ResourceLiveData createPurchaseState;
    public ResourceLiveData repeatUserState;

    /**
     * Filled by geoLocateAddress or the pin-code lookup and read by updateAddressAndQuestions;
     * they stay null until a lookup succeeds, so an address built before that passes null
     * coordinates to the builder.
     */
    public Double latitude = null;
    public Double longitude = null;
    public PurchaseRepository purchaseRepository;
    public PurchaseType purchaseType;
    public ResultMapper resultMapper;

    /**
     * All collaborators come from the caller; purchaseType stays null until cancelPurchase sets
     * it, and onCancelPurchaseSuccess depends on that order.
     */
    public PurchaseFlowPresenter(PurchaseRepository repo, ResourceLiveData answersState,
                                 ResourceLiveData cancelState,ResourceLiveData createPurchaseState,
                                 ResourceLiveData repeatUserState, ResultMapper resultMapper){
        this.answersState = answersState;
        this.cancelState = cancelState;
        this.purchaseRepository = repo;
        this.resultMapper = resultMapper;
        this.createPurchaseState = createPurchaseState;
        this.repeatUserState = repeatUserState;
    }
    /**
     * Builds a cancel request with fixed reason and reason text, and returns the repository's
     * Single without subscribing to it.
     */
    private Single<Boolean> requestCancelPurchase() {
        PurchaseCancelReq cancelReq = PurchaseCancelReq.builder()
                .reason("No offers available").reasonText("No offers available in SF+ Premium").build();
        return purchaseRepository.cancelPurchase(cancelReq);
    }

    public void cancelPurchase() {
        // Set before subscribing because onCancelPurchaseSuccess stores purchaseType.name() in the
        // preference store, which would throw on a null type.
        purchaseType = PurchaseType.PREMIUM_MOBILE_SKU;
        // The request runs on the io scheduler and its result is handled on the computation
        // scheduler, so the handlers run off the calling thread and report with postValue.
        addDisposable(requestCancelPurchase().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(this::onCancelPurchaseSuccess, this::onCancelPurchaseError));
    }

    /**
     * Stores every detail in the preference store first, then either starts a purchase when none
     * is recorded or sends the stored details to the server. updateUserAndGetInstaPullStatus reads
     * these values back, so the writes must come before that call.
     */
    public void saveDetailsAndProceed(String firstName, String lastName, String idType, String idNumber, String birthDate, String gender, String emailAddress, String mobileNumber, boolean nachAddressEnabled) {
        String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();

        GcPreferenceStore.getInstance().setCommonIdentitycardNumber(idNumber);
        GcPreferenceStore.getInstance().setCommonIdentitycardType(idType);
        GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
        GcPreferenceStore.getInstance().setDob(birthDate);
        GcPreferenceStore.getInstance().setGender(gender);
        GcPreferenceStore.getInstance().setEmail(emailAddress);
        GcPreferenceStore.getInstance().setCustomerName(firstName);
        GcPreferenceStore.getInstance().setCustomerLastName(lastName);

        // TextUtils.isEmpty treats both a null and an empty id as no current purchase.
        if (TextUtils.isEmpty(purchaseId)) {
            createNewPurchase();
        } else {
            updateUserAndGetInstaPullStatus(nachAddressEnabled);
        }
    }

    /**
     * Sends an init request with no fields set. setValue marks progress at once on the calling
     * thread, while the outcome arrives later through postValue in the handlers.
     */
    public final void createNewPurchase() {
        createPurchaseState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        PurchaseInitReq purchaseInitReq = PurchaseInitReq.builder().build();
        addDisposable(purchaseRepository.createPurchase(purchaseInitReq).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onCreatePurchaseSuccess, this::onCreatePurchaseError));
    }

    /**
     * Wraps the callback-style geoLocateAddress in a Single so it can be chained. The work starts
     * only when the Single is subscribed, and runs again on each subscription.
     */
    public final Single<Boolean> geocodeAddress(final String addressInput, final Double lat, final Double lon){
        return Single.create(emitter -> geoLocateAddress(addressInput,lat,lon,emitter));
    }
    public String getAnswer(String questionKey){
        return answers.get(questionKey);
    }
    /**
     * Loads a pending purchase by id and partner reference, turns it into a UI model through
     * resultMapper, and reports it on createPurchaseState as a one-element list.
     */
    public void resumePendingPurchase(String purchaseId,String partnerRefId){
        createPurchaseState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        addDisposable(purchaseRepository.fetchPendingPurchase(purchaseId,partnerRefId)
                .map(resultMapper)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(this::onResumePurchaseSuccess, this::onResumePurchaseError));
    }
    public ResourceLiveData<ResourceState> getCreatePurchaseState() {
        return createPurchaseState;
    }
    public ResourceLiveData<ResourceState> getCancelState() {
        return cancelState;
    }
    public ResourceLiveData<ResourceState> getAnswersState() {
        return answersState;
    }
    /**
     * Same pattern as resumePendingPurchase, but the lookup is by partner key and client id and
     * the result goes to repeatUserState.
     */
    public void getRepeatUserPurchaseDetails(String partnerKey,String clientId){
        repeatUserState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        addDisposable(purchaseRepository.getRepeatPurchaseUser(partnerKey,clientId)
                .map(resultMapper)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(this::onRepeatUserSuccess, this::onRepeatUserError));
    }
    public ResourceLiveData<ResourceState> getRepeatUserState() {
        return repeatUserState;
    }
    // ===== Handler methods =====

    public final void onCancelPurchaseSuccess(Boolean result) {
        // Clears the NACH document state and records which purchase type the cancel applied to
        // before signalling success.
        Logger.d(TAG, "cancel Purchase Success");
        NachDocumentManager.getInstance().resetState();
        GcPreferenceStore.getInstance().setPurchaseTypeCode(purchaseType.name());
        cancelState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onCancelPurchaseError(Throwable error) {
        Logger.e(TAG, "cancel Purchase Error : " + error.getMessage());
        // For either of two specific response codes the document state is reset, as on success;
        // any other error leaves it untouched. ERROR is posted with the throwable in every case.
        if (error instanceof HttpApiException) {
            HttpApiException httpApiException = (HttpApiException) error;
            if (httpApiException.getResponse().code() == 400408 ||
                    httpApiException.getResponse().code() == 400410) {
                NachDocumentManager.getInstance().resetState();
            }
        }
        cancelState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    public final void onCreatePurchaseSuccess(Boolean result) {
        Logger.d(TAG, "Create New Purchase Success");
        createPurchaseState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onCreatePurchaseError(Throwable error) {
        Logger.e(TAG, "Create New Purchase Error : " + error.getMessage());
        createPurchaseState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Completes the geocoding Single from the pin-code lookup. An empty address list becomes the
     * location error; otherwise the first address's coordinates become the shared latitude and
     * longitude before success is emitted.
     */
    public final void onPinCodeAddressSuccess(SingleEmitter emitter, AddressesResponse resp) {
        Logger.d(TAG, "getAddressUsingPinCode success: " + resp);
        if (resp.addresses().isEmpty()) {
            Logger.e(TAG, "getAddressUsingPinCode Empty List");
            emitPinCodeError(emitter);
        } else {
            latitude = resp.addresses().get(0).geoLat();
            longitude = resp.addresses().get(0).geoLon();
            emitter.onSuccess(true);
        }
    }

    public final void onPinCodeAddressError(SingleEmitter emitter, Throwable error) {
        Logger.e(TAG, "getAddressUsingPinCode Error: " + error.getMessage());
        emitPinCodeError(emitter);
    }

    /**
     * Both strings come from app resources, so the error the caller receives is the same
     * location-not-detected message whatever caused the failure.
     */
    public final void emitPinCodeError(SingleEmitter emitter) {
        String errorTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_LOCATION_NOT_DETECTED_TITLE);
        String errorMsg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_LOCATION_NOT_DETECTED_INDIA_MSG);
        emitter.onError(new ErrorInfo(errorTitle, errorMsg));
    }

    /**
     * Resolves coordinates in one of three ways: the platform Geocoder, asked for up to five
     * matches; the lat and lon passed in when BuildFlags.isIndonesia is set; or otherwise a server
     * pin-code lookup. Each path ends by calling onSuccess or onError on the emitter, directly or
     * through the pin-code handlers.
     */
    public final void geoLocateAddress(String addressInput, Double lat, Double lon, SingleEmitter emitter) {
        Logger.d(TAG, "geoLocateAddress Enter: " + addressInput);
        Geocoder geocoder = new Geocoder(AppContextHolder.getContext());
        Address address = null;
        try {
            // results limited to a bounding box around India
            List<Address> addressList = geocoder.getFromLocationName(addressInput, 5, 6.4626999d, 68.1097d, 35.513327d, 97.395358d);
            if (addressList != null && !addressList.isEmpty()) {
                address = addressList.get(0);
            }
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }

        // Indonesia builds never use the geocoder result and take lat and lon as given, even when
        // the geocoder found nothing.
        if ((!BuildFlags.isIndonesia && address == null)) {
            String pinCode = null;
            if (answers.get("" + QuestionKey.RESIDENCE_PINCODE.getKey()) != null) {
                pinCode = answers.get("" + QuestionKey.RESIDENCE_PINCODE.getKey());
            } else {
                // A missing pin-code answer becomes the string "0". That string is not empty, so
                // it is still sent to the server lookup.
                pinCode = "0";
            }
            if (!pinCode.isEmpty()) {
                addDisposable(purchaseRepository.getOfflinePurchaseAddress(pinCode).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(response -> onPinCodeAddressSuccess(emitter, response),
                                error -> onPinCodeAddressError(emitter, error)));
            } else {
                emitPinCodeError(emitter);
            }
        } else {
            // Example: outside Indonesia, a geocoder match at 12.97, 77.59 sets latitude and
            // longitude to those values before success is emitted.
            latitude = BuildFlags.isIndonesia ? lat : address.getLatitude();
            longitude = BuildFlags.isIndonesia ? lon : address.getLongitude();
            emitter.onSuccess(true);
            Logger.i(TAG, "geoLocateAddress Lat : " + latitude + " Lng : " + longitude);
        }
    }

    /**
     * Wraps the single UI model in a list because the SUCCESS state carries its data as a list.
     */
    public final void onResumePurchaseSuccess(PurchaseUIModelBase uiModel) {
        Logger.d(TAG, "getPendingIndividualPurchaseToResume Success");
        List<PurchaseUIModelBase> purchases = new ArrayList<>();
        purchases.add(uiModel);
        createPurchaseState.postValue(ResourceState.builder().setData(purchases).setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onResumePurchaseError(Throwable error) {
        Logger.e(TAG, "getPendingIndividualPurchaseToResume Error : " + error.getMessage());
        createPurchaseState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    public final void onRepeatUserSuccess(PurchaseUIModelBase uiModel) {
        Logger.d(TAG, "getRepeatUserPurchaseDetails Success");
        List<PurchaseUIModelBase> purchases = new ArrayList<>();
        purchases.add(uiModel);
        repeatUserState.postValue(ResourceState.builder().setData(purchases).setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onRepeatUserError(Throwable error) {
        Logger.e(TAG, "getRepeatUserPurchaseDetails Error : " + error.getMessage());
        repeatUserState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Used as a flatMap step after the user update. The Boolean from that update is ignored, and
     * the full purchase is fetched with the given api version on the io scheduler.
     */
    public final SingleSource<PurchaseFullRes> fetchInstaPullStatus(String purchaseId, String apiVersion, Boolean ignored) {
        return purchaseRepository.getPurchaseFull(purchaseId, apiVersion).subscribeOn(Schedulers.io());
    }

    /**
     * Besides posting success, records in the preference store that the user info is updated and
     * that the request completed.
     */
    public final void onInstaPullStatusSuccess(PurchaseUIModelBase uiModel) {
        Logger.d(TAG, "updateUserAndGetInstaPullStatus Success");
        List<PurchaseUIModelBase> purchases = new ArrayList<>();
        purchases.add(uiModel);
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getValue());
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);
        createPurchaseState.postValue(ResourceState.builder().setData(purchases).setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onInstaPullStatusError(Throwable error) {
        Logger.e(TAG, "updateUserAndGetInstaPullStatus Error : " + error.getMessage());
        // A network failure still counts as a completed request in the preference store, while any
        // other error marks it as not done.
        if (ErrorUtils.isNetworkError(error)) {
            GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);
        } else {
            GcPreferenceStore.getInstance().setRequestSuccessfullyDone(false);
        }
        createPurchaseState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Error handler for updatePurchaseAnswersForCountry, whichever country branch ran.
     */
    public final void onVietnamAnswersError(Throwable error) {
        Logger.e(TAG, "updatePurchaseAnswers Error : " + error.getMessage());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Builds the address update from the pin-code answer and the coordinates that geocoding left
     * behind, so it must run after geocodeAddress succeeds; the flatMap in updatePurchaseAnswers
     * keeps that order. A pin code that is not a number, such as "56A", is logged and sent as 0.
     */
    public final SingleSource<Boolean> updateAddressAndQuestions(String postalCode, Boolean ignored) {
        int pincode = 0;
        try {
            pincode = Integer.parseInt(postalCode);
        } catch (NumberFormatException e) {
            Logger.e(TAG, "updateAddressAndQuestions" + e.getMessage());
        }
        // Philippines builds tag the address KYCTAG_PH; every other build tags it AADHAAR.
        com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum addressTag = BuildFlags.isPhilippines
                ? com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.KYCTAG_PH
                : com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.AADHAAR;
        UserReq userReq = UserReq.builder().address(com.samsung.android.sure.merchant.domain.model.purchase.Address.builder()
                        .tag(addressTag)
                        .landmark("unknown")
                        .streetAddress("NIL")
                        .geoLat(latitude)
                        .geoLon(longitude)
                        .country("India")
                        .pin(pincode)
                        .build())
                .build();
        return purchaseRepository.updatePurchaseUser(userReq);
    }

    /**
     * Each of the submitAnswersAfter methods sends the whole answers map once the previous step's
     * Boolean arrives and ignores that value; they differ only in which chain uses them.
     */
    public final SingleSource<Boolean> submitAnswersAfterGeocode(Boolean ignored) {
        return purchaseRepository.updateDemographics(answers, "");
    }

    public final void onNafathOrCreditAnswersSaved(Boolean result) {
        Logger.d(TAG, "updatePurchaseAnswers Success");
        // Saudi Arabia builds move the purchase to NAFATH_INITIATED; all other builds move it to
        // CREDIT_REQUESTED.
        KycStep nextStep = BuildFlags.isSaudiArabia ? KycStep.NAFATH_INITIATED : KycStep.CREDIT_REQUESTED;
        GcPreferenceStore.getInstance().setPurchaseStateCode(nextStep.getValue());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onNafathOrCreditAnswersError(Throwable error) {
        Logger.e(TAG, "updatePurchaseAnswers Error : " + error.getMessage());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Here the pin code is parsed without a catch: a non-numeric value throws inside the flatMap,
     * so the chain ends in onVietnamAnswersError. The default "0" parses to 0.
     */
    public final SingleSource<Boolean> buildIndonesiaAddressRequest(String addressLine, String city, String state, Double lat, Double lon, String country, String pincode, Boolean ignored) {
        UserReq userReq = UserReq.builder().address(com.samsung.android.sure.merchant.domain.model.purchase.Address.builder()
                        .tag(com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.NIK_INDONESIA)
                        .streetAddress(addressLine)
                        .landmark("unknown")
                        .city(city)
                        .state(state)
                        .geoLat(lat)
                        .geoLon(lon)
                        .country(country)
                        .pin(Integer.parseInt(pincode))
                        .build())
                .build();
        return purchaseRepository.updatePurchaseUser(userReq);
    }

    public final SingleSource<Boolean> submitAnswersAfterAddressRequest(Boolean ignored) {
        return purchaseRepository.updateDemographics(answers, "");
    }

    /**
     * Success handler for updatePurchaseAnswersForCountry; it moves the purchase to
     * CREDIT_REQUESTED whatever the country.
     */
    public final void onCreditAnswersSaved(Boolean result) {
        Logger.d(TAG, "updatePurchaseAnswers Success");
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getValue());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final SingleSource<Boolean> submitAnswersAfterPinCheck(Boolean ignored) {
        return purchaseRepository.updateDemographics(answers, "");
    }

    /**
     * Success handler for submitAddress; like onCreditAnswersSaved, it moves the purchase to
     * CREDIT_REQUESTED.
     */
    public final void onAddressAnswersSaved(Boolean result) {
        Logger.d(TAG, "updatePurchaseAnswers Success");
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getValue());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onAddressAnswersError(Throwable error) {
        Logger.e(TAG, "updatePurchaseAnswers Error : " + error.getMessage());
        answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
    }

    /**
     * Sets every holder to IDLE so observers stop seeing an old SUCCESS or ERROR. Each holder is
     * checked for null because the constructor accepts whatever it is passed.
     */
    public void resetStatesToIdle(){
        if(answersState != null){
            answersState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if(cancelState != null){
            cancelState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if(createPurchaseState != null){
            createPurchaseState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
        if(repeatUserState != null){
            repeatUserState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
    }
    /**
     * Lookups build keys as the string form of QuestionKey.getKey(), so the pin code is found only
     * when it is stored under exactly that string.
     */
    public void putAnswer(String key,String value){
        answers.put(key,value);
    }
    /**
     * Rebuilds the user from the values saveDetailsAndProceed stored, updates the purchase user,
     * then fetches the full purchase and maps it for createPurchaseState.
     */
    public final void updateUserAndGetInstaPullStatus(boolean isNachAddressEnabled) {
        Logger.d(TAG, "updateUserAndGetInstaPullStatus");
        createPurchaseState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());
        // When this flag is set no request is sent: success is posted to answersState, and
        // createPurchaseState stays IN_PROGRESS.
        boolean isInSanctionedList = GcPreferenceStore.getInstance().getIsPartnerKycCompleted();
        if(isInSanctionedList){
            answersState.postValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
            return;
        }
        String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
        String dobStr = GcPreferenceStore.getInstance().getDob();
        String gender = GcPreferenceStore.getInstance().getGender();
        String idNumber = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        String idType = GcPreferenceStore.getInstance().getCommonIdentitycardType();
        String email = GcPreferenceStore.getInstance().getEmail();
        User.GenderEnum genderEnum = null;
        // A null stored gender would throw here. Any value other than female or male, compared
        // case-insensitively, maps to N.
        if (gender.toLowerCase().equals("female")) {
            genderEnum = User.GenderEnum.F;
        } else if (gender.toLowerCase().equals("male")) {
            genderEnum = User.GenderEnum.M;
        } else {
            genderEnum = User.GenderEnum.N;
        }
        User.Builder builder = User.builder().mobileNumber(mobileNumber)
                .emailId(email);
        // DOB is set both raw and as formatted by OfferUtils.formatDob, and only when a non-empty
        // value is stored.
        if (dobStr != null && !dobStr.isEmpty()) {
            builder.DOB(dobStr).dobStr(OfferUtils.formatDob(dobStr));
        }
        if (genderEnum != null) {
            builder.gender(genderEnum);
        }
        String firstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(firstName)) {
            builder.firstName(firstName);
        }
        String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if(!TextUtils.isEmpty(lastName)) {
            builder.lastName(lastName);
        }

        // The id number is sent as PAN only when the stored id type passes IdCardType.PAN.isValid;
        // for other id types the user carries no id number.
        if(IdCardType.PAN.isValid(idType)){
            builder.PAN(idNumber);
        }
        // skipAnotherCL carries the NACH-address flag passed down from saveDetailsAndProceed.
        UserReq userReq = UserReq.builder().user(builder.build()).skipAnotherCL(isNachAddressEnabled).build();
        String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        // The fetch uses the "novalidate" api version and the purchase id read just above.
        // resultMapper turns the response into the UI model that the success handler wraps.
        addDisposable(
                purchaseRepository.updatePurchaseUser(userReq).flatMap(success -> fetchInstaPullStatus(purchaseId, "novalidate", success))
                        .map(resultMapper).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                        .subscribe(this::onInstaPullStatusSuccess, this::onInstaPullStatusError));
    }
    /**
     * When a pin-code answer exists, the steps run strictly in order: geocode, address update,
     * then answers. Without one, only the answers are sent.
     */
    public void updatePurchaseAnswers(){
        answersState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());

        String postalCode = answers.get(""+QuestionKey.RESIDENCE_PINCODE.getKey());
        Single<Boolean> addressReq = null;
        if(!TextUtils.isEmpty(postalCode)){
            // Example: pin code 560001 outside Indonesia geocodes "India,560001"; Indonesia builds
            // geocode just "Indonesia" and rely on the stored coordinates passed in.
            String addressInput = BuildFlags.isIndonesia ? "Indonesia" : "India," + postalCode;
            addressReq = geocodeAddress(addressInput,latitude,longitude)
                    .flatMap(success -> updateAddressAndQuestions(postalCode,success));
        }
        Single<Boolean> answersReq = null;
        if(addressReq != null){
            answersReq = addressReq.flatMap(this::submitAnswersAfterGeocode);
        }else{
            answersReq = purchaseRepository.updateDemographics(answers,"");
        }
        addDisposable(answersReq.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onNafathOrCreditAnswersSaved, this::onNafathOrCreditAnswersError));

    }

    /**
     * Vietnam builds send the given address fields and pincode directly and send no answers. Other
     * builds geocode, send the address and then the answers, or send only the answers when the
     * postal code is empty.
     */
    public void updatePurchaseAnswersForCountry(boolean isManualAddress, Double lat, Double lon, String addressLine, String city, String state, int pincode) {
        answersState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        String postalCode;
        String country = BuildFlags.isIndonesia ? "Indonesia" : BuildFlags.isThailand? "Thailand" : BuildFlags.isVietnam ? "Vietnam" :
                "India";
        // A non-zero pincode argument takes precedence over the stored answer. Example: pincode 0
        // with no stored answer gives postalCode "0".
        if(pincode != 0){
            postalCode= String.valueOf(pincode);
        }else{
            if (answers.get("" + QuestionKey.RESIDENCE_PINCODE.getKey()) != null) {
                postalCode = answers.get("" + QuestionKey.RESIDENCE_PINCODE.getKey());
            } else {
                postalCode = "0";
            }
        }
        Single<Boolean> addressReq = null;
        if(BuildFlags.isVietnam){
            com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum addressTag = BuildFlags.isVietnam
                    ? com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.ID_CARD_VN
                    : com.samsung.android.sure.merchant.domain.model.purchase.Address.TagEnum.NIK_INDONESIA;
            UserReq userReq = UserReq.builder().address(com.samsung.android.sure.merchant.domain.model.purchase.Address.builder()
                            .tag(addressTag)
                            .streetAddress(addressLine)
                            .landmark("unknown")
                            .city(city)
                            .state(state)
                            .geoLat(lat)
                            .geoLon(lon)
                            .country(country)
                            .pin(pincode)
                            .build())
                    .build();
            addressReq = purchaseRepository.updatePurchaseUser(userReq);
        } else {
            if(!TextUtils.isEmpty(postalCode)){
                // Example: on a Thailand build with postal code 10110, the geocoder is asked for
                // "Thailand,10110".
                String addressInput = country+ "," + postalCode;
                addressReq = geocodeAddress(addressInput,lat,lon)
                        .flatMap(success -> buildIndonesiaAddressRequest(addressLine,city,state,lat,lon,country,postalCode,success));
            }
            if(addressReq != null){
                addressReq = addressReq.flatMap(this::submitAnswersAfterAddressRequest);
            }else{
                addressReq = purchaseRepository.updateDemographics(this.answers,"");
            }
        }

        addDisposable(addressReq.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onCreditAnswersSaved, this::onVietnamAnswersError));
    }

    /**
     * Sends the caller's address and permanent address in one user update, then sends the answers
     * map, reporting progress and outcome on answersState.
     */
    public void submitAddress(com.samsung.android.sure.merchant.domain.model.purchase.Address address,PermanentAddress permanentAddress) {
        answersState.setValue(ResourceState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        UserReq userReq =  UserReq.builder().address(address).permanentAddress(permanentAddress).build();
        Single<Boolean> addressReq = purchaseRepository.updatePurchaseUser(userReq);
        Single<Boolean> answersReq = null;
        if(addressReq != null){
            answersReq = addressReq.flatMap(this::submitAnswersAfterPinCheck);
        }else{
            answersReq = purchaseRepository.updateDemographics(answers,"");
        }
        addDisposable(answersReq.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onAddressAnswersSaved, this::onAddressAnswersError));
    }
}
