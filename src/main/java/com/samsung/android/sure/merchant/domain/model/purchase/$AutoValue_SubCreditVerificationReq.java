/*
 * Holds an immutable request pairing a SubCreditSvcType bureauType with a MobileVerification, both
 * nullable. It has the same fields as SubCreditInitReq but is a separate type. The Builder
 * collects the two values and build() passes them to the AutoValue_SubCreditVerificationReq
 * constructor. equals and hashCode use the two fields' own equals and hashCode.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_SubCreditVerificationReq extends SubCreditVerificationReq {
    private final SubCreditSvcType bureauType;
    private final MobileVerification mobile;

    public $AutoValue_SubCreditVerificationReq(SubCreditSvcType bureauType, MobileVerification mobile) {
        this.bureauType = bureauType;
        this.mobile = mobile;
    }

    @Override
    public SubCreditSvcType bureauType() {
        return bureauType;
    }

    @Override
    public MobileVerification mobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "SubCreditVerificationReq{"
                + "bureauType=" + bureauType + ", "
                + "mobile=" + mobile
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test is on SubCreditVerificationReq, so a SubCreditInitReq with identical
        // bureauType and mobile returns false, even though hashCode can give both the same number.
        if (o instanceof SubCreditVerificationReq) {
            SubCreditVerificationReq that = (SubCreditVerificationReq) o;
            // Each field is compared null-safely. mobile equality rests entirely on
            // MobileVerification.equals.
            return (this.bureauType == null ? that.bureauType() == null : this.bureauType.equals(that.bureauType()))
                    && (this.mobile == null ? that.mobile() == null : this.mobile.equals(that.mobile()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The formula matches SubCreditInitReq's, so a verification request and an init request
        // with equal fields hash the same while never comparing equal; that is allowed for hash
        // codes.
        int h = 1;
        h *= 1000003;
        h ^= (bureauType == null) ? 0 : bureauType.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        return h;
    }

    /**
     * No property is required, and repeat setter calls overwrite earlier ones.
     */
    public static class Builder implements SubCreditVerificationReq.Builder {
        private SubCreditSvcType bureauType;
        private MobileVerification mobile;
        @Override
        public SubCreditVerificationReq.Builder bureauType(SubCreditSvcType bureauType) {
            this.bureauType = bureauType;
            return this;
        }
        @Override
        public SubCreditVerificationReq.Builder mobile(MobileVerification mobile) {
            this.mobile = mobile;
            return this;
        }
        @Override
        public SubCreditVerificationReq build() {
            return new AutoValue_SubCreditVerificationReq(
                this.bureauType,
                this.mobile);
        }
    }

}
