/*
 * Holds a string value, a KycTypeEnum tag and a Boolean flag in final fields that the constructor
 * sets once, and returns them through the accessors KycOption declares. Builder collects the same
 * three values through chained setters, and build passes them to the AutoValue_KycOption
 * constructor. equals and hashCode both use all three fields, so options holding equal values
 * match and hash alike.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link KycOption}
 */
abstract class $AutoValue_KycOption extends KycOption {

    private final String value;
    private final KycTypeEnum tag;
    /**
     * Boxed rather than boolean, so it has three states, and equals treats null and FALSE as
     * different.
     */
    private final Boolean isKycSessionId;

    public $AutoValue_KycOption(String value, KycTypeEnum tag, Boolean isKycSessionId) {
        this.value = value;
        this.tag = tag;
        this.isKycSessionId = isKycSessionId;
    }

    @Override public String value() {
        return value;
    }

    @Override public KycTypeEnum tag() {
        return tag;
    }

    @Override public Boolean isKycSessionId() {
        return isKycSessionId;
    }

    @Override
    public String toString() {
        return "KycOption{"
            + "value=" + value
            + ", tag=" + tag
            + ", isKycSessionId=" + isKycSessionId
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any KycOption and reads the other side through its accessors, not its fields, so
        // the other object may be a different KycOption class.
        if (o instanceof KycOption) {
            KycOption that = (KycOption) o;
            return ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
                && ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
                && ((this.isKycSessionId == null) ? (that.isKycSessionId() == null) : this.isKycSessionId.equals(that.isKycSessionId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // that field's hash, with null counting as 0.
        h *= 1000003;
        h ^= (value == null) ? 0 : this.value.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : this.tag.hashCode();
        h *= 1000003;
        h ^= (isKycSessionId == null) ? 0 : this.isKycSessionId.hashCode();
        return h;
    }

    public static class Builder implements KycOption.Builder {
        private String value;
        private KycTypeEnum tag;
        private Boolean isKycSessionId;
        @Override
        public KycOption.Builder value(String value) {
            this.value = value;
            return this;
        }
        @Override
        public KycOption.Builder tag(KycTypeEnum tag) {
            this.tag = tag;
            return this;
        }
        @Override
        public KycOption.Builder isKycSessionId(Boolean isKycSessionId) {
            this.isKycSessionId = isKycSessionId;
            return this;
        }
        @Override
        public KycOption build() {
            return new AutoValue_KycOption(this.value, this.tag, this.isKycSessionId);
        }
    }

}
