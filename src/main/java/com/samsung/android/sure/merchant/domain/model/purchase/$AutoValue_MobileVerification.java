/*
 * Keeps an OTP, a userPhoneNumber, a skuCode and a Boolean resume flag in final fields that the
 * constructor fills once. Builder sets the four values in any order, and build passes them by
 * position to the AutoValue_MobileVerification constructor. equals compares all four through the
 * other object's accessors, and hashCode mixes all four, so the two stay consistent.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link MobileVerification}
 */
abstract class $AutoValue_MobileVerification extends MobileVerification {

    /**
     * The upper-case OTP name is shared by the field, the accessor, the setter and the toString
     * label.
     */
    private final String OTP;
    private final String userPhoneNumber;
    private final String skuCode;
    /**
     * Boxed, so null, TRUE and FALSE are three distinct states, and equals and hashCode keep null
     * apart from FALSE.
     */
    private final Boolean resumePurchaseVerifyOTPFlag;

    /**
     * Three String parameters come in a row, so swapping two of them still compiles and silently
     * stores each value under the wrong property.
     */
    public $AutoValue_MobileVerification(String OTP, String userPhoneNumber, String skuCode, Boolean resumePurchaseVerifyOTPFlag) {
        this.OTP = OTP;
        this.userPhoneNumber = userPhoneNumber;
        this.skuCode = skuCode;
        this.resumePurchaseVerifyOTPFlag = resumePurchaseVerifyOTPFlag;
    }

    @Override public String OTP() {
        return OTP;
    }

    @Override public String userPhoneNumber() {
        return userPhoneNumber;
    }

    @Override public String skuCode() {
        return skuCode;
    }

    @Override public Boolean resumePurchaseVerifyOTPFlag() {
        return resumePurchaseVerifyOTPFlag;
    }

    @Override
    public String toString() {
        // Lists every property in constructor order, and any null field appears as the word null.
        return "MobileVerification{"
            + "OTP=" + OTP
            + ", userPhoneNumber=" + userPhoneNumber
            + ", skuCode=" + skuCode
            + ", resumePurchaseVerifyOTPFlag=" + resumePurchaseVerifyOTPFlag
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MobileVerification) {
            MobileVerification that = (MobileVerification) o;
            // && stops at the first field that differs, so cheaper mismatches on OTP end the check
            // before the later fields are compared.
            return ((this.OTP == null) ? (that.OTP() == null) : this.OTP.equals(that.OTP()))
                && ((this.userPhoneNumber == null) ? (that.userPhoneNumber() == null) : this.userPhoneNumber.equals(that.userPhoneNumber()))
                && ((this.skuCode == null) ? (that.skuCode() == null) : this.skuCode.equals(that.skuCode()))
                && ((this.resumePurchaseVerifyOTPFlag == null) ? (that.resumePurchaseVerifyOTPFlag() == null) : this.resumePurchaseVerifyOTPFlag.equals(that.resumePurchaseVerifyOTPFlag()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Field order matters here, because each earlier field's hash is multiplied by 1000003
        // once more for every field that follows it.
        int h = 1;
        h *= 1000003;
        h ^= (OTP == null) ? 0 : this.OTP.hashCode();
        h *= 1000003;
        h ^= (userPhoneNumber == null) ? 0 : this.userPhoneNumber.hashCode();
        h *= 1000003;
        h ^= (skuCode == null) ? 0 : this.skuCode.hashCode();
        h *= 1000003;
        h ^= (resumePurchaseVerifyOTPFlag == null) ? 0 : this.resumePurchaseVerifyOTPFlag.hashCode();
        return h;
    }

    public static class Builder implements MobileVerification.Builder {
        private String OTP;
        private String userPhoneNumber;
        private String skuCode;
        private Boolean resumePurchaseVerifyOTPFlag;
        @Override
        public MobileVerification.Builder OTP(String OTP) {
            this.OTP = OTP;
            return this;
        }
        @Override
        public MobileVerification.Builder userPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
            return this;
        }
        @Override
        public MobileVerification.Builder skuCode(String skuCode) {
            this.skuCode = skuCode;
            return this;
        }
        @Override
        public MobileVerification.Builder resumePurchaseVerifyOTPFlag(Boolean resumePurchaseVerifyOTPFlag) {
            this.resumePurchaseVerifyOTPFlag = resumePurchaseVerifyOTPFlag;
            return this;
        }
        @Override
        public MobileVerification build() {
            // Must pass the values in the constructor's order, OTP, userPhoneNumber, skuCode, then
            // the flag; unset ones arrive as null.
            return new AutoValue_MobileVerification(this.OTP, this.userPhoneNumber, this.skuCode, this.resumePurchaseVerifyOTPFlag);
        }
    }

}
