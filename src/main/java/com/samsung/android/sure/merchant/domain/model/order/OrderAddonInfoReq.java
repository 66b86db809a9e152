/*
 * Wraps a single OrderAddonInfo under the addon key, so the add-on travels as a nested JSON
 * object; the Gson instance passed to typeAdapter must also be able to handle OrderAddonInfo.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderAddonInfoReq {

    public abstract OrderAddonInfo addon();

    @AutoValue.Builder
    public interface Builder {
        Builder addon(OrderAddonInfo addon);

        OrderAddonInfoReq build();
    }

    public static OrderAddonInfoReq.Builder builder() {
        return new $AutoValue_OrderAddonInfoReq.Builder();
    }

    public static TypeAdapter<OrderAddonInfoReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderAddonInfoReq.GsonTypeAdapter(gson);
    }
}
