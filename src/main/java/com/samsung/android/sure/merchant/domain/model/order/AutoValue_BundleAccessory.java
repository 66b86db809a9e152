/*
 * Maps a BundleAccessory to and from a JSON object holding one string, "serialNumber". Writing
 * emits the key even when the value is null, reading feeds each recognised key into a builder, and
 * both paths share a String adapter that is looked up from Gson once and then reused.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BundleAccessory extends $AutoValue_BundleAccessory {
    public AutoValue_BundleAccessory(
            final String serialNumber
    ) {
        super(serialNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BundleAccessory> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, BundleAccessory object) throws IOException {
            // A null accessory becomes a bare JSON null, which read turns back into null, so a
            // null value survives a round trip.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("serialNumber");
            // A null serial still gets its key written; whether the key is kept with a null value
            // or dropped is decided by the writer's serializeNulls setting.
            if (object.serialNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.serialNumber());
            }
            jsonWriter.endObject();
        }

        @Override
        public BundleAccessory read(JsonReader jsonReader) throws IOException {
            // peek only inspects the next token, so the null must still be consumed with nextNull
            // to leave the reader positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            BundleAccessory.Builder builder = BundleAccessory.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "serialNumber": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.serialNumber(stringAdapter.read(jsonReader));
                        break;
                    }
                    // Any other key, including one differing only in case such as "SerialNumber",
                    // has its whole value skipped, nested objects and arrays included.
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
            return "TypeAdapter(" + "BundleAccessory" + ")";
        }
    }
}
