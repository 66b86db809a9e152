/*
 * Converts DocAnalyzerResEntityValueInner to and from JSON with Gson. The fields are two
 * similarity scores as Double, a list of pincode strings and an isAddress Boolean. Writing emits
 * the four keys in a fixed order. Reading maps each key to a builder setter, ignores null values
 * and skips unknown keys. Each value type uses its own adapter, fetched lazily from Gson and
 * cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DocAnalyzerResEntityValueInner extends $AutoValue_DocAnalyzerResEntityValueInner {

    public static final class GsonTypeAdapter extends TypeAdapter<DocAnalyzerResEntityValueInner> {
        private final Gson gson;
        /**
         * Three lazily loaded adapters, one per value type. Both score fields share doubleAdapter.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<List<String>> listStringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, DocAnalyzerResEntityValueInner model) throws IOException {
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("addressSimilarityScore");
            if (model.addressSimilarityScore() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = typeAdapter;
                }
                typeAdapter.write(out, model.addressSimilarityScore());
            }
            out.name("nameSimilarityScore");
            if (model.nameSimilarityScore() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Double> typeAdapter2 = this.doubleAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Double.class);
                    this.doubleAdapter = typeAdapter2;
                }
                typeAdapter2.write(out, model.nameSimilarityScore());
            }
            out.name("pincodes");
            if (model.pincodes() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<String>> typeAdapter3 = this.listStringAdapter;
                if (typeAdapter3 == null) {
                    // List<String> loses its element type at runtime, so the adapter is requested
                    // with a parameterized TypeToken. The result is cast because getAdapter
                    // returns a wildcard-typed adapter.
                    typeAdapter3 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.listStringAdapter = typeAdapter3;
                }
                typeAdapter3.write(out, model.pincodes());
            }
            out.name("isAddress");
            if (model.isAddress() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter4 = this.booleanAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = typeAdapter4;
                }
                typeAdapter4.write(out, model.isAddress());
            }
            out.endObject();
        }

        @Override
        public DocAnalyzerResEntityValueInner read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            DocAnalyzerResEntityValueInner.Builder builder = DocAnalyzerResEntityValueInner.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value leaves that property unset on the builder.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // 65535 stays in place for any unrecognised key. For example,
                    // {"nameSimilarityScore":0.8,"pincodes":["a"],"foo":true} gives c = 1, then c
                    // = 2, then the sentinel. That sets both known fields and skips "foo".
                    char c = 65535;
                    switch (name) {
                        case "addressSimilarityScore":
                            c = 0;
                            break;
                        case "nameSimilarityScore":
                            c = 1;
                            break;
                        case "pincodes":
                            c = 2;
                            break;
                        case "isAddress":
                            c = 3;
                            break;
                    }
                    if (c == 0) {
                        TypeAdapter<Double> typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter;
                        }
                        builder.addressSimilarityScore(typeAdapter.read(in));
                    } else if (c == 1) {
                        TypeAdapter<Double> typeAdapter2 = this.doubleAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter2;
                        }
                        builder.nameSimilarityScore(typeAdapter2.read(in));
                    } else if (c == 2) {
                        TypeAdapter<List<String>> typeAdapter3 = this.listStringAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.listStringAdapter = typeAdapter3;
                        }
                        builder.pincodes(typeAdapter3.read(in));
                    } else if (c != 3) {
                        in.skipValue();
                    } else {
                        TypeAdapter<Boolean> typeAdapter4 = this.booleanAdapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = typeAdapter4;
                        }
                        // Read through Gson's Boolean adapter, so a JSON true or false arrives as
                        // a boxed Boolean.
                        builder.isAddress(typeAdapter4.read(in));
                    }
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(DocAnalyzerResEntityValueInner)";
        }
    }

    /**
     * Passes the four values positionally to the superclass constructor; the order must match.
     */
    public AutoValue_DocAnalyzerResEntityValueInner(Double addressSimilarityScore, Double nameSimilarityScore, List<String> pincodes, Boolean isAddress) {
        super(addressSimilarityScore, nameSimilarityScore, pincodes, isAddress);
    }
}
