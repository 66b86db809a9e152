/*
 * Optional flags and values attached to a full purchase record under its data key. Every property
 * is a wrapper type marked nullable, so callers must check for null before unboxing a Boolean or
 * an Integer, or a NullPointerException follows.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@AutoValue
public abstract class PurchaseFullResData {

    public static Builder builder() {
        return new AutoValue_PurchaseFullResData.Builder();
    }

    public static TypeAdapter<PurchaseFullResData> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseFullResData.GsonTypeAdapter(gson);
    }


    /**
     * The accessors keep the spelling stateConfict and districtConfict. Their JSON keys are
     * state_conflict and districtConflict, the second in camelCase, and each key must match
     * exactly to be read.
     */
    @NullableDecl
    @SerializedName("state_conflict")
    public abstract Boolean stateConfict();

    /**
     * The key is kyc_add_in_range, not kyc_addr_in_range.
     */
    @NullableDecl
    @SerializedName("kyc_add_in_range")
    public abstract Boolean kycAddrInRange();

    @NullableDecl
    @SerializedName("districtConflict")
    public abstract Boolean districtConfict();

    @NullableDecl
    @SerializedName("skipNACH")
    public abstract Boolean skipNach();

    @NullableDecl
    @SerializedName("loan_agreement_url")
    public abstract String loanAgreementUrl();

    @NullableDecl
    @SerializedName("credit_up_done")
    public abstract Boolean creditUpDone();

    /**
     * Read from the key insta_loan_pull_status as an Integer. Its codes are not interpreted
     * anywhere in this class.
     */
    @NullableDecl
    @SerializedName("insta_loan_pull_status")
    public abstract Integer instaPullStatus();

    @NullableDecl
    @SerializedName("reject_reason")
    public abstract String rejectReason();

    @NullableDecl
    @SerializedName("purchase_type")
    public abstract String purchaseType();

    @NullableDecl
    @SerializedName("imei")
    public abstract String imei();


    /**
     * The key acGator_status mixes camelCase and snake_case and must appear in the JSON exactly
     * like that.
     */
    @NullableDecl
    @SerializedName("acGator_status")
    public abstract Boolean acGatorStatus();

    @NullableDecl
    @SerializedName("is_bundle_serial_number_required")
    public abstract Boolean isBundleSerialNumberRequired();

    @AutoValue.Builder
    public interface Builder {
        /**
         * The setter order differs from the accessor order. AutoValue pairs setters with
         * properties by name, so the order has no effect.
         */
        Builder stateConfict(Boolean stateConfict);
        Builder kycAddrInRange(Boolean kycAddrInRange);
        Builder districtConfict(Boolean districtConfict);
        Builder skipNach(Boolean skipNach);
        Builder loanAgreementUrl(String loanAgreementUrl);
        Builder creditUpDone(Boolean creditUpDone);
        Builder instaPullStatus(Integer instaPullStatus);
        Builder rejectReason(String rejectReason);
        Builder imei(String imei);
        Builder acGatorStatus(Boolean acGatorStatus);
        Builder purchaseType(String purchaseType);
        Builder isBundleSerialNumberRequired(Boolean isBundleSerialNumberRequired);

        PurchaseFullResData build();
    }

}
