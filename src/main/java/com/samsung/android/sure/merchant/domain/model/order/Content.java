/*
 * Value type describing one document with four string properties: data, contentType, name and url.
 * It is created through its Builder and mapped to JSON by the adapter from typeAdapter. DORes
 * holds a list of these.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Content {

    public static Builder builder() {
        // Each call starts a fresh, empty builder.
        return new $AutoValue_Content.Builder();
    }

    public static TypeAdapter<Content> typeAdapter(final Gson gson) {
        return new AutoValue_Content.GsonTypeAdapter(gson);
    }

    public abstract String data();

    public abstract String contentType();

    public abstract String name();

    public abstract String url();

    @AutoValue.Builder
    public interface Builder {

        Builder data(String data);

        Builder contentType(String contentType);

        Builder name(String name);

        Builder url(String url);

        Content build();
    }
}
