/*
 * Immutable value with three strings: dualDecision, itrUrl and aaUrl. It is built through the
 * nested Builder and read from or written to JSON by the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DualDecisionDetails {

    public abstract String dualDecision();
    /**
     * itrUrl and aaUrl are plain Strings. Nothing here checks that they are well-formed.
     */
    public abstract String itrUrl();
    public abstract String aaUrl();

    public static Builder builder() { return new AutoValue_DualDecisionDetails.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        DualDecisionDetails.Builder dualDecision(String dualDecision);
        DualDecisionDetails.Builder itrUrl(String itrUrl);
        DualDecisionDetails.Builder aaUrl(String aaUrl);

        DualDecisionDetails build();
    }

    public static TypeAdapter<DualDecisionDetails> typeAdapter(Gson gson) {
        return new AutoValue_DualDecisionDetails.GsonTypeAdapter(gson);
    }

}
