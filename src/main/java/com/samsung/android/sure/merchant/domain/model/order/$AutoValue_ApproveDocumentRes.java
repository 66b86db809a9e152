/*
 * Wraps a single application status string with value semantics. equals, hashCode and toString all
 * depend on that one field, and null is allowed throughout. The builder stores the status and
 * passes it to AutoValue_ApproveDocumentRes when build is called.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_ApproveDocumentRes extends ApproveDocumentRes {

    private final String application_status;

    public $AutoValue_ApproveDocumentRes(
            String application_status) {
        this.application_status = application_status;
    }

    @Override
    public String application_status() {
        return application_status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApproveDocumentRes) {
            ApproveDocumentRes that = (ApproveDocumentRes) o;
            // Uses String.equals, so statuses that differ only in case or whitespace are unequal,
            // while two null statuses are equal.
            return (this.application_status == null ? that.application_status() == null : this.application_status.equals(that.application_status()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null status hashes to 1000003; any other status hashes to 1000003 XOR the string's own
        // hash.
        h ^= (application_status == null) ? 0 : application_status.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ApproveDocumentRes{"
                + "application_status=" + application_status
                + "}";
    }

    public static class Builder implements ApproveDocumentRes.Builder {
        private String application_status;
        @Override
        public ApproveDocumentRes.Builder application_status(String application_status) {
            this.application_status = application_status;
            return this;
        }
        @Override
        public ApproveDocumentRes build() {
            // If the status was never set, build still succeeds and the result has a null status.
            return new AutoValue_ApproveDocumentRes(
                    this.application_status);
        }
    }

}
