/*
 * Request body wrapping a single ResolutionUserDetails, built with the builder and written to JSON
 * through the Gson adapter; the user must be set before build().
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CapabilityResolutionReq  {

    /**
     * Serialized as a nested object holding all of the user's fields.
     */
    public abstract ResolutionUserDetails user();

    public static Builder builder() {
        return new AutoValue_CapabilityResolutionReq.Builder();
    }

    public static TypeAdapter<CapabilityResolutionReq> typeAdapter(Gson gson) {
        return new AutoValue_CapabilityResolutionReq.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {

        Builder user(ResolutionUserDetails user);

        CapabilityResolutionReq build();
    }
}
