/*
 * Immutable value holding a list of Content items, a string-to-string map and a purchase id, built
 * through the builder and converted to and from JSON by the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class DocumentRes {
    public abstract List<Content> docs();

    public abstract HashMap<String, String> data();

    public abstract String purchaseId();

    @AutoValue.Builder
    public interface Builder {
        Builder docs(List<Content> docs);

        Builder data(HashMap<String, String> data);

        Builder purchaseId(String purchaseId);

        DocumentRes build();
    }

    public static DocumentRes.Builder builder() {
        // The builder comes from the $AutoValue_ base class, and build() fails if any of the three
        // properties was never set.
        return new $AutoValue_DocumentRes.Builder();
    }

    public static TypeAdapter<DocumentRes> typeAdapter(Gson gson) {
        return new AutoValue_DocumentRes.GsonTypeAdapter(gson);
    }
}
