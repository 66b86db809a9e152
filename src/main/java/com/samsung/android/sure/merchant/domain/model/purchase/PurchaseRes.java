/*
 * Response to a purchase step. It holds the purchase id, a validation type and its data, an
 * optional purchase state, a free-form string map and optional applicable accessories. Gson builds
 * it through the adapter from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.HashMap;

@AutoValue
public abstract class PurchaseRes {

    public static Builder builder() {
        return new AutoValue_PurchaseRes.Builder();
    }

    public static TypeAdapter<PurchaseRes> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseRes.GsonTypeAdapter(gson);
    }


    @SerializedName("purchase_id")
    public abstract String purchaseId();

    /**
     * validationType and validationData are not marked nullable, so build() rejects a builder that
     * is missing either one.
     */
    @SerializedName("validation_type")
    public abstract String validationType();

    @SerializedName("validation_data")
    public abstract String validationData();

    @NullableDecl
    @SerializedName("purchase_state")
    public abstract String purchaseState();

    /**
     * Declared as HashMap rather than Map, so the setter accepts only a HashMap and Gson decodes
     * into that concrete class.
     */
    @NullableDecl
    @SerializedName("data")
    public abstract HashMap<String, String> data();

    @NullableDecl
    @SerializedName("applicableAccessories")
    public abstract ApplicableAccessories applicableAccessories();



    @AutoValue.Builder
    public interface Builder {

        Builder purchaseId(String purchaseId);
        Builder validationType(String validationType);
        Builder validationData(String validationData);
        Builder purchaseState(String purchaseState);
        Builder data(HashMap<String, String> data);
        Builder applicableAccessories(ApplicableAccessories value);

        PurchaseRes build();
    }
}
