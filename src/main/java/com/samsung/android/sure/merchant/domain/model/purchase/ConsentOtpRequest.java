/*
 * Immutable value holding the emailId, pan and phone strings. It is assembled through the nested
 * Builder and turned into JSON by the adapter that typeAdapter(gson) returns.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsentOtpRequest {

    public abstract String emailId();
    public abstract String pan();
    public abstract String phone();

    public static Builder builder() { return new AutoValue_ConsentOtpRequest.Builder(); }

    @AutoValue.Builder
    public interface Builder {
        Builder emailId(String emailId);
        Builder pan(String pan);
        Builder phone(String phone);
        ConsentOtpRequest build();
    }
    /**
     * Each call creates a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<ConsentOtpRequest> typeAdapter(Gson gson) {
        return new AutoValue_ConsentOtpRequest.GsonTypeAdapter(gson);
    }

}
