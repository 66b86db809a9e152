/*
 * Immutable order request combining the main item (SKU, IMEI, serial number, tenure) with plain
 * add-on ids and two lists of full OrderAddonInfo entries, built via the builder and serialized by
 * the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class OrderReq {

    /**
     * Holds add-on ids only, while weightedaddons and wearableaddons carry complete OrderAddonInfo
     * objects.
     */
    public abstract ArrayList<String> addons();

    public abstract ArrayList<OrderAddonInfo> weightedaddons();

    public abstract ArrayList<OrderAddonInfo> wearableaddons();

    public abstract String sku();

    /**
     * This is a primitive long, so the builder must receive a value explicitly; build() rejects an
     * unset tenure rather than defaulting it to zero.
     */
    public abstract long tenure();

    public abstract ArrayList<String> interest();

    public abstract String IMEI();

    public abstract String serialNo();

    @AutoValue.Builder
    public interface Builder {
        Builder addons(ArrayList<String> addons);

        Builder weightedaddons(ArrayList<OrderAddonInfo> weightedaddons);

        Builder wearableaddons(ArrayList<OrderAddonInfo> wearableaddons);

        Builder sku(String sku);

        Builder tenure(long tenure);

        Builder interest(ArrayList<String> interest);

        Builder IMEI(String IMEI);

        Builder serialNo(String serialNo);

        OrderReq build();
    }

    public static OrderReq.Builder builder() {
        return new $AutoValue_OrderReq.Builder();
    }

    public static TypeAdapter<OrderReq> typeAdapter(Gson gson) {
        return new AutoValue_OrderReq.GsonTypeAdapter(gson);
    }
}
