/*
 * Declares the AttestRes value type with one verdict accessor, a builder() factory returning a
 * fresh $AutoValue_AttestRes.Builder, and a Gson TypeAdapter factory backed by
 * AutoValue_AttestRes.GsonTypeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AttestRes {

    public abstract String verdict();

    public static AttestRes.Builder builder() {
        return new $AutoValue_AttestRes.Builder();
    }

    public static TypeAdapter<AttestRes> typeAdapter(Gson gson) {
        return new AutoValue_AttestRes.GsonTypeAdapter(gson);
    }

    public interface Builder {

        AttestRes.Builder verdict(String verdict);

        AttestRes build();
    }
}
