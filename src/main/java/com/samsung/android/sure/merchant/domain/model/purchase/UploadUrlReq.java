/*
 * Request body that asks for an upload url for one resource type, sent under rtype.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UploadUrlReq {

    public static Builder builder() {
        return new AutoValue_UploadUrlReq.Builder();
    }

    public static TypeAdapter<UploadUrlReq> typeAdapter(Gson gson) {
        return new AutoValue_UploadUrlReq.GsonTypeAdapter(gson);
    }

    @SerializedName("rtype")
    public abstract RtypeEnum rtype();


    @AutoValue.Builder
    public interface Builder {
        Builder rtype(RtypeEnum rtypeEnum);

        UploadUrlReq build();
    }

    /**
     * Gson writes the constant name, so DEVICE_LOG is sent as "DEVICE_LOG", and renaming a
     * constant changes the value that is sent.
     */
    public enum RtypeEnum{
        DEVICE_LOG,
        SELFIE,
        DOC
    }
}
