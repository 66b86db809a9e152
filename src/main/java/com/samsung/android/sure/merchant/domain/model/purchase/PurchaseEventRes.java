/*
 * Response to an event report. It holds only the purchase id returned under purchase_id and is
 * made either by builder() or by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PurchaseEventRes {

    /**
     * purchaseId is not marked nullable, so AutoValue's build() rejects a builder on which it was
     * never set.
     */
    public static Builder builder() {
        return new AutoValue_PurchaseEventRes.Builder();
    }

    public static TypeAdapter<PurchaseEventRes> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseEventRes.GsonTypeAdapter(gson);
    }

    @SerializedName("purchase_id")
    public abstract String purchaseId();

    @AutoValue.Builder
    public interface Builder {
        Builder purchaseId(String purchaseId);
        PurchaseEventRes build();
    }
}
