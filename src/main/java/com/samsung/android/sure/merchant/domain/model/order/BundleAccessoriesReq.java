/*
 * Value type holding a list of BundleAccessory items. It is created through its Builder and turned
 * into JSON by the adapter returned from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * This class is used as the request generator class
 *
 */
@AutoValue
public abstract class BundleAccessoriesReq {

    public static Builder builder() {
        // Each call returns a new, empty builder.
        return new $AutoValue_BundleAccessoriesReq.Builder();
    }

    public static TypeAdapter<BundleAccessoriesReq> typeAdapter(final Gson gson) {
        // Returns a new adapter bound to the given Gson on every call.
        return new AutoValue_BundleAccessoriesReq.GsonTypeAdapter(gson);
    }

    public abstract List<BundleAccessory> bundleAccessoryList();

    @AutoValue.Builder
    public interface Builder {
        Builder bundleAccessoryList(List<BundleAccessory> bundles);

        BundleAccessoriesReq build();
    }
}
