/*
 * Serializes CreditShieldItem, which pairs an Integer tenure with a BigDecimal rate, to and from a
 * two-key JSON object through a Gson TypeAdapter nested in the concrete value class. write emits
 * tenure and then rate, writing each as JSON null when it is absent. read walks the object's keys
 * in any order, passes recognised values to CreditShieldItem.Builder and builds after the closing
 * brace. Both value adapters are fetched lazily from the supplied Gson instance and kept in
 * volatile fields for reuse.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

final class AutoValue_CreditShieldItem extends $AutoValue_CreditShieldItem {

    /**
     * Forwards tenure and rate unchanged to the superclass constructor.
     */
    public AutoValue_CreditShieldItem(Integer tenure, BigDecimal rate) {
        super(tenure, rate);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreditShieldItem> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> integer_adapter;
        /**
         * Holds the BigDecimal adapter once it has been looked up. As a BigDecimal, a rate such as
         * 1.25 stays an exact decimal instead of a binary floating-point approximation.
         */
        private volatile TypeAdapter<BigDecimal> bigDecimal_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CreditShieldItem object) throws IOException {
            // A null item is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("tenure");
            if (object.tenure() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.tenure());
            }
            jsonWriter.name("rate");
            if (object.rate() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached field is copied to a local so it is read only once. If two threads
                // race, both fetch the adapter from gson and the last store wins.
                TypeAdapter<BigDecimal> bigDecimal_adapter = this.bigDecimal_adapter;
                if (bigDecimal_adapter == null) {
                    bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
                    this.bigDecimal_adapter = bigDecimal_adapter;
                }
                bigDecimal_adapter.write(jsonWriter, object.rate());
            }
            jsonWriter.endObject();
        }

        @Override
        public CreditShieldItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            CreditShieldItem.Builder builder = CreditShieldItem.builder();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // A key holding JSON null is consumed and ignored, so {"tenure":12,"rate":null}
                // sets only tenure on the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "tenure": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        builder.tenure(integer_adapter.read(jsonReader));
                        break;
                    }
                    case "rate": {
                        TypeAdapter<BigDecimal> bigDecimal_adapter = this.bigDecimal_adapter;
                        if (bigDecimal_adapter == null) {
                            bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
                            this.bigDecimal_adapter = bigDecimal_adapter;
                        }
                        builder.rate(bigDecimal_adapter.read(jsonReader));
                        break;
                    }
                    // Any other key has its whole value skipped, so unknown fields never reach the
                    // builder.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "CreditShieldItem" + ")";
        }
    }
}
