/*
 * Converts LoanAgreementRes values to and from JSON objects with the keys purchaseId, data,
 * dataType and results. The final class only forwards its constructor arguments to its superclass,
 * and the nested adapter does all the JSON work. Writing emits the properties in that fixed order
 * and passes null ones to the writer as nulls. Reading feeds each recognised non-null key into a
 * LoanAgreementRes builder and skips everything else. Child adapters for String, DataTypeEnum and
 * List<Content> are fetched from the supplied Gson on first use and cached in fields.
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

final class AutoValue_LoanAgreementRes extends $AutoValue_LoanAgreementRes {

    /**
     * Passes all four properties unchanged to the superclass, in the same order as its parameters.
     */
    public AutoValue_LoanAgreementRes(String purchaseId, String data, DataTypeEnum dataType, List<Content> results) {
        super(purchaseId, data, dataType, results);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LoanAgreementRes> {
        /**
         * Kept only to resolve child adapters lazily, so constructing this adapter performs no
         * lookups.
         */
        private final Gson gson;
        /**
         * Each cache is null until a value of its type is first written or read. Volatile makes an
         * adapter stored by one thread visible to others. If two threads race, both just store an
         * adapter obtained from the same Gson.
         */
        private volatile TypeAdapter<DataTypeEnum> dataTypeEnum_adapter;
        private volatile TypeAdapter<List<Content>> list__content_adapter;
        private volatile TypeAdapter<String> string_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, LoanAgreementRes object) throws IOException {
            // A null response becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name is given to the writer before the null check, so a null property goes out
            // through nullValue(). The JsonWriter's serializeNulls setting then decides whether
            // the key appears at all.
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the call use
                // the same reference even if another thread stores into the field meanwhile.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the string_adapter field with purchaseId, so one Gson lookup serves both
                // String properties.
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.data());
            }
            jsonWriter.name("dataType");
            if (object.dataType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DataTypeEnum> dataTypeEnum_adapter = this.dataTypeEnum_adapter;
                if (dataTypeEnum_adapter == null) {
                    dataTypeEnum_adapter = this.gson.getAdapter(DataTypeEnum.class);
                    this.dataTypeEnum_adapter = dataTypeEnum_adapter;
                }
                dataTypeEnum_adapter.write(jsonWriter, object.dataType());
            }
            jsonWriter.name("results");
            if (object.results() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Content>> list__content_adapter = this.list__content_adapter;
                if (list__content_adapter == null) {
                    // getParameterized builds the List<Content> type so Gson can resolve an
                    // adapter that knows the element type. getAdapter returns a wildcard-typed
                    // adapter, hence the unchecked cast.
                    list__content_adapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                    this.list__content_adapter = list__content_adapter;
                }
                list__content_adapter.write(jsonWriter, object.results());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public LoanAgreementRes read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and yields null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the next token is not an object start, for example when the input is a
            // top-level array.
            jsonReader.beginObject();
            LoanAgreementRes.Builder builder = LoanAgreementRes.builder();
            String nextName;
            while (jsonReader.hasNext()) {
                nextName = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, so that builder property is
                // never set; {"data":null} leaves data untouched.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                } else {
                    // Keys match case-sensitively. If a key repeats, its later value is the last
                    // one handed to the builder.
                    switch (nextName) {
                        case "purchaseId":
                            // string_adapter is declared in this first case and reassigned in the
                            // data case, because all cases share one switch scope. Moving or
                            // removing this case means the declaration must move with it.
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.purchaseId(string_adapter.read(jsonReader));
                            continue;
                        case "data":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.data(string_adapter.read(jsonReader));
                            continue;
                        case "dataType":
                            TypeAdapter<DataTypeEnum> dataTypeEnum_adapter = this.dataTypeEnum_adapter;
                            if (dataTypeEnum_adapter == null) {
                                dataTypeEnum_adapter = this.gson.getAdapter(DataTypeEnum.class);
                                this.dataTypeEnum_adapter = dataTypeEnum_adapter;
                            }
                            builder.dataType(dataTypeEnum_adapter.read(jsonReader));
                            continue;
                        case "results":
                            TypeAdapter<List<Content>> list__content_adapter = this.list__content_adapter;
                            if (list__content_adapter == null) {
                                list__content_adapter = (TypeAdapter<List<Content>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                                this.list__content_adapter = list__content_adapter;
                            }
                            builder.results(list__content_adapter.read(jsonReader));
                            continue;
                        // An unknown key's value is consumed whole, including nested objects or
                        // arrays, so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
            }
            // Consumes the closing brace, which leaves the reader just after this object so an
            // enclosing reader can continue with the next token.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            // Yields the text TypeAdapter(LoanAgreementRes).
            return "TypeAdapter(" + "LoanAgreementRes" + ")";
        }
    }

}
