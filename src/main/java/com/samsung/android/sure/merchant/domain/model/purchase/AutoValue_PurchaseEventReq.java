/*
 * Converts PurchaseEventReq values to and from JSON through Gson; the values are three string
 * properties, eventName, eventData and remarks. write emits all three keys in that order and uses
 * explicit nulls for absent values. read accepts the keys in any order, ignores null values and
 * unknown keys, and fills a PurchaseEventReq.Builder. A single String delegate, taken from the
 * supplied Gson on first use, is cached in a volatile field and shared by every property in both
 * directions.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_PurchaseEventReq extends $AutoValue_PurchaseEventReq {
    /**
     * All three parameters are Strings, so the order given to the superclass is the only thing
     * tying each value to its property.
     */
    public AutoValue_PurchaseEventReq(
            final String eventName,
            final String eventData,
            final String remarks) {
        super(eventName, eventData, remarks);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchaseEventReq> {
        private final Gson gson;
        /**
         * Filled on the first non-null property written or read; later calls reuse it.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PurchaseEventReq object)
                throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("eventName");
            if (object.eventName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventName());
            }
            jsonWriter.name("eventData");
            // eventData is written through the String adapter as a JSON string, so any structured
            // content it carries appears escaped inside quotes, not as a nested object.
            if (object.eventData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventData());
            }
            jsonWriter.name("remarks");
            if (object.remarks() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.remarks());
            }
            jsonWriter.endObject();
        }

        @Override
        public PurchaseEventReq read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final PurchaseEventReq.Builder builder = PurchaseEventReq.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed without touching the builder, so {"remarks":null} and
                // an input with no remarks key behave the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                case "eventName":
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    builder.eventName(stringAdapter.read(jsonReader));
                    continue;
                // Gson's String adapter also accepts a number or boolean token here and converts
                // it to text, but an object or array value makes it throw.
                case "eventData":
                    TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                    if (stringAdapter1 == null) {
                        stringAdapter1 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter1;
                    }
                    builder.eventData(stringAdapter1.read(jsonReader));
                    continue;
                case "remarks":
                    TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                    if (stringAdapter2 == null) {
                        stringAdapter2 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter2;
                    }
                    builder.remarks(stringAdapter2.read(jsonReader));
                    continue;
                // Unknown keys are skipped whole, e.g. {"eventName":"E","extra":[1,2]} builds with
                // just eventName = E.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Runs after the closing brace is consumed, so the reader is left just past this
            // object.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PurchaseEventReq" + ")";
        }
    }
}
