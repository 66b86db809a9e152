/*
 * Immutable request with a single nbfcTag string. The nested Builder forwards the tag to
 * AutoValue_FinancierSelectionRequest. Equality and hashing depend on that one value only.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * Immutable request holding the nbfcTag of the chosen financier, which may be null.
 */
abstract class $AutoValue_FinancierSelectionRequest extends FinancierSelectionRequest {

    private final String nbfcTag;

    $AutoValue_FinancierSelectionRequest(
            String nbfcTag) {
        this.nbfcTag = nbfcTag;
    }

    @Override
    public String nbfcTag() {
        return nbfcTag;
    }

    @Override
    public String toString() {
        return "FinancierSelectionRequest{"
                + "nbfcTag=" + nbfcTag
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FinancierSelectionRequest) {
            FinancierSelectionRequest that = (FinancierSelectionRequest) o;
            // Any FinancierSelectionRequest with the same tag is equal. The tags are compared with
            // String.equals, so case matters, and two null tags are equal.
            return (this.nbfcTag == null) ? (that.nbfcTag() == null) : this.nbfcTag.equals(that.nbfcTag());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a null tag, h ends as 1 * 1000003 ^ 0 = 1000003, so every request without a tag
        // shares that hash.
        int h = 1;
        h *= 1000003;
        h ^= (nbfcTag == null) ? 0 : this.nbfcTag.hashCode();
        return h;
    }

    static class Builder implements FinancierSelectionRequest.Builder {
        private String nbfcTag;

        @Override
        public FinancierSelectionRequest.Builder nbfcTag(String nbfcTag) {
            this.nbfcTag = nbfcTag;
            return this;
        }

        @Override
        public FinancierSelectionRequest build() {
            return new AutoValue_FinancierSelectionRequest(
                    this.nbfcTag);
        }
    }
}
