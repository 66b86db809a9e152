/*
 * Holds three strings, deviceId, deviceCode and deviceState, as an immutable EnrollDeviceRes
 * value. The Builder collects them, and build() passes them in that order to
 * AutoValue_EnrollDeviceRes. Accessors return the stored references unchanged, and equals,
 * hashCode and toString cover the same three fields in the same order.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceRes extends EnrollDeviceRes {

    private final String deviceId;
    private final String deviceCode;
    private final String deviceState;

    /**
     * No argument is checked, so a null deviceState is stored as is. equals and hashCode later
     * treat it as a distinct, valid value.
     */
    public $AutoValue_EnrollDeviceRes(String deviceId,
        String deviceCode,
        String deviceState) {
        this.deviceId = deviceId;
        this.deviceCode = deviceCode;
        this.deviceState = deviceState;
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public String deviceCode() {
        return deviceCode;
    }

    @Override
    public String deviceState() {
        return deviceState;
    }

    @Override
    public String toString() {
        return "EnrollDeviceRes{"
            + "deviceId=" + deviceId + ", "
            + "deviceCode=" + deviceCode + ", "
            + "deviceState=" + deviceState
            + "}";
    }

    /**
     * Equality holds against any EnrollDeviceRes whose three accessors return equal strings, or
     * null wherever this one holds null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceRes) {
            EnrollDeviceRes that = (EnrollDeviceRes) o;
            return (this.deviceId == null ? that.deviceId() == null : this.deviceId.equals(that.deviceId()))
                && (this.deviceCode == null ? that.deviceCode() == null : this.deviceCode.equals(that.deviceCode()))
                && (this.deviceState == null ? that.deviceState() == null : this.deviceState.equals(that.deviceState()));
        }
        return false;
    }

    /**
     * Runs three rounds of multiply by 1000003 and XOR. With all three fields null nothing is ever
     * XORed in, so the result is 1000003 cubed after int wraparound.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (deviceId == null) ? 0 : this.deviceId.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceCode == null) ? 0 : this.deviceCode.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceState == null) ? 0 : this.deviceState.hashCode();
        return h$;
    }

    /**
     * Setters can be called in any order and any number of times. The last value given to each
     * field is the one build() uses.
     */
    public static class Builder implements EnrollDeviceRes.Builder {
        private String deviceId;
        private String deviceCode;
        private String deviceState;

        @Override
        public EnrollDeviceRes.Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public EnrollDeviceRes.Builder deviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        @Override
        public EnrollDeviceRes.Builder deviceState(String deviceState) {
            this.deviceState = deviceState;
            return this;
        }

        @Override
        public EnrollDeviceRes build() {
            // The argument order must match the constructor's deviceId, deviceCode, deviceState
            // order, because all three are Strings and a swap would not be caught.
            return new AutoValue_EnrollDeviceRes(
                this.deviceId,
                this.deviceCode,
                this.deviceState);
        }
    }
}
