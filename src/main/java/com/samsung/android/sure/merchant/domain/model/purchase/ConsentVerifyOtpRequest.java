/*
 * Immutable value carrying the otpFor, otpToMob and otpValue strings. It is built through the
 * nested Builder and serialized by the adapter that typeAdapter(gson) returns.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsentVerifyOtpRequest {

    public abstract String otpFor();
    public abstract String otpToMob();
    public abstract String otpValue();

    public static Builder builder() { return new AutoValue_ConsentVerifyOtpRequest.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        Builder otpFor(String otpFor);
        Builder otpToMob(String otpToMob);
        Builder otpValue(String otpValue);

        ConsentVerifyOtpRequest build();
    }

    /**
     * Returns a new adapter tied to the given Gson. It reads and writes only the three properties
     * above.
     */
    public static TypeAdapter<ConsentVerifyOtpRequest> typeAdapter(Gson gson) {
        return new AutoValue_ConsentVerifyOtpRequest.GsonTypeAdapter(gson);
    }

}
