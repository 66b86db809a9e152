/*
 * Carries two strings, a Boolean flag and a PurchaseRequestedState as one immutable value whose
 * equals, hashCode and toString cover all four fields in declaration order. The nested Builder
 * collects values through chained setters and build hands them to AutoValue_PurchaseCancelReq. No
 * field is required, so any field never set arrives as null and the comparisons treat it as a
 * distinct value.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PurchaseCancelReq extends PurchaseCancelReq {

    private final String reason;
    private final String reasonText;
    /**
     * Boxed Boolean, so null, true and false are three distinct values for equals and hashCode; an
     * unset flag does not match false.
     */
    private final Boolean skipRepeatCL;
    private final PurchaseRequestedState state;

    public $AutoValue_PurchaseCancelReq(
            String reason,
            String reasonText,
            Boolean skipRepeatCL,
            PurchaseRequestedState state) {
        this.reason = reason;
        this.reasonText = reasonText;
        this.skipRepeatCL = skipRepeatCL;
        this.state = state;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public String reasonText() {
        return reasonText;
    }

    @Override
    public Boolean skipRepeatCL() {
        return skipRepeatCL;
    }

    @Override
    public PurchaseRequestedState state() {
        return state;
    }

    @Override
    public String toString() {
        return "PurchaseCancelReq{"
                + "reason=" + reason + ", "
                + "reasonText=" + reasonText + ", "
                + "skipRepeatCL=" + skipRepeatCL + ", "
                + "state=" + state
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PurchaseCancelReq and compares through its accessors; the state comparison
        // relies on PurchaseRequestedState's own equals.
        if (o instanceof PurchaseCancelReq) {
            PurchaseCancelReq that = (PurchaseCancelReq) o;
            return (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
                    && (this.reasonText == null ? that.reasonText() == null : this.reasonText.equals(that.reasonText()))
                    && (this.skipRepeatCL == null ? that.skipRepeatCL() == null : this.skipRepeatCL.equals(that.skipRepeatCL()))
                    && (this.state == null ? that.state() == null : this.state.equals(that.state()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR scheme, with null giving 0; for example a set
        // skipRepeatCL of true folds in Boolean.TRUE.hashCode(), which is 1231, while false folds
        // in 1237.
        int h = 1;
        h *= 1000003;
        h ^= (reason == null) ? 0 : this.reason.hashCode();
        h *= 1000003;
        h ^= (reasonText == null) ? 0 : this.reasonText.hashCode();
        h *= 1000003;
        h ^= (skipRepeatCL == null) ? 0 : this.skipRepeatCL.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : this.state.hashCode();
        return h;
    }

    /**
     * Setters accept null and overwrite earlier values; build can be called again after further
     * changes, each time producing a separate instance.
     */
    public static class Builder implements PurchaseCancelReq.Builder {
        private String reason;
        private String reasonText;
        private Boolean skipRepeatCL;
        private PurchaseRequestedState state;
        @Override
        public PurchaseCancelReq.Builder reason(String reason) {
            this.reason = reason;
            return this;
        }
        @Override
        public PurchaseCancelReq.Builder reasonText(String reasonText) {
            this.reasonText = reasonText;
            return this;
        }
        @Override
        public PurchaseCancelReq.Builder skipRepeatCL(Boolean skipRepeatCL) {
            this.skipRepeatCL = skipRepeatCL;
            return this;
        }
        @Override
        public PurchaseCancelReq.Builder state(PurchaseRequestedState state) {
            this.state = state;
            return this;
        }
        @Override
        public PurchaseCancelReq build() {
            return new AutoValue_PurchaseCancelReq(
                    this.reason,
                    this.reasonText,
                    this.skipRepeatCL,
                    this.state);
        }
    }

}
