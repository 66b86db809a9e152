/*
 * Represents an immutable EnrollDeviceUpdateReq made of seven device strings, and provides the
 * Builder that produces one. A caller chains setters on Builder, each storing one string and
 * returning the builder. build() then forwards all seven, in constructor order, to
 * AutoValue_EnrollDeviceUpdateReq. The fields match EnrollDeviceCommitReq one for one, yet an
 * instance only equals another EnrollDeviceUpdateReq. Accessors, equals, hashCode and toString
 * each walk the fields in the same order, so a new field has to be added to every one of them and
 * to the Builder.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceUpdateReq extends EnrollDeviceUpdateReq {

    /**
     * These are final references assigned once in the constructor, and any of them may be null.
     */
    private final String imei;
    private final String serialNo;
    private final String deviceModelCode;
    private final String deviceToken;
    private final String androidId;
    private final String apkVersion;
    private final String osVersion;

    /**
     * The seven String parameters come in a fixed order that build() relies on. The type system
     * cannot catch a swapped pair.
     */
    public $AutoValue_EnrollDeviceUpdateReq(String imei,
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

    /**
     * Every field appears in the text whether null or not, and a null one is printed as null.
     */
    @Override
    public String toString() {
        return "EnrollDeviceUpdateReq{"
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
     * Returns true at once for the same object, then checks the type and compares field by field
     * through the other object's accessors. A subclass that overrides an accessor is therefore
     * compared by what that accessor returns.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceUpdateReq) {
            EnrollDeviceUpdateReq that = (EnrollDeviceUpdateReq) o;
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
     * A field's position decides how many times its hash is multiplied by 1000003: imei's hash is
     * multiplied six more times, osVersion's none. Null fields XOR in 0 but still apply their
     * multiply. An all-null request therefore hashes to 1000003 to the seventh power wrapped to
     * int, not to 1.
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
     * Holds partial state between setter calls. Nothing is required before build(), so skipping a
     * setter leaves that field null in the result.
     */
    public static class Builder implements EnrollDeviceUpdateReq.Builder {
        private String imei;
        private String serialNo;
        private String deviceModelCode;
        private String deviceToken;
        private String androidId;
        private String apkVersion;
        private String osVersion;

        @Override
        public EnrollDeviceUpdateReq.Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder serialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder deviceModelCode(String deviceModelCode) {
            this.deviceModelCode = deviceModelCode;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder deviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder apkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq.Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        @Override
        public EnrollDeviceUpdateReq build() {
            // These arguments must follow the constructor's parameter order. Moving one would put
            // its value into another field without any compile error.
            return new AutoValue_EnrollDeviceUpdateReq(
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
