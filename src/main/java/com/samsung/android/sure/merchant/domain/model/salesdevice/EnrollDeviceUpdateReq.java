/*
 * Request value with the same seven required device fields as EnrollDeviceCommitReq; build() fails
 * on any unset or null field, and the Gson adapter serializes it.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceUpdateReq {
    /**
     * The identity fields are plain Strings, and none has its format checked.
     */
    public abstract String androidId();

    public abstract String imei();

    public abstract String serialNo();

    public abstract String deviceModelCode();

    public abstract String osVersion();

    public abstract String apkVersion();

    /**
     * All seven setters must be called before build(); AutoValue names the missing properties in
     * its IllegalStateException message.
     */
    public abstract String deviceToken();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceUpdateReq.Builder();
    }

    public static TypeAdapter<EnrollDeviceUpdateReq> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceUpdateReq.GsonTypeAdapter(gson);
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

        EnrollDeviceUpdateReq build();
    }

}
