/*
 * Pairs an otpValue string with an EnrollDeviceOTPType as an immutable EnrollDeviceOTPVerifyReq
 * value. The nested Builder collects both, and build() passes them to
 * AutoValue_EnrollDeviceOTPVerifyReq. equals, hashCode and toString use exactly these two fields.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceOTPVerifyReq extends EnrollDeviceOTPVerifyReq {

    private final String otpValue;
    private final EnrollDeviceOTPType otpType;

    public $AutoValue_EnrollDeviceOTPVerifyReq(String otpValue,
        EnrollDeviceOTPType otpType) {
        this.otpValue = otpValue;
        this.otpType = otpType;
    }

    @Override
    public String otpValue() {
        return otpValue;
    }

    @Override
    public EnrollDeviceOTPType otpType() {
        return otpType;
    }

    @Override
    public String toString() {
        return "EnrollDeviceOTPVerifyReq{"
            + "otpValue=" + otpValue + ", "
            + "otpType=" + otpType
            + "}";
    }

    /**
     * Compares against any EnrollDeviceOTPVerifyReq through its accessors. An
     * EnrollDeviceSendOTPReq holding the same two values is still unequal, because it fails the
     * instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceOTPVerifyReq) {
            EnrollDeviceOTPVerifyReq that = (EnrollDeviceOTPVerifyReq) o;
            return (this.otpValue == null ? that.otpValue() == null : this.otpValue.equals(that.otpValue()))
                && (this.otpType == null ? that.otpType() == null : this.otpType.equals(that.otpType()));
        }
        return false;
    }

    /**
     * With both fields null the result is 1000003 * 1000003, which overflows int and wraps to
     * -721379959. The second multiply runs even when the first field added 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (otpValue == null) ? 0 : this.otpValue.hashCode();
        h$ *= 1000003;
        h$ ^= (otpType == null) ? 0 : this.otpType.hashCode();
        return h$;
    }

    /**
     * A field never set stays null and build() does not reject it, so a request can be built with
     * no otpType.
     */
    public static class Builder implements EnrollDeviceOTPVerifyReq.Builder {
        private String otpValue;
        private EnrollDeviceOTPType otpType;

        @Override
        public EnrollDeviceOTPVerifyReq.Builder otpValue(String otpValue) {
            this.otpValue = otpValue;
            return this;
        }

        @Override
        public EnrollDeviceOTPVerifyReq.Builder otpType(EnrollDeviceOTPType otpType) {
            this.otpType = otpType;
            return this;
        }

        @Override
        public EnrollDeviceOTPVerifyReq build() {
            return new AutoValue_EnrollDeviceOTPVerifyReq(
                this.otpValue,
                this.otpType);
        }
    }
}
