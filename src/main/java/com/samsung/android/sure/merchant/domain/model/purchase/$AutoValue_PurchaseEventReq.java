/*
 * Holds three required strings as an immutable value. Null is refused at three points: each
 * Builder setter throws at once, build reports every property still unset, and the constructor
 * throws if reached with a null. Because the stored fields can then never be null, equals and
 * hashCode call their methods directly without the null branches used by the other value types
 * here.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PurchaseEventReq extends PurchaseEventReq {

    private final String eventName;
    private final String eventData;
    private final String remarks;

    public $AutoValue_PurchaseEventReq(
            String eventName,
            String eventData,
            String remarks) {
        // Checks run in declaration order, so with eventData and remarks both null only "Null
        // eventData" is thrown; empty strings pass, since only null is refused.
        if (eventName == null) {
            throw new NullPointerException("Null eventName");
        }
        this.eventName = eventName;
        if (eventData == null) {
            throw new NullPointerException("Null eventData");
        }
        this.eventData = eventData;
        if (remarks == null) {
            throw new NullPointerException("Null remarks");
        }
        this.remarks = remarks;
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public String eventData() {
        return eventData;
    }

    @Override
    public String remarks() {
        return remarks;
    }

    @Override
    public String toString() {
        return "PurchaseEventReq{"
                + "eventName=" + eventName + ", "
                + "eventData=" + eventData + ", "
                + "remarks=" + remarks
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseEventReq) {
            PurchaseEventReq that = (PurchaseEventReq) o;
            // No null guard is needed on this side because the constructor refused nulls; a null
            // from the other object's accessor makes String.equals return false.
            return this.eventName.equals(that.eventName())
                    && this.eventData.equals(that.eventData())
                    && this.remarks.equals(that.remarks());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-and-XOR scheme as the other value types, but without the null branch
        // because every field is set.
        int h = 1;
        h *= 1000003;
        h ^= this.eventName.hashCode();
        h *= 1000003;
        h ^= this.eventData.hashCode();
        h *= 1000003;
        h ^= this.remarks.hashCode();
        return h;
    }

    public static class Builder implements PurchaseEventReq.Builder {
        private String eventName;
        private String eventData;
        private String remarks;
        @Override
        public PurchaseEventReq.Builder eventName(String eventName) {
            // Throwing in the setter puts the stack trace at the caller that passed null rather
            // than at build.
            if (eventName == null) {
                throw new NullPointerException("Null eventName");
            }
            this.eventName = eventName;
            return this;
        }
        @Override
        public PurchaseEventReq.Builder eventData(String eventData) {
            if (eventData == null) {
                throw new NullPointerException("Null eventData");
            }
            this.eventData = eventData;
            return this;
        }
        @Override
        public PurchaseEventReq.Builder remarks(String remarks) {
            if (remarks == null) {
                throw new NullPointerException("Null remarks");
            }
            this.remarks = remarks;
            return this;
        }
        @Override
        public PurchaseEventReq build() {
            // Collects every unset property before throwing so one error names them all; setting
            // only eventName yields "Missing required properties: eventData remarks", each name
            // with a leading space.
            String missing = "";
            if (this.eventName == null) {
                missing += " eventName";
            }
            if (this.eventData == null) {
                missing += " eventData";
            }
            if (this.remarks == null) {
                missing += " remarks";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PurchaseEventReq(
                    this.eventName,
                    this.eventData,
                    this.remarks);
        }
    }

}
