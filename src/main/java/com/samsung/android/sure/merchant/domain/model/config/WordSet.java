/*
 * Abstract holder of one string w; callers create it via builder(), backed by
 * $AutoValue_WordSet.Builder, and convert it to JSON with the adapter from typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WordSet {
    public abstract String w();

    public interface Builder {

        WordSet.Builder w(String w);

        WordSet build();
    }


    public static Builder builder() {
        return new $AutoValue_WordSet.Builder();
    }

    public static TypeAdapter<WordSet> typeAdapter(final Gson gson) {
        return new AutoValue_WordSet.GsonTypeAdapter(gson);
    }
}
