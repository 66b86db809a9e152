/*
 * Converts OrderUpdateNachReq values to and from JSON objects keyed "nach" and
 * "nachAlreadyAvailable" through Gson's streaming reader and writer. The outer class only hands
 * its two constructor values to its superclass, and the nested adapter does the JSON work. Writing
 * emits both keys in a fixed order. Reading takes the keys in any order, fills a builder and
 * builds once the object closes. The String and Boolean delegate adapters come from the shared
 * Gson instance on first use and stay cached in fields.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderUpdateNachReq extends $AutoValue_OrderUpdateNachReq {

    public AutoValue_OrderUpdateNachReq(
            final String nach,
            final Boolean nachAlreadyAvailable) {
        super(nach, nachAlreadyAvailable);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderUpdateNachReq> {

        private final Gson gson;
        /**
         * Filled lazily on first use. Volatile makes a stored adapter visible to other threads,
         * and a race only makes getAdapter run more than once.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrderUpdateNachReq object) throws IOException {
            // A null request becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("nach");
            // A null field still writes its key with a null value, giving for example
            // {"nach":null,"nachAlreadyAvailable":true}.
            if (object.nach() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the cache into a local keeps the null check and the write on one
                // reference.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.nach());
            }
            jsonWriter.name("nachAlreadyAvailable");
            if (object.nachAlreadyAvailable() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.nachAlreadyAvailable());
            }
            jsonWriter.endObject();
        }

        @Override
        public OrderUpdateNachReq read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object, so an array or a bare string
            // is rejected here.
            jsonReader.beginObject();
            OrderUpdateNachReq.Builder builder = OrderUpdateNachReq.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so the matching builder property is never
                // set; {"nach":null} sets nothing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "nach": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.nach(string_adapter.read(jsonReader));
                        break;
                    }
                    case "nachAlreadyAvailable": {
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        builder.nachAlreadyAvailable(boolean__adapter.read(jsonReader));
                        break;
                    }
                    // Unknown keys are consumed whole, nested values included, so extra fields
                    // neither fail parsing nor leave the reader out of step.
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
            return "TypeAdapter(" + "OrderUpdateNachReq" + ")";
        }
    }
}
