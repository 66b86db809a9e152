/*
 * Converts UploadUrlRes, which carries a single String url, to and from a one-key JSON object
 * through the nested Gson TypeAdapter. write and read share one String delegate that gson supplies
 * on first use.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UploadUrlRes extends $AutoValue_UploadUrlRes {

    /**
     * Forwards url unchanged to the superclass.
     */
    public AutoValue_UploadUrlRes(
            final String url) {
        super(url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UploadUrlRes> {
        private final Gson gson;
        /**
         * Filled from gson on first use. volatile makes a reference stored by one thread visible
         * to others, and a concurrent first use only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UploadUrlRes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("url");
            // A null url gives {"url":null}, or {} when the writer does not serialise nulls.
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
        public UploadUrlRes read(final JsonReader jsonReader) throws IOException {
            // A whole-document null reads as a null response.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final UploadUrlRes.Builder builder = UploadUrlRes.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A null url value is consumed and ignored, leaving url unset in the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "url": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // Example: {"url":"u","extra":1} sets url to "u", and extra falls to the
                        // default branch.
                        builder.url(stringAdapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // skipValue consumes the unknown key's value entirely.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            // Fixed label naming the type.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("UploadUrlRes");
            sb.append(")");
            return sb.toString();
        }
    }
}
