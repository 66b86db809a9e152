/*
 * Wraps a single nullable androidId string as an immutable EnrollDeviceInitReq value, with a
 * Builder whose build() passes that string to AutoValue_EnrollDeviceInitReq.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_EnrollDeviceInitReq extends EnrollDeviceInitReq {

    private final String androidId;

    public $AutoValue_EnrollDeviceInitReq(String androidId) {
        this.androidId = androidId;
    }

    @Override
    public String androidId() {
        return androidId;
    }

    @Override
    public String toString() {
        return "EnrollDeviceInitReq{"
            + "androidId=" + androidId
            + "}";
    }

    /**
     * Any EnrollDeviceInitReq with the same androidId is equal, or with a null androidId when this
     * one is null, whatever its concrete class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EnrollDeviceInitReq) {
            EnrollDeviceInitReq that = (EnrollDeviceInitReq) o;
            return (this.androidId == null ? that.androidId() == null : this.androidId.equals(that.androidId()));
        }
        return false;
    }

    /**
     * With androidId null the result is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR the
     * string's hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (androidId == null) ? 0 : this.androidId.hashCode();
        return h$;
    }

    public static class Builder implements EnrollDeviceInitReq.Builder {
        private String androidId;

        @Override
        public EnrollDeviceInitReq.Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        @Override
        public EnrollDeviceInitReq build() {
            return new AutoValue_EnrollDeviceInitReq(
                this.androidId
            );
        }
    }
}
