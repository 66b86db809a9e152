/*
 * Declares the document-approval response as one abstract string, application_status, with a
 * Builder to create it and a factory for its Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ApproveDocumentRes {
    public static Builder builder() {
        return new $AutoValue_ApproveDocumentRes.Builder();
    }

    public static TypeAdapter<ApproveDocumentRes> typeAdapter(Gson gson) {
        return new AutoValue_ApproveDocumentRes.GsonTypeAdapter(gson);
    }

    public abstract String application_status();

    public interface Builder {
        Builder application_status(String status);

        ApproveDocumentRes build();
    }
}
