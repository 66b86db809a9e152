/*
 * Request body that reports a named event on a purchase, with its data and remarks all sent as
 * plain strings under event_name, event_data and remarks.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PurchaseEventReq {

    public static Builder builder() {
        return new AutoValue_PurchaseEventReq.Builder();
    }

    public static TypeAdapter<PurchaseEventReq> typeAdapter(Gson gson) {
        return new AutoValue_PurchaseEventReq.GsonTypeAdapter(gson);
    }

    @SerializedName("event_name")
    public abstract String eventName();

    /**
     * The event data is a single String, so the caller must encode any structured data into text
     * before setting it.
     */
    @SerializedName("event_data")
    public abstract String eventData();

    @SerializedName("remarks")
    public abstract String remarks();


    @AutoValue.Builder
    public interface Builder {
        Builder eventName(String eventName);
        Builder eventData(String eventData);
        Builder remarks(String remarks);
        PurchaseEventReq build();
    }
}
