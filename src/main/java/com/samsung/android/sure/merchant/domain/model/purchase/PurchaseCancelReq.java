/*
 * Request body that stops a purchase. It carries a reason code, free text, and the target state,
 * which is either cancelled or on hold.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@AutoValue
public abstract class PurchaseCancelReq {

    public static Builder builder() {
        return new AutoValue_PurchaseCancelReq.Builder();
    }

    public static TypeAdapter<PurchaseCancelReq> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseCancelReq.GsonTypeAdapter(gson);
    }

    @SerializedName("reason")
    public abstract String reason();

    @SerializedName("reason_text")
    public abstract String reasonText();

    /**
     * Gson writes the enum by its constant name, for example PURCHASE_HOLD, so renaming a constant
     * changes the text that is sent.
     */
    @SerializedName("state")
    public abstract PurchaseRequestedState state();

    /**
     * A Boolean wrapper, so it can hold null as well as true or false. It is the only property in
     * this class marked nullable.
     */
    @SerializedName("skipRepeatCL")
    @NullableDecl
    public abstract Boolean skipRepeatCL();

    @AutoValue.Builder
    public interface Builder {
        Builder reason(String reason);
        Builder reasonText(String reasonText);
        Builder state(PurchaseRequestedState purchaseRequestedState);
        Builder skipRepeatCL(Boolean value);
        PurchaseCancelReq build();
    }
}
