/*
 * Wraps a single nullable SvcTypeEnum in an immutable value that the request types use as their
 * bureauType. The Builder stores the enum and build() hands it to the AutoValue_SubCreditSvcType
 * constructor. equals and hashCode rest on that one enum field.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_SubCreditSvcType extends SubCreditSvcType {
    private final SubCreditSvcType.SvcTypeEnum svcType;

    public $AutoValue_SubCreditSvcType(SubCreditSvcType.SvcTypeEnum svcType) {
        this.svcType = svcType;
    }

    @Override
    public SubCreditSvcType.SvcTypeEnum svcType() {
        return svcType;
    }

    @Override
    public String toString() {
        return "SubCreditSvcType{"
                + "svcType=" + svcType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubCreditSvcType) {
            SubCreditSvcType that = (SubCreditSvcType) o;
            // Enum constants are singletons, so equals here amounts to checking that both sides
            // hold the same constant, or that both are null.
            return (this.svcType == null ? that.svcType() == null : this.svcType.equals(that.svcType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 ^ svcType.hashCode(). With svcType null it is 1000003 ^ 0 =
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (svcType == null) ? 0 : svcType.hashCode();
        return h;
    }

    /**
     * build() accepts an unset svcType and produces a value holding null.
     */
    public static class Builder implements SubCreditSvcType.Builder {
        private SubCreditSvcType.SvcTypeEnum svcType;
        @Override
        public SubCreditSvcType.Builder svcType(SubCreditSvcType.SvcTypeEnum svcType) {
            this.svcType = svcType;
            return this;
        }
        @Override
        public SubCreditSvcType build() {
            return new AutoValue_SubCreditSvcType(
                this.svcType);
        }
    }

}
