/*
 * Response to an upload that holds a document id, a free-form string map and the purchase id.
 * Every property is marked nullable.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.HashMap;

@AutoValue
public abstract class UploadRes {

    public static Builder builder() {
        return new AutoValue_UploadRes.Builder();
    }

    public static TypeAdapter<UploadRes> typeAdapter(Gson gson) {
        return new AutoValue_UploadRes.GsonTypeAdapter(gson);
    }

    @NullableDecl
    @SerializedName("doc_id")
    public abstract String docId();

    /**
     * Typed as HashMap, so the setter needs that concrete class and Gson decodes into it.
     */
    @NullableDecl
    @SerializedName("data")
    public abstract HashMap<String, String> data();

    @NullableDecl
    @SerializedName("purchase_id")
    public abstract String purchaseId();

    @AutoValue.Builder
    public interface Builder {
        /**
         * Every parameter is named value, so only the method names tell which property each setter
         * fills.
         */
        Builder docId(String value);
        Builder data(HashMap<String, String> value);
        Builder purchaseId(String value);

        UploadRes build();
    }


}
