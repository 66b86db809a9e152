/*
 * Response that gives a purchase id and a url under purchase_id and url. Neither is marked
 * nullable, so build() fails if either was never set.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PurchaseLogSinkRes {

    public static Builder builder() {
        return new AutoValue_PurchaseLogSinkRes.Builder();
    }

    public static TypeAdapter<PurchaseLogSinkRes> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseLogSinkRes.GsonTypeAdapter(gson);
    }


    @SerializedName("purchase_id")
    public abstract String purchaseId();

    /**
     * The url is kept as a raw String and is not parsed or checked here.
     */
    @SerializedName("url")
    public abstract String url();


    @AutoValue.Builder
    public interface Builder {
        Builder purchaseId(String purchaseId);
        Builder url(String url);
        PurchaseLogSinkRes build();
    }
}
