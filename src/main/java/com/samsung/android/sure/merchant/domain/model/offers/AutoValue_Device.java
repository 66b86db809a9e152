/*
 * Reads and writes Device as a JSON object with modelCode, name and addons keys, through a Gson
 * TypeAdapter nested in the concrete value class. write always emits the three keys in that order,
 * uses JSON null for absent values and passes non-null values to cached adapters. read accepts the
 * keys in any order, forwards them to Device.Builder and builds once the object closes. The two
 * String properties share one adapter. The addons list goes through a parameterized List<AddOn>
 * adapter, so each add-on is encoded by whatever AddOn adapter the Gson instance supplies.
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

final class AutoValue_Device extends $AutoValue_Device {

    /**
     * Passes the model code, name and add-on list to the superclass constructor in the order they
     * are serialized.
     */
    public AutoValue_Device(String modelCode, String name, List<AddOn> addons) {
        super(modelCode, name, addons);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Device> {

        private final Gson gson;
        /**
         * Shared by modelCode and name; whichever of them is processed first triggers the lookup.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Caches the adapter for the add-on list. It is requested with
         * TypeToken.getParameterized(List.class, AddOn.class) because List<AddOn> cannot be named
         * as a class literal.
         */
        private volatile TypeAdapter<List<AddOn>> list__addOn_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Device object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("modelCode");
            if (object.modelCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.modelCode());
            }
            jsonWriter.name("name");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                // name reads the same string_adapter field as modelCode, so after the first String
                // value has been handled the lookup is not repeated.
                TypeAdapter<String> string1_adapter = this.string_adapter;
                if (string1_adapter == null) {
                    string1_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string1_adapter;
                }
                string1_adapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("addons");
            if (object.addons() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AddOn>> list__addOn_adapter = this.list__addOn_adapter;
                if (list__addOn_adapter == null) {
                    list__addOn_adapter = (TypeAdapter<List<AddOn>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AddOn.class));
                    this.list__addOn_adapter = list__addOn_adapter;
                }
                list__addOn_adapter.write(jsonWriter, object.addons());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Device read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Device.Builder builder = Device.builder();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A null-valued key is consumed and ignored. For {"name":null,"addons":[]}, only
                // addons is set, and it is set to an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "modelCode": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String string = string_adapter.read(jsonReader);
                        builder.modelCode(string);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> string1_adapter = this.string_adapter;
                        if (string1_adapter == null) {
                            string1_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string1_adapter;
                        }
                        builder.name(string1_adapter.read(jsonReader));
                        break;
                    }
                    case "addons": {
                        TypeAdapter<List<AddOn>> list__addOn_adapter = this.list__addOn_adapter;
                        if (list__addOn_adapter == null) {
                            // The cast is unchecked because getAdapter returns TypeAdapter<?> for
                            // a TypeToken built at runtime, which is why read carries
                            // @SuppressWarnings.
                            list__addOn_adapter = (TypeAdapter<List<AddOn>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, AddOn.class));
                            this.list__addOn_adapter = list__addOn_adapter;
                        }
                        List<AddOn> addOns = list__addOn_adapter.read(jsonReader);
                        builder.addons(addOns);
                        break;
                    }
                    // Unknown keys are skipped together with any nested value they hold.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The builder is built only after endObject succeeds, so a malformed object makes the
            // reader throw before any Device is produced.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Device" + ")";
        }
    }
}
