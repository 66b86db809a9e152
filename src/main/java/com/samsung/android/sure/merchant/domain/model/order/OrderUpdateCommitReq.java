/*
 * Request body with no properties: build() needs no setters, every instance equals every other,
 * and the Gson adapter produces an empty JSON object.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderUpdateCommitReq {

    @AutoValue.Builder
    public interface Builder {
        OrderUpdateCommitReq build();
    }
    public static OrderUpdateCommitReq.Builder builder() {
        return new $AutoValue_OrderUpdateCommitReq.Builder();
    }

    public static TypeAdapter<OrderUpdateCommitReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderUpdateCommitReq.GsonTypeAdapter(gson);
    }
}
