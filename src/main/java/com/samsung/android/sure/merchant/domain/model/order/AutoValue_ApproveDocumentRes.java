/*
 * Converts ApproveDocumentRes values to and from a JSON object with the single key
 * "application_status". The constructor only forwards the value to its superclass, while the
 * nested Gson adapter does the work: write emits the key and its string, and read walks the
 * object's keys into a builder and builds the result. Both directions share one String adapter,
 * fetched from Gson on first need and kept in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApproveDocumentRes extends $AutoValue_ApproveDocumentRes {
    public AutoValue_ApproveDocumentRes(
            final String application_status
    ) {
        super(application_status);
    }

    /**
     * Holds the Gson instance that supplies the String adapter; apart from that cached lookup it
     * keeps no state between calls, so one instance can serve many values.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ApproveDocumentRes> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, ApproveDocumentRes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("application_status");
            if (object.application_status() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local reads it once; if two threads both find
                // it empty, each fetches an adapter from the same Gson and the later store
                // replaces the earlier one.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.application_status());
            }
            jsonWriter.endObject();
        }

        @Override
        public ApproveDocumentRes read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ApproveDocumentRes.Builder builder = ApproveDocumentRes.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null for any key is consumed and skipped, so the builder setter is never
                // called with null and the property keeps whatever the builder starts with.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "application_status": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.application_status(stringAdapter.read(jsonReader));
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "ApproveDocumentRes" + ")";
        }
    }
}
