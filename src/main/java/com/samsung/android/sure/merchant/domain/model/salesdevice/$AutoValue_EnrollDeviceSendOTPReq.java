/*
 * Bundles an otpValue string and an EnrollDeviceOTPType into an immutable EnrollDeviceSendOTPReq.
 * It is built through the nested Builder, whose build() forwards both values to
 * AutoValue_EnrollDeviceSendOTPReq. Its shape matches EnrollDeviceOTPVerifyReq field for field,
 * but the two types never compare equal to each other.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceSendOTPReq extends EnrollDeviceSendOTPReq {

    private final String otpValue;
    private final EnrollDeviceOTPType otpType;

    public $AutoValue_EnrollDeviceSendOTPReq(String otpValue,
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
        return "EnrollDeviceSendOTPReq{"
            + "otpValue=" + otpValue + ", "
            + "otpType=" + otpType
            + "}";
    }

    /**
     * Each field is compared null-tolerantly: two nulls match, a null and a non-null never do, and
     * otherwise the field's equals() decides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceSendOTPReq) {
            EnrollDeviceSendOTPReq that = (EnrollDeviceSendOTPReq) o;
            return (this.otpValue == null ? that.otpValue() == null : this.otpValue.equals(that.otpValue()))
                && (this.otpType == null ? that.otpType() == null : this.otpType.equals(that.otpType()));
        }
        return false;
    }

    /**
     * With otpValue of hash h and otpType null, the result is (1000003 ^ h) * 1000003, wrapped to
     * int.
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

    public static class Builder implements EnrollDeviceSendOTPReq.Builder {
        private String otpValue;
        private EnrollDeviceOTPType otpType;

        @Override
        public EnrollDeviceSendOTPReq.Builder otpValue(String otpValue) {
            this.otpValue = otpValue;
            return this;
        }

        @Override
        public EnrollDeviceSendOTPReq.Builder otpType(EnrollDeviceOTPType otpType) {
            this.otpType = otpType;
            return this;
        }

        /**
         * build() neither copies nor resets the builder, so later setter calls affect only values
         * built afterwards.
         */
        @Override
        public EnrollDeviceSendOTPReq build() {
            return new AutoValue_EnrollDeviceSendOTPReq(
                this.otpValue,
                this.otpType);
        }
    }
}
