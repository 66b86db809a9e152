/*
 * Immutable value holding a single status string. It is built with the nested Builder and read
 * from JSON through the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsentOtpResponse {

    public abstract String status();

    /**
     * Each call returns a new builder, so separate responses never share builder state.
     */
    public static Builder builder() { return new AutoValue_ConsentOtpResponse.Builder(); }

    @AutoValue.Builder
    public interface Builder {
        Builder status(String status);
        ConsentOtpResponse build();
    }

    public static TypeAdapter<ConsentOtpResponse> typeAdapter(Gson gson) {
        return new AutoValue_ConsentOtpResponse.GsonTypeAdapter(gson);
    }

}
