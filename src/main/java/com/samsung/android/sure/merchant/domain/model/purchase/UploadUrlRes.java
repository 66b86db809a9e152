/*
 * Response that carries one url under the url key, made either by builder() or by the Gson adapter
 * from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UploadUrlRes {


    public static Builder builder() {
        return new AutoValue_UploadUrlRes.Builder();
    }

    public static TypeAdapter<UploadUrlRes> typeAdapter(Gson gson) {
        return new AutoValue_UploadUrlRes.GsonTypeAdapter(gson);
    }

    /**
     * Not marked nullable, so build() throws if url was never set. The value is a raw String and
     * is not parsed.
     */
    @SerializedName("url")
    public abstract String url();


    @AutoValue.Builder
    public interface Builder {
        Builder url(String value);

        UploadUrlRes build();
    }
}
