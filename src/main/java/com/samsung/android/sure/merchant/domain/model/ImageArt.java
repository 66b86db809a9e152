/*
 * Abstract value holding three strings, small, medium and large, built through a Builder whose
 * implementation is $AutoValue_ImageArt.Builder and converted to and from JSON by the adapter
 * returned by typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ImageArt {
     public abstract String small();
     public abstract String medium();
     public abstract String large();

    public interface Builder {

        Builder small(String small);
        Builder medium(final String medium);
        Builder large(final String large);

        ImageArt build();
    }


    public static Builder builder() {
        return new $AutoValue_ImageArt.Builder();
    }

    public static TypeAdapter< ImageArt > typeAdapter(final Gson gson) {
        return new AutoValue_ImageArt.GsonTypeAdapter(gson);
    }

}
