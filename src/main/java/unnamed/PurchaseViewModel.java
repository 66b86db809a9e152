/*
 * Drives the customer-identity step of a purchase. Entry methods copy form values into the
 * GcPreferenceStore singleton. If no current purchase id is stored they create a purchase;
 * otherwise they send a UserReq, rebuilt from that store, through
 * PurchaseRepository.updatePurchaseUser. Each request runs on the io scheduler, its result is
 * handled on the computation scheduler, and the outcome is published as an IN_PROGRESS, SUCCESS or
 * ERROR ResourceState on purchaseState, or on loanIdState for fetchOnGoingPurchase. The store is
 * the state shared between steps: its setters must run before a request builder reads it, and the
 * update callbacks write the KYC state code and the request-done flag back into it. When partner
 * KYC is already completed, each of the four update methods skips the network and reports SUCCESS
 * at once.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.Demographics;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseInitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PurchaseViewModel extends BaseViewModel {
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "ko5";

    /**
     * Status stream for purchase creation and for each user update; the update callbacks post to
     * it, and getUiState maps it for the UI.
     */
    public ResourceLiveData purchaseState;
    /**
     * Status stream written only by fetchOnGoingPurchase, its two callbacks and resetToIdle, so a
     * loan-id lookup does not replace a create or update status on purchaseState.
     */
    public ResourceLiveData loanIdState;
    public Double latitude = null;
    public Double longitude = null;

    /**
     * Supplies the three Rx calls used here, createPurchase, updatePurchaseUser and
     * fetchCurrentPurchase, each emitting a Boolean to its success callback.
     */
    public PurchaseRepository repository;

    public ResourceLiveData<ResourceState> getLoanIdState() {
        return this.loanIdState;
    }
    public ResourceLiveData<ResourceState> getPurchaseState() {
        return this.purchaseState;
    }

    /**
     * Both LiveData objects are injected rather than created here, so the caller decides their
     * type and lifetime; resetToIdle tolerates either being null.
     */
    public PurchaseViewModel(PurchaseRepository repository, ResourceLiveData purchaseState, ResourceLiveData loanIdState) {
        this.purchaseState = purchaseState;
        this.loanIdState = loanIdState;
        this.repository = repository;
    }

    /**
     * Creates the purchase; with a sale under way (the Taiwan form), that purchase gets the
     * customer's personal details instead, as startPersonalInfoUpdate sends them.
     */
    public void createPurchase() {
        // TextUtils.isEmpty treats null and "" alike, so either means no purchase exists yet and
        // creation proceeds; any other stored id diverts to updatePersonalInfo, and no second
        // purchase is created.
        if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId())) {
            this.updatePersonalInfo();
            return;
        }
        // setValue publishes IN_PROGRESS synchronously and must run on the main thread, so this
        // method must be called there; the callbacks use postValue instead because they run on the
        // computation scheduler.
        this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS))).build());
        // The init request takes no values from the preference store, so nothing typed into the
        // form is sent at creation; the start methods leave those values in the store for a later
        // update.
        PurchaseInitReq req = PurchaseInitReq.builder().build();
        // The network call subscribes on Schedulers.io() and delivers on Schedulers.computation();
        // the subscription is handed to addDisposable from BaseViewModel.
        this.addDisposable(repository.createPurchase(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onCreatePurchaseSuccess(b), e -> onCreatePurchaseError(e)));
    }
    /**
     * Reports SUCCESS without reading the emitted Boolean and, unlike the update callbacks, writes
     * nothing to the store, so the KYC state code and the request-done flag keep their previous
     * values.
     */
    public final void onCreatePurchaseSuccess(Boolean b) {
        Logger.debug(TAG, "Create New Purchase Success");

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    /**
     * The ERROR state carries the throwable so observers can read the cause; the preference store
     * is left untouched.
     */
    public final void onCreatePurchaseError(Throwable e) {
        Logger.error(TAG, "Create New Purchase Error : " + e.getMessage());

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }

    /**
     * The Boolean from fetchCurrentPurchase is not inspected, so any emitted value, true or false,
     * becomes SUCCESS on loanIdState.
     */
    public final void onLoanIdSuccess(Boolean it) {
        Logger.debug(TAG, "getOnGoingPurchaseToLoanId Success");

        this.loanIdState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    /**
     * The failure goes to loanIdState only, so purchaseState keeps whatever status it last held.
     */
    public final void onLoanIdError(Throwable e) {
        Logger.error(TAG, "getOnGoingPurchaseToLoanId Error : " + e.getMessage());

        this.loanIdState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }

    /**
     * Completion of submitPurchase. The KYC step is recorded as USER_INFO_UPDATED and the
     * request-done flag set to true before SUCCESS is posted, so an observer reacting to SUCCESS
     * already reads the updated store.
     */
    public final void onUpdatePurchaseSuccess(Boolean b) {
        Logger.debug(TAG, "update Purchase Success");

        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getCode());
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    /**
     * The KYC state code is not changed on failure. The request-done flag becomes true for a
     * server error and false for any other failure. submitPurchase later sends that flag as the
     * user's consent, so the outcome of this request shapes the next one.
     */
    public final void onUpdatePurchaseError(Throwable e) {
        Logger.error(TAG, "update Purchase Error : " + e.getMessage());
        if (ErrorUtils.isServerError(e)) {
            GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);
        } else {
            GcPreferenceStore.getInstance().setRequestSuccessfullyDone(false);
        }
        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }

    /**
     * Completion of updateDemographics; it makes the same store writes as onUpdatePurchaseSuccess
     * before posting SUCCESS.
     */
    public final void onUpdateDemographicsSuccess(Boolean b) {
        Logger.debug(TAG, "update Purchase Success");

        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getCode());
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    public final void onUpdateDemographicsError(Throwable e) {
        Logger.error(TAG, "update Purchase Error : " + e.getMessage());
        // Stores isServerError(e) directly as the request-done flag, which gives the same result
        // as the if/else in onUpdatePurchaseError.
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(ErrorUtils.isServerError(e));

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }

    /**
     * Completion of updatePersonalInfo, which is reached both from createPurchase when a purchase
     * id exists and from startPersonalInfoUpdate.
     */
    public final void onUpdatePersonalInfoSuccess(Boolean b) {
        Logger.debug(TAG, "update Purchase Success");

        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getCode());
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    public final void onUpdatePersonalInfoError(Throwable e) {
        Logger.error(TAG, "update Purchase Error : " + e.getMessage());
        // As for the other updates, only the request-done flag changes on failure, set to whether
        // the error came from the server.
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(ErrorUtils.isServerError(e));

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }

    /**
     * Completion of updateWithAddress, the path taken by startPurchaseWithAddress when a purchase
     * already exists.
     */
    public final void onUpdateWithAddressSuccess(Boolean b) {
        Logger.debug(TAG, "update Purchase Success");

        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getCode());
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(true);

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
    }

    public final void onUpdateWithAddressError(Throwable e) {
        Logger.error(TAG, "update Purchase Error : " + e.getMessage());
        // The request-done flag follows the server-error test here too; the KYC state code stays
        // as it was.
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(ErrorUtils.isServerError(e));

        this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.ERROR)))).error(e)).build());
    }


    /**
     * LiveData hands its latest value to each new observer, so setting IDLE stops an earlier
     * SUCCESS or ERROR from being delivered again. The null checks allow streams that were
     * injected as null. Because setValue is used, this must be called on the main thread.
     */
    public void resetToIdle() {
        if (this.purchaseState != null) {
            this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IDLE)))).build());
        }
        if (this.loanIdState != null) {
            this.loanIdState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IDLE)))).build());
        }
    }

    /**
     * Builds the full user request from values the start methods already wrote to
     * GcPreferenceStore, so those setters must run first. Both skip flags are copied into the
     * request, and kycPincode is sent only when it is non-empty.
     */
    public final void submitPurchase(boolean skipAnotherCl, boolean skipRepeatCl, String kycPincode) {
        // With partner KYC done, SUCCESS is posted without any request and without the store
        // writes the success callback would make.
        if (GcPreferenceStore.getInstance().getIsPartnerKycCompleted()) {
            this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
        } else {

            String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
            String dob = GcPreferenceStore.getInstance().getDob();
            String gender = GcPreferenceStore.getInstance().getGender();
            String identityNumber = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
            String identityType = GcPreferenceStore.getInstance().getCommonIdentitycardType();
            String email = GcPreferenceStore.getInstance().getEmail();
            String idIssuanceDate = GcPreferenceStore.getInstance().getIdIssuanceDate();
            String idExpiryDate = GcPreferenceStore.getInstance().getIdExpiryDate();
            String otpVN = GcPreferenceStore.getInstance().getOtpVN();
            // The request-done flag, last written by startPurchase or by an update callback, is
            // read here and sent as the consent value.
            Boolean consent = GcPreferenceStore.getInstance().getRequestSuccessfullyDone();
            // M is the starting value and stays whenever a branch below does not replace it.
            User.GenderEnum genderEnum = User.GenderEnum.M;
            // Gender is lowercased before comparing, so "FEMALE" matches "female". The new KYC
            // flow uses the Female and Male constants and keeps M for any other text, so "Other"
            // stays M. The old flow uses F and M and maps any other text to N, so "Other" becomes
            // N. A null gender would throw NullPointerException from toLowerCase.
            if (NachDocumentManager.getInstance().isNewKycFlow()) {
                if (gender.toLowerCase().equals("female")) {
                    genderEnum = User.GenderEnum.Female;
                } else if (gender.toLowerCase().equals("male")) {
                    genderEnum = User.GenderEnum.Male;
                }
            } else {
                if (gender.toLowerCase().equals("female")) {
                    genderEnum = User.GenderEnum.F;
                } else if (gender.toLowerCase().equals("male")) {
                    genderEnum = User.GenderEnum.M;
                } else if (!gender.toLowerCase().equals("male")) {
                    genderEnum = User.GenderEnum.N;
                }
            }
            // IN_PROGRESS is set only after the gender mapping, and through setValue, so this path
            // also requires the main thread.
            this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IN_PROGRESS)))).build());

            UserReq req;

            // Mobile number and e-mail are always set, whatever their stored value; the other user
            // fields below are added conditionally.
            User.Builder userUseralBuilder = User.builder().mobileNumber(mobileNumber).emailId(email);
            if (dob != null && !dob.isEmpty()) {
                userUseralBuilder.DOB(dob).dobStr(OfferUtils.toDobString(dob));

            }
            // On Morocco builds the stored gender string is used as an enum constant name,
            // bypassing genderEnum. It must equal a User.GenderEnum name exactly, including case,
            // or valueOf throws IllegalArgumentException.
            if (BuildFlags.isMorocco) {
                userUseralBuilder.gender(User.GenderEnum.valueOf(gender));
            } else {
                userUseralBuilder.gender(genderEnum);
            }
            // The name, place-of-birth and date fields below are set only when their stored value
            // is non-empty, so an empty value leaves the field unset rather than sending an empty
            // string.
            String customerName = GcPreferenceStore.getInstance().getCustomerName();
            if (!TextUtils.isEmpty(customerName)) {
                userUseralBuilder.firstName(customerName);
            }

            String customerLastName = GcPreferenceStore.getInstance().getCustomerLastName();
            if (!TextUtils.isEmpty(customerLastName)) {
                userUseralBuilder.lastName(customerLastName);
            }
            String placeOfBirth = GcPreferenceStore.getInstance().getPlaceOfBirth();
            if (!TextUtils.isEmpty(placeOfBirth)) {
                userUseralBuilder.placeOfBirth(placeOfBirth);
            }
            // Both opt-in flags are set only when true; false leaves the field unset in the
            // request.
            boolean whatsappOptIn = GcPreferenceStore.getInstance().getWhatsappOptIn();
            if (whatsappOptIn) {
                userUseralBuilder.whatsapp_opt_in(whatsappOptIn);
            }
            boolean j = GcPreferenceStore.getInstance().getBpjstkOptIn();
            if (j) {
                userUseralBuilder.indo_dmi_bpjs(j);
            }
            if (!TextUtils.isEmpty(customerLastName)) {
                userUseralBuilder.lastName(customerLastName);
            }
            // Issue and expiry dates come from the store, where startPurchase or createOrUpdate
            // put them.
            if (!TextUtils.isEmpty(idIssuanceDate)) {
                userUseralBuilder.IdIssueDate(idIssuanceDate);
            }
            if (!TextUtils.isEmpty(idExpiryDate)) {
                userUseralBuilder.IdExpiryDate(idExpiryDate);
            }
            // The first matching branch wins, and each of the last five also fires on its region
            // build flag, which makes it a catch-all on that build. With isNationalIdRegion true,
            // any type that is not PAN, Aadhaar, driving licence or voter id is sent as
            // nationalId; this includes a type for which only VIETNAM_ID_CARD.matches is true, so
            // otpVN is then not sent. With no match and no flag set, no identity number is sent.
            if (IdCardType.PAN.matches(identityType)) {
                userUseralBuilder.PAN(identityNumber);
            } else if (IdCardType.AADHAAR.matches(identityType)) {
                userUseralBuilder.aadhaarId(identityNumber);
            } else if (IdCardType.DRIVINGLICENSE.matches(identityType)) {
                userUseralBuilder.DL(identityNumber);
            } else if (IdCardType.VOTERID.matches(identityType)) {
                userUseralBuilder.voterId(identityNumber);
            } else if (IdCardType.NATIONAL_ID.matches(identityType) || BuildFlags.isNationalIdRegion) {
                userUseralBuilder.nationalId(identityNumber);
            } else if (IdCardType.NIKID.matches(identityType) || BuildFlags.isIndonesia) {
                userUseralBuilder.nikIndonesia(identityNumber);
            } else if (IdCardType.VIETNAM_ID_CARD.matches(identityType) || BuildFlags.isVietnam) {
                // Only the Vietnam branch also sends the stored OTP with the card number.
                userUseralBuilder.idCardVN(identityNumber);
                userUseralBuilder.otpVN(otpVN);
            } else if (IdCardType.SAUDI_ID_CARD.matches(identityType) || BuildFlags.isSaudiArabia) {
                userUseralBuilder.nationalId(identityNumber);
            } else if (IdCardType.MOROCCO_ID_CARD.matches(identityType) || BuildFlags.isMorocco) {
                userUseralBuilder.nationalId(identityNumber);
            }

            // Empty or null pincodes are skipped; startPurchase always passes "", so that route
            // never sends one.
            if (!TextUtils.isEmpty(kycPincode)) {
                userUseralBuilder.kycPincode(kycPincode);
            }
            // Consent is set unconditionally, unlike the optional fields above.
            userUseralBuilder.consent(consent);

            // Only Indonesian builds on the old KYC flow send the initially selected device name
            // as the SKU code; every other case sends an explicit empty string.
            if (BuildFlags.isIndonesia && !NachDocumentManager.getInstance().isNewKycFlow()) {
                userUseralBuilder.initialDeviceSkuCode(GcPreferenceStore.getInstance().getInitialSelectedDeviceName());
            } else {
                userUseralBuilder.initialDeviceSkuCode("");
            }
            // In the new KYC flow the promoter's stored address location is parsed by
            // NachDocumentManager. If both coordinates are present they are sent as
            // Double.toString text, so 12.5 becomes "12.5"; if either is missing, both are sent as
            // "0". A parse exception is only logged, the geo fields stay unset, and the request
            // still goes out.
            if (NachDocumentManager.getInstance().isNewKycFlow()) {
                String addressLocation = GcPreferenceStore.getInstance().getPromoterAddressLocation();
                if (!TextUtils.isEmpty(addressLocation)) {
                    try {
                        Address address = NachDocumentManager.getInstance().parseAddress(addressLocation);
                        Double lat = address.geoLat();
                        Double lon = address.geoLon();

                        if (lat != null && lon != null) {
                            userUseralBuilder.geoLat(lat.toString());
                            userUseralBuilder.geoLon(lon.toString());
                        } else {
                            userUseralBuilder.geoLat("0");
                            userUseralBuilder.geoLon("0");
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage());
                    }
                }
            }
            // Morocco builds attach an ID_CARD_MOR address built from the stored city, postal code
            // and street, with the customer address location as landmark and a fixed country. The
            // postal code must be a decimal integer string: "02000" is sent as 2000, and a value
            // such as "20 000", an empty string or null makes Integer.valueOf throw
            // NumberFormatException.
            if (BuildFlags.isMorocco) {
                String city = GcPreferenceStore.getInstance().getCity();
                String postalCode = GcPreferenceStore.getInstance().getPostalcode();
                String streetAddress = GcPreferenceStore.getInstance().getAddress();
                String landmark = GcPreferenceStore.getInstance().getCustomerAddressLocation();

                Address currentAddress;
                Address.Builder addressBuilder = Address.builder().tag(Address.TagEnum.ID_CARD_MOR).
                        streetAddress(streetAddress).
                        landmark(landmark).
                        city(city).country("Morocco").
                        pin(Integer.valueOf(postalCode));
                currentAddress = addressBuilder.build();
                req = UserReq.builder().user(userUseralBuilder.build()).skipAnotherCL(skipAnotherCl).skipRepeatCL(skipRepeatCl).address(currentAddress).build();
            } else {
                // Builds other than Morocco send no address from this method.
                req = UserReq.builder().user(userUseralBuilder.build()).skipAnotherCL(skipAnotherCl).skipRepeatCL(skipRepeatCl).build();
            }
            // Skipping the repeat check clears the stored repeat-user flag before the request is
            // sent, whatever its outcome; startPurchaseForDmi reads that flag to decide whether to
            // swap first and last name.
            if (skipRepeatCl) {
                GcPreferenceStore.getInstance().setIsRepeatUser(false);
            }
            // Results go to the generic update callbacks, which record USER_INFO_UPDATED on
            // success.
            this.addDisposable(repository.updatePurchaseUser(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onUpdatePurchaseSuccess(b), e -> onUpdatePurchaseError(e)));
        }
    }


    /**
     * Reads values by preference key through getStringValue instead of the typed getters that
     * submitPurchase uses. It sends the title, middle name and suffix, one identity number chosen
     * by a type code, and a Demographics map keyed by question id. Only skipAnotherCL is set, with
     * no repeat flag and no address.
     */
    public final void updateDemographics(boolean skipAnotherCL) {
        GcPreferenceStore preferenceStore = GcPreferenceStore.getInstance();

        if (preferenceStore.getIsPartnerKycCompleted()) {
            this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
        } else {

            // setValue again requires the main thread; the partner-KYC branch above uses postValue
            // instead.
            this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IN_PROGRESS)))).build());
            User.Builder userUseralBuilder = User.builder().mobileNumber(preferenceStore.getMobileNumber()).emailId(preferenceStore.getEmail());
            String dob = preferenceStore.getStringValue("dob");
            if (dob != null && !dob.isEmpty()) {
                userUseralBuilder.DOB(dob).dobStr(OfferUtils.toDobString(dob));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("user_title_code"))) {
                userUseralBuilder.titleName(preferenceStore.getStringValue("user_title_code"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("customer_name"))) {
                userUseralBuilder.firstName(preferenceStore.getStringValue("customer_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("middle_name"))) {
                userUseralBuilder.middleName(preferenceStore.getStringValue("middle_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("customer_last_name"))) {
                userUseralBuilder.lastName(preferenceStore.getStringValue("customer_last_name"));
            }
            if (!TextUtils.isEmpty(preferenceStore.getStringValue("user_suffix"))) {
                userUseralBuilder.suffixName(preferenceStore.getStringValue("user_suffix"));
            }
            // The stored type code chooses which identity field carries the number. Any code not
            // listed, including "", goes to PHILSYS_PH. A null code would make the String switch
            // throw NullPointerException.
            String identitycardTypeCode = preferenceStore.getStringValue("common_identitycard_type_code");
            switch (identitycardTypeCode) {
                case "25":
                    userUseralBuilder.SSS_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                case "15":
                    userUseralBuilder.DL_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                case "11":
                    userUseralBuilder.PASSPORT_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                case "22":
                    userUseralBuilder.POSTAL_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                case "99":
                    userUseralBuilder.UMID_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                case "24":
                    userUseralBuilder.PRC_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
                default:
                    userUseralBuilder.PHILSYS_PH(preferenceStore.getStringValue("common_identitycard_number"));
                    break;
            }

            // Answers are keyed by the decimal text of each QuestionKey id, and an entry is added
            // only when its stored value is non-empty, so the map can be empty.
            HashMap demographic = new HashMap();

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("civil_status_code"))) {
                demographic.put(QuestionKey.MARITAL_STATUS.getId() + "", preferenceStore.getStringValue("civil_status_code"));
            }
            if (!TextUtils.isEmpty(preferenceStore.getStringValue("mother_first_name"))) {
                demographic.put(QuestionKey.MOTHER_FIRST_NAME.getId() + "", preferenceStore.getStringValue("mother_first_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("mother_middle_name"))) {
                demographic.put(QuestionKey.MOTHER_MIDDLE_NAME.getId() + "", preferenceStore.getStringValue("mother_middle_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("mother_last_name"))) {
                demographic.put(QuestionKey.MOTHER_LAST_NAME.getId() + "", preferenceStore.getStringValue("mother_last_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("nationality"))) {
                demographic.put(QuestionKey.NATIONALITY.getId() + "", preferenceStore.getStringValue("nationality_code"));
            }

            // What mapEmploymentTypes returns, not demographic itself, is the map whose entries
            // are copied into the request.
            HashMap demographic1 = NachDocumentManager.getInstance().mapEmploymentTypes(demographic);

            Demographics demographics = new Demographics();
            demographics.putAll(demographic1);

            // The demographics ride on the same updatePurchaseUser call as the user fields.
            UserReq req = UserReq.builder().user(userUseralBuilder.build()).demographics(demographics).skipAnotherCL(skipAnotherCL).build();
            this.addDisposable(repository.updatePurchaseUser(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onUpdateDemographicsSuccess(b), e -> onUpdateDemographicsError(e)));
        }
    }

    /**
     * Sends contact details, DOB, gender, first and last name, national id and an optional
     * residence address. It takes no skip flags, and createPurchase calls it directly whenever a
     * purchase id exists.
     */
    public final void updatePersonalInfo() {
        GcPreferenceStore preferenceStore = GcPreferenceStore.getInstance();

        if (preferenceStore.getIsPartnerKycCompleted()) {
            this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
        } else {

            this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IN_PROGRESS)))).build());
            User.Builder userUseralBuilder = User.builder().mobileNumber(preferenceStore.getMobileNumber()).emailId(preferenceStore.getEmail());
            String dob = preferenceStore.getStringValue("dob");
            if (dob != null && !dob.isEmpty()) {
                userUseralBuilder.DOB(dob).dobStr(OfferUtils.toDobString(dob));

            }
            // Comparison ignores case; "female" gives F and any other text, such as "other", stays
            // M. A null stored gender would throw NullPointerException.
            User.GenderEnum genderEnum = User.GenderEnum.M;
            String gender = GcPreferenceStore.getInstance().getGender();
            if (gender.equalsIgnoreCase("female")) {
                genderEnum = User.GenderEnum.F;
            } else if (gender.equalsIgnoreCase("male")) {
                genderEnum = User.GenderEnum.M;
            }
            if (genderEnum != null) {
                userUseralBuilder.gender(genderEnum);
            }
            if (!TextUtils.isEmpty(preferenceStore.getStringValue("customer_name"))) {
                userUseralBuilder.firstName(preferenceStore.getStringValue("customer_name"));
            }

            if (!TextUtils.isEmpty(preferenceStore.getStringValue("customer_last_name"))) {
                userUseralBuilder.lastName(preferenceStore.getStringValue("customer_last_name"));
            }

            // The national id comes from its own preference key, not from the common identity card
            // number the other builders use.
            if (!TextUtils.isEmpty(preferenceStore.getStringValue("national_id"))) {
                userUseralBuilder.nationalId(preferenceStore.getStringValue("national_id"));
            }

            // The address builder is always added to the request; with no stored
            // tw_current_address it is built with neither tag nor street set.
            Address.Builder addressBuilder = Address.builder();
            if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getStringValue("tw_current_address"))) {
                addressBuilder.tag(Address.TagEnum.RESIDENCE);
                addressBuilder.streetAddress(GcPreferenceStore.getInstance().getStringValue("tw_current_address"));
            }

            UserReq req = UserReq.builder().user(userUseralBuilder.build()).address(addressBuilder.build()).build();
            // Completion goes to onUpdatePersonalInfoSuccess or onUpdatePersonalInfoError, which
            // make the same store writes as the other update callbacks.
            this.addDisposable(repository.updatePurchaseUser(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onUpdatePersonalInfoSuccess(b), e -> onUpdatePersonalInfoError(e)));
        }
    }


    /**
     * Follows submitPurchase for the contact, name, opt-in and date fields, but the caller
     * supplies the Address. The only identity number sent is the Vietnam card with its OTP; other
     * id types contribute only their dates. No consent, pincode or repeat flag is set.
     */
    public final void updateWithAddress(boolean skipAnotherCl, Address address) {
        if (GcPreferenceStore.getInstance().getIsPartnerKycCompleted()) {
            this.purchaseState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.SUCCESS)))).build());
        } else {

            String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
            String dob = GcPreferenceStore.getInstance().getDob();
            String gender = GcPreferenceStore.getInstance().getGender();
            String identityNumber = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
            String identityType = GcPreferenceStore.getInstance().getCommonIdentitycardType();
            String email = GcPreferenceStore.getInstance().getEmail();
            String idIssuanceDate = GcPreferenceStore.getInstance().getIdIssuanceDate();
            String idExpiryDate = GcPreferenceStore.getInstance().getIdExpiryDate();

            String otpVN = GcPreferenceStore.getInstance().getOtpVN();
            // Any gender other than female or male, such as "Other", is sent as M, since this
            // method has no N mapping.
            User.GenderEnum genderEnum = User.GenderEnum.M;
            if (gender.toLowerCase().equals("female")) {
                genderEnum = User.GenderEnum.F;
            } else if (gender.toLowerCase().equals("male")) {
                genderEnum = User.GenderEnum.M;
            }

            this.purchaseState.setValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IN_PROGRESS)))).build());
            User.Builder userUseralBuilder = User.builder().mobileNumber(mobileNumber).emailId(email);
            if (dob != null && !dob.isEmpty()) {
                userUseralBuilder.DOB(dob).dobStr(OfferUtils.toDobString(dob));

            }
            if (genderEnum != null) {
                userUseralBuilder.gender(genderEnum);
            }
            String customerName = GcPreferenceStore.getInstance().getCustomerName();
            if (!TextUtils.isEmpty(customerName)) {
                userUseralBuilder.firstName(customerName);
            }
            String customerLastName = GcPreferenceStore.getInstance().getCustomerLastName();
            if (!TextUtils.isEmpty(customerLastName)) {
                userUseralBuilder.lastName(customerLastName);
            }
            String placeOfBirth = GcPreferenceStore.getInstance().getPlaceOfBirth();
            if (!TextUtils.isEmpty(placeOfBirth)) {
                userUseralBuilder.placeOfBirth(placeOfBirth);
            }
            boolean whatsappOptIn = GcPreferenceStore.getInstance().getWhatsappOptIn();
            if (whatsappOptIn) {
                userUseralBuilder.whatsapp_opt_in(whatsappOptIn);
            }
            boolean j = GcPreferenceStore.getInstance().getBpjstkOptIn();
            if (j) {
                userUseralBuilder.indo_dmi_bpjs(j);
            }
            if (!TextUtils.isEmpty(customerLastName)) {
                userUseralBuilder.lastName(customerLastName);
            }
            if (!TextUtils.isEmpty(idIssuanceDate)) {
                userUseralBuilder.IdIssueDate(idIssuanceDate);
            }
            if (!TextUtils.isEmpty(idExpiryDate)) {
                userUseralBuilder.IdExpiryDate(idExpiryDate);
            }
            // With no Vietnam card type and no Vietnam build flag, no identity number is sent at
            // all.
            if (IdCardType.VIETNAM_ID_CARD.matches(identityType) || BuildFlags.isVietnam) {
                userUseralBuilder.idCardVN(identityNumber);
                userUseralBuilder.otpVN(otpVN);
            }

            // The address is passed exactly as received, with no tag or fields filled in here.
            UserReq req = UserReq.builder().user(userUseralBuilder.build()).skipAnotherCL(skipAnotherCl).address(address).build();
            this.addDisposable(repository.updatePurchaseUser(req).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onUpdateWithAddressSuccess(b), e -> onUpdateWithAddressError(e)));
        }
    }

    /**
     * Saves every form value, including requestSuccessfullyDone, which submitPurchase later sends
     * as consent, and then creates or submits the purchase. The id is read first; creation sends
     * none of these values, because createPurchase's init request is empty.
     */
    public void startPurchase(final String customerName, final String customerLastName, final String commonIdentitycardNumber, final String mobileNumber, final String dob, final String gender, final String commonIdentitycardType, final String email, final String idIssuanceDate, final String idExpiryDate, final boolean skipAnotherCl, final boolean requestSuccessfullyDone) {
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        GcPreferenceStore.getInstance().setCommonIdentitycardNumber(commonIdentitycardNumber);
        GcPreferenceStore.getInstance().setCommonIdentitycardType(commonIdentitycardType);
        GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
        GcPreferenceStore.getInstance().setDob(dob);
        GcPreferenceStore.getInstance().setGender(gender);
        GcPreferenceStore.getInstance().setEmail(email);
        GcPreferenceStore.getInstance().setCustomerName(customerName);
        GcPreferenceStore.getInstance().setCustomerLastName(customerLastName);
        GcPreferenceStore.getInstance().setIdIssuanceDate(idIssuanceDate);
        GcPreferenceStore.getInstance().setIdExpiryDate(idExpiryDate);
        GcPreferenceStore.getInstance().setRequestSuccessfullyDone(requestSuccessfullyDone);
        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            // skipAnotherCl fills both skip flags, so skipping the another-CL check also skips the
            // repeat check and clears the stored repeat-user flag; the pincode is "".
            this.submitPurchase(skipAnotherCl, skipAnotherCl, "");
        }
    }

    /**
     * Stores the identity form with the place of birth and the WhatsApp and BPJSTK opt-ins, then
     * creates the purchase, or submits it when one is already open.
     */
    public void createOrUpdatePurchase(final String customerName, final String customerLastName, final String commonIdentitycardNumber, final String mobileNumber, final String dob, final String gender, final String commonIdentitycardType, final String email, final String placeOfBirth, final String kycPincode, final boolean whatsappOptIn, final boolean bpjstkOptIn) {
        // The request-done flag is not written here, so the consent sent is whatever the last
        // caller or callback stored. Both skip flags are false, so the repeat-user flag is left as
        // it was.
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        GcPreferenceStore.getInstance().setCommonIdentitycardNumber(commonIdentitycardNumber);
        GcPreferenceStore.getInstance().setCommonIdentitycardType(commonIdentitycardType);
        GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
        GcPreferenceStore.getInstance().setDob(dob);
        GcPreferenceStore.getInstance().setGender(gender);
        GcPreferenceStore.getInstance().setEmail(email);
        GcPreferenceStore.getInstance().setCustomerName(customerName);
        GcPreferenceStore.getInstance().setCustomerLastName(customerLastName);
        GcPreferenceStore.getInstance().setPlaceOfBirth(placeOfBirth);
        GcPreferenceStore.getInstance().setWhatsappOptIn(whatsappOptIn);
        GcPreferenceStore.getInstance().setBpjstkOptIn(bpjstkOptIn);
        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            // A non-empty kycPincode reaches the request; the place of birth and opt-ins stored
            // just above are read back by submitPurchase.
            this.submitPurchase(false, false, kycPincode);
        }
    }

    public void startPurchaseForDmi(final String customerName, final String customerLastName, final String commonIdentitycardNumber, final String mobileNumber, final String dob, final String gender, final String commonIdentitycardType, final String email, final boolean skipAnotherCl,
                                    final boolean skipRepeatCl, final String kycPincode) {
        // Place of birth and the opt-ins are not stored here, so submitPurchase still sends
        // whatever earlier calls stored for them.
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        GcPreferenceStore.getInstance().setCommonIdentitycardNumber(commonIdentitycardNumber);
        GcPreferenceStore.getInstance().setCommonIdentitycardType(commonIdentitycardType);
        GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
        GcPreferenceStore.getInstance().setDob(dob);
        GcPreferenceStore.getInstance().setGender(gender);
        GcPreferenceStore.getInstance().setEmail(email);

        // For repeat DMI users the first and last name are stored in swapped order
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode()) && GcPreferenceStore.getInstance().getIsRepeatUser()) {
            GcPreferenceStore.getInstance().setCustomerName(customerLastName);
            GcPreferenceStore.getInstance().setCustomerLastName(customerName);
        } else {
            GcPreferenceStore.getInstance().setCustomerName(customerName);
            GcPreferenceStore.getInstance().setCustomerLastName(customerLastName);
        }
        // Unlike startPurchase, the two skip flags arrive separately, so each can be set without
        // the other.
        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            this.submitPurchase(skipAnotherCl, skipRepeatCl, kycPincode);
        }
    }

    /**
     * Routing depends only on the stored purchase id; updateDemographics reads every value it
     * sends from the preference store by key.
     */
    public void startDemographicsUpdate(String dob, String titleCode, String name, String middleName, String lastName, String suffix, String idType, String idNumber, String cs, String motherName, String motherMiddle, String motherLast, String nationality, String countryCode, boolean skipAnotherCl) {
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            this.updateDemographics(skipAnotherCl);
        }
    }

    /**
     * With no id it only creates the purchase; with one it goes straight to updatePersonalInfo,
     * the same method createPurchase diverts to.
     */
    public void startPersonalInfoUpdate() {
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            this.updatePersonalInfo();
        }
    }

    /**
     * Stores the form values, but not the address, which is passed straight to updateWithAddress;
     * on the createPurchase path it is therefore not kept.
     */
    public void startPurchaseWithAddress(final String customerName, final String customerLastName, final String commonIdentitycardNumber, final String mobileNumber, final String dob, final String gender, final String commonIdentitycardType, final String email, final String placeOfBirth, final boolean skipAnotherCl, final boolean whatsappOptIn, final Address address) {
        String currentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        GcPreferenceStore.getInstance().setCommonIdentitycardNumber(commonIdentitycardNumber);
        GcPreferenceStore.getInstance().setCommonIdentitycardType(commonIdentitycardType);
        GcPreferenceStore.getInstance().setMobileNumber(mobileNumber);
        GcPreferenceStore.getInstance().setDob(dob);
        GcPreferenceStore.getInstance().setGender(gender);
        GcPreferenceStore.getInstance().setEmail(email);
        GcPreferenceStore.getInstance().setCustomerName(customerName);
        GcPreferenceStore.getInstance().setCustomerLastName(customerLastName);
        GcPreferenceStore.getInstance().setPlaceOfBirth(placeOfBirth);
        GcPreferenceStore.getInstance().setWhatsappOptIn(whatsappOptIn);

        if (TextUtils.isEmpty(currentPurchaseId)) {
            this.createPurchase();
        } else {
            this.updateWithAddress(skipAnotherCl, address);
        }
    }

    /**
     * postValue is used for IN_PROGRESS, so unlike createPurchase this may be called from any
     * thread, with delivery happening later on the main thread.
     */
    public void fetchOnGoingPurchase() {
        this.loanIdState.postValue((ResourceState) ((ResourceState.ResourceStateBuilder) ((ResourceState.ResourceStateBuilder) ResourceState.builder().status((ResourceStatusHolder.ResourceStatus.IN_PROGRESS)))).build());
        this.addDisposable(repository.fetchCurrentPurchase().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(b -> onLoanIdSuccess(b), e -> onLoanIdError(e)));
    }

    /**
     * Created on the first getUiState call and then reused.
     */
    private androidx.lifecycle.LiveData<PurchaseUiState> purchaseUiState;

    /** The create or update of the purchase in the purchase-state form. */
    public androidx.lifecycle.LiveData<PurchaseUiState> getUiState() {
        // The mapping observes the purchaseState object present at the first call, and
        // PurchaseUiState.of runs on the main thread for each new ResourceState once the result is
        // observed.
        if (purchaseUiState == null) {
            purchaseUiState = androidx.lifecycle.Transformations.map((androidx.lifecycle.LiveData<ResourceState>) purchaseState, PurchaseUiState::of);
        }
        return purchaseUiState;
    }

    /**
     * Returns the same instance as getUiState.
     */
    public androidx.lifecycle.LiveData<PurchaseUiState> getPurchaseUiLiveData() {
        return getUiState();
    }

    /**
     * Resets both streams to IDLE through resetToIdle.
     */
    public void reset() {
        resetToIdle();
    }

    /**
     * The consent step's identity: the PAN (the repeat customer's stored PAN when none was typed),
     * or the Aadhaar number when the customer has no PAN. The retry limits are passed on as the
     * skip flags of the purchase.
     */
    public void createOrUpdatePurchase(String firstName, String lastName, String panNumber, String phoneNumber,
                                       String dob, String gender, String aadhaarNumber, String email,
                                       boolean clientIdRetryLimitReached, boolean campaignOffersRetryLimitReached,
                                       String kycPinCode, String repeatPanId, boolean noPanChecked) {
        // Worked case: with panNumber "" and repeatPanId "P1", "P1" is used as the PAN. With
        // noPanChecked false it is sent with the PAN type; with noPanChecked true the Aadhaar
        // number and type are sent, whatever the PAN fields hold.
        String pan = TextUtils.isEmpty(panNumber) ? repeatPanId : panNumber;
        String idNumber = noPanChecked ? aadhaarNumber : pan;
        String idType = noPanChecked ? IdCardType.AADHAAR.getValue() : IdCardType.PAN.getValue();
        // The retry-limit flags become skipAnotherCl and skipRepeatCl in that order, so a reached
        // campaign-offers limit clears the stored repeat-user flag in submitPurchase.
        startPurchaseForDmi(firstName, lastName, idNumber, phoneNumber, dob, gender, idType, email,
                clientIdRetryLimitReached, campaignOffersRetryLimitReached, kycPinCode);
    }

    /**
     * The HDB identity form: the PAN (its id type and number) with the mobile number, date of
     * birth and e-mail, sent with the customer's name as the sale holds it; the id dates are kept
     * for the request.
     */
    public void createOrUpdate(String idExpiryDate, String idIssuanceDate, String panNumber, String phoneNumber,
                               String dob, String addressLine, String idType, String email,
                               boolean anotherClidMismatch, boolean retryLimitReached, String productNumber,
                               String selectedPanNumber, boolean noPanChecked) {
        // The dates must be stored before delegating, because startPurchaseForDmi does not write
        // them while submitPurchase reads them from the store.
        GcPreferenceStore.getInstance().setIdIssuanceDate(idIssuanceDate);
        GcPreferenceStore.getInstance().setIdExpiryDate(idExpiryDate);
        // Name and gender are read from the store and written back by startPurchaseForDmi. For a
        // repeat user under the lender code tested there, each call swaps the stored pair: stored
        // first A, last B becomes first B, last A. The pincode is "", so none is sent.
        startPurchaseForDmi(GcPreferenceStore.getInstance().getCustomerName(), GcPreferenceStore.getInstance().getCustomerLastName(),
                panNumber, phoneNumber, dob, GcPreferenceStore.getInstance().getGender(),
                idType, email, anotherClidMismatch, retryLimitReached, "");
    }
}
