/*
 * Immutable description of one add-on line: identifiers (serial number, IMEI, SKU, add-on id), a
 * bundle flag and several price adjustments, built through the builder and mapped to JSON by the
 * Gson adapter; OrderReq and OrderAddonInfoReq both carry it.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderAddonInfo {

    public abstract String serialNo();

    /**
     * This is a boxed Boolean, but build() still demands a value because the property is not
     * marked nullable.
     */
    public abstract Boolean bundle();

    public abstract String flexiblePrice();

    public abstract String flexiDownpayment();

    public abstract String tradeInDiscount();

    public abstract String upgradeBonus();

    public abstract String exchangeAmount();

    /**
     * Unlike the other amounts, which are strings, this one is a Float.
     */
    public abstract Float wearableDiscount();

    public abstract String addonId();

    public abstract String IMEI();

    public abstract String sku();

    @AutoValue.Builder
    public interface Builder {
        Builder serialNo(String serialNo);

        Builder bundle(Boolean bundle);

        Builder flexiblePrice(String flexiblePrice);

        Builder flexiDownpayment(String flexiDownpayment);

        Builder tradeInDiscount(String tradeInDiscount);

        Builder upgradeBonus(String upgradeBonus);

        Builder exchangeAmount(String exchangeAmount);

        Builder wearableDiscount(Float wearableDiscount);

        Builder addonId(String addonId);

        Builder IMEI(String IMEI);

        Builder sku(String sku);

        OrderAddonInfo build();
    }

    public static OrderAddonInfo.Builder builder() {
        return new $AutoValue_OrderAddonInfo.Builder();
    }

    public static TypeAdapter<OrderAddonInfo> typeAdapter(Gson gson) {
        return new AutoValue_OrderAddonInfo.GsonTypeAdapter(gson);
    }
}
