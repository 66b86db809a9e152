/*
 * Converts MultiFinancierOffersResponse values to and from JSON objects with four keys: two
 * strings and two lists. Writing emits each key in a fixed order, with JSON null for an absent
 * property. Reading fills the response builder from whatever keys arrive and skips nulls and
 * unknown names. The list delegates are resolved with parameterized type tokens and cached lazily,
 * so each Financier element goes through whichever Financier adapter the shared Gson resolves.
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

final class AutoValue_MultiFinancierOffersResponse extends $AutoValue_MultiFinancierOffersResponse {
    /**
     * Arguments are positional, in JSON key order: purchaseId, purchaseState, nbfcList,
     * financiers. The two String arguments can be swapped without a compile error.
     */
    public AutoValue_MultiFinancierOffersResponse(String purchaseId, String purchaseState, List<String> nbfcList, List<Financier> financiers) {
        super(purchaseId, purchaseState, nbfcList, financiers);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MultiFinancierOffersResponse> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Each list element type gets its own cache, because List<String> and List<Financier> need
         * different delegates even though both erase to List.
         */
        private volatile TypeAdapter<List<String>> listStringAdapter;
        private volatile TypeAdapter<List<Financier>> listFinancierAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each key follows the same pattern: write the name, then JSON null or the delegate's
         * output. An empty list is written as [], since only null takes the null branch.
         */
        public void write(JsonWriter jsonWriter, MultiFinancierOffersResponse object) throws IOException {
            if(object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("purchaseId");
                if(object.purchaseId() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter<String>) adapter;
                    }

                    adapter.write(jsonWriter, object.purchaseId());
                }

                jsonWriter.name("purchaseState");
                if(object.purchaseState() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter<String>) adapter;
                    }

                    adapter.write(jsonWriter, object.purchaseState());
                }

                jsonWriter.name("nbfcList");
                if(object.nbfcList() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.listStringAdapter;
                    if(adapter == null) {
                        // getParameterized keeps String as the element type, whereas asking for
                        // List.class alone would leave the elements untyped.
                        adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        this.listStringAdapter = (TypeAdapter<List<String>>) adapter;
                    }

                    adapter.write(jsonWriter, object.nbfcList());
                }

                jsonWriter.name("financiers");
                if(object.financiers() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.listFinancierAdapter;
                    if(adapter == null) {
                        // Each element goes through the adapter the shared Gson resolves for
                        // Financier, so the element format is defined there, not here.
                        adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Financier.class));
                        this.listFinancierAdapter = (TypeAdapter<List<Financier>>) adapter;
                    }

                    adapter.write(jsonWriter, object.financiers());
                }

                jsonWriter.endObject();
            }

        }

        /**
         * For example, {"purchaseId":"P1","nbfcList":null,"financiers":[]} sets purchaseId and an
         * empty financiers list, and leaves purchaseState and nbfcList unset on the builder.
         */
        public MultiFinancierOffersResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and mapped to a null response.
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                MultiFinancierOffersResponse.Builder builder = MultiFinancierOffersResponse.builder();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // Null values are consumed without calling a setter, so a null list stays
                    // unset rather than becoming empty.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        TypeAdapter adapter;
                        switch(name) {
                            case "purchaseId":
                                adapter = this.stringAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = (TypeAdapter<String>) adapter;
                                }

                                builder.purchaseId((String)adapter.read(jsonReader));
                                break;
                            case "purchaseState":
                                adapter = this.stringAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = (TypeAdapter<String>) adapter;
                                }

                                builder.purchaseState((String)adapter.read(jsonReader));
                                break;
                            case "nbfcList":
                                adapter = this.listStringAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                    this.listStringAdapter = (TypeAdapter<List<String>>) adapter;
                                }

                                // The unchecked cast is backed by the parameterized token used to
                                // fetch the delegate.
                                builder.nbfcList((List<String>)adapter.read(jsonReader));
                                break;
                            case "financiers":
                                adapter = this.listFinancierAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, Financier.class));
                                    this.listFinancierAdapter = (TypeAdapter<List<Financier>>) adapter;
                                }

                                // A malformed element inside financiers throws from the nested
                                // adapter and aborts this whole read.
                                builder.financiers((List<Financier>)adapter.read(jsonReader));
                                break;
                            default:
                                // Unknown keys are skipped along with their whole value, so extra
                                // fields in the input do not break parsing.
                                jsonReader.skipValue();
                        }
                    }
                }

                // Consumes the closing brace that ended the loop, before building.
                jsonReader.endObject();
                return builder.build();
            }
        }

        /**
         * Fixed label that names the handled type.
         */
        public String toString() {
            return "TypeAdapter(" + "MultiFinancierOffersResponse" + ")";
        }
    }
}
