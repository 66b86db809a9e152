/*
 * Immutable request naming a product by SKU and device IMEI; the builder must receive both before
 * build() succeeds, and the Gson adapter maps them to the JSON keys sku and IMEI, keeping the
 * upper-case accessor name.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderValidationReq {

    public abstract String sku();

    public abstract String IMEI();

    @AutoValue.Builder
    public interface Builder {
        Builder sku(String sku);

        Builder IMEI(String IMEI);

        OrderValidationReq build();
    }
    public static OrderValidationReq.Builder builder() {
        return new $AutoValue_OrderValidationReq.Builder();
    }

    public static TypeAdapter<OrderValidationReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderValidationReq.GsonTypeAdapter(gson);
    }
}
