/*
 * Gives the purchase screens one object for reading and writing the current purchase. Almost every
 * getter and setter delegates straight to GcPreferenceStore, and a few go to NachDocumentManager
 * or FlowNavigator. Many methods are alternate names for the same value, for example
 * getPhoneNumber and getMobileNumber, or saveState and setPurchaseState. Only
 * fromUpcomingActionView and dialogShowing live in the object itself, so they last only as long as
 * the process. Most stored booleans are compared with Boolean.TRUE, so a missing value reads as
 * false.
 */
package unnamed;

/**
 * The current purchase as the state charts and PurchaseStateManager read it: its client state
 * (the stored purchase state code), its partner, and the facts that pick between chart branches.
 * Values live in GcPreferenceStore, so they are the ones the purchase screens store.
 */
public final class DeviceInfo {
    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    /**
     * Lazily creates the single instance; synchronized so that two threads cannot create two
     * instances.
     */
    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /** The client state the purchase reached (a MerchantAppStates.ClientStates name). */
    public String getCurrentClientState() {
        // Nothing is cached in this object; each call reads the store again.
        return GcPreferenceStore.getInstance().getPurchaseStateCode();
    }

    /**
     * setPurchaseState and saveState both end here and store the same code.
     */
    public void setPurchaseStateName(String stateName) {
        GcPreferenceStore.getInstance().setPurchaseStateCode(stateName);
    }

    /** The partner of the current purchase when the server's purchase carries no tag. */
    public String getDefaultNbfcTag() {
        return NachDocumentManager.getInstance().getNbfcCode();
    }

    /** The documents the partner holds disbursal for (the purchase's hold reason). */
    public String getDisbursalHoldReasons() {
        return GcPreferenceStore.getInstance().getReason();
    }

