/*
 * Full record of one purchase as the server returns it: ids, current and previous state, user,
 * offer, optional bank, address and loan total, extra flags in PurchaseFullResData, and a
 * free-form demographics map. The adapter from typeAdapter reads nested values such as User,
 * Offer, Loan and NbfcTagEnum through the Gson instance it was given, so that instance must handle
 * those types. Builder setters can be called in any order, and build() yields an immutable
 * instance.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import java.util.Map;

@AutoValue
public abstract class PurchaseFullRes {

    public static Builder builder() {
        return new AutoValue_PurchaseFullRes.Builder();
    }

    public static TypeAdapter<PurchaseFullRes> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseFullRes.GsonTypeAdapter(gson);
    }


    @SerializedName("purchase_id")
    public abstract String purchaseId();

    /**
     * A Long wrapper marked nullable, so unboxing it to a long throws NullPointerException when it
     * is absent.
     */
    @NullableDecl
    @SerializedName("flag_value")
    public abstract Long flagValue();

    /**
     * The creation time stays the raw string from JSON, and no date parsing happens here.
     */
    @SerializedName("created_at")
    public abstract String createdAt();

    @SerializedName("contact_id")
    public abstract String contactId();

    @SerializedName("state")
    public abstract String state();

    @NullableDecl
    @SerializedName("pre_state")
    public abstract String preState();

    /**
     * state_val arrives as a Long beside the text state. Both are kept as sent, and nothing here
     * checks that they agree.
     */
    @NullableDecl
    @SerializedName("state_val")
    public abstract Long stateValue();

    @SerializedName("seven_eleven_url")
    public abstract String sevenElevenUrl();

    @SerializedName("user")
    public abstract User user();

    @NullableDecl
    @SerializedName("bank")
    public abstract Bank bank();

    @NullableDecl
    @SerializedName("address")
    public abstract Address address();

    @SerializedName("offer")
    public abstract Offer offer();

    @SerializedName("nbfc_tag")
    public abstract NbfcTagEnum nbfcTag();

    @NullableDecl
    @SerializedName("total_loan")
    public abstract Loan totalLoan();

    @NullableDecl
    @SerializedName("data")
    public abstract PurchaseFullResData data();

    @SerializedName("order_id")
    public abstract String orderId();

    /**
     * An untyped string-to-string map, so its keys are whatever the server sent, and looking up a
     * key that is not there returns null.
     */
    @NullableDecl
    @SerializedName("demographics")
    public abstract  Map<String, String> demographics();


    @AutoValue.Builder
    public interface Builder {
        Builder purchaseId(String purchaseId);
        Builder flagValue(Long flagValue);
        Builder createdAt(String createdAt);
        Builder nbfcTag(NbfcTagEnum nbfcTagEnum);
        Builder contactId(String contactId);
        Builder state(String state);
        Builder preState(String preState);
        Builder sevenElevenUrl(String sevenElevenUrl);
        Builder user(User user);
        Builder bank(Bank bank);
        Builder address(Address address);
        Builder offer(Offer offer);
        Builder totalLoan(Loan totalLoan);
        Builder stateValue(Long stateValue);
        Builder data(PurchaseFullResData purchaseFullResData);
        /**
         * The parameter is named purchaseOrderId, but it fills orderId, which is read from the
         * order_id key.
         */
        Builder orderId(String purchaseOrderId);
        Builder demographics(Map<String, String> demographics);


            PurchaseFullRes build();
    }
}
