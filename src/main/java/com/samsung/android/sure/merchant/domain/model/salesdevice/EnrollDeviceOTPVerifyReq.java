/*
 * Request value pairing the entered OTP text with its EnrollDeviceOTPType; build() requires both,
 * and the Gson adapter serializes them.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceOTPVerifyReq {

    public abstract String otpValue();

    /**
     * By default Gson writes the enum by its constant name, for example ENROLLDEVICE_EMAIL.
     */
    public abstract EnrollDeviceOTPType otpType();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceOTPVerifyReq.Builder();
    }

    public static TypeAdapter<EnrollDeviceOTPVerifyReq> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceOTPVerifyReq.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder otpValue(String otpValue);

        Builder otpType(EnrollDeviceOTPType otpType);

        EnrollDeviceOTPVerifyReq build();
    }
}
