/*
 * Immutable response value with six properties, built with SessionRes.Builder and turned to and
 * from JSON by the GsonTypeAdapter that typeAdapter creates. That adapter's read fills this
 * Builder key by key and calls build() once the JSON object ends.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

@AutoValue
public abstract class SessionRes {
    public static Builder builder() {
        return new $AutoValue_SessionRes.Builder();
    }

    public static TypeAdapter<SessionRes> typeAdapter(Gson gson) {
        return new AutoValue_SessionRes.GsonTypeAdapter(gson);
    }

    public interface Builder {

        Builder sessionId(String sessionId);

        Builder expireAt(String expireAt);

        Builder apiSecret(String apiSecret);

        Builder nbfcTag(NbfcTagEnum nbfcTag);

        Builder dealercapabilities(DealerCapabilities dealercapabilities);

        Builder isNewPromoter(Boolean isNewPromoter);

        SessionRes build();

    }

    public abstract String sessionId();

    public abstract String expireAt();

    public abstract String apiSecret();

    public abstract NbfcTagEnum nbfcTag();

    public abstract DealerCapabilities dealercapabilities();
    /**
     * Boxed Boolean rather than boolean, so the adapter can leave it unset on read or write it as
     * null.
     */
    public abstract Boolean isNewPromoter();

}
