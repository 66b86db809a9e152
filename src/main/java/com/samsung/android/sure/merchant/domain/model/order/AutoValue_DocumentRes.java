/*
 * Converts DocumentRes values to and from a JSON object with three keys: purchaseId as a string,
 * docs as an array of Content objects, and data as an object of string pairs. The nested adapter
 * keeps one volatile cache per distinct property type, each filled from Gson on first use and
 * shared by write and read. write emits all three keys in a fixed order; read accepts them in any
 * order, skips null values and unknown keys, and builds the result through the type's builder.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

final class AutoValue_DocumentRes extends $AutoValue_DocumentRes {
    public AutoValue_DocumentRes(
            final String purchaseId,
            final List<Content> docs,
            final HashMap<String,String> data
    ) {
        super(purchaseId, docs, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DocumentRes> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<Content>> contentListAdapter;
        /**
         * Typed as HashMap to match the data property, so the map that read obtains can be passed
         * straight to the builder.
         */
        private volatile TypeAdapter<HashMap<String, String>> hashMapAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, DocumentRes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                // This cache fills only once a non-null purchaseId is written or read; the list
                // and map caches fill on their own when docs or data first appear.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.name("docs");
            if (object.docs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Content>> contentListAdapter = this.contentListAdapter;
                if (contentListAdapter == null) {
                    contentListAdapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                    this.contentListAdapter = contentListAdapter;
                }
                contentListAdapter.write(jsonWriter, object.docs());
            }
            jsonWriter.name("data");
            // data is written as a JSON object whose keys are the map's keys, so a map holding k
            // mapped to v becomes {"k":"v"}.
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<HashMap<String, String>> hashMapAdapter = this.hashMapAdapter;
                if (hashMapAdapter == null) {
                    // Passing both String type arguments lets Gson build a map adapter for string
                    // keys and values; the unchecked cast follows from getAdapter returning a
                    // wildcard-typed adapter.
                    hashMapAdapter = (TypeAdapter<HashMap<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
                    this.hashMapAdapter = hashMapAdapter;
                }
                hashMapAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.endObject();
        }

        @Override
        public DocumentRes read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            DocumentRes.Builder builder = DocumentRes.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are skipped, so {"purchaseId":"p","data":null} sets only purchaseId.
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
                    case "docs": {
                        TypeAdapter<List<Content>> contentListAdapter = this.contentListAdapter;
                        if (contentListAdapter == null) {
                            contentListAdapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                            this.contentListAdapter = contentListAdapter;
                        }
                        builder.docs(contentListAdapter.read(jsonReader));
                        break;
                    }
                    // The map adapter consumes the whole nested object and reads each entry value
                    // as a string; Gson's map adapter throws a JsonSyntaxException if a key
                    // repeats inside that object.
                    case "data": {
                        TypeAdapter<HashMap<String, String>> hashMapAdapter = this.hashMapAdapter;
                        if (hashMapAdapter == null) {
                            hashMapAdapter = (TypeAdapter<HashMap<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
                            this.hashMapAdapter = hashMapAdapter;
                        }
                        builder.data(hashMapAdapter.read(jsonReader));
                        break;
                    }
                    // Any other key is dropped with its whole value; for example
                    // {"purchaseId":"p","status":{"a":1}} passes only purchaseId to the builder.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // endObject requires the closing brace to come next, which holds once the loop has
            // consumed every key.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "DocumentRes" + ")";
        }
    }
}
