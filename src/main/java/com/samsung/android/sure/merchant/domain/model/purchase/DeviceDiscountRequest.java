/*
 * Immutable request holding five strings: dmsCode, skuCode, quoteId, tenure and newDeviceImei. It
 * is built through the nested Builder and converted to JSON by the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DeviceDiscountRequest {

    public abstract String dmsCode();
    public abstract String skuCode();
    public abstract String quoteId();
    /**
     * tenure is a String here, while DiscountBonusResp carries tenure as a Long. A value passed
     * between the two must be converted.
     */
    public abstract String tenure();
    public abstract String newDeviceImei();

    public static Builder builder() { return new AutoValue_DeviceDiscountRequest.Builder(); }

    @AutoValue.Builder
    public interface Builder {
        /**
         * Each setter returns the builder, so all five can be chained before build().
         */
        DeviceDiscountRequest.Builder dmsCode(String dmsCode);
        DeviceDiscountRequest.Builder skuCode(String skuCode);
        DeviceDiscountRequest.Builder quoteId(String quoteId);
        DeviceDiscountRequest.Builder tenure(String tenure);
        DeviceDiscountRequest.Builder newDeviceImei(String newDeviceImei);

        DeviceDiscountRequest build();
    }

    public static TypeAdapter<DeviceDiscountRequest> typeAdapter(Gson gson) {
        return new AutoValue_DeviceDiscountRequest.GsonTypeAdapter(gson);
    }

}
