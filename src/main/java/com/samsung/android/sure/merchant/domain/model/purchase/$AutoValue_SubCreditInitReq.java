/*
 * Holds an immutable request that pairs a SubCreditSvcType stored as bureauType with a
 * MobileVerification, both nullable. The Builder collects the two and build() passes them to the
 * AutoValue_SubCreditInitReq constructor. equals and hashCode delegate to the two nested values'
 * own equals and hashCode, so their rules decide equality here.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_SubCreditInitReq extends SubCreditInitReq {
    private final SubCreditSvcType bureauType;
    private final MobileVerification mobile;

    public $AutoValue_SubCreditInitReq(SubCreditSvcType bureauType, MobileVerification mobile) {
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
        return "SubCreditInitReq{"
                + "bureauType=" + bureauType + ", "
                + "mobile=" + mobile
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only SubCreditInitReq instances can match. A SubCreditVerificationReq holding the same
        // two values is a different type and is not equal.
        if (o instanceof SubCreditInitReq) {
            SubCreditInitReq that = (SubCreditInitReq) o;
            // bureauType equality comes from SubCreditSvcType.equals, so it depends on how that
            // type compares its svcType.
            return (this.bureauType == null ? that.bureauType() == null : this.bureauType.equals(that.bureauType()))
                    && (this.mobile == null ? that.mobile() == null : this.mobile.equals(that.mobile()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null this gives 1000003 * 1000003 wrapped to int, -721379959. Otherwise
        // the nested hashes are folded in by the same multiply-and-XOR step.
        int h = 1;
        h *= 1000003;
        h ^= (bureauType == null) ? 0 : bureauType.hashCode();
        h *= 1000003;
        h ^= (mobile == null) ? 0 : mobile.hashCode();
        return h;
    }

    /**
     * Neither field is required, and build() does not check for unset values.
     */
    public static class Builder implements SubCreditInitReq.Builder {
        private SubCreditSvcType bureauType;
        private MobileVerification mobile;
        @Override
        public SubCreditInitReq.Builder bureauType(SubCreditSvcType bureauType) {
            this.bureauType = bureauType;
            return this;
        }
        @Override
        public SubCreditInitReq.Builder mobile(MobileVerification mobile) {
            this.mobile = mobile;
            return this;
        }
        @Override
        public SubCreditInitReq build() {
            return new AutoValue_SubCreditInitReq(
                this.bureauType,
                this.mobile);
        }
    }

}
