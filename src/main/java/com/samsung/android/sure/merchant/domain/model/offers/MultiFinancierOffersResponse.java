/*
 * Immutable offers response for one purchase: its id and state, a list of financier tags and a
 * list of Financier entries. JSON goes through typeAdapter. Nothing here ties a tag in nbfcList to
 * an entry in financiers.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MultiFinancierOffersResponse {

    public static TypeAdapter<MultiFinancierOffersResponse> typeAdapter(Gson gson) {
        return new AutoValue_MultiFinancierOffersResponse.GsonTypeAdapter(gson);
    }

    public abstract String purchaseId();

    public abstract String purchaseState();

    public abstract List<String> nbfcList();

    public abstract List<Financier> financiers();

    /**
     * Each call returns a new builder instance.
     */
    public static Builder builder() {
        return new $AutoValue_MultiFinancierOffersResponse.Builder();
    }

    public interface Builder {
        Builder purchaseId(String purchaseId);

        Builder purchaseState(String purchaseState);

        Builder nbfcList(List<String> nbfcList);

        Builder financiers(List<Financier> financiers);

        MultiFinancierOffersResponse build();
    }
}
