/*
 * Converts an ApplicableAccessories value to and from JSON through Gson: an object holding a list
 * of AccessoriesWearableData under one key and an integer total under another. Reading fills a
 * builder from whichever of the two keys carry non-null values and skips any other key. Writing
 * emits both keys in a fixed order. Both directions reuse two lazily filled adapter caches tied to
 * the Gson instance given at construction.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Only forwards the list and the total to the $AutoValue_ApplicableAccessories constructor, adding
 * no state of its own.
 */
final class AutoValue_ApplicableAccessories extends $AutoValue_ApplicableAccessories {
    public AutoValue_ApplicableAccessories(
            final List<AccessoriesWearableData> accessoriesWearableList,
            final Integer total
    ) {
        super(
                accessoriesWearableList,
                total
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ApplicableAccessories> {
        /**
         * Caches filled on first use and shared by read and write; volatile so that an adapter
         * stored by one thread is seen by others.
         */
        private volatile TypeAdapter<List<AccessoriesWearableData>> list_accessoriesWearableData_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public String toString() {
            return "TypeAdapter(" + "ApplicableAccessories" + ")";
        }

        /**
         * Returns null for a JSON null, otherwise an ApplicableAccessories built from the keys
         * present. A null or missing key leaves that builder property unset.
         */
        @Override
        @SuppressWarnings("unchecked")
        public ApplicableAccessories read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ApplicableAccessories.Builder builder = ApplicableAccessories.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "accessoriesWearableList": {
                        TypeAdapter<List<AccessoriesWearableData>> list_accessoriesWearableData_adapter = this.list_accessoriesWearableData_adapter;
                        if (list_accessoriesWearableData_adapter == null) {
                            // The token names the List interface, so Gson supplies an ArrayList
                            // when it reads the array. The raw cast is needed because
                            // getParameterized yields an untyped TypeToken.
                            list_accessoriesWearableData_adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(List.class, AccessoriesWearableData.class));
                            this.list_accessoriesWearableData_adapter = list_accessoriesWearableData_adapter;
                        }
                        builder.accessoriesWearableList((List) list_accessoriesWearableData_adapter.read(jsonReader));
                        break;
                    }
                    // total goes through Gson's Integer adapter, so 3 and "3" are accepted, while
                    // 3.5 or a number beyond int range fails. Nothing here checks total against
                    // the list's size.
                    case "total": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        builder.total((Integer) integer_adapter.read(jsonReader));
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested or not.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        /**
         * Writes both keys in a fixed order. Null properties go through nullValue, so whether
         * their keys appear depends on the writer's serializeNulls setting.
         */
        @Override
        public void write(JsonWriter jsonWriter, ApplicableAccessories value) throws IOException {
            if (value == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("accessoriesWearableList");
            if (value.accessoriesWearableList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AccessoriesWearableData>> list_accessoriesWearableData_adapter = this.list_accessoriesWearableData_adapter;
                if (list_accessoriesWearableData_adapter == null) {
                    list_accessoriesWearableData_adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(List.class, AccessoriesWearableData.class));
                    this.list_accessoriesWearableData_adapter = list_accessoriesWearableData_adapter;
                }
                list_accessoriesWearableData_adapter.write(jsonWriter, value.accessoriesWearableList());
            }
            jsonWriter.name("total");
            if (value.total() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, value.total());
            }
            // Closes the object. The list and the total are written independently, so a total that
            // differs from the list length is written as given.
            jsonWriter.endObject();
        }
    }
}
