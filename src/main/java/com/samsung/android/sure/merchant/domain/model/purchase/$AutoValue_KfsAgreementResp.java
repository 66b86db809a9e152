/*
 * Immutable response with a redirect URL, a list of Content documents and an Integer page count.
 * The nested Builder assembles these, and AutoValue_KfsAgreementResp completes the object.
 * Equality, hashing and toString cover all three values. Nothing here checks that pagesCount
 * agrees with the size of docs.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.samsung.android.sure.merchant.domain.model.order.Content;

import java.util.List;

/**
 * Value holder for a KFS agreement response. All three fields may be null.
 */
abstract class $AutoValue_KfsAgreementResp extends KfsAgreementResp {
    private final String redirectUrl;
    private final List<Content> docs;
    private final Integer pagesCount;

    /**
     * Keeps the docs reference as passed, so later changes to that list show through docs(),
     * equals and hashCode.
     */
    $AutoValue_KfsAgreementResp(
            String redirectUrl,
            List<Content> docs,
            Integer pagesCount) {
        this.redirectUrl = redirectUrl;
        this.docs = docs;
        this.pagesCount = pagesCount;
    }

    @Override
    public String redirectUrl() {
        return redirectUrl;
    }

    @Override
    public List<Content> docs() {
        return docs;
    }

    @Override
    public Integer pagesCount() {
        return pagesCount;
    }

    @Override
    public String toString() {
        return "KfsAgreementResp{"
                + "redirectUrl=" + redirectUrl + ", "
                + "docs=" + docs + ", "
                + "pagesCount=" + pagesCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KfsAgreementResp) {
            KfsAgreementResp that = (KfsAgreementResp) o;
            // Compares each value null-aware through the other side's accessors. For docs,
            // List.equals depends on element order and on Content's equals.
            return (this.redirectUrl == null ? that.redirectUrl() == null : this.redirectUrl.equals(that.redirectUrl()))
                    && (this.docs == null ? that.docs() == null : this.docs.equals(that.docs()))
                    && (this.pagesCount == null ? that.pagesCount() == null : this.pagesCount.equals(that.pagesCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three values as h = (h * 1000003) ^ hash, counting null as 0. pagesCount
        // contributes Integer.hashCode, which is the number itself, e.g. 3 for 3 pages.
        int h = 1;
        h *= 1000003;
        h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        h *= 1000003;
        h ^= (docs == null) ? 0 : docs.hashCode();
        h *= 1000003;
        h ^= (pagesCount == null) ? 0 : pagesCount.hashCode();
        return h;
    }

    /**
     * Fields start null and build passes them on unchanged. A response built with only redirectUrl
     * therefore has null docs and pagesCount.
     */
    public static class Builder implements KfsAgreementResp.Builder {
        private String redirectUrl;
        private List<Content> docs;
        private Integer pagesCount;

        @Override
        public KfsAgreementResp.Builder redirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
            return this;
        }

        @Override
        public KfsAgreementResp.Builder docs(List<Content> docs) {
            this.docs = docs;
            return this;
        }

        @Override
        public KfsAgreementResp.Builder pagesCount(Integer pagesCount) {
            this.pagesCount = pagesCount;
            return this;
        }

        @Override
        public KfsAgreementResp build() {
            return new AutoValue_KfsAgreementResp(
                    this.redirectUrl,
                    this.docs,
                    this.pagesCount);
        }
    }
}
