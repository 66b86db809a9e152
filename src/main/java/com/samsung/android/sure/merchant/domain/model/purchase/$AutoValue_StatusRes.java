/*
 * Holds an immutable status response with a validation type, a status string and an expiry as a
 * boxed Integer, all three nullable. The Builder gathers the values and build() passes them in
 * that order to the AutoValue_StatusRes constructor. equals and hashCode walk the same three
 * fields, so equal values share a hash.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_StatusRes extends StatusRes {
    private final String validation_type;
    private final String status;
    /**
     * The expiry is boxed, so it may be absent (null), which is distinct from an expiry of 0.
     */
    private final Integer validation_expiry;

    public $AutoValue_StatusRes(
            String validation_type,
            String status,
            Integer validation_expiry) {
        this.validation_type = validation_type;
        this.status = status;
        this.validation_expiry = validation_expiry;
    }

    @Override
    public String validation_type() {
        return validation_type;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public Integer validation_expiry() {
        return validation_expiry;
    }

    @Override
    public String toString() {
        return "StatusRes{"
                + "validation_type=" + validation_type + ", "
                + "status=" + status + ", "
                + "validation_expiry=" + validation_expiry
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StatusRes) {
            StatusRes that = (StatusRes) o;
            // validation_expiry is compared with Integer.equals, which compares the value rather
            // than the identity, so two separately boxed 300s match. A null expiry equals only
            // another null.
            return (this.validation_type == null ? that.validation_type() == null : this.validation_type.equals(that.validation_type()))
                    && (this.status == null ? that.status() == null : this.status.equals(that.status()))
                    && (this.validation_expiry == null ? that.validation_expiry() == null : this.validation_expiry.equals(that.validation_expiry()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multiply-and-XOR step runs three times. Integer.hashCode is the int value itself, so
        // with both strings null and an expiry of 0 the final XOR adds nothing to (1000003 *
        // 1000003 * 1000003) wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= (validation_type == null) ? 0 : validation_type.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (validation_expiry == null) ? 0 : validation_expiry.hashCode();
        return h;
    }

    /**
     * There are no required properties. An unset expiry stays null, not 0, which matters to
     * callers that unbox validation_expiry().
     */
    public static class Builder implements StatusRes.Builder {
        private String validation_type;
        private String status;
        private Integer validation_expiry;
        @Override
        public StatusRes.Builder validation_type(String validation_type) {
            this.validation_type = validation_type;
            return this;
        }
        @Override
        public StatusRes.Builder status(String status) {
            this.status = status;
            return this;
        }
        @Override
        public StatusRes.Builder validation_expiry(Integer validation_expiry) {
            this.validation_expiry = validation_expiry;
            return this;
        }
        @Override
        public StatusRes build() {
            return new AutoValue_StatusRes(
                this.validation_type,
                this.status,
                this.validation_expiry);
        }
    }

}
