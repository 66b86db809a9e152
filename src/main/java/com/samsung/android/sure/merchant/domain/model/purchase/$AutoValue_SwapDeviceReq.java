/*
 * Holds an immutable device-swap request with old and new IMEI strings, a reason, a token and a
 * boxed retry flag, every one of them required. Null is rejected in the constructor, in each
 * builder setter, and in build() for any setter never called, which reports all the missing names
 * at once. Because no field can be null, equals and hashCode use each field without guards.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_SwapDeviceReq extends SwapDeviceReq {
    private final String oldImei;
    private final String newImei;
    private final String reason;
    private final String token;
    private final Boolean retry;

    public $AutoValue_SwapDeviceReq(
            String oldImei,
            String newImei,
            String reason,
            String token,
            Boolean retry) {
        // The checks run in field order, so with several nulls the exception names the first one,
        // e.g. "Null oldImei" even if token is also null.
        if (oldImei == null) {
            throw new NullPointerException("Null oldImei");
        }
        this.oldImei = oldImei;
        if (newImei == null) {
            throw new NullPointerException("Null newImei");
        }
        this.newImei = newImei;
        if (reason == null) {
            throw new NullPointerException("Null reason");
        }
        this.reason = reason;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        // retry is a boxed Boolean, so this check is what stops a later unboxing of retry() from
        // failing.
        if (retry == null) {
            throw new NullPointerException("Null retry");
        }
        this.retry = retry;
    }

    @Override
    public String oldImei() {
        return oldImei;
    }

    @Override
    public String newImei() {
        return newImei;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public Boolean retry() {
        return retry;
    }

    @Override
    public String toString() {
        return "SwapDeviceReq{"
                + "oldImei=" + oldImei + ", "
                + "newImei=" + newImei + ", "
                + "reason=" + reason + ", "
                + "token=" + token + ", "
                + "retry=" + retry
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SwapDeviceReq) {
            SwapDeviceReq that = (SwapDeviceReq) o;
            // There are no null guards, since the constructor guarantees all five fields are set.
            // The comparison stops at the first field that differs.
            return (this.oldImei.equals(that.oldImei()))
                    && (this.newImei.equals(that.newImei()))
                    && (this.reason.equals(that.reason()))
                    && (this.token.equals(that.token()))
                    && (this.retry.equals(that.retry()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multiply-and-XOR step runs once per field in declaration order. Boolean.hashCode is
        // 1231 for true and 1237 for false, so the retry flag alone changes the final value.
        int h = 1;
        h *= 1000003;
        h ^= oldImei.hashCode();
        h *= 1000003;
        h ^= newImei.hashCode();
        h *= 1000003;
        h ^= reason.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        h ^= retry.hashCode();
        return h;
    }

    /**
     * Every setter throws NullPointerException on a null argument before storing it, so a field
     * here is either unset (null) or a real value.
     */
    public static class Builder implements SwapDeviceReq.Builder {
        private String oldImei;
        private String newImei;
        private String reason;
        private String token;
        private Boolean retry;
        @Override
        public SwapDeviceReq.Builder oldImei(String oldImei) {
            if (oldImei == null) {
                throw new NullPointerException("Null oldImei");
            }
            this.oldImei = oldImei;
            return this;
        }
        @Override
        public SwapDeviceReq.Builder newImei(String newImei) {
            if (newImei == null) {
                throw new NullPointerException("Null newImei");
            }
            this.newImei = newImei;
            return this;
        }
        @Override
        public SwapDeviceReq.Builder reason(String reason) {
            if (reason == null) {
                throw new NullPointerException("Null reason");
            }
            this.reason = reason;
            return this;
        }
        @Override
        public SwapDeviceReq.Builder token(String token) {
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            this.token = token;
            return this;
        }
        @Override
        public SwapDeviceReq.Builder retry(Boolean retry) {
            if (retry == null) {
                throw new NullPointerException("Null retry");
            }
            this.retry = retry;
            return this;
        }
        @Override
        public SwapDeviceReq build() {
            // Each unset field appends a space and its name. If only oldImei and token were set,
            // the message becomes "Missing required properties: newImei reason retry".
            String missing = "";
            if (this.oldImei == null) {
                missing += " oldImei";
            }
            if (this.newImei == null) {
                missing += " newImei";
            }
            if (this.reason == null) {
                missing += " reason";
            }
            if (this.token == null) {
                missing += " token";
            }
            if (this.retry == null) {
                missing += " retry";
            }
            // An empty list means every field was set, so the constructor's own null checks cannot
            // fire on this path.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SwapDeviceReq(
                this.oldImei,
                this.newImei,
                this.reason,
                this.token,
                this.retry);
        }
    }

}
