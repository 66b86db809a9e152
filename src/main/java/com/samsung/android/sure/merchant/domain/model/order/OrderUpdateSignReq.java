/*
 * Immutable request pairing an otp string with a sign string; both must be set before build()
 * succeeds, and the Gson adapter writes them under the keys otp and sign.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderUpdateSignReq {
    public abstract String otp();

    public abstract String sign();

    @AutoValue.Builder
    public interface Builder {
        Builder otp(String otp);

        Builder sign(String sign);

        OrderUpdateSignReq build();
    }

    public static OrderUpdateSignReq.Builder builder() {
        return new $AutoValue_OrderUpdateSignReq.Builder();
    }

    public static TypeAdapter<OrderUpdateSignReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderUpdateSignReq.GsonTypeAdapter(gson);
    }
}
