/*
 * Maps UploadRes values to and from JSON objects with three keys (purchaseId, data and docId)
 * using the nested Gson TypeAdapter. purchaseId and docId are Strings that share one cached
 * delegate. data is a String-to-String HashMap, handled by a second delegate looked up through a
 * parameterised TypeToken. Writing emits the three keys in a fixed order, and reading fills an
 * UploadRes builder from the keys found and builds after the closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

final class AutoValue_UploadRes extends $AutoValue_UploadRes {

    /**
     * Hands the three values, including the map reference, to the superclass.
     */
    public AutoValue_UploadRes(
            final String purchaseId,
            final HashMap<String, String> data,
            final String docId) {
        super(purchaseId, data, docId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UploadRes> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Typed with the full generic map type so that Gson handles both keys and values as
         * strings. It is fetched lazily like stringAdapter and cached for both directions.
         */
        private volatile TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UploadRes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter = this.hashMapStringStringAdapter;
                if (hashMapStringStringAdapter == null) {
                    // HashMap<String, String>.class cannot be written because of type erasure, so
                    // the type is built with TypeToken.getParameterized. The cast is unchecked but
                    // matches the type arguments passed.
                    hashMapStringStringAdapter = this.gson.getAdapter((TypeToken<HashMap<String, String>>) TypeToken.getParameterized(HashMap.class,
                            String.class, String.class));
                    this.hashMapStringStringAdapter = hashMapStringStringAdapter;
                }
                // The map is written as a nested JSON object, for example {"a":"1"}. An empty map
                // becomes {}.
                hashMapStringStringAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("docId");
            if (object.docId() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the String cache with purchaseId, so this lookup usually finds it already
                // filled.
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.docId());
            }
            jsonWriter.endObject();
        }

        @Override
        public UploadRes read(final JsonReader jsonReader) throws IOException {
            // A JSON null for the whole response reads as null without creating a builder.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final UploadRes.Builder builder = UploadRes.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A key with a null value is skipped, so "data":null leaves the map unset rather
                // than setting an empty map.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "purchaseId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.purchaseId(stringAdapter.read(jsonReader));
                        continue;
                    }
                    case "data": {
                        TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter = this.hashMapStringStringAdapter;
                        if (hashMapStringStringAdapter == null) {
                            // Same lookup as in write. Either direction may be the first to fill
                            // the cache.
                            hashMapStringStringAdapter = this.gson.getAdapter((TypeToken<HashMap<String, String>>) TypeToken.getParameterized(
                                    HashMap.class,
                                    String.class,
                                    String.class));
                            this.hashMapStringStringAdapter = hashMapStringStringAdapter;
                        }
                        // Gson's map adapter reads the JSON object into a map and rejects a key
                        // that appears twice inside data. A repeated top-level data key, by
                        // contrast, just calls the setter again.
                        builder.data(hashMapStringStringAdapter.read(jsonReader));
                        continue;
                    }
                    case "docId": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        builder.docId(stringAdapter2.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their full value.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // build runs once every key has been consumed.
            return builder.build();
        }

        @Override
        public String toString() {
            // A fixed label naming the value type, with no field values.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("UploadRes");
            sb.append(")");
            return sb.toString();
        }
    }
}
