/*
 * Holds a single document type as a request value. Two instances are equal exactly when their
 * types are equal or both null, and the hash and text form depend only on that field. The nested
 * builder stores the type and hands it to AutoValue_ApproveDocumentReq on build.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_ApproveDocumentReq extends ApproveDocumentReq {

    private final ApproveDocumentReq.DocumentType document_type;

    public $AutoValue_ApproveDocumentReq(
            ApproveDocumentReq.DocumentType document_type) {
        this.document_type = document_type;
    }

    @Override
    public ApproveDocumentReq.DocumentType document_type() {
        return document_type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApproveDocumentReq) {
            ApproveDocumentReq that = (ApproveDocumentReq) o;
            // Accepts any ApproveDocumentReq, not only this class, and reads the other side
            // through its accessor, so equality holds across implementations of the base type.
            return (this.document_type == null ? that.document_type() == null : this.document_type.equals(that.document_type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With one field the result is 1000003 XOR the type's hash, and a null type gives exactly
        // 1000003.
        h ^= (document_type == null) ? 0 : document_type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ApproveDocumentReq{"
                + "document_type=" + document_type
                + "}";
    }

    public static class Builder implements ApproveDocumentReq.Builder {
        private ApproveDocumentReq.DocumentType document_type;
        @Override
        public ApproveDocumentReq.Builder document_type(ApproveDocumentReq.DocumentType document_type) {
            this.document_type = document_type;
            return this;
        }
        @Override
        public ApproveDocumentReq build() {
            // Nothing is checked here, so a builder whose type was never set produces an instance
            // whose type is null.
            return new AutoValue_ApproveDocumentReq(
                    this.document_type);
        }
    }

}
