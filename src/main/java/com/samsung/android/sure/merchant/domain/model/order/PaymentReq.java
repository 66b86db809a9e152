/*
 * Immutable request carrying only the PaymentType to pay, built via the builder and serialized by
 * the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Class  : PaymentReq.
 * @Description : class for handling payment request.
 */

@AutoValue
public abstract class PaymentReq {

    /**
     * These have the same constant names as PaymentRes.TransactionTypeEnum but are a distinct
     * type, so moving between them goes through name(), for example
     * TransactionTypeEnum.valueOf(PaymentType.DUE.name()).
     */
    public enum PaymentType
    {
        EMI,
        DUE,
        FULL,
        EMENDATE
    }

    public abstract PaymentType paymentType();

    @AutoValue.Builder
    public interface Builder {
        Builder paymentType(PaymentType paymentType);

        PaymentReq build();
    }

    public static PaymentReq.Builder builder() {
        return new $AutoValue_PaymentReq.Builder();
    }

    public static TypeAdapter<PaymentReq> typeAdapter(Gson gson) {
        return new AutoValue_PaymentReq.GsonTypeAdapter(gson);
    }
}
