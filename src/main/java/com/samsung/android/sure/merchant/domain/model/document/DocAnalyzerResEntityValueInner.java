/*
 * Immutable value type for an entity-analysis result: a pincode list, name and address similarity
 * scores, and an address flag. Every property is boxed, so each one may be absent. Instances come
 * from builder() or from the Gson adapter that typeAdapter returns.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class DocAnalyzerResEntityValueInner {

    /**
     * Each call makes a new adapter bound to the given Gson.
     */
    public static TypeAdapter<DocAnalyzerResEntityValueInner> typeAdapter(Gson gson) {
        return new AutoValue_DocAnalyzerResEntityValueInner.GsonTypeAdapter(gson);
    }

    public abstract List<String> pincodes();

    public abstract Double nameSimilarityScore();

    public abstract Boolean isAddress();

    public abstract Double addressSimilarityScore();

    public static Builder builder() {
        return new $AutoValue_DocAnalyzerResEntityValueInner.Builder();
    }

    public interface Builder {
        Builder pincodes(List<String> pincodes);

        Builder nameSimilarityScore(Double nameSimilarityScore);

        Builder isAddress(Boolean isAddress);

        Builder addressSimilarityScore(Double addressSimilarityScore);

        DocAnalyzerResEntityValueInner build();
    }
}
