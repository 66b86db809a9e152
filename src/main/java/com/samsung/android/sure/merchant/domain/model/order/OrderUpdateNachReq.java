/*
 * Immutable request holding a nach string and a nachAlreadyAvailable flag, built via the builder
 * and serialized by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderUpdateNachReq {

    public abstract String nach();

    /**
     * This is a boxed Boolean with no nullable marker, so build() still requires it to be set even
     * when nach is supplied.
     */
    public abstract Boolean nachAlreadyAvailable();

    @AutoValue.Builder
    public interface Builder {
        Builder nach(String nach);

        Builder nachAlreadyAvailable(Boolean nachAlreadyAvailable);

        OrderUpdateNachReq build();
    }

    public static OrderUpdateNachReq.Builder builder() {
        return new $AutoValue_OrderUpdateNachReq.Builder();
    }

    public static TypeAdapter<OrderUpdateNachReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderUpdateNachReq.GsonTypeAdapter(gson);
    }
}
