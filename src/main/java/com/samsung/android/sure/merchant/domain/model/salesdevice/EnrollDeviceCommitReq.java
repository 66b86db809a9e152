/*
 * Request value carrying seven device-identity strings, each required: build() fails if any is
 * unset or null, and the Gson adapter writes one JSON key per accessor.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceCommitReq {

    /**
     * Same field set as EnrollDeviceUpdateReq, though the two are distinct types and not
     * interchangeable.
     */
    public abstract String androidId();

    public abstract String imei();

    public abstract String serialNo();

    public abstract String deviceModelCode();

    public abstract String osVersion();

    public abstract String apkVersion();

    /**
     * As with the other fields, only null is rejected; no format is checked.
     */
    public abstract String deviceToken();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceCommitReq.Builder();
    }

    public static TypeAdapter<EnrollDeviceCommitReq> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceCommitReq.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {

        Builder androidId(String androidId);

        Builder imei(String imei);

        Builder serialNo(String serialNo);

        Builder deviceModelCode(String deviceModelCode);

        Builder osVersion(String osVersion);

        Builder apkVersion(String apkVersion);

        Builder deviceToken(String deviceToken);

        EnrollDeviceCommitReq build();
    }
}
