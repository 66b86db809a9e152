/*
 * Value type carrying orderId, purchaseId, two URL strings and a list of Content documents. It is
 * built through its Builder and read or written via typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class DORes {

    public static Builder builder() {
        return new $AutoValue_DORes.Builder();
    }

    public static TypeAdapter<DORes> typeAdapter(final Gson gson) {
        return new AutoValue_DORes.GsonTypeAdapter(gson);
    }

    public abstract String orderId();

    public abstract String purchaseId();

    public abstract String preDOUrl();

    public abstract String DOUrl();

    /**
     * Holds Content values, each with data, contentType, name and url.
     */
    public abstract List<Content> docs();


    @AutoValue.Builder
    public interface Builder {
        Builder orderId(String orderId);

        Builder purchaseId(String purchaseId);

        Builder preDOUrl(String preDOUrl);

        Builder DOUrl(String DOUrl);

        Builder docs(List<Content> docs);

        DORes build();
    }
}
