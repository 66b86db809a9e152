/*
 * Wraps a list of document strings as a request value. Equality and hash come only from that list,
 * compared in order. The builder passes whatever list it holds, or null, to
 * AutoValue_DisbursalReq.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.List;

abstract class $AutoValue_DisbursalReq extends DisbursalReq {

    private final List<String> docs;

    public $AutoValue_DisbursalReq(
            List<String> docs) {
        this.docs = docs;
    }

    @Override
    public List<String> docs() {
        return docs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DisbursalReq) {
            DisbursalReq that = (DisbursalReq) o;
            // Order-sensitive: ["a","b"] and ["b","a"] are unequal, and a null list only equals
            // another null list.
            return (this.docs == null ? that.docs() == null : this.docs.equals(that.docs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (docs == null) ? 0 : docs.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DisbursalReq{"
                + "docs=" + docs
                + "}";
    }

    public static class Builder implements DisbursalReq.Builder {
        private List<String> docs;
        @Override
        public DisbursalReq.Builder docs(List<String> docs) {
            this.docs = docs;
            return this;
        }
        @Override
        public DisbursalReq build() {
            // A builder that never had docs set builds a request with a null list.
            return new AutoValue_DisbursalReq(
                    this.docs);
        }
    }

}
