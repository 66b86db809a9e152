/*
 * Declares an abstract value with type, name_th, name and allowed_count, created through the
 * Builder interface and converted to and from JSON by the Gson TypeAdapter that typeAdapter
 * returns.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AccessoriesWearableData {

    public abstract String type();

    public abstract String name_th();

    public abstract String name();

    public abstract Integer allowed_count();

    /**
     * Returns a new builder on each call, so two callers never share one.
     */
    public static Builder builder() {
        return new $AutoValue_AccessoriesWearableData.Builder();
    }

    public static TypeAdapter<AccessoriesWearableData> typeAdapter(Gson gson) {
        return new AutoValue_AccessoriesWearableData.GsonTypeAdapter(gson);
    }

    public interface Builder {
        Builder type(String type);
        Builder name_th(String name_th);
        Builder name(String name);
        Builder allowed_count(Integer allowed_count);
        AccessoriesWearableData build();
    }
}
