/*
 * Request value holding only the android id, its single required field; build() fails if it is
 * unset or null, and the Gson adapter handles JSON conversion.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EnrollDeviceInitReq {
    public abstract String androidId();

    public static Builder builder() {
        return new AutoValue_EnrollDeviceInitReq.Builder();
    }

    public static TypeAdapter<EnrollDeviceInitReq> typeAdapter(Gson gson) {
        return new AutoValue_EnrollDeviceInitReq.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {

        Builder androidId(String androidId);

        EnrollDeviceInitReq build();
    }
}
