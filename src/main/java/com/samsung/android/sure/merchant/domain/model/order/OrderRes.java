/*
 * Immutable order response carrying the purchase, offer and order ids plus the same docs list and
 * string map that DocumentRes has, built through the builder and parsed by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class OrderRes {
    public abstract String purchaseId();

    public abstract List<Content> docs();

    public abstract HashMap<String, String> data();

    public abstract String offerId();

    public abstract String orderId();

    @AutoValue.Builder
    public interface Builder {
        Builder purchaseId(String purchaseId);

        Builder docs(List<Content> docs);

        Builder data(HashMap<String, String> data);

        Builder offerId(String offerId);

        Builder orderId(String orderId);

        OrderRes build();
    }

    public static OrderRes.Builder builder() {
        // build() fails if any of the five properties is left unset, since none is marked
        // nullable.
        return new $AutoValue_OrderRes.Builder();
    }

    public static TypeAdapter<OrderRes> typeAdapter(Gson gson) {
        return new AutoValue_OrderRes.GsonTypeAdapter(gson);
    }
}
