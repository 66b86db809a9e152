/*
 * Immutable tag-and-percentage pair that forms one entry of a CapabilitiesAllocationRes list,
 * created by the builder or parsed by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CapabilityAllocationInfo {
    public abstract String nbfcTag();

    /**
     * This is a boxed Float but still required: a null or missing value makes build() fail, and no
     * range is enforced here.
     */
    public abstract Float percentage();


    public static Builder builder() {
        return new AutoValue_CapabilityAllocationInfo.Builder();
    }

    public static TypeAdapter<CapabilityAllocationInfo> typeAdapter(Gson gson) {
        return new AutoValue_CapabilityAllocationInfo.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder nbfcTag(String nbfcTag);

        Builder percentage (Float percentage);

        CapabilityAllocationInfo build();
    }

}
