/*
 * Reads and writes UploadUrlReq as a JSON object with one key, rtype, via the nested Gson
 * TypeAdapter; rtype is an RtypeEnum. The enum delegate is fetched from gson on first use and
 * shared by write and read.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UploadUrlReq extends $AutoValue_UploadUrlReq {

    /**
     * Only forwards rtype to the superclass.
     */
    public AutoValue_UploadUrlReq(
            final RtypeEnum rtype) {
        super(rtype);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UploadUrlReq> {
        private final Gson gson;
        /**
         * Null until the first non-null rtype is written or read. volatile ensures other threads
         * see the stored adapter.
         */
        private volatile TypeAdapter<RtypeEnum> rtypeEnumAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UploadUrlReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rtype");
            // A null rtype is written with nullValue, so the output is {"rtype":null}, or {} when
            // serializeNulls is off.
            if (object.rtype() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<RtypeEnum> rtypeEnumAdapter = this.rtypeEnumAdapter;
                if (rtypeEnumAdapter == null) {
                    rtypeEnumAdapter = this.gson.getAdapter(UploadUrlReq.RtypeEnum.class);
                    this.rtypeEnumAdapter = rtypeEnumAdapter;
                }
                rtypeEnumAdapter.write(jsonWriter, object.rtype());
            }
            jsonWriter.endObject();
        }

        @Override
        public UploadUrlReq read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Reading starts only after the null check above, so beginObject always meets a
            // non-null token here.
            jsonReader.beginObject();
            final UploadUrlReq.Builder builder = UploadUrlReq.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A null rtype in the input is skipped, so {"rtype":null} and {} read the same
                // way.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (nextName) {
                    case "rtype": {
                        TypeAdapter<RtypeEnum> rtypeEnumAdapter = this.rtypeEnumAdapter;
                        if (rtypeEnumAdapter == null) {
                            rtypeEnumAdapter = this.gson.getAdapter(UploadUrlReq.RtypeEnum.class);
                            this.rtypeEnumAdapter = rtypeEnumAdapter;
                        }
                        // The enum adapter decides how the string maps to a constant, and the
                        // builder receives its result.
                        builder.rtype(rtypeEnumAdapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Any other key is skipped whole, including nested values.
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
            // Label only, with no field values.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("UploadUrlReq");
            sb.append(")");
            return sb.toString();
        }
    }
}
