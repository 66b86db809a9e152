/*
 * Wraps a KycOption together with the aadhaarNo and otp strings in final fields that the
 * constructor fixes. Builder gathers the three values in any order, and build passes them to the
 * AutoValue_KycRequest constructor. Equality and hashing reach into the nested option through its
 * own equals and hashCode, so two requests match only when their options match as well.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link KycRequest}
 */
abstract class $AutoValue_KycRequest extends KycRequest {

    private final KycOption kycOption;
    private final String aadhaarNo;
    private final String otp;

    public $AutoValue_KycRequest(KycOption kycOption, String aadhaarNo, String otp) {
        this.kycOption = kycOption;
        this.aadhaarNo = aadhaarNo;
        this.otp = otp;
    }

    @Override public KycOption kycOption() {
        return kycOption;
    }

    @Override public String aadhaarNo() {
        return aadhaarNo;
    }

    @Override public String otp() {
        return otp;
    }

    @Override
    public String toString() {
        // The option is printed through its own toString, so its text appears nested inside this
        // one's braces.
        return "KycRequest{"
            + "kycOption=" + kycOption
            + ", aadhaarNo=" + aadhaarNo
            + ", otp=" + otp
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KycRequest) {
            KycRequest that = (KycRequest) o;
            // Fields are compared in declaration order and && stops at the first mismatch, so a
            // differing option skips both string comparisons.
            return ((this.kycOption == null) ? (that.kycOption() == null) : this.kycOption.equals(that.kycOption()))
                && ((this.aadhaarNo == null) ? (that.aadhaarNo() == null) : this.aadhaarNo.equals(that.aadhaarNo()))
                && ((this.otp == null) ? (that.otp() == null) : this.otp.equals(that.otp()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The option adds its own hashCode here, so any change to the option's fields usually
        // changes the request's hash as well.
        h ^= (kycOption == null) ? 0 : this.kycOption.hashCode();
        h *= 1000003;
        h ^= (aadhaarNo == null) ? 0 : this.aadhaarNo.hashCode();
        h *= 1000003;
        h ^= (otp == null) ? 0 : this.otp.hashCode();
        return h;
    }

    public static class Builder implements KycRequest.Builder {
        private KycOption kycOption;
        private String aadhaarNo;
        private String otp;
        @Override
        public KycRequest.Builder kycOption(KycOption kycOption) {
            this.kycOption = kycOption;
            return this;
        }
        @Override
        public KycRequest.Builder aadhaarNo(String aadhaarNo) {
            this.aadhaarNo = aadhaarNo;
            return this;
        }
        @Override
        public KycRequest.Builder otp(String otp) {
            this.otp = otp;
            return this;
        }
        @Override
        public KycRequest build() {
            return new AutoValue_KycRequest(this.kycOption, this.aadhaarNo, this.otp);
        }
    }

}
