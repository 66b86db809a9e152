/*
 * Holds an immutable request value made of a purchase type and an nbfcTag string, either of which
 * may be null. The Builder collects both values through chained setters, and build() hands them to
 * the AutoValue_PurchaseInitReq constructor. equals, hashCode and toString all read the same two
 * fields, so equal values always hash alike.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PurchaseInitReq extends PurchaseInitReq {
    private final PurchaseType purchaseType;
    private final String nbfcTag;

    public $AutoValue_PurchaseInitReq(PurchaseType purchaseType, String nbfcTag) {
        this.purchaseType = purchaseType;
        this.nbfcTag = nbfcTag;
    }

    @Override
    public PurchaseType purchaseType() {
        return purchaseType;
    }

    @Override
    public String nbfcTag() {
        return nbfcTag;
    }

    @Override
    public String toString() {
        return "PurchaseInitReq{"
                + "purchaseType=" + purchaseType + ", "
                + "nbfcTag=" + nbfcTag
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PurchaseInitReq can match, not only this class, because the other side is read
        // through its accessors. A null argument fails instanceof and returns false, and two null
        // fields count as equal.
        if (o instanceof PurchaseInitReq) {
            PurchaseInitReq that = (PurchaseInitReq) o;
            return (this.purchaseType == null ? that.purchaseType() == null : this.purchaseType.equals(that.purchaseType()))
                    && (this.nbfcTag == null ? that.nbfcTag() == null : this.nbfcTag.equals(that.nbfcTag()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash,
        // with null counting as 0. With both fields null the result is 1000003 * 1000003 wrapped
        // to int, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseType == null) ? 0 : purchaseType.hashCode();
        h *= 1000003;
        h ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
        return h;
    }

    /**
     * Repeated setter calls overwrite the earlier value. Nothing is checked, so build() with no
     * setters called yields a value with both fields null.
     */
    public static class Builder implements PurchaseInitReq.Builder {
        private PurchaseType purchaseType;
        private String nbfcTag;
        @Override
        public PurchaseInitReq.Builder purchaseType(PurchaseType purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }
        @Override
        public PurchaseInitReq.Builder nbfcTag(String nbfcTag) {
            this.nbfcTag = nbfcTag;
            return this;
        }
        @Override
        public PurchaseInitReq build() {
            return new AutoValue_PurchaseInitReq(
                this.purchaseType,
                this.nbfcTag);
        }
    }

}
