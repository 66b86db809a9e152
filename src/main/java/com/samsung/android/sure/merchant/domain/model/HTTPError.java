/*
 * Abstract error body whose fields are read through accessors, built with a Builder backed by
 * $AutoValue_HTTPError.Builder, and read or written by the Gson adapter from typeAdapter.
 * addendumUrl() pulls one entry out of the free-form data payload.
 */
package com.samsung.android.sure.merchant.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class HTTPError {
    public abstract String error();

    public abstract Integer status();

    public abstract String message();

    public abstract Integer code();

    public abstract String timestamp();

    public abstract String title();

    public abstract String path();

    public abstract Object data();

    /**
     * The dealer addendum page the promoter must accept (error 400735), sent as "addendumUrl" in
     * the error's data; null when there is none.
     */
    public String addendumUrl() {
        Object data = data();
        // Only map-shaped data is searched; with data {"addendumUrl":"p"} the result is "p", while
        // String, list or null data yields null.
        if (data instanceof java.util.Map) {
            Object url = ((java.util.Map<?, ?>) data).get("addendumUrl");
            return url == null ? null : url.toString();
        }
        return null;
    }

    public interface Builder {

        Builder error(String error);

        Builder status(final Integer status);

        Builder message(final String message);

        Builder code(final Integer code);

        Builder timestamp(final String timestamp);

        Builder title(final String title);

        Builder path(final String path);

        Builder data(final Object data);

        HTTPError build();
    }


    public static Builder builder() {
        return new $AutoValue_HTTPError.Builder();
    }

    public static TypeAdapter< HTTPError > typeAdapter(final Gson gson) {
        return new AutoValue_HTTPError.GsonTypeAdapter(gson);
    }
}
