/*
 * Converts MultiFinancierInitiateResponse values to and from JSON objects with the string keys
 * purchaseId and purchaseState. The outer class is the concrete subclass whose constructor
 * forwards both values. The nested GsonTypeAdapter reads a JSON object into a
 * MultiFinancierInitiateResponse.Builder and writes an instance back as an object. Reads and
 * writes share one lazily fetched String adapter, taken from the Gson instance passed in at
 * construction.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MultiFinancierInitiateResponse extends $AutoValue_MultiFinancierInitiateResponse {

    /**
     * Passes both values unchanged to the superclass constructor. Neither value is checked here.
     */
    public AutoValue_MultiFinancierInitiateResponse(String purchaseId, String purchaseState) {
        super(purchaseId, purchaseState);
    }

    /**
     * Reads and writes each response as a JSON object. A JSON null on either side maps to a Java
     * null response.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MultiFinancierInitiateResponse> {
        private final com.google.gson.Gson gson;
        /**
         * The String adapter is looked up on first use and shared by both properties. It is
         * volatile so a value set on one thread is seen by others. A race can only make it be
         * looked up more than once, since each use works through its own local copy.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            // Yields the text TypeAdapter(MultiFinancierInitiateResponse).
            return new StringBuilder("TypeAdapter(").append("MultiFinancierInitiateResponse").append(")").toString();
        }
        @Override
        public MultiFinancierInitiateResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object or null at this point makes beginObject fail, so
            // arrays or bare strings are rejected.
            jsonReader.beginObject();
            MultiFinancierInitiateResponse.Builder builder = MultiFinancierInitiateResponse.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, leaving that builder property
                // unset rather than set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"purchaseId":"p1","purchaseState":null,"x":1} sets purchaseId to "p1",
                // skips purchaseState as null, and drops x through skipValue.
                switch (name) {
                    case "purchaseId":
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.purchaseId(string_adapter.read(jsonReader));
                        break;
                    case "purchaseState":
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        builder.purchaseState(string_adapter2.read(jsonReader));
                        break;
                    default:
                        // Unknown keys are skipped with their whole value, so extra fields in the
                        // input do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject must run after the loop consumes every key, or the reader is left inside
            // the object.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, MultiFinancierInitiateResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both keys are always named. A null property is written as nullValue instead of going
            // through the String adapter.
            jsonWriter.beginObject();
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.name("purchaseState");
            if (object.purchaseState() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.purchaseState());
            }
            jsonWriter.endObject();
        }
    }
}
