/*
 * Status reply for a validation: its type, a status string and an expiry. None is marked nullable,
 * so build() fails when any of them was not set.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StatusRes {

    public static Builder builder() {
        return new AutoValue_StatusRes.Builder();
    }

    public static TypeAdapter<StatusRes> typeAdapter(Gson gson) {
        return new AutoValue_StatusRes.GsonTypeAdapter(gson);
    }

    /**
     * The Java names mirror the snake_case JSON keys.
     */
    @SerializedName("validation_type")
    public abstract String validation_type();

    @SerializedName("status")
    public abstract String status();

    /**
     * An Integer wrapper whose number is passed through as sent, with no conversion here.
     */
    @SerializedName("validation_expiry")
    public abstract Integer validation_expiry();

    @AutoValue.Builder
    public interface Builder {

        Builder validation_type(String validation_type);
        Builder status(String status);
        Builder validation_expiry(Integer validation_expiry);
        StatusRes build();
    }
}
