/*
 * Converts PinAddress values to and from JSON objects with Gson. The outer class only forwards the
 * six address values to its superclass, and the nested GsonTypeAdapter does the streaming. Writing
 * emits every key in a fixed order (city, district, state, pincode, geoLat, geoLon) and uses
 * explicit nulls for absent values. Reading accepts keys in any order, feeds them to a
 * PinAddress.Builder, and ignores null values and unknown keys. The String and Double delegates
 * come from the supplied Gson on first use and are cached in volatile fields that both directions
 * share.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_PinAddress extends $AutoValue_PinAddress {
    /**
     * Argument order must match the superclass constructor exactly; city, district, state and
     * pincode are all Strings, so swapping two of them would compile and silently misplace values.
     */
    public AutoValue_PinAddress(
            final String city,
            final String district,
            final String state,
            final String pincode,
            final Double geoLat,
            final Double geoLon) {
        super(city, district, state, pincode, geoLat, geoLon);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PinAddress> {
        private final Gson gson;
        /**
         * Null until the first string property is written or read; volatile so a delegate stored
         * by one thread is seen by others, and two threads racing on first use may each call
         * getAdapter with the last store kept.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by geoLat and geoLon, filled lazily the same way as stringAdapter.
         */
        private volatile TypeAdapter<Double> doubleAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * A null PinAddress becomes a JSON null rather than an empty object, and read turns that
         * null back into null.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final PinAddress object)
                throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is named even when its value is null, e.g.
            // {"city":"X","district":null,...}; whether JsonWriter keeps such null members depends
            // on its serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("city");
            if (object.city() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.city());
            }
            jsonWriter.name("district");
            if (object.district() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.district());
            }
            jsonWriter.name("state");
            if (object.state() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.state());
            }
            jsonWriter.name("pincode");
            if (object.pincode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.pincode());
            }
            jsonWriter.name("geoLat");
            if (object.geoLat() == null) {
                jsonWriter.nullValue();
            } else {
                // Gson's stock Double adapter refuses NaN and infinities unless that Gson allows
                // special floating-point values, so such a coordinate makes write throw.
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    doubleAdapter = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = doubleAdapter;
                }
                doubleAdapter.write(jsonWriter, object.geoLat());
            }
            jsonWriter.name("geoLon");
            if (object.geoLon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    doubleAdapter = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = doubleAdapter;
                }
                doubleAdapter.write(jsonWriter, object.geoLon());
            }
            jsonWriter.endObject();
        }

        /**
         * Expects either a JSON null or an object; any other token makes beginObject throw
         * IllegalStateException.
         */
        @Override
        public PinAddress read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Values are collected in a builder so keys may arrive in any order; only keys that
            // are present and non-null reach its setters.
            final PinAddress.Builder builder = PinAddress.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and its key dropped, so {"geoLat":null} leaves the
                // geoLat setter uncalled instead of passing null to it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A key repeated in the input calls its setter once per occurrence, in input
                // order.
                switch (_name) {
                case "city":
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    builder.city(stringAdapter.read(jsonReader));
                    continue;
                case "district":
                    TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                    if (stringAdapter1 == null) {
                        stringAdapter1 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter1;
                    }
                    builder.district(stringAdapter1.read(jsonReader));
                    continue;
                case "state":
                    TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                    if (stringAdapter2 == null) {
                        stringAdapter2 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter2;
                    }
                    builder.state(stringAdapter2.read(jsonReader));
                    continue;
                case "pincode":
                    TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                    if (stringAdapter3 == null) {
                        stringAdapter3 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter3;
                    }
                    builder.pincode(stringAdapter3.read(jsonReader));
                    continue;
                case "geoLat":
                    TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(Double.class);
                        this.doubleAdapter = doubleAdapter;
                    }
                    builder.geoLat(doubleAdapter.read(jsonReader));
                    continue;
                case "geoLon":
                    TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
                    if (doubleAdapter1 == null) {
                        doubleAdapter1 = this.gson.getAdapter(Double.class);
                        this.doubleAdapter = doubleAdapter1;
                    }
                    builder.geoLon(doubleAdapter1.read(jsonReader));
                    continue;
                // Unknown keys have their whole value skipped, nested objects included, so
                // {"city":"X","zone":{"a":1}} yields only city = X.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // An empty object {} reaches build() with no setter called, so the builder alone
            // decides what comes back then.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PinAddress" + ")";
        }
    }
}
