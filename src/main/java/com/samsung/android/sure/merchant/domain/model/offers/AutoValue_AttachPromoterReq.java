/*
 * Converts AttachPromoterReq values to and from JSON objects with a single "dealerCode" key, using
 * a Gson TypeAdapter nested in the concrete value class. Writing takes the value from the
 * accessor. Reading streams the object's keys into AttachPromoterReq.Builder and calls build once
 * the closing brace has been consumed. The String adapter is fetched from the supplied Gson
 * instance on first use and kept for later calls.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AttachPromoterReq extends $AutoValue_AttachPromoterReq {

    public AutoValue_AttachPromoterReq(String dealerCode) {
        super(dealerCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AttachPromoterReq> {

        private final Gson gson;
        /**
         * Filled lazily from gson on the first write or read. It is volatile so that a reference
         * stored by one thread is seen whole by other threads, and a race between threads only
         * repeats the lookup.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AttachPromoterReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("dealerCode");
            // A null dealerCode still emits the key with a JSON null, unless the writer's
            // serializeNulls setting makes it drop null members.
            if (object.dealerCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.dealerCode());
            }
            jsonWriter.endObject();
        }

        @Override
        public AttachPromoterReq read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AttachPromoterReq.Builder builder = AttachPromoterReq.builder();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // Keys holding JSON null are consumed and skipped, so the builder keeps whatever
                // dealerCode it already had. If the dealerCode key repeats, the later value
                // overwrites the earlier one.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "dealerCode": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.dealerCode(string_adapter.read(jsonReader));
                        break;
                    }
                    // Unrecognised keys have their whole value skipped, including nested objects
                    // or arrays.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "AttachPromoterReq" + ")";
        }
    }
}