    /** A repeat customer: the device is already set up, so signing leads to the repeat-user step. */
    public boolean isRepeatUser() {
        // Boolean.TRUE.equals treats a stored null as false, meaning not a repeat user.
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().getIsRepeatUser());
    }

    /**
     * isOfflineOnly, isDeviceReady, isPreDoRequired and isSupported all return the repeat-user
     * flag, so they always agree with isRepeatUser.
     */
    public boolean isOfflineOnly() {
        return isRepeatUser();
    }

    public boolean isDeviceReady() {
        return isRepeatUser();
    }

    public boolean isPreDoRequired() {
        return isRepeatUser();
    }

    public boolean isSupported() {
        return isRepeatUser();
    }

    /** Auto-debit goes through a NACH mandate for this purchase. */
    public boolean isNachEnabled() {
        // Unlike most flags here, this returns the store's value directly. hasNachMandate and
        // isNachRequired give the same answer.
        return GcPreferenceStore.getInstance().getNach();
    }

    public boolean hasNachMandate() {
        return isNachEnabled();
    }

    /** The e-mandate step is skipped for this purchase. */
    public boolean isEMandateSkipped() {
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().getSkipNachPurchase());
    }

    public void setUserSignOffCompleted(Boolean completed) {
        GcPreferenceStore.getInstance().setUserSignOffCompleted(completed);
    }

    public void setPurchaseState(String stateName) {
        setPurchaseStateName(stateName);
    }

    /** The purchase type code (a PurchaseType name). */
    public String getPurchaseType() {
        // getSkuType returns this same code.
        return GcPreferenceStore.getInstance().getPurchaseTypeCode();
    }

    /** The customer's mobile number with its country prefix. */
    public String getMobileNumber() {
        return GcPreferenceStore.getInstance().getMobileNumber();
    }

    public String getProspectId() {
        return GcPreferenceStore.getInstance().getCurrentProspectId();
    }

    /** Forgets what the current purchase left behind. */
    public void clearPurchase() {
        // Only NachDocumentManager's state is reset; values in GcPreferenceStore are left as they
        // are.
        NachDocumentManager.getInstance().resetState();
    }

    public void clearPurchaseData() {
        clearPurchase();
    }

    /** The purchase is a premium (SF+ Premium) journey. */
    public boolean isPremiumPurchase() {
        // Boolean.TRUE.equals treats a missing flag as not premium.
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().getIsPremiumJourneySelected());
    }

    /** A premium journey can only be cancelled, not cancelled with a reason. */
    public boolean isOnlyCancelAllowed() {
        // Reads the same premium flag as isPremiumPurchase, so the two always match.
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().getIsPremiumJourneySelected());
    }

    /** The suspend-or-cancel chooser's name for isOnlyCancelAllowed. */
    public boolean isLoanAccount() {
        return isOnlyCancelAllowed();
    }

    public String getSkuType() {
        return getPurchaseType();
    }

    public boolean isOfferVerified() {
        // Taken from FlowNavigator's completed steps, not from the store.
        return FlowNavigator.getInstance().isStepCompleted(KycStep.OFFER_VERIFIED);
    }

    public boolean isNachRequired() {
        return isNachEnabled();
    }

    /**
     * Kept in memory only. It is false when the process starts and is never written to the store.
     */
    private boolean fromUpcomingActionView;

    /** Whether the Customer Hub date picker was last opened from the upcoming-action view. */
    public boolean isFromUpcomingActionView() {
        return fromUpcomingActionView;
    }

    public void setFromUpcomingActionView(boolean fromUpcomingActionView) {
        this.fromUpcomingActionView = fromUpcomingActionView;
    }

    public void saveState(String stateName) {
        setPurchaseStateName(stateName);
    }

    /** The KYC options enabled for the purchase, comma separated (e.g. "DMIQR, DMIPAN_DL"). */
    public String getKycOptions() {
        return GcPreferenceStore.getInstance().getEnabledKycOptions();
    }

    /** A GFE (insurance) purchase: only DMI may finance it. */
    public boolean isGfePurchase() {
        // The constant is put first in equals, so a null purchase type gives false instead of
        // throwing.
        return "INSURANCE_GFE".equals(getPurchaseType());
    }

    /** The financier chosen on the financing-partner screen becomes the purchase's partner. */
    public void setSelectedNbfc(String nbfcTag) {
        GcPreferenceStore.getInstance().setNbfcPartnerType(nbfcTag);
    }

    /**
     * Kept in memory only, like fromUpcomingActionView.
     */
    private boolean dialogShowing;

    /** The customer's identity number when the identity document is a PAN card, else "". */
    public String getPanNumber() {
        GcPreferenceStore store = GcPreferenceStore.getInstance();
        // The stored number is returned only when IdCardType.PAN matches the stored card type; for
        // any other type the result is "".
        return IdCardType.PAN.matches(store.getCommonIdentitycardType()) ? store.getCommonIdentitycardNumber() : "";
    }

    /** The customer's identity number when the identity document is Aadhaar, else "". */
    public String getAadhaarNumber() {
        GcPreferenceStore store = GcPreferenceStore.getInstance();
        return IdCardType.AADHAAR.matches(store.getCommonIdentitycardType()) ? store.getCommonIdentitycardNumber() : "";
    }

    /** The customer gave no PAN (the identity form went ahead without one). */
    public boolean isNoPanChecked() {
        // True for any empty PAN result. That includes every non-PAN identity document and an
        // empty stored number, not only a customer who left the PAN out.
        return android.text.TextUtils.isEmpty(getPanNumber());
    }

    public String getFirstName() {
        return GcPreferenceStore.getInstance().getCustomerName();
    }

    public String getLastName() {
        return GcPreferenceStore.getInstance().getCustomerLastName();
    }

    public String getPhoneNumber() {
        return getMobileNumber();
    }

    public String getDob() {
        return GcPreferenceStore.getInstance().getDob();
    }

    public String getDateOfBirth() {
        return getDob();
    }

    public String getGender() {
        return GcPreferenceStore.getInstance().getGender();
    }

    public String getEmail() {
        return GcPreferenceStore.getInstance().getEmail();
    }

    public String getEmailAddress() {
        return getEmail();
    }

    /** PIN code of the customer's KYC (Aadhaar) address. */
    public String getKycPinCode() {
        return GcPreferenceStore.getInstance().getKycPincode();
    }

    /** PIN code of the customer's home address. */
    public String getPinCode() {
        return GcPreferenceStore.getInstance().getPostalcode();
    }

    /** The device the customer chose first (the initial device model answer). */
    public String getDeviceModel() {
        return GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
    }

    public String getModelName() {
        // getModelName and getInitialDeviceModel both return this value.
        return getDeviceModel();
    }

    public String getInitialDeviceModel() {
        return getDeviceModel();
    }

    /** The stored purchase state code (a MerchantAppStates.ClientStates purchase state name). */
    public String getPurchaseStateName() {
        return getCurrentClientState();
    }

    public String getPurchaseState() {
        return getCurrentClientState();
    }

    /** The customer's user type code; 0 when none is stored. */
    public int getUserType() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text. For example, "3" gives 3, while null, "" or "A1" give 0.
            return Integer.parseInt(GcPreferenceStore.getInstance().getUserType());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A purchase (lead) was already created for this customer. */
    public boolean isCreateLeadInitiated() {
        // TextUtils.isEmpty counts both null and "" as no purchase id, which gives false.
        return !android.text.TextUtils.isEmpty(GcPreferenceStore.getInstance().getCurrentPurchaseId());
    }

    /** A repeat customer's journey (see isRepeatUser). */
    public boolean isRepeatJourney() {
        return isRepeatUser();
    }

    public boolean isOtpVerified() {
        // A stored null reads as not verified.
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().getConsentOtpVerified());
    }

    public void setOtpVerified(Boolean verified) {
        GcPreferenceStore.getInstance().setConsentOtpVerified(verified);
    }

    /** The server lets the promoter retry the request from the menu. */
    public boolean isRetryRequired() {
        // A stored null counts as no retry.
        return Boolean.TRUE.equals(GcPreferenceStore.getInstance().isRetryEnabled());
    }

    /** Time (SystemClock.uptimeMillis) of the last accepted submit, for the double-submit guard. */
    public long getLastClickTime() {
        Long time = GcPreferenceStore.getInstance().getLastClickTime();
        // A missing stored time reads as 0L instead of failing when null is unboxed.
        return time == null ? 0L : time;
    }

    public void setLastClickTime(long time) {
        GcPreferenceStore.getInstance().setLastClickTime(time);
    }

    public void setEkycStatus(int ekycStatus) {
        GcPreferenceStore.getInstance().setEkycStatus(ekycStatus);
    }

    /** An error dialog of the consent step is on screen. */
    public void setDialogShowing(Boolean showing) {
        this.dialogShowing = Boolean.TRUE.equals(showing);
    }

    public String getAggregationStatus() {
        return GcPreferenceStore.getInstance().getAggregationStatus();
    }

    public void setAggregationStatus(String status) {
        GcPreferenceStore.getInstance().setAggregationStatus(status);
    }

    public void setAggregationId(String aggregationId) {
        GcPreferenceStore.getInstance().setAggregationId(aggregationId);
    }

    public String getAccountList() {
        return GcPreferenceStore.getInstance().getAggregatedAccounts();
    }

    public String getItrAnswers() {
        return GcPreferenceStore.getInstance().getItrAnswers();
    }

    /** The customer, once the financier registered them as its prospect for this purchase (empty before). */
    public String getProspectName() {
        // Returns the customer name only when a prospect id is stored; an empty id gives "".
        return GcPreferenceStore.getInstance().getCurrentProspectId().isEmpty() ? "" : GcPreferenceStore.getInstance().getCustomerName();
    }

    public String getCustomerName() {
        return GcPreferenceStore.getInstance().getCustomerName();
    }

    /** The customer who subscribes to the loan. */
    public String getSubscriberName() {
        // getCustomerName and getSubscriberName read the same stored name as getFirstName.
        return GcPreferenceStore.getInstance().getCustomerName();
    }
}
