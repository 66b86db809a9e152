/*
 * Immutable pair of a total and a list of wearable accessory entries, built through builder() and
 * converted to and from JSON through the adapter returned by typeAdapter(gson). The total is a
 * separate Integer and is not derived from the list size.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ApplicableAccessories {

    public abstract Integer total();

    public abstract List<AccessoriesWearableData>accessoriesWearableList();

    public static Builder builder() {
        return new $AutoValue_ApplicableAccessories.Builder();
    }

    public static TypeAdapter<ApplicableAccessories> typeAdapter(Gson gson) {
        return new AutoValue_ApplicableAccessories.GsonTypeAdapter(gson);
    }

    public interface Builder {

        Builder total (Integer total);

        Builder accessoriesWearableList(List<AccessoriesWearableData>accessoriesWearableData);

        ApplicableAccessories build();
    }
}
