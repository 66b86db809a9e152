/*
 * Wraps the list of full purchase records returned under the purchases key. The Gson instance
 * given to typeAdapter decodes each element as a PurchaseFullRes.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PurchaseFullListRes {

    public static Builder builder() {
        return new AutoValue_PurchaseFullListRes.Builder();
    }

    public static TypeAdapter<PurchaseFullListRes> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseFullListRes.GsonTypeAdapter(gson);
    }

    /**
     * Elements keep the order of the JSON array. The list is not marked nullable, so build() needs
     * it to be set.
     */
    @SerializedName("purchases")
    public abstract List<PurchaseFullRes> purchases();
    @AutoValue.Builder
    public interface Builder {

        Builder purchases(List<PurchaseFullRes> purchases);
        PurchaseFullListRes build();
    }
}
