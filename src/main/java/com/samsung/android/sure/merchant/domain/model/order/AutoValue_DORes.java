/*
 * Reads and writes DORes values as a JSON object with four string keys, purchaseId, orderId,
 * preDOUrl and DOUrl, plus docs, an array of Content objects. The nested adapter keeps two lazily
 * filled volatile caches: one String adapter shared by the four string keys and one
 * List-of-Content adapter for docs, each fetched from Gson at first use. write emits all five keys
 * in a fixed order, and read fills a builder from keys in any order and then builds the result.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DORes extends $AutoValue_DORes {
    /**
     * Argument order must match the superclass constructor; four of the five parameters are
     * strings, so a swapped pair would compile and quietly mix values.
     */
    public AutoValue_DORes(
            final String purchaseId,
            final String orderId,
            final String preDOUrl,
            final String DOUrl,
            final List<Content> docs
    ) {
        super(purchaseId, orderId, preDOUrl, DOUrl, docs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DORes> {
        private final Gson gson;
        /**
         * Shared by the four string properties in both write and read, so once it is filled no
         * further Gson lookups are made for strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Kept separately because docs needs a parameterized adapter; it stays null while docs is
         * absent or null.
         */
        private volatile TypeAdapter<List<Content>> contentListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, DORes object) throws IOException {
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
            jsonWriter.name("orderId");
            if (object.orderId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.orderId());
            }
            jsonWriter.name("preDOUrl");
            if (object.preDOUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.preDOUrl());
            }
            // The key is written exactly as "DOUrl" with both letters upper case, and read matches
            // the same spelling, so input carrying "doUrl" would have that value skipped.
            jsonWriter.name("DOUrl");
            if (object.DOUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.DOUrl());
            }
            jsonWriter.name("docs");
            if (object.docs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Content>> contentListAdapter = this.contentListAdapter;
                if (contentListAdapter == null) {
                    // The element type Content is passed through the TypeToken, so each array
                    // element is written and read by the adapter Gson resolves for Content; the
                    // cast is unchecked because getAdapter with a parameterized TypeToken returns
                    // a wildcard-typed adapter.
                    contentListAdapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                    this.contentListAdapter = contentListAdapter;
                }
                contentListAdapter.write(jsonWriter, object.docs());
            }
            jsonWriter.endObject();
        }

        @Override
        public DORes read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null instead of an empty DORes.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            DORes.Builder builder = DORes.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are consumed and skipped; for instance
                // {"purchaseId":"p1","docs":null} sets only purchaseId and leaves docs as the
                // builder has it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "purchaseId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.purchaseId(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "orderId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.orderId(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "preDOUrl": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.preDOUrl(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "DOUrl": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.DOUrl(stringAdapter.read(jsonReader));
                        break;
                    }
                    // The list adapter reads the docs array in full, leaving the reader just past
                    // the closing bracket so the loop can continue with the next key.
                    case "docs": {
                        TypeAdapter<List<Content>> contentListAdapter = this.contentListAdapter;
                        if (contentListAdapter == null) {
                            contentListAdapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                            this.contentListAdapter = contentListAdapter;
                        }
                        builder.docs(contentListAdapter.read(jsonReader));
                        break;
                    }
                    // Unrecognised keys are skipped along with their whole value, so added fields
                    // in the JSON need no change here.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        /**
         * Returns a fixed label naming the type, the same for every instance and unrelated to any
         * DORes value.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "DORes" + ")";
        }
    }
}
