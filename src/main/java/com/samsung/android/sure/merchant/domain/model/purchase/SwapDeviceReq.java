/*
 * Request body for swapping a purchase's device. It holds the old and new IMEI, a reason, a token
 * and a retry flag, all marked nullable.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@AutoValue
public abstract class SwapDeviceReq {

    public static Builder builder() {
        return new AutoValue_SwapDeviceReq.Builder();
    }

    public static TypeAdapter<SwapDeviceReq> typeAdapter(Gson gson) {
        return new AutoValue_SwapDeviceReq.GsonTypeAdapter(gson);
    }


    @NullableDecl
    @SerializedName("old_imei")
    public abstract String oldImei();

    @NullableDecl
    @SerializedName("new_imei")
    public abstract String newImei();


    @NullableDecl
    @SerializedName("reason")
    public abstract String reason();

    @NullableDecl
    @SerializedName("token")
    public abstract String token();

    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    @NullableDecl
    @SerializedName("retry")
    public abstract Boolean retry();


    @AutoValue.Builder
    public interface Builder {
        /**
         * Both IMEI setters take a parameter named imei, so only the method name tells old from
         * new, and calling them the wrong way round still compiles.
         */
        Builder oldImei(String imei);
        Builder newImei(String imei);
        Builder reason(String reason);
        Builder token(String  token);
        Builder retry(Boolean  retry);

        SwapDeviceReq build();
    }


}
