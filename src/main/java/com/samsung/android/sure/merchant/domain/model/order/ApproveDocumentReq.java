/*
 * Declares the document-approval request as one abstract value, document_type. It offers a Builder
 * to create the request and a factory for the Gson adapter that writes and reads it as JSON.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ApproveDocumentReq {
    public static Builder builder() {
        return new $AutoValue_ApproveDocumentReq.Builder();
    }

    public static TypeAdapter<ApproveDocumentReq> typeAdapter(Gson gson) {
        return new AutoValue_ApproveDocumentReq.GsonTypeAdapter(gson);
    }

    public abstract DocumentType document_type();

    public interface Builder {
        ApproveDocumentReq build();

        Builder document_type(DocumentType documentType);
    }

    public enum DocumentType {
        CONTRACT,
        COMMODITY_SELL_OFFER,
        MERCHANT_PURCHASE_ORDER,
        COMMODITY_DELIVARY
    }
}
