/*
 * Immutable wrapper around a list of DealerCapability entries, created through its Builder and
 * converted to and from JSON by the adapter that typeAdapter returns; SessionRes and
 * DealerDetailsRes each hold one.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class DealerCapabilities {
    public static Builder builder() {
        return new $AutoValue_DealerCapabilities.Builder();
    }

    public static TypeAdapter<DealerCapabilities> typeAdapter(Gson gson) {
        return new AutoValue_DealerCapabilities.GsonTypeAdapter(gson);
    }


    public interface Builder {

        Builder capabilitylist(List<DealerCapability> capabilitylist);

        DealerCapabilities build();

    }
    public abstract List<DealerCapability> capabilitylist();

}
