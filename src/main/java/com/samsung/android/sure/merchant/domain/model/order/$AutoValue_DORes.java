/*
 * Response value holding a purchase id, an order id, two URL strings and a list of Content
 * documents. Every field may be null. Fields are compared, hashed and printed in one fixed order:
 * purchaseId, orderId, preDOUrl, DOUrl, docs. The builder collects any subset and passes them
 * positionally to AutoValue_DORes, so that order has to match the constructor's.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.List;

abstract class $AutoValue_DORes extends DORes {

    private final String purchaseId;
    private final String orderId;
    private final String preDOUrl;
    private final String DOUrl;
    private final List<Content> docs;

    /**
     * The four String parameters sit side by side, so passing preDOUrl and DOUrl the other way
     * round compiles but stores each under the other's name.
     */
    public $AutoValue_DORes(
            String purchaseId,
            String orderId,
            String preDOUrl,
            String DOUrl,
            List<Content> docs) {
        this.purchaseId = purchaseId;
        this.orderId = orderId;
        this.preDOUrl = preDOUrl;
        this.DOUrl = DOUrl;
        // The list reference is kept as passed to this constructor, so later changes to that list
        // object show through docs() and through equals and hashCode.
        this.docs = docs;
    }

    @Override
    public String DOUrl() {
        return DOUrl;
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
        if (o instanceof DORes) {
            DORes that = (DORes) o;
            // docs compare through List.equals, which checks each Content in turn. The same
            // documents in a different order make two responses unequal.
            return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
                    && (this.orderId == null ? that.orderId() == null : this.orderId.equals(that.orderId()))
                    && (this.preDOUrl == null ? that.preDOUrl() == null : this.preDOUrl.equals(that.preDOUrl()))
                    && (this.DOUrl == null ? that.DOUrl() == null : this.DOUrl.equals(that.DOUrl()))
                    && (this.docs == null ? that.docs() == null : this.docs.equals(that.docs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five rounds of multiplying by 1000003 and then XORing in the next field's hash. With
        // every field null the result is 1000003 to the fifth power wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (preDOUrl == null) ? 0 : preDOUrl.hashCode();
        h *= 1000003;
        h ^= (DOUrl == null) ? 0 : DOUrl.hashCode();
        h *= 1000003;
        h ^= (docs == null) ? 0 : docs.hashCode();
        return h;
    }

    @Override
    public String orderId() {
        return orderId;
    }

    @Override
    public String preDOUrl() {
        return preDOUrl;
    }

    @Override
    public String purchaseId() {
        return purchaseId;
    }

    @Override
    public String toString() {
        // Embeds each document's own Content text, data included, so the output grows with the
        // size of the documents.
        return "DORes{"
                + "purchaseId=" + purchaseId + ", "
                + "orderId=" + orderId + ", "
                + "preDOUrl=" + preDOUrl + ", "
                + "DOUrl=" + DOUrl + ", "
                + "docs=" + docs
                + "}";
    }

    public static class Builder implements DORes.Builder {
        private String purchaseId;
        private String orderId;
        private String preDOUrl;
        private String DOUrl;
        private List<Content> docs;
        @Override
        public DORes.Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }
        @Override
        public DORes.Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }
        @Override
        public DORes.Builder preDOUrl(String preDOUrl) {
            this.preDOUrl = preDOUrl;
            return this;
        }
        @Override
        public DORes.Builder DOUrl(String DOUrl) {
            this.DOUrl = DOUrl;
            return this;
        }
        @Override
        public DORes.Builder docs(List<Content> docs) {
            this.docs = docs;
            return this;
        }
        @Override
        public DORes build() {
            // Arguments are in constructor order. Any field left unset on the builder arrives as
            // null.
            return new AutoValue_DORes(
                    this.purchaseId,
                    this.orderId,
                    this.preDOUrl,
                    this.DOUrl,
                    this.docs);
        }
    }

}
