/*
 * Value of two required strings, relationship and nomineeName, with no validation of their
 * contents. Instances come from builder(), and typeAdapter(gson) returns the Gson adapter used to
 * serialize and deserialize it.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Nominee {
    public abstract String relationship();
    public abstract String nomineeName();

    public static Builder builder() {
        return new $AutoValue_Nominee.Builder();
    }

    public static TypeAdapter<Nominee> typeAdapter(Gson gson) {
        return new AutoValue_Nominee.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder relationship(String value);
        Builder nomineeName(String value);

        Nominee build();
    }
}
