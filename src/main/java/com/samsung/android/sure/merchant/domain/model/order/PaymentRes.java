/*
 * Immutable payment response giving a transaction id, an Integer amount, the transaction type, a
 * transaction URL and the purchase id it belongs to; instances come from JSON through the Gson
 * adapter or from the builder.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Class  : PaymentRes.
 * @Description : class for handling Payment response.
 */

@AutoValue
public abstract class PaymentRes {

    public enum TransactionTypeEnum
    {
        EMI,
        DUE,
        FULL,
        EMENDATE
    }

    public abstract String transactId();

    /**
     * This is a boxed Integer, so the JSON number must fit in int range; a value such as
     * 3000000000 overflows it and Gson fails to parse it.
     */
    public abstract Integer transactionAmount();

    public abstract TransactionTypeEnum transactionType();

    public abstract String transactUrl();

    public abstract String purchaseId();

    @AutoValue.Builder
    public interface Builder {
        Builder transactId(String transactId);

        Builder transactionAmount(Integer transactionAmount);

        Builder transactionType(TransactionTypeEnum transactionType);

        Builder transactUrl(String transactUrl);

        Builder purchaseId(String purchaseId);

        PaymentRes build();
    }

    public static PaymentRes.Builder builder() {
        return new $AutoValue_PaymentRes.Builder();
    }

    public static TypeAdapter<PaymentRes> typeAdapter(Gson gson) {
        return new AutoValue_PaymentRes.GsonTypeAdapter(gson);
    }
}
