/*
 * Response value with a device id, state and code, all required; it is built or parsed through the
 * Gson adapter, and a nested enum lists INIT, VERIFIED and ENROLLED.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceRes {

    public abstract String deviceId();

    /**
     * Held as a plain String, and nothing in this class ties it to DeviceStates, so matching a
     * state needs valueOf or name().
     */
    public abstract String deviceState();

    public abstract String deviceCode();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceRes.Builder();
    }

    public static TypeAdapter<EnrollDeviceRes> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceRes.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {

        Builder deviceId(String deviceId);

        Builder deviceState(String deviceState);

        Builder deviceCode(String deviceCode);

        EnrollDeviceRes build();
    }

    public enum DeviceStates {
        INIT,
        VERIFIED,
        ENROLLED
    }
}
