/*
 * Serializes a DisbursalReq as a JSON object whose one key, "docs", holds an array of strings, and
 * parses that shape back through the type's builder. The nested adapter obtains a List-of-String
 * adapter from Gson the first time a non-null list is written or read, and caches it in a volatile
 * field for later calls.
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

final class AutoValue_DisbursalReq extends $AutoValue_DisbursalReq {
    public AutoValue_DisbursalReq(
            final List<String> docs
    ) {
        super(docs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DisbursalReq> {
        private final Gson gson;
        private volatile TypeAdapter<List<String>> stringListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, DisbursalReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("docs");
            // An empty list is not null, so it is written as []; only a null list produces a null
            // value here.
            if (object.docs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    // The cast and the SuppressWarnings on write are needed because getAdapter
                    // given a parameterized TypeToken returns a wildcard-typed adapter.
                    stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.stringListAdapter = stringListAdapter;
                }
                stringListAdapter.write(jsonWriter, object.docs());
            }
            jsonWriter.endObject();
        }

        @Override
        public DisbursalReq read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            DisbursalReq.Builder builder = DisbursalReq.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A "docs" key holding null is skipped, so {"docs":null} and {} both leave the
                // builder's docs untouched.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "docs": {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.stringListAdapter = stringListAdapter;
                        }
                        // The list adapter consumes the whole array in this one call and reads
                        // each element with Gson's String adapter, so a numeric element such as 5
                        // comes back as the string "5".
                        builder.docs(stringListAdapter.read(jsonReader));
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
            return "TypeAdapter(" + "DisbursalReq" + ")";
        }
    }
}
