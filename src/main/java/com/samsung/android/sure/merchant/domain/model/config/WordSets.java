/*
 * Abstract value with a string wgn, a Boolean wgs and a list of WordSet under wglst. Values come
 * from builder(), which returns $AutoValue_WordSets.Builder, and typeAdapter gives the Gson
 * adapter that reads and writes all three.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class WordSets {
    public abstract String wgn();

    public abstract Boolean wgs();

    public abstract List<WordSet> wglst();

    public interface Builder {

        WordSets.Builder wgn(String wgn);

        WordSets.Builder wgs(Boolean wgs);

        WordSets.Builder wglst(List<WordSet> wglst);

        WordSets build();
    }


    public static Builder builder() {
        return new $AutoValue_WordSets.Builder();
    }

    public static TypeAdapter<WordSets> typeAdapter(final Gson gson) {
        return new AutoValue_WordSets.GsonTypeAdapter(gson);
    }
}
