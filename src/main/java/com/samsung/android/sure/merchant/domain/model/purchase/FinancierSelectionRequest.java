/*
 * Immutable request carrying one string, nbfcTag. It is built through the nested Builder and
 * serialized by the adapter that typeAdapter(gson) returns.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FinancierSelectionRequest {

    public abstract String nbfcTag();

    public static Builder builder() { return new AutoValue_FinancierSelectionRequest.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        FinancierSelectionRequest.Builder nbfcTag(String nbfcTag);

        FinancierSelectionRequest build();
    }

    /**
     * Returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<FinancierSelectionRequest> typeAdapter(Gson gson) {
        return new AutoValue_FinancierSelectionRequest.GsonTypeAdapter(gson);
    }
}
