/*
 * Carries three strings, KYCUrl, faceUrlTarget and faceUrlSource, in final fields set once by the
 * constructor and read back through the accessors KycResponse declares. Builder fills the same
 * three values and build hands them to the AutoValue_KycResponse constructor. equals and hashCode
 * both cover all three strings, so two responses count as equal only when every string matches, or
 * both sides are null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link KycResponse}
 */
abstract class $AutoValue_KycResponse extends KycResponse {

    /**
     * The upper-case KYCUrl spelling is shared by the field, the accessor, the builder setter and
     * toString, and the accessor overrides a KycResponse method, so a rename has to touch all of
     * them.
     */
    private final String KYCUrl;
    private final String faceUrlTarget;
    private final String faceUrlSource;

    public $AutoValue_KycResponse(String KYCUrl, String faceUrlTarget, String faceUrlSource) {
        this.KYCUrl = KYCUrl;
        this.faceUrlTarget = faceUrlTarget;
        this.faceUrlSource = faceUrlSource;
    }

    @Override public String KYCUrl() {
        return KYCUrl;
    }

    @Override public String faceUrlTarget() {
        return faceUrlTarget;
    }

    @Override public String faceUrlSource() {
        return faceUrlSource;
    }

    @Override
    public String toString() {
        return "KycResponse{"
            + "KYCUrl=" + KYCUrl
            + ", faceUrlTarget=" + faceUrlTarget
            + ", faceUrlSource=" + faceUrlSource
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KycResponse) {
            KycResponse that = (KycResponse) o;
            // String.equals compares content and is case-sensitive, so values that differ only in
            // letter case count as different responses.
            return ((this.KYCUrl == null) ? (that.KYCUrl() == null) : this.KYCUrl.equals(that.KYCUrl()))
                && ((this.faceUrlTarget == null) ? (that.faceUrlTarget() == null) : this.faceUrlTarget.equals(that.faceUrlTarget()))
                && ((this.faceUrlSource == null) ? (that.faceUrlSource() == null) : this.faceUrlSource.equals(that.faceUrlSource()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each multiply by 1000003 can overflow int, and it wraps silently. With all three fields
        // null, the result is 1000003 cubed, truncated to 32 bits.
        h *= 1000003;
        h ^= (KYCUrl == null) ? 0 : this.KYCUrl.hashCode();
        h *= 1000003;
        h ^= (faceUrlTarget == null) ? 0 : this.faceUrlTarget.hashCode();
        h *= 1000003;
        h ^= (faceUrlSource == null) ? 0 : this.faceUrlSource.hashCode();
        return h;
    }

    public static class Builder implements KycResponse.Builder {
        private String KYCUrl;
        private String faceUrlTarget;
        private String faceUrlSource;
        @Override
        public KycResponse.Builder KYCUrl(String KYCUrl) {
            this.KYCUrl = KYCUrl;
            return this;
        }
        @Override
        public KycResponse.Builder faceUrlTarget(String faceUrlTarget) {
            this.faceUrlTarget = faceUrlTarget;
            return this;
        }
        @Override
        public KycResponse.Builder faceUrlSource(String faceUrlSource) {
            this.faceUrlSource = faceUrlSource;
            return this;
        }
        @Override
        public KycResponse build() {
            return new AutoValue_KycResponse(this.KYCUrl, this.faceUrlTarget, this.faceUrlSource);
        }
    }

}
