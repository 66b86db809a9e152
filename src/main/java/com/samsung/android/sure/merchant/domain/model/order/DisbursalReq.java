/*
 * Value type holding a list of string document entries. It is built through its Builder and turned
 * into JSON by the adapter from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * This class is used as the request generator class
 *
 */
@AutoValue
public abstract class DisbursalReq {

    public static Builder builder() {
        return new $AutoValue_DisbursalReq.Builder();
    }

    public static TypeAdapter<DisbursalReq> typeAdapter(final Gson gson) {
        // Returns a new adapter bound to the supplied Gson each time it is called.
        return new AutoValue_DisbursalReq.GsonTypeAdapter(gson);
    }

    public abstract List<String> docs();

    @AutoValue.Builder
    public interface Builder {
        Builder docs(List<String> docs);

        DisbursalReq build();
    }
}
