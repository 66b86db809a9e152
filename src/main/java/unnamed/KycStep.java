/*
 * Lists the purchase steps, each with the code text that is stored and exchanged for it and an
 * order number that ranks it. fromCode goes from code text back to a step, and the four code
 * getters all return the same string. Two extra constants give the auto-debit step other names.
 */
package unnamed;

/**
 * Steps of a purchase as the app records them in the stored purchase state code
 * (GcPreferenceStore purchase state, current step, KYC step), in the order a purchase goes
 * through them. The code is the state name the server and the flow use; getCode, getValue,
 * getStateCode and getEventName all give it.
 */
public enum KycStep {
    /** A state the flow has no step for (cancelled, tainted, unknown); no screen follows it. */
    INVALID_STATE("INVALID_STATE", -1),
    PURCHASE_STARTED("PURCHASE_STARTED", 10),
    OTP_VERIFIED("OTP_VERIFIED", 11),
    USER_INFO_UPDATED("USER_INFO_UPDATED", 20),
    NAFATH_INITIATED("NAFATH_INITIATED", 25),
    NAFATH_SMS_COMPLETED("NAFATH_SMS_COMPLETED", 26),
    NAFATH_COMPLETED("NAFATH_COMPLETED", 27),
    IVR_COMPLETED("IVR_COMPLETED", 28),
    POI_DOCS_DONE("POI_DOCS_DONE", 30),
    AADHAAR_VERIFIED("AADHAAR_VERIFIED", 40),
    ADDRESS_SUBMITTED("ADDRESS_SUBMITTED", 50),
    DELIVERY_ADDRESS_SUBMITTED("DELIVERY_ADDRESS_SUBMITTED", 51),
    CREDIT_REQUESTED("CREDIT_REQUESTED", 60),
    OFFER_SELECTED("OFFER_SELECTED", 70),
    OFFER_VERIFIED("OFFER_VERIFIED", 80),
    ADDONS_VERIFIED("ADDONS_VERIFIED", 90),
    BANK_DETAILS_SUBMITTED("BANK_DETAILS_SUBMITTED", 100),
    USER_SIGN_DONE("USER_SIGN_DONE", 110),
    /** The auto-debit mandate is registered (e-mandate or NACH): the charts' NACH_RECEIVED. */
    EMANDATE_REGISTERED("NACH_RECEIVED", 115),
    PRE_DO_VERIFIED("PRE_DO_VERIFIED", 120),
    DOWNPAYMENT_PENDING("DOWNPAYMENT_PENDING", 125),
    DOWNPAYMENT_COMPLETED("DOWNPAYMENT_COMPLETED", 126),
    PURCHASE_VERIFIED("PURCHASE_VERIFIED", 140),
    PURCHASE_COMPLETED_DISB_PENDING("PURCHASE_COMPLETED_DISB_PENDING", 150),
    PURCHASE_COMPLETED("PURCHASE_COMPLETED", 160);

    /**
     * The same auto-debit step under the names the Thailand flows (PurchaseFlowNavigator,
     * PurchaseFlowConfig) give it.
     */
    public static final KycStep MANDATE_REGISTERED = EMANDATE_REGISTERED;
    public static final KycStep AUTO_DEBIT_REGISTRATION = EMANDATE_REGISTERED;

    /**
     * This is not always the constant's own name: EMANDATE_REGISTERED carries NACH_RECEIVED, so
     * compare codes through getCode, not name().
     */
    private final String code;
    /**
     * Orders leave gaps (for example 28 then 30), and INVALID_STATE has -1, so it ranks below
     * every real step; compare orders and never assume they are consecutive.
     */
    private final int order;

    KycStep(String code, int order) {
        this.code = code;
        this.order = order;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return code;
    }

    public String getStateCode() {
        return code;
    }

    public String getEventName() {
        return code;
    }

    /** Position in the purchase; a later step has a larger order. */
    public int getOrder() {
        return order;
    }

    /** The step with that code, or null. */
    public static KycStep fromCode(String code) {
        // Scans all constants in turn and returns the first code match; every code here is
        // distinct.
        for (KycStep step : values()) {
            // A null code never matches because equals(null) is false, so fromCode(null) returns
            // null. fromCode("NACH_RECEIVED") returns EMANDATE_REGISTERED, while
            // fromCode("EMANDATE_REGISTERED") returns null.
            if (step.code.equals(code)) {
                return step;
            }
        }
        return null;
    }
}
