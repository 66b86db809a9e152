/*
 * Response value holding a purchase id, a list of Content documents and a HashMap of string pairs.
 * All three may be null and are compared, hashed and printed in that order. The builder collects
 * them and passes them positionally to AutoValue_DocumentRes.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.HashMap;
import java.util.List;

abstract class $AutoValue_DocumentRes extends DocumentRes {

    private final String purchaseId;
    private final List<Content> docs;
    /**
     * Declared as HashMap rather than Map, so the constructor, accessor and builder all require
     * that concrete class.
     */
    private final HashMap<String, String> data;

    public $AutoValue_DocumentRes(
            String purchaseId,
            List<Content> docs,
            HashMap<String, String> data) {
        this.purchaseId = purchaseId;
        this.docs = docs;
        this.data = data;
    }

    @Override
    public HashMap<String, String> data() {
        return data;
    }

    @Override
    public List<Content> docs() {
        return docs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DocumentRes) {
            DocumentRes that = (DocumentRes) o;
            // The two collections behave differently. The map is equal when it holds the same
            // key-value pairs regardless of insertion order, while docs must match element by
            // element in order.
            return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
                    && (this.docs == null ? that.docs() == null : this.docs.equals(that.docs()))
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three rounds of multiplying by 1000003 and then XORing in the next field's hash. With
        // all fields null the result is 1000003 cubed wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        h *= 1000003;
        h ^= (docs == null) ? 0 : docs.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        return h;
    }

    @Override
    public String purchaseId() {
        return purchaseId;
    }

    @Override
    public String toString() {
        return "DocumentRes{"
                + "purchaseId=" + purchaseId + ", "
                + "docs=" + docs + ", "
                + "data=" + data
                + "}";
    }

    public static class Builder implements DocumentRes.Builder {
        private String purchaseId;
        private List<Content> docs;
        private HashMap<String, String> data;
        @Override
        public DocumentRes.Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }
        @Override
        public DocumentRes.Builder docs(List<Content> docs) {
            this.docs = docs;
            return this;
        }
        @Override
        public DocumentRes.Builder data(HashMap<String, String> data) {
            this.data = data;
            return this;
        }
        @Override
        public DocumentRes build() {
            // No required-field check: an unset purchase id, list or map becomes null in the built
            // response.
            return new AutoValue_DocumentRes(
                    this.purchaseId,
                    this.docs,
                    this.data);
        }
    }

}
