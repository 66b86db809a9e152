/*
 * Immutable request with a single verification string, built through the builder and serialized by
 * the Gson adapter; build() fails if verification was never set, because the property is not
 * marked nullable.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderUpdateVerifyReq {

    public abstract String verification();

    @AutoValue.Builder
    public interface Builder {
        Builder verification(String verification);

        OrderUpdateVerifyReq build();
    }

    public static OrderUpdateVerifyReq.Builder builder() {
        return new $AutoValue_OrderUpdateVerifyReq.Builder();
    }

    public static TypeAdapter<OrderUpdateVerifyReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderUpdateVerifyReq.GsonTypeAdapter(gson);
    }
}
