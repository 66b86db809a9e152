/*
 * Immutable response carrying a single nonce string, created with its Builder and converted to and
 * from JSON by the adapter returned from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NonceRes {
    public static Builder builder() {
        return new $AutoValue_NonceRes.Builder();
    }

    public static TypeAdapter<NonceRes> typeAdapter(Gson gson) {
        return new AutoValue_NonceRes.GsonTypeAdapter(gson);
    }

    public interface Builder {

        Builder nonce(String nonce);

        NonceRes build();

    }

    public abstract String nonce();
}
