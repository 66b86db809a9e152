/*
 * Immutable response envelope that carries a status string, a message, a numeric code and one
 * entity-analysis payload. JSON mapping goes through the adapter from typeAdapter, and data nests
 * a DocAnalyzerResEntityValueInner rather than a raw map.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RespDTO {

    public static TypeAdapter<RespDTO> typeAdapter(Gson gson) {
        return new AutoValue_RespDTO.GsonTypeAdapter(gson);
    }

    public abstract String status();

    public abstract String message();

    public abstract DocAnalyzerResEntityValueInner data();

    public abstract Integer code();

    public static Builder builder() {
        return new $AutoValue_RespDTO.Builder();
    }

    public interface Builder {
        Builder status(String status);

        Builder message(String message);

        Builder data(DocAnalyzerResEntityValueInner data);

        Builder code(Integer code);

        RespDTO build();
    }
}
