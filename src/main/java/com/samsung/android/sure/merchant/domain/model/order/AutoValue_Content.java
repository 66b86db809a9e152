/*
 * Converts Content values, four strings named name, data, contentType and url, to and from a flat
 * JSON object. write always emits the four keys in that fixed order, while read accepts them in
 * any order and ignores keys it does not know. All four fields go through one String adapter that
 * the nested adapter fetches from Gson at first need and then keeps in a volatile field, so a
 * single lookup serves every field of every later call.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Content extends $AutoValue_Content {
    /**
     * Takes the four values in the same order as the superclass constructor it forwards to; since
     * all four are strings, swapping two arguments here would compile and silently swap fields.
     */
    public AutoValue_Content(
            final String name,
            final String data,
            final String contentType,
            final String url
    ) {
        super(name, data, contentType, url);
    }

    /**
     * Apart from the Gson reference, its only state is the cached String adapter, so one adapter
     * instance can be reused across many Content values.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Content> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Content object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each key is written before its value is checked, so a null property produces the key
            // followed by a null; a Content with only name "a" writes
            // {"name":"a","data":null,"contentType":null,"url":null} when the writer serializes
            // nulls.
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                // The same cached field is checked again for each property; once the first
                // non-null property has filled it, the remaining checks just reuse it.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("contentType");
            if (object.contentType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.contentType());
            }
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.url());
            }
            jsonWriter.endObject();
        }

        @Override
        public Content read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Content.Builder builder = Content.builder();
            while (jsonReader.hasNext()) {
                // Here name holds the current JSON key, not the Content property of the same name
                // handled by the first case below.
                String name = jsonReader.nextName();
                // Null values are skipped before the switch, so {"url":null} leaves the builder's
                // url untouched rather than setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.name(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "data": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.data(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "contentType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.contentType(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.url(stringAdapter.read(jsonReader));
                        break;
                    }
                    // Unknown keys are discarded with skipValue, which consumes an entire nested
                    // value, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // build runs only after the closing brace has been consumed; any property whose key
            // never appeared keeps the builder's initial state.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Content" + ")";
        }
    }
}
