/*
 * Immutable request pairing an initialSelectedSkuCode string with a User. It is built through the
 * nested Builder and serialized by the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MultiFinancierInitiateReq {

    public abstract String initialSelectedSkuCode();
    /**
     * The User value is written and read through the Gson instance the adapter was created with.
     */
    public abstract User user();

    public static Builder builder() { return new AutoValue_MultiFinancierInitiateReq.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        Builder initialSelectedSkuCode(String initialSelectedSkuCode);
        Builder user(User user);

        MultiFinancierInitiateReq build();
    }

    public static TypeAdapter<MultiFinancierInitiateReq> typeAdapter(Gson gson) {
        return new AutoValue_MultiFinancierInitiateReq.GsonTypeAdapter(gson);
    }

}
