/*
 * Immutable value pairing a device id with a list of per-tag percentage entries, built through its
 * builder or read from JSON by the Gson adapter; build() rejects either field if it is left unset
 * or null.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CapabilitiesAllocationRes {
    public abstract String deviceId();

    /**
     * Each entry is a CapabilityAllocationInfo, and an empty list is accepted.
     */
    public abstract List<CapabilityAllocationInfo> nbfcallocations();

    public static Builder builder() {
        return new AutoValue_CapabilitiesAllocationRes.Builder();
    }

    public static TypeAdapter<CapabilitiesAllocationRes> typeAdapter(Gson gson) {
        return new AutoValue_CapabilitiesAllocationRes.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder deviceId(String deviceId);

        Builder nbfcallocations(List<CapabilityAllocationInfo> value);

        CapabilitiesAllocationRes build();
    }
}
