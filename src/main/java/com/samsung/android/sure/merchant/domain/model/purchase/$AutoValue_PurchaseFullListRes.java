/*
 * Wraps a list of PurchaseFullRes as an immutable value; equals and hashCode delegate to the
 * list's own, so two instances match when their lists hold equal elements in the same order.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import java.util.List;

abstract class $AutoValue_PurchaseFullListRes extends PurchaseFullListRes {

    private final List<PurchaseFullRes> purchases;

    public $AutoValue_PurchaseFullListRes(
            List<PurchaseFullRes> purchases) {
        // Stores the given reference without copying it, so later changes to that list object show
        // in purchases(), equals and hashCode.
        this.purchases = purchases;
    }

    @Override
    public List<PurchaseFullRes> purchases() {
        return purchases;
    }

    @Override
    public String toString() {
        return "PurchaseFullListRes{"
                + "purchases=" + purchases
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseFullListRes) {
            PurchaseFullListRes that = (PurchaseFullListRes) o;
            return (this.purchases == null) ? (that.purchases() == null) : this.purchases.equals(that.purchases());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An empty list hashes to 1 under the List contract, giving 1000003 ^ 1 = 1000002, while a
        // null list gives 1000003, so empty and null differ here just as they do in equals.
        h ^= (purchases == null) ? 0 : this.purchases.hashCode();
        return h;
    }

    public static class Builder implements PurchaseFullListRes.Builder {
        private List<PurchaseFullRes> purchases;
        @Override
        public PurchaseFullListRes.Builder purchases(List<PurchaseFullRes> purchases) {
            this.purchases = purchases;
            return this;
        }
        @Override
        public PurchaseFullListRes build() {
            return new AutoValue_PurchaseFullListRes(
                    this.purchases);
        }
    }

}
