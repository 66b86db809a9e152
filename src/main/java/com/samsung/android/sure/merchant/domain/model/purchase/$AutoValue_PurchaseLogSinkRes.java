/*
 * Holds an immutable response value made of a purchaseId and a url, both nullable strings. The
 * Builder collects the two strings and build() passes them in that order to the
 * AutoValue_PurchaseLogSinkRes constructor. equals and hashCode use the same two fields, so any
 * two values that are equal also share a hash.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PurchaseLogSinkRes extends PurchaseLogSinkRes {
    private final String purchaseId;
    private final String url;

    public $AutoValue_PurchaseLogSinkRes(String purchaseId, String url) {
        this.purchaseId = purchaseId;
        this.url = url;
    }

    @Override
    public String purchaseId() {
        return purchaseId;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "PurchaseLogSinkRes{"
                + "purchaseId=" + purchaseId + ", "
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any PurchaseLogSinkRes matches through its accessors, whatever its concrete class.
        // Fields are compared null-safely, so a null purchaseId equals only another null
        // purchaseId.
        if (o instanceof PurchaseLogSinkRes) {
            PurchaseLogSinkRes that = (PurchaseLogSinkRes) o;
            return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
                    && (this.url == null ? that.url() == null : this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((1 * 1000003) ^ hash(purchaseId)) * 1000003 ^ hash(url), with int overflow
        // wrapping and null counting as 0.
        int h = 1;
        h *= 1000003;
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        return h;
    }

    /**
     * No property is required, so any field left unset reaches the value as null.
     */
    public static class Builder implements PurchaseLogSinkRes.Builder {
        private String purchaseId;
        private String url;
        @Override
        public PurchaseLogSinkRes.Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }
        @Override
        public PurchaseLogSinkRes.Builder url(String url) {
            this.url = url;
            return this;
        }
        @Override
        public PurchaseLogSinkRes build() {
            return new AutoValue_PurchaseLogSinkRes(
                this.purchaseId,
                this.url);
        }
    }

}
