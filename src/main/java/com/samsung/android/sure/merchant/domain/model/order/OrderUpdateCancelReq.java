/*
 * Immutable request that moves an order to one of the OrderRequestedState values, carrying the
 * order id, a reason code with free text and a skipRepeatCL flag, serialized by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderUpdateCancelReq {

    /**
     * Gson writes the enum by constant name, so the JSON value is the exact name, for example
     * PURCHASE_HOLD.
     */
    public abstract OrderRequestedState state();

    public abstract String orderId();

    public abstract String reason();

    public abstract String reasonText();

    public abstract Boolean skipRepeatCL();

    @AutoValue.Builder
    public interface Builder {

        Builder state(OrderRequestedState state);

        Builder orderId(String orderId);

        Builder reason(String reason);

        Builder reasonText(String reasonText);

        Builder skipRepeatCL(Boolean skipRepeatCL);

        OrderUpdateCancelReq build();
    }

    public static OrderUpdateCancelReq.Builder builder() {
        return new $AutoValue_OrderUpdateCancelReq.Builder();
    }

    public static TypeAdapter<OrderUpdateCancelReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderUpdateCancelReq.GsonTypeAdapter(gson);
    }
}
