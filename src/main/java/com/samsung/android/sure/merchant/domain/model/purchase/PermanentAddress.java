/*
 * Immutable value that holds a permanent address and the pob city and country. It is built through
 * builder(), or by Gson through the adapter from typeAdapter, which reads and writes each property
 * under its @SerializedName key. Every property is marked nullable.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@AutoValue
public abstract class PermanentAddress {


    public static Builder builder() {
        return new AutoValue_PermanentAddress.Builder();
    }

    public static TypeAdapter<PermanentAddress> typeAdapter(Gson gson) {
        return new AutoValue_PermanentAddress.GsonTypeAdapter(gson);
    }

    @NullableDecl
    @SerializedName("permanent_line1")
    public abstract String permanentLine1();
    @NullableDecl
    @SerializedName("permanent_line2")
    public abstract String permanentLine2();
    /**
     * The accessor and its builder setter are named permanentCity, but the JSON key is
     * permanent_district, so JSON that carries a permanent_city key does not fill this property.
     */
    @NullableDecl
    @SerializedName("permanent_district")
    public abstract String permanentCity();
    @NullableDecl
    @SerializedName("permanent_state")
    public abstract String permanentState();
    @NullableDecl
    @SerializedName("permanent_brgy")
    public abstract String permanentBrgy();

    /**
     * Held as an Integer, so a code such as 012345 becomes 12345 when it is turned back into text.
     */
    @NullableDecl
    @SerializedName("permanent_zipcode")
    public abstract Integer permanentZipCode();

    @NullableDecl
    @SerializedName("permanent_country")
    public abstract String permanentCountry();

    @NullableDecl
    @SerializedName("pob_city")
    public abstract String pobCity();

    @NullableDecl
    @SerializedName("pob_country")
    public abstract String pobCountry();

    @AutoValue.Builder
    public interface Builder {
        /**
         * Setters can be called in any order, and a second call for the same property replaces the
         * first value. build() then returns the immutable instance.
         */
        Builder permanentLine1(String value);
        Builder permanentLine2(String value);
        Builder permanentCity(String value);
        Builder permanentState(String value);
        Builder permanentBrgy(String value);
        Builder permanentZipCode(Integer value);
        Builder permanentCountry(String value);

        Builder pobCity(String value);

        Builder pobCountry(String value);
        PermanentAddress build();

    }


}
