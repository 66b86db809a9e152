/*
 * Response value read from JSON by the Gson adapter, carrying a status string and a display email;
 * both are non-null, so JSON missing either cannot produce an instance.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceOTPVerifyRes {
    /**
     * Free-form text, and nothing here restricts its values.
     */
    public abstract String status();

    public abstract String displayEmail();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceOTPVerifyRes.Builder();
    }

    public static TypeAdapter<EnrollDeviceOTPVerifyRes> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceOTPVerifyRes.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder status(String status);

        Builder displayEmail(String displayEmail);

        EnrollDeviceOTPVerifyRes build();
    }
}
