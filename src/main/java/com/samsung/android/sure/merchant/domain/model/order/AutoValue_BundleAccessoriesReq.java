/*
 * Serializes a BundleAccessoriesReq as a JSON object whose one key, "bundleAccessoryList", holds
 * an array of BundleAccessory values, and reads that shape back through the type's builder. The
 * nested adapter fetches a list adapter from Gson on first use and caches it in a volatile field
 * that write and read share. Each array element is then handled by whatever adapter that Gson
 * resolves for BundleAccessory.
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

final class AutoValue_BundleAccessoriesReq extends $AutoValue_BundleAccessoriesReq {
    public AutoValue_BundleAccessoriesReq(
            final List<BundleAccessory> bundleAccessoryList
    ) {
        super(bundleAccessoryList);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BundleAccessoriesReq> {
        private final Gson gson;
        /**
         * Stays null until the first non-null list is written or read, so an adapter that only
         * ever sees null or absent lists never asks Gson for one.
         */
        private volatile TypeAdapter<List<BundleAccessory>> bundleAccessoryListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, BundleAccessoriesReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("bundleAccessoryList");
            if (object.bundleAccessoryList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<BundleAccessory>> bundleAccessoryListAdapter = this.bundleAccessoryListAdapter;
                if (bundleAccessoryListAdapter == null) {
                    // getParameterized keeps the element type, so Gson builds an adapter for a
                    // List of BundleAccessory rather than a raw list; getAdapter returns a
                    // wildcard-typed adapter, which is why the unchecked cast and the suppression
                    // on write are needed.
                    bundleAccessoryListAdapter = (TypeAdapter<List<BundleAccessory>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BundleAccessory.class));
                    this.bundleAccessoryListAdapter = bundleAccessoryListAdapter;
                }
                bundleAccessoryListAdapter.write(jsonWriter, object.bundleAccessoryList());
            }
            jsonWriter.endObject();
        }

        @Override
        public BundleAccessoriesReq read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            BundleAccessoriesReq.Builder builder = BundleAccessoriesReq.builder();
            // Keys are matched exactly and in any order; for example
            // {"bundleAccessoryList":[...],"other":5} sets the list and skips the 5, and a
            // repeated key calls the setter again with the later value.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "bundleAccessoryList": {
                        TypeAdapter<List<BundleAccessory>> bundleAccessoryListAdapter = this.bundleAccessoryListAdapter;
                        if (bundleAccessoryListAdapter == null) {
                            bundleAccessoryListAdapter = (TypeAdapter<List<BundleAccessory>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BundleAccessory.class));
                            this.bundleAccessoryListAdapter = bundleAccessoryListAdapter;
                        }
                        builder.bundleAccessoryList(bundleAccessoryListAdapter.read(jsonReader));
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
            return "TypeAdapter(" + "BundleAccessoriesReq" + ")";
        }
    }
}
