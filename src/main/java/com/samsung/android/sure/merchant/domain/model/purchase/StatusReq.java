/*
 * Request body that carries a single validation type under validation_type.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StatusReq {

    public static Builder builder() {
        return new AutoValue_StatusReq.Builder();
    }

    public static TypeAdapter<StatusReq> typeAdapter(Gson gson) {
        return new AutoValue_StatusReq.GsonTypeAdapter(gson);
    }


    /**
     * The accessor uses the snake_case JSON key as its Java name. The builder setter must have the
     * identical name for AutoValue to pair the two.
     */
    @SerializedName("validation_type")
    public abstract String validation_type();

    @AutoValue.Builder
    public interface Builder {
        Builder validation_type(String validation_type);
        StatusReq build();
    }
}
