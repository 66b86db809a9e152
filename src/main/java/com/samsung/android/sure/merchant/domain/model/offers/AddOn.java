/*
 * Immutable description of one add-on attached to an offer: identity codes, display text, pricing
 * figures, an add-on kind, an optional loan and a list of credit-shield rates. Instances are made
 * only through builder(), which returns a $AutoValue_AddOn.Builder, then chained Builder setters
 * and a final build(). JSON conversion goes through typeAdapter(gson), which hands back an
 * AutoValue_AddOn.GsonTypeAdapter bound to the caller's Gson. The price, EMI, interest and rate
 * figures are boxed Float and the month count is a boxed Long, so each accessor can return null as
 * well as a number.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

public abstract class AddOn {

    /**
     * Kinds of add-on; addontype() returns one of these values.
     */
    public enum AddontypeEnum {
        INSURANCE,
        ASSUREDBUYBACK,
        GALAXYFOREVER,
        GEAR,
        BUDS,
        WATCH,
        CREDITSHIELD,
        LINEOFCREDIT,
        UPGRADEBONUS,
        FLEXIBLEPRICE,
        FLEXIDOWNPAYMENT,
        MULTITENURE,
        TRAVELADAPTER,
        EARPHONES,
        BESTSELLERS,
        TRADE_IN,
        RING,
        PREBOOK
    }

    public abstract String addonId();

    public abstract String skuCode();

    public abstract String modelCode();

    public abstract String name();

    public abstract String description();

    public abstract String imageUrl();

    public abstract Float price();

    public abstract Float emi();

    public abstract Float interest();

    public abstract Float extraLoanPercent();

    public abstract Float downpayment();

    public abstract Long months();

    public abstract Boolean primary();

    public abstract AddontypeEnum addontype();

    public abstract String addondescription();

    public abstract Loan loan();

    public abstract Float originalDpRate();

    public abstract ArrayList<String> associatedIds();

    public abstract Float maxLoan();

    public abstract Float totalInterest();

    public abstract Float campaignDownPaymentRate();

    public abstract ArrayList<CreditShieldItem> creditShieldRates();

    /**
     * Each call returns a new builder, so values set on one builder never leak into another
     * instance.
     */
    public static Builder builder() {
        return new $AutoValue_AddOn.Builder();
    }

    public interface Builder {
        Builder addonId(String addonId);

        Builder skuCode(String skuCode);

        Builder modelCode(String modelCode);

        Builder name(String name);

        Builder description(String description);

        Builder imageUrl(String imageUrl);

        Builder price(Float price);

        Builder emi(Float emi);

        Builder interest(Float interest);

        Builder extraLoanPercent(Float extraLoanPercent);

        Builder downpayment(Float downpayment);

        Builder months(Long months);

        Builder primary(Boolean primary);

        Builder addontype(AddontypeEnum addontype);

        Builder addondescription(String addondescription);

        Builder loan(Loan loan);

        Builder originalDpRate(Float originalDpRate);

        Builder associatedIds(ArrayList<String> associatedIds);

        Builder maxLoan(Float maxLoan);

        Builder totalInterest(Float totalInterest);

        Builder campaignDownPaymentRate(Float campaignDownPaymentRate);

        Builder creditShieldRates(ArrayList<CreditShieldItem> creditShieldRates);

        AddOn build();
    }

    /**
     * Pass the same Gson that serialises the enclosing model so nested Loan and CreditShieldItem
     * values use its registered adapters.
     */
    public static TypeAdapter<AddOn> typeAdapter(Gson gson) {
        return new AutoValue_AddOn.GsonTypeAdapter(gson);
    }
}
