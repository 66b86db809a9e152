/*
 * Wraps one optional purchaseId string as an immutable value, with equals, hashCode and toString
 * defined over it and a chained Builder that may leave it null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PurchaseEventRes extends PurchaseEventRes {

    private final String purchaseId;

    public $AutoValue_PurchaseEventRes(
            String purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public String purchaseId() {
        return purchaseId;
    }

    @Override
    public String toString() {
        return "PurchaseEventRes{"
                + "purchaseId=" + purchaseId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseEventRes) {
            PurchaseEventRes that = (PurchaseEventRes) o;
            // Null on both sides counts as equal; a null here against a set value on the other
            // side returns false.
            return (this.purchaseId == null) ? (that.purchaseId() == null) : this.purchaseId.equals(that.purchaseId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null purchaseId contributes 0, so the hash is 1 * 1000003 = 1000003; otherwise it is
        // 1000003 XOR the string's hash.
        h ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
        return h;
    }

    public static class Builder implements PurchaseEventRes.Builder {
        private String purchaseId;
        /**
         * Accepts null, so calling build without setting purchaseId yields an instance whose
         * purchaseId() is null.
         */
        @Override
        public PurchaseEventRes.Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }
        @Override
        public PurchaseEventRes build() {
            return new AutoValue_PurchaseEventRes(
                    this.purchaseId);
        }
    }

}
