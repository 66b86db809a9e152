/*
 * Holds an immutable purchase response with an id, applicable accessories, a string map,
 * validation type and data, and a purchase state, all of them nullable. The Builder collects the
 * six values and build() passes them in declaration order to the AutoValue_PurchaseRes
 * constructor. equals, hashCode and toString walk the fields in that same order. The map is stored
 * as passed, not copied, so it stays shared with whoever supplied it.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;

import java.util.HashMap;

abstract class $AutoValue_PurchaseRes extends PurchaseRes {
    private final String purchaseId;
    private final ApplicableAccessories applicableAccessories;
    /**
     * This holds the caller's own HashMap reference. If entries are put into that map after
     * construction, the change shows in data(), toString(), equals() and hashCode(), so a value
     * used as a map key or set member can change its hash while it is stored.
     */
    private final HashMap<String, String> data;
    private final String validationType;
    private final String validationData;
    private final String purchaseState;

    public $AutoValue_PurchaseRes(
            String purchaseId,
            ApplicableAccessories applicableAccessories,
            HashMap<String, String> data,
            String validationType,
            String validationData,
            String purchaseState) {
        this.purchaseId = purchaseId;
        this.applicableAccessories = applicableAccessories;
        // Reference assignment only: the builder's map, this field and anything data() returns are
        // one object.
        this.data = data;
        this.validationType = validationType;
        this.validationData = validationData;
        this.purchaseState = purchaseState;
    }

    @Override
    public String purchaseId() {
        return purchaseId;
    }

    @Override
    public ApplicableAccessories applicableAccessories() {
        return applicableAccessories;
    }

    @Override
    public HashMap<String, String> data() {
        return data;
    }

    @Override
    public String validationType() {
        return validationType;
    }

    @Override
    public String validationData() {
        return validationData;
    }

    @Override
    public String purchaseState() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "PurchaseRes{"
                + "purchaseId=" + purchaseId + ", "
                + "applicableAccessories=" + applicableAccessories + ", "
                + "data=" + data + ", "
                + "validationType=" + validationType + ", "
                + "validationData=" + validationData + ", "
                + "purchaseState=" + purchaseState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseRes) {
            PurchaseRes that = (PurchaseRes) o;
            // The fields are compared in declaration order and stop at the first mismatch, each
            // null-safe. The map is compared with HashMap.equals, so two maps with the same
            // entries match even if they were filled in a different order.
            return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
                    && (this.applicableAccessories == null ? that.applicableAccessories() == null : this.applicableAccessories.equals(that.applicableAccessories()))
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.validationType == null ? that.validationType() == null : this.validationType.equals(that.validationType()))
                    && (this.validationData == null ? that.validationData() == null : this.validationData.equals(that.validationData()))
                    && (this.purchaseState == null ? that.purchaseState() == null : this.purchaseState.equals(that.purchaseState()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The loop is the same multiply-by-1000003-then-XOR step, applied six times in field
        // order, with each null counting as 0. Because of the XOR and the multiply, swapping the
        // values of validationType and validationData usually changes the hash even though the set
        // of strings is the same.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        h *= 1000003;
        h ^= (applicableAccessories == null) ? 0 : applicableAccessories.hashCode();
        h *= 1000003;
        // The map's hash is the sum of its entry hashes, so it changes whenever its contents
        // change.
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (validationType == null) ? 0 : validationType.hashCode();
        h *= 1000003;
        h ^= (validationData == null) ? 0 : validationData.hashCode();
        h *= 1000003;
        h ^= (purchaseState == null) ? 0 : purchaseState.hashCode();
        return h;
    }

    /**
     * Each setter stores its argument as given and returns this. A setter called twice keeps only
     * the last value, and any setter never called leaves that field null.
     */
    public static class Builder implements PurchaseRes.Builder {
        private String purchaseId;
        private ApplicableAccessories applicableAccessories;
        private HashMap<String, String> data;
        private String validationType;
        private String validationData;
        private String purchaseState;
        @Override
        public PurchaseRes.Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }
        @Override
        public PurchaseRes.Builder applicableAccessories(ApplicableAccessories applicableAccessories) {
            this.applicableAccessories = applicableAccessories;
            return this;
        }
        @Override
        public PurchaseRes.Builder data(HashMap<String, String> data) {
            this.data = data;
            return this;
        }
        @Override
        public PurchaseRes.Builder validationType(String validationType) {
            this.validationType = validationType;
            return this;
        }
        @Override
        public PurchaseRes.Builder validationData(String validationData) {
            this.validationData = validationData;
            return this;
        }
        @Override
        public PurchaseRes.Builder purchaseState(String purchaseState) {
            this.purchaseState = purchaseState;
            return this;
        }
        @Override
        public PurchaseRes build() {
            // The argument order must match the constructor's parameter order; swapping
            // validationType and validationData here would swap them silently, since both are
            // Strings.
            return new AutoValue_PurchaseRes(
                this.purchaseId,
                this.applicableAccessories,
                this.data,
                this.validationType,
                this.validationData,
                this.purchaseState);
        }
    }

}
