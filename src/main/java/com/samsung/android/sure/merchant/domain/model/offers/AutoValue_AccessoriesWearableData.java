/*
 * Concrete AccessoriesWearableData with a Gson TypeAdapter that maps it to and from a JSON object
 * with the keys name, name_th, type and allowed_count. write() always emits all four keys and
 * writes a JSON null for any field that is null. read() fills an AccessoriesWearableData builder
 * key by key and calls build() once the object closes. The String and Integer adapters are fetched
 * from the shared Gson on first use and then cached in fields.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AccessoriesWearableData extends $AutoValue_AccessoriesWearableData {
    /**
     * Passes all four values straight to the $AutoValue_AccessoriesWearableData constructor,
     * keeping the same argument order.
     */
    public AutoValue_AccessoriesWearableData(String name, String name_th, String type,
            Integer allowed_count) {
        super(name,name_th,type,allowed_count);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AccessoriesWearableData> {

        private final Gson gson;
        /**
         * Filled lazily on the first String field written or read, then reused for the three
         * string keys.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Filled lazily on the first allowed_count written or read.
         */
        private volatile TypeAdapter<Integer> integerAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "AccessoriesWearableData" + ")";
        }

        @Override
        public void write(JsonWriter out, AccessoriesWearableData value) throws IOException {
            // A null object becomes JSON null rather than an empty object, and read() turns that
            // JSON null back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("name");
            // The key is written before this check, so a null name still shows up as "name": null
            // instead of being left out.
            if (value.name() == null) {
                out.nullValue();
            } else {
                // The field is copied into a local, so the null check and the write use the same
                // adapter even though the field is volatile.
                TypeAdapter<String> theStringAdapter = this.stringAdapter;
                if (theStringAdapter == null) {
                    this.stringAdapter = theStringAdapter = this.gson.getAdapter(String.class);
                }
                theStringAdapter.write(out, value.name());
            }
            out.name("name_th");
            if (value.name_th() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> theStringAdapter = this.stringAdapter;
                if (theStringAdapter == null) {
                    this.stringAdapter = theStringAdapter = this.gson.getAdapter(String.class);
                }
                theStringAdapter.write(out, value.name_th());
            }
            out.name("type");
            if (value.type() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> theStringAdapter = this.stringAdapter;
                if (theStringAdapter == null) {
                    this.stringAdapter = theStringAdapter = this.gson.getAdapter(String.class);
                }
                theStringAdapter.write(out, value.type());
            }
            // allowed_count is the one numeric key and is written with the Integer adapter, so 3
            // comes out as the JSON number 3.
            out.name("allowed_count");
            if (value.allowed_count() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> theintegerAdapter = this.integerAdapter;
                if (theintegerAdapter == null) {
                    this.integerAdapter = theintegerAdapter = this.gson.getAdapter(Integer.class);
                }
                theintegerAdapter.write(out, value.allowed_count());
            }
            out.endObject();
        }

        @Override
        public AccessoriesWearableData read(JsonReader in) throws IOException {
            // A top-level JSON null gives null without creating a builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            AccessoriesWearableData.Builder builder = AccessoriesWearableData.builder();
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null member is consumed and skipped, so the builder field stays unset. For
                // example, {"name":"A","type":null} sets only name, with type left as the
                // builder's default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys are matched exactly and with case sensitivity. When a key appears twice,
                // the later value overwrites the earlier one in the builder.
                switch (_name) {
                    case "name": {
                        TypeAdapter<String> theStringAdapter = this.stringAdapter;
                        if (theStringAdapter == null) {
                            this.stringAdapter =theStringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.name(theStringAdapter.read(in));
                        break;
                    }
                    case "name_th": {
                        TypeAdapter<String> theStringAdapter = this.stringAdapter;
                        if (theStringAdapter == null) {
                            this.stringAdapter =theStringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.name_th(theStringAdapter.read(in));
                        break;
                    }
                    case "type": {
                        TypeAdapter<String> theStringAdapter = this.stringAdapter;
                        if (theStringAdapter == null) {
                            this.stringAdapter =theStringAdapter = this.gson.getAdapter(String.class);
                        }
                        builder.type(theStringAdapter.read(in));
                        break;
                    }
                    // Only null is screened out before this point, so allowed_count is handed to
                    // the Integer adapter as it stands, whatever JSON value it holds.
                    case "allowed_count": {
                        TypeAdapter<Integer> theintegerAdapter = this.integerAdapter;
                        if (theintegerAdapter == null) {
                            this.integerAdapter = theintegerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        builder.allowed_count(theintegerAdapter.read(in));
                        break;
                    }
                    // Unknown keys such as "extra":{...} are skipped whole, nested values
                    // included, so other fields in the payload do not break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            // endObject must be called before build() so the reader sits after the closing brace
            // for whoever reads next.
            in.endObject();
            return builder.build();
        }

    }
}
