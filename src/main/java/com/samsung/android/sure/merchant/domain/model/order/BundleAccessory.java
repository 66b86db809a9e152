/*
 * Value type for one accessory, identified by a serial number string. It is built through its
 * Builder and read or written as JSON via typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * This class is used as the request generator class for bundle accessories
 *
 */
@AutoValue
public abstract class BundleAccessory {

    public static Builder builder() {
        // Each call returns a fresh builder with serialNumber not yet set.
        return new $AutoValue_BundleAccessory.Builder();
    }

    public static TypeAdapter<BundleAccessory> typeAdapter(final Gson gson) {
        return new AutoValue_BundleAccessory.GsonTypeAdapter(gson);
    }

    public abstract String serialNumber();

    @AutoValue.Builder
    public interface Builder {
        Builder serialNumber(String serialNumber);

        BundleAccessory build();
    }
}
