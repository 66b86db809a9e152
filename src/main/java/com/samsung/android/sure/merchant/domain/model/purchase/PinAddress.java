/*
 * Immutable location value looked up by pincode. It has text fields for city, district and state
 * plus a longitude and latitude pair, and is made through builder() or read from JSON by the Gson
 * adapter under the keys shown.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@AutoValue
public abstract class PinAddress {
    //pincode
    @NullableDecl
    @SerializedName("pincode")
    public abstract String pincode();

    @NullableDecl
    @SerializedName("city")
    public abstract String city();

    @NullableDecl
    @SerializedName("district")
    public abstract String district();

    @NullableDecl
    @SerializedName("state")
    public abstract String state();

    /**
     * The coordinate keys are geoLon and geoLat in camelCase. Both are Double wrappers, so
     * unboxing one to a double throws NullPointerException when it is null.
     */
    @NullableDecl
    @SerializedName("geoLon")
    public abstract Double geoLon();

    @NullableDecl
    @SerializedName("geoLat")
    public abstract Double geoLat();

    public static Builder builder() {
        return new AutoValue_PinAddress.Builder();
    }

    public static TypeAdapter<PinAddress> typeAdapter(Gson gson) {
        return new AutoValue_PinAddress.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder pincode(String pincode);
        Builder city(String city);
        Builder district(String district);
        Builder state(String state);
        /**
         * Both setters take a Double, so passing a latitude to geoLon compiles without complaint
         * and stores the coordinates crossed.
         */
        Builder geoLon(Double geoLon);
        Builder geoLat(Double geoLat);


        PinAddress build();
    }

}
