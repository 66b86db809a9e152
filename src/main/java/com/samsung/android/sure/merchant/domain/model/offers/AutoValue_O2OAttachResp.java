/*
 * Carries a single status string and maps it to and from a JSON object such as {"status":"OK"}
 * through Gson. It uses the same lazy adapter lookup, null skipping and unknown-key discarding as
 * the Loan adapter.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete type whose constructor only forwards status to the superclass.
 */
@SuppressWarnings({"ConstantConditions", "unchecked"})
final class AutoValue_O2OAttachResp extends $AutoValue_O2OAttachResp {

    public AutoValue_O2OAttachResp(final String status) {
        super(status);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<O2OAttachResp> {

        private final Gson gson;
        /**
         * Resolved from the Gson instance on first use and kept for later reads and writes.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns null for a JSON null. For an object, only status is used and every other key is
         * skipped, so {"status":"OK","code":7} yields status "OK". Neither {"status":null} nor {}
         * calls the builder's status method.
         */
        @Override
        public O2OAttachResp read(final JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            final O2OAttachResp.Builder o2OAttachRespBuilder = O2OAttachResp.builder();
            while (reader.hasNext()) {
                final String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "status": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        o2OAttachRespBuilder.status(stringAdapter.read(reader));
                        continue;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return o2OAttachRespBuilder.build();
        }

        @Override
        public void write(final JsonWriter writer, final O2OAttachResp object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // The status key is always named. A null status becomes a null value, which is kept or
            // dropped according to the writer's serializeNulls setting.
            writer.name("status");
            if (object.status() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.status());
            }
            writer.endObject();
        }

        /**
         * Label for logs and debugging only.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "O2OAttachResp" + ")";
        }

    }

}
