/*
 * Converts OrderValidationReq values to and from JSON objects keyed "sku" and "IMEI" using Gson's
 * streaming API. The outer class only passes its two constructor values to its superclass. The
 * nested adapter writes both keys in that order and reads them in any order into a builder before
 * building. Both fields share one String delegate adapter, taken from the shared Gson on first
 * use.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderValidationReq extends $AutoValue_OrderValidationReq {

    public AutoValue_OrderValidationReq(
            final String sku,
            final String IMEI) {
        super(sku, IMEI);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderValidationReq> {

        private final Gson gson;
        /**
         * A single cache serves both sku and IMEI and is filled by whichever is handled first.
         * Volatile publishes it to other threads.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrderValidationReq object) throws IOException {
            // Null input writes JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sku");
            if (object.sku() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.sku());
            }
            jsonWriter.name("IMEI");
            // A null IMEI still writes the key with null, as in {"sku":"A1","IMEI":null}.
            if (object.IMEI() == null) {
                jsonWriter.nullValue();
            } else {
                // This second local reads the same shared cache, so once sku has been written it
                // finds the cache already set.
                TypeAdapter<String> string_adapter1 = this.string_adapter;
                if (string_adapter1 == null) {
                    string_adapter1 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter1;
                }
                string_adapter1.write(jsonWriter, object.IMEI());
            }
            jsonWriter.endObject();
        }

        @Override
        public OrderValidationReq read(final JsonReader jsonReader) throws IOException {
            // Top-level null returns null without a builder.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OrderValidationReq.Builder builder = OrderValidationReq.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Null values are skipped and leave the property unset on the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "sku": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.sku(string_adapter.read(jsonReader));
                        break;
                    }
                    // Key matching is exact and case-sensitive, so the JSON must spell "IMEI" in
                    // capitals; "imei" would fall to the default branch and be skipped.
                    case "IMEI": {
                        TypeAdapter<String> string_adapter1 = this.string_adapter;
                        if (string_adapter1 == null) {
                            string_adapter1 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter1;
                        }
                        builder.IMEI(string_adapter1.read(jsonReader));
                        break;
                    }
                    // Other keys are skipped whole, so extra fields do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Ends the object so the reader sits right after it.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "OrderValidationReq" + ")";
        }
    }
}
