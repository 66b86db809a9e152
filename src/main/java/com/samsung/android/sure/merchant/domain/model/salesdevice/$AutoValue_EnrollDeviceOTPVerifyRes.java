/*
 * Carries a status string and a displayEmail string as an immutable EnrollDeviceOTPVerifyRes
 * value, with a Builder that fills them in and creates AutoValue_EnrollDeviceOTPVerifyRes on
 * build(). Both fields may be null, and every method below treats null as an ordinary value rather
 * than an error.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceOTPVerifyRes extends EnrollDeviceOTPVerifyRes {

    private final String status;
    private final String displayEmail;

    public $AutoValue_EnrollDeviceOTPVerifyRes(String status,
        String displayEmail) {
        this.status = status;
        this.displayEmail = displayEmail;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String displayEmail() {
        return displayEmail;
    }

    /**
     * String concatenation prints a null field as the text null. A value built from an untouched
     * builder therefore shows EnrollDeviceOTPVerifyRes{status=null, displayEmail=null}.
     */
    @Override
    public String toString() {
        return "EnrollDeviceOTPVerifyRes{"
            + "status=" + status + ", "
            + "displayEmail=" + displayEmail
            + "}";
    }

    /**
     * status is compared first, and when it differs displayEmail is never read.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceOTPVerifyRes) {
            EnrollDeviceOTPVerifyRes that = (EnrollDeviceOTPVerifyRes) o;
            return (this.status == null ? that.status() == null : this.status.equals(that.status()))
                && (this.displayEmail == null ? that.displayEmail() == null : this.displayEmail.equals(that.displayEmail()));
        }
        return false;
    }

    /**
     * Field order matters: swapping the status and displayEmail values generally gives a different
     * hash. Only the earlier field goes through the second multiply by 1000003.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= (displayEmail == null) ? 0 : this.displayEmail.hashCode();
        return h$;
    }

    public static class Builder implements EnrollDeviceOTPVerifyRes.Builder {
        private String status;
        private String displayEmail;

        @Override
        public EnrollDeviceOTPVerifyRes.Builder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public EnrollDeviceOTPVerifyRes.Builder displayEmail(String displayEmail) {
            this.displayEmail = displayEmail;
            return this;
        }

        @Override
        public EnrollDeviceOTPVerifyRes build() {
            return new AutoValue_EnrollDeviceOTPVerifyRes(
                this.status,
                this.displayEmail);
        }
    }
}
