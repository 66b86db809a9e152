/*
 * Converts OrderUpdateVerifyReq values to and from a one-key JSON object, {"verification": ...},
 * through Gson's streaming reader and writer. The outer class forwards its single constructor
 * value to its superclass. The nested adapter writes the key, or reads it back into a builder and
 * builds. The String delegate adapter is fetched from the shared Gson on first use and cached.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderUpdateVerifyReq extends $AutoValue_OrderUpdateVerifyReq {

    public AutoValue_OrderUpdateVerifyReq(
            final String verification) {
        super(verification);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderUpdateVerifyReq> {

        private final Gson gson;
        /**
         * Starts null and is filled once needed. Volatile makes the stored adapter visible across
         * threads.
         */
        private volatile TypeAdapter<String> string_adapter;

        /**
         * Keeps the Gson instance that supplies delegate adapters; nothing else happens until the
         * first read or write.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrderUpdateVerifyReq object) throws IOException {
            // Null input produces JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("verification");
            // A null verification is still written, as {"verification":null}.
            if (object.verification() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.verification());
            }
            jsonWriter.endObject();
        }

        @Override
        public OrderUpdateVerifyReq read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OrderUpdateVerifyReq.Builder builder = OrderUpdateVerifyReq.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is skipped, so {"verification":null} reads back with verification
                // never set on the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "verification": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.verification(string_adapter.read(jsonReader));
                        break;
                    }
                    // Unknown keys have their values skipped, so extra fields are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader stays aligned for whatever follows this
            // object.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "OrderUpdateVerifyReq" + ")";
        }
    }
}
