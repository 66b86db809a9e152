/*
 * Response value whose four fields are all nullable, so the builder can build it with any subset
 * set and the Gson adapter accepts replies with absent keys.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

import java.util.List;

@AutoValue
public abstract class CapabilityResolutionRes {
    /**
     * Boxed so that a missing value stays null rather than false; callers must null-check before
     * unboxing.
     */
    @Nullable
    public abstract Boolean skipResolution();

    @Nullable
    public abstract List<String> enabledNBFCs();

    @Nullable
    public abstract NbfcTagEnum nbfcTag();

    @Nullable
    public abstract NbfcTagEnum oldNbfcTag();

    public static Builder builder() {
        return new AutoValue_CapabilityResolutionRes.Builder();
    }

    public static TypeAdapter<CapabilityResolutionRes> typeAdapter(Gson gson) {
        return new AutoValue_CapabilityResolutionRes.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {

        Builder skipResolution(Boolean skipResolution);

        Builder enabledNBFCs(@Nullable List<String> value);

        Builder nbfcTag(@Nullable NbfcTagEnum value);

        Builder oldNbfcTag(@Nullable NbfcTagEnum value);

        CapabilityResolutionRes build();
    }
}
