/*
 * Request body that starts a purchase. It names the nbfc tag as plain text and the purchase kind
 * as a PurchaseType.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PurchaseInitReq {

    public static Builder builder() {
        return new AutoValue_PurchaseInitReq.Builder();
    }

    public static TypeAdapter<PurchaseInitReq> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseInitReq.GsonTypeAdapter(gson);
    }

    /**
     * A plain String here, while PurchaseFullRes reads the same nbfc_tag key into NbfcTagEnum.
     */
    @SerializedName("nbfc_tag")
    public abstract String nbfcTag();

    /**
     * Gson writes the constant name, for example CE_LAPTOP.
     */
    @SerializedName("purchase_type")
    public abstract PurchaseType purchaseType();


    @AutoValue.Builder
    public interface Builder {
        Builder nbfcTag(String nbfcTag);
        Builder purchaseType(PurchaseType purchaseType);
        PurchaseInitReq build();
    }
}
