/*
 * Holds an immutable request with a single required validation_type string. Null is rejected at
 * each point of entry: the constructor, the builder setter, and build() when the setter was never
 * called. Because the field can never be null, equals and hashCode use it directly without guards.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_StatusReq extends StatusReq {
    private final String validation_type;

    public $AutoValue_StatusReq(String validation_type) {
        // Throws before assignment, so no instance can exist with a null validation_type.
        if (validation_type == null) {
            throw new NullPointerException("Null validation_type");
        }
        this.validation_type = validation_type;
    }

    @Override
    public String validation_type() {
        return validation_type;
    }

    @Override
    public String toString() {
        return "StatusReq{"
                + "validation_type=" + validation_type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StatusReq) {
            StatusReq that = (StatusReq) o;
            // No null guard is needed here because the constructor has already ruled null out; the
            // argument's accessor is compared with String.equals.
            return (this.validation_type.equals(that.validation_type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For validation_type "A", whose String hash is 65, the result is 1000003 ^ 65 = 999938.
        int h = 1;
        h *= 1000003;
        h ^= validation_type.hashCode();
        return h;
    }

    public static class Builder implements StatusReq.Builder {
        private String validation_type;
        @Override
        public StatusReq.Builder validation_type(String validation_type) {
            // A null argument fails here at once, so unlike other builders a null can never be
            // stored.
            if (validation_type == null) {
                throw new NullPointerException("Null validation_type");
            }
            this.validation_type = validation_type;
            return this;
        }
        @Override
        public StatusReq build() {
            // The missing names collect into a space-prefixed list, so calling build() without the
            // setter throws IllegalStateException("Missing required properties: validation_type").
            String missing = "";
            if (this.validation_type == null) {
                missing += " validation_type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_StatusReq(
                this.validation_type);
        }
    }

}
