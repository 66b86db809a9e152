/*
 * Immutable description of one financier's offer status for a purchase: a tag, a loan, eligibility
 * and requirement flags, a priority and a rejection reason. JSON goes through the adapter returned
 * by typeAdapter, and instances come from builder().
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Financier {

    /**
     * Returns a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<Financier> typeAdapter(Gson gson) {
        return new AutoValue_Financier.GsonTypeAdapter(gson);
    }

    public abstract String nbfcTag();

    public abstract Loan loan();

    public abstract Boolean hasPreApprovedOffer();

    public abstract Boolean isEligible();

    public abstract Boolean isApprovalLimitLow();

    /**
     * Boxed, so an absent priority is null, and unboxing it directly would throw.
     */
    public abstract Integer priority();

    public abstract Boolean isKycRequired();

    public abstract Boolean isMandateRequired();

    public abstract String eligibiltyRejection();

    public static Builder builder() {
        return new $AutoValue_Financier.Builder();
    }

    public interface Builder {
        Builder nbfcTag(String nbfcTag);

        Builder loan(Loan loan);

        Builder hasPreApprovedOffer(Boolean hasPreApprovedOffer);

        Builder isEligible(Boolean isEligible);

        Builder isApprovalLimitLow(Boolean isApprovalLimitLow);

        Builder priority(Integer priority);

        Builder isKycRequired(Boolean isKycRequired);

        Builder isMandateRequired(Boolean isMandateRequired);

        Builder eligibiltyRejection(String eligibiltyRejection);

        Financier build();
    }
}
