/*
 * Holds seven device-describing strings as an immutable EnrollDeviceCommitReq value, and supplies
 * the Builder that assembles one. Callers set fields on the nested Builder in any order. build()
 * then hands the current values, in constructor order, to AutoValue_EnrollDeviceCommitReq, a
 * subclass of this abstract class. Accessors return the stored references, and equals, hashCode
 * and toString all read the same seven fields in the same order. A new field must therefore be
 * added to every one of them and to the Builder.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceCommitReq extends EnrollDeviceCommitReq {

    /**
     * Each field is final and set only in the constructor, so an instance never changes after
     * construction. Null is accepted for every field because nothing checks it.
     */
    private final String imei;
    private final String serialNo;
    private final String deviceModelCode;
    private final String deviceToken;
    private final String androidId;
    private final String apkVersion;
    private final String osVersion;

    /**
     * The parameter order must match the argument list in build(). All seven parameters are
     * Strings, so a swapped pair would still compile.
     */
    public $AutoValue_EnrollDeviceCommitReq(String imei,
        String serialNo,
        String deviceModelCode,
        String deviceToken,
        String androidId,
        String apkVersion,
        String osVersion) {
        this.imei = imei;
        this.serialNo = serialNo;
        this.deviceModelCode = deviceModelCode;
        this.deviceToken = deviceToken;
        this.androidId = androidId;
        this.apkVersion = apkVersion;
        this.osVersion = osVersion;
    }

    @Override
    public String imei() {
        return imei;
    }

    @Override
    public String serialNo() {
        return serialNo;
    }

    @Override
    public String deviceModelCode() {
        return deviceModelCode;
    }

    @Override
    public String deviceToken() {
        return deviceToken;
    }

    @Override
    public String androidId() {
        return androidId;
    }

    @Override
    public String apkVersion() {
        return apkVersion;
    }

    @Override
    public String osVersion() {
        return osVersion;
    }

    @Override
    public String toString() {
        return "EnrollDeviceCommitReq{"
            + "imei=" + imei + ", "
            + "serialNo=" + serialNo + ", "
            + "deviceModelCode=" + deviceModelCode + ", "
            + "deviceToken=" + deviceToken + ", "
            + "androidId=" + androidId + ", "
            + "apkVersion=" + apkVersion + ", "
            + "osVersion=" + osVersion
            + "}";
    }

    /**
     * Equality is by value against any EnrollDeviceCommitReq, reading the other side through its
     * accessors, so a different subclass with the same seven values is equal. An
     * EnrollDeviceUpdateReq with identical fields is not equal, because it fails the instanceof
     * test.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceCommitReq) {
            EnrollDeviceCommitReq that = (EnrollDeviceCommitReq) o;
            // Each field matches when both sides are null or equals() holds. The && chain stops at
            // the first mismatch.
            return (this.imei == null ? that.imei() == null : this.imei.equals(that.imei()))
                && (this.serialNo == null ? that.serialNo() == null : this.serialNo.equals(that.serialNo()))
                && (this.deviceModelCode == null ? that.deviceModelCode() == null : this.deviceModelCode.equals(that.deviceModelCode()))
                && (this.deviceToken == null ? that.deviceToken() == null : this.deviceToken.equals(that.deviceToken()))
                && (this.androidId == null ? that.androidId() == null : this.androidId.equals(that.androidId()))
                && (this.apkVersion == null ? that.apkVersion() == null : this.apkVersion.equals(that.apkVersion()))
                && (this.osVersion == null ? that.osVersion() == null : this.osVersion.equals(that.osVersion()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
     * with null contributing 0; int overflow wraps silently. With only imei set to a string of
     * hash h, the value after the first field is 1000003 ^ h. The six remaining multiplies still
     * scramble it even though their XORs add 0, so a field's position changes the hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (imei == null) ? 0 : this.imei.hashCode();
        h$ *= 1000003;
        h$ ^= (serialNo == null) ? 0 : this.serialNo.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceModelCode == null) ? 0 : this.deviceModelCode.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceToken == null) ? 0 : this.deviceToken.hashCode();
        h$ *= 1000003;
        h$ ^= (androidId == null) ? 0 : this.androidId.hashCode();
        h$ *= 1000003;
        h$ ^= (apkVersion == null) ? 0 : this.apkVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (osVersion == null) ? 0 : this.osVersion.hashCode();
        return h$;
    }

    /**
     * Each setter overwrites its field and returns the same builder for chaining, and a field
     * never set stays null. build() performs no checks and leaves the builder unchanged, so it can
     * be called repeatedly, each call producing a new value from the current state.
     */
    public static class Builder implements EnrollDeviceCommitReq.Builder {
        private String imei;
        private String serialNo;
        private String deviceModelCode;
        private String deviceToken;
        private String androidId;
        private String apkVersion;
        private String osVersion;

        @Override
        public EnrollDeviceCommitReq.Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder serialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder deviceModelCode(String deviceModelCode) {
            this.deviceModelCode = deviceModelCode;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder deviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder apkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq.Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        @Override
        public EnrollDeviceCommitReq build() {
            // These arguments follow the constructor's parameter order, and reordering them would
            // silently move values between fields.
            return new AutoValue_EnrollDeviceCommitReq(
                this.imei,
                this.serialNo,
                this.deviceModelCode,
                this.deviceToken,
                this.androidId,
                this.apkVersion,
                this.osVersion);
        }
    }
}
