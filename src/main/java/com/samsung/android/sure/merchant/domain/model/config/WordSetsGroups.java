/*
 * Abstract holder of a list of WordSets under wgrps; builder() returns
 * $AutoValue_WordSetsGroups.Builder, and typeAdapter supplies the Gson adapter that reads and
 * writes the nested list.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class WordSetsGroups {
    public abstract List<WordSets> wgrps();

    public interface Builder {

        WordSetsGroups.Builder wgrps(List<WordSets> wgrps);

        WordSetsGroups build();
    }


    public static Builder builder() {
        return new $AutoValue_WordSetsGroups.Builder();
    }

    public static TypeAdapter<WordSetsGroups> typeAdapter(final Gson gson) {
        return new AutoValue_WordSetsGroups.GsonTypeAdapter(gson);
    }
}
