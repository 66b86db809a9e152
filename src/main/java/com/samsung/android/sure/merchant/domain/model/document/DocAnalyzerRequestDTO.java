/*
 * Defines the document-analysis request as an immutable value type with eight string properties.
 * New instances come from a builder, and JSON conversion goes through a Gson adapter bound to the
 * Gson passed in. Both factory methods return generated implementations in the same package.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DocAnalyzerRequestDTO {

    /**
     * Each setter returns the builder so calls can be chained before build.
     */
    public interface Builder {
        DocAnalyzerRequestDTO build();

        Builder doc(String str);

        Builder docName(String str);

        Builder docType(String str);

        Builder leadId(String str);

        Builder nbfcType(String str);

        Builder userInputAddress(String str);

        Builder userInputFirstName(String str);

        Builder userInputLastName(String str);
    }

    public static Builder builder() {
        return new $AutoValue_DocAnalyzerRequestDTO.Builder();
    }

    /**
     * Returns a new adapter on every call; it caches the adapters it fetches from the given Gson.
     */
    public static TypeAdapter<DocAnalyzerRequestDTO> typeAdapter(Gson gson) {
        return new AutoValue_DocAnalyzerRequestDTO.GsonTypeAdapter(gson);
    }

    public abstract String doc();

    public abstract String docName();

    public abstract String docType();

    public abstract String leadId();

    public abstract String nbfcType();

    public abstract String userInputAddress();

    public abstract String userInputFirstName();

    public abstract String userInputLastName();
}
