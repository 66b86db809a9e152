/*
 * Immutable response holding purchaseId and purchaseState strings. It is built through the nested
 * Builder and converted to and from JSON by
 * AutoValue_MultiFinancierInitiateResponse.GsonTypeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MultiFinancierInitiateResponse {

    public abstract String purchaseId();
    public abstract String purchaseState();

    public static Builder builder() { return new AutoValue_MultiFinancierInitiateResponse.Builder(); }

    @AutoValue.Builder
    public interface Builder {
        Builder purchaseId(String purchaseId);
        Builder purchaseState(String purchaseState);

        MultiFinancierInitiateResponse build();
    }

    /**
     * The returned adapter skips unknown keys and null-valued keys when reading, and writes both
     * keys on output.
     */
    public static TypeAdapter<MultiFinancierInitiateResponse> typeAdapter(Gson gson) {
        return new AutoValue_MultiFinancierInitiateResponse.GsonTypeAdapter(gson);
    }

}
