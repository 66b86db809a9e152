/*
 * Request body carrying a single dealer code, built through builder() and turned into JSON by the
 * adapter that typeAdapter(gson) returns.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AttachPromoterReq {

    public abstract String dealerCode();

    public static Builder builder() {
        return new $AutoValue_AttachPromoterReq.Builder();
    }

    public static TypeAdapter<AttachPromoterReq> typeAdapter(Gson gson) {
        return new AutoValue_AttachPromoterReq.GsonTypeAdapter(gson);
    }

    public interface Builder {

        Builder dealerCode(String val);

        AttachPromoterReq build();
    }
}
