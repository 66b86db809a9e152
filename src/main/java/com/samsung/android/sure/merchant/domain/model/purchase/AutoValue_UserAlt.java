/*
 * Serialises UserAlt, which holds the Strings emailId and mobileNumber, to a two-key JSON object
 * and parses it back with the nested Gson TypeAdapter. Both properties pass through one String
 * delegate, fetched from gson the first time either is written or read. Output key order is fixed.
 * On input any order works, null values and unknown keys are ignored, and the builder is built at
 * the end.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserAlt extends $AutoValue_UserAlt {

    /**
     * Passes both values to the superclass unchanged.
     */
    public AutoValue_UserAlt(
            final String emailId,
            final String mobileNumber) {
        super(emailId, mobileNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserAlt> {
        private final Gson gson;
        /**
         * Volatile cache for the String adapter. A race on first use only repeats the lookup, and
         * the last stored adapter is kept.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserAlt object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("emailId");
            // A null email goes out through nullValue. The key survives only if the writer
            // serialises nulls.
            if (object.emailId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.emailId());
            }
            jsonWriter.name("mobileNumber");
            if (object.mobileNumber() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses whatever the emailId branch cached, so usually no lookup happens here.
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.mobileNumber());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserAlt read(final JsonReader jsonReader) throws IOException {
            // A JSON null yields a null UserAlt.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final UserAlt.Builder builder = UserAlt.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Null values are dropped, so {"emailId":null,"mobileNumber":"1"} sets only
                // mobileNumber.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "emailId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.emailId(stringAdapter.read(jsonReader));
                        continue;
                    }
                    case "mobileNumber": {
                        // Shares the cache with emailId. A repeated key calls the setter again
                        // with the later value.
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        builder.mobileNumber(stringAdapter2.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Any other key is skipped together with its value, however deeply nested.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // Built only after the closing brace is consumed.
            return builder.build();
        }

        @Override
        public String toString() {
            // Fixed label naming the type, with no field values.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("UserAlt");
            sb.append(")");
            return sb.toString();
        }
    }
}
