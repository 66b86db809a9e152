/*
 * Request value holding an OTP string and its EnrollDeviceOTPType, shaped like
 * EnrollDeviceOTPVerifyReq but a separate type; build() requires both fields, and the Gson adapter
 * writes the JSON.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceSendOTPReq {
    /**
     * Required even for a send request, so build() fails unless this is set.
     */
    public abstract String otpValue();

    public abstract EnrollDeviceOTPType otpType();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceSendOTPReq.Builder();
    }

    public static TypeAdapter<EnrollDeviceSendOTPReq> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceSendOTPReq.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder otpValue(String otpValue);

        Builder otpType(EnrollDeviceOTPType otpType);

        EnrollDeviceSendOTPReq build();
    }
}
