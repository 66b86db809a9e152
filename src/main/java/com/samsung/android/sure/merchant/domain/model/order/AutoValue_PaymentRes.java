/*
 * Converts PaymentRes values to and from JSON objects with five keys: "purchaseId", "transactUrl",
 * "transactId", "transactionAmount" and "transactionType". The outer class only forwards its five
 * constructor values to its superclass. The nested adapter reads keys in any order into a
 * PaymentRes builder and writes all five in a fixed order. Delegate adapters for String, Integer
 * and TransactionTypeEnum are fetched from the shared Gson on first use and cached in volatile
 * fields that read and write share. All three string fields go through one String adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaymentRes extends $AutoValue_PaymentRes {

    public AutoValue_PaymentRes(
            final String purchaseId,
            final String transactUrl,
            final String transactId,
            final Integer transactionAmount,
            final TransactionTypeEnum transactionType) {
        super(purchaseId, transactUrl, transactId, transactionAmount, transactionType);
    }

    /**
     * One instance can serve many reads and writes, since its only mutable state is the adapter
     * caches.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PaymentRes> {

        private final Gson gson;
        /**
         * Shared by purchaseId, transactUrl and transactId; the first of them handled fills it for
         * the rest.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Adapter for transactionAmount. The boxed type lets the amount be absent, and Gson's
         * default Integer adapter rejects a number that is not an exact int, such as 12.5.
         */
        private volatile TypeAdapter<Integer> integer_adapter;
        /**
         * Resolved through Gson, so any adapter registered for TransactionTypeEnum decides how the
         * value is spelled in JSON.
         */
        private volatile TypeAdapter<TransactionTypeEnum> transactionTypeEnum_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public PaymentRes read(final JsonReader jsonReader) throws IOException {
            // Top-level JSON null returns null before any builder exists.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PaymentRes.Builder builder = PaymentRes.builder();
            // hasNext turns false at the closing brace, so an empty {} builds with no property
            // set.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and skipped; {"transactionAmount":null} leaves the
                // amount unset on the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so "purchaseID" would fall to the default
                // branch.
                switch (_name) {
                    case "purchaseId": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.purchaseId(string_adapter.read(jsonReader));
                        break;
                    }
                    case "transactUrl": {
                        // Uses the same cache as purchaseId; the local copy keeps the null check
                        // and the use on one reference.
                        TypeAdapter<String> string_adapter1 = this.string_adapter;
                        if (string_adapter1 == null) {
                            string_adapter1 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter1;
                        }
                        builder.transactUrl(string_adapter1.read(jsonReader));
                        break;
                    }
                    case "transactId": {
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        builder.transactId(string_adapter2.read(jsonReader));
                        break;
                    }
                    case "transactionAmount": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        // The value is read before the builder call, so a failing value throws and
                        // no partial result is returned.
                        builder.transactionAmount(integer_adapter.read(jsonReader));
                        break;
                    }
                    case "transactionType": {
                        TypeAdapter<TransactionTypeEnum> transactionTypeEnum_adapter = this.transactionTypeEnum_adapter;
                        if (transactionTypeEnum_adapter == null) {
                            transactionTypeEnum_adapter = gson.getAdapter(TransactionTypeEnum.class);
                            this.transactionTypeEnum_adapter = transactionTypeEnum_adapter;
                        }
                        builder.transactionType(transactionTypeEnum_adapter.read(jsonReader));
                        break;
                    }
                    // Unrecognised keys are skipped whole, so added fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Ends the object so the reader sits after it for any enclosing parse.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PaymentRes object) throws IOException {
            // Null input is written as JSON null, not {}.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in this order whether or not they are null; a value with only
            // purchaseId "P1" gives
            // {"purchaseId":"P1","transactUrl":null,"transactId":null,"transactionAmount":null,"transactionType":null}.
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.name("transactUrl");
            if (object.transactUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter1 = this.string_adapter;
                if (string_adapter1 == null) {
                    string_adapter1 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter1;
                }
                string_adapter1.write(jsonWriter, object.transactUrl());
            }
            jsonWriter.name("transactId");
            if (object.transactId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.transactId());
            }
            jsonWriter.name("transactionAmount");
            // Gson's default Integer adapter writes the amount as a JSON number, such as 1500, not
            // as a string.
            if (object.transactionAmount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.transactionAmount());
            }
            jsonWriter.name("transactionType");
            if (object.transactionType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TransactionTypeEnum> transactionTypeEnum_adapter = this.transactionTypeEnum_adapter;
                if (transactionTypeEnum_adapter == null) {
                    transactionTypeEnum_adapter = gson.getAdapter(TransactionTypeEnum.class);
                    this.transactionTypeEnum_adapter = transactionTypeEnum_adapter;
                }
                transactionTypeEnum_adapter.write(jsonWriter, object.transactionType());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            // Names the target type for debugging output.
            return "TypeAdapter(" + "PaymentRes" + ")";
        }
    }
}
