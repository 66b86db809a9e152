/*
 * Converts OCRResponse values to and from a JSON object with the keys status and message
 * (strings), code (an integer) and data (a nested object). The nested adapter keeps one lazily
 * fetched Gson adapter per property type, so status and message share the String adapter, while
 * data is handed to whatever adapter the Gson instance resolves for OCRResponseData. write emits
 * status, code, data and message in that fixed order. read accepts the keys in any order, ignores
 * unknown ones and fills a builder that is built after the closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OCRResponse extends $AutoValue_OCRResponse {
    /**
     * Positional arguments follow status, code, data, message. code is a boxed Integer, so it can
     * be absent instead of defaulting to zero.
     */
    public AutoValue_OCRResponse(String status, Integer code, OCRResponseData data, String message) {
        super(status, code, data, message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OCRResponse> {
        private final Gson gson;
        /**
         * Each cached adapter stays null until its type is first needed. They are volatile so that
         * a stored lookup is visible across threads, and a race costs at most a repeated
         * getAdapter call.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;
        /**
         * Resolved through gson.getAdapter, so the nested data object is handled by whatever
         * adapter the Gson instance holds for OCRResponseData, such as the one
         * OCRResponseData.typeAdapter returns when that is the one registered.
         */
        private volatile TypeAdapter<OCRResponseData> oCRResponseData_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OCRResponse object) throws IOException {
            // A null object is written as a JSON null rather than an empty object, which mirrors
            // read's handling of a top-level null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                    }
                    string_adapter.write(jsonWriter, object.status());
                }
                jsonWriter.name("code");
                // A null code is written as JSON null rather than 0, which keeps a missing code
                // distinct from a zero code.
                if (object.code() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                    if (integer_adapter == null) {
                        integer_adapter = this.gson.getAdapter(Integer.class);
                        this.integer_adapter = integer_adapter;
                    }
                    // The Integer adapter writes a bare JSON number, so a code of 200 appears as
                    // 200 with no quotes.
                    integer_adapter.write(jsonWriter, object.code());
                }
                jsonWriter.name("data");
                if (object.data() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<OCRResponseData> oCRResponseData_adapter = this.oCRResponseData_adapter;
                    if (oCRResponseData_adapter == null) {
                        oCRResponseData_adapter = this.gson.getAdapter(OCRResponseData.class);
                        this.oCRResponseData_adapter = oCRResponseData_adapter;
                    }
                    // Writing recurses into the nested object, so the whole data subtree is
                    // emitted inside this object before the message key.
                    oCRResponseData_adapter.write(jsonWriter, object.data());
                }
                jsonWriter.name("message");
                if (object.message() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }
                    string_adapter.write(jsonWriter, object.message());
                }
                jsonWriter.endObject();
            }

        @Override
        @SuppressWarnings("unchecked")
        public OCRResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null OCRResponse instead of an exception from
            // beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OCRResponse.Builder builder = OCRResponse.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so a response such as
                // {"status":"ok","data":null} leaves data unset in the builder, and no setter is
                // ever called with an explicit null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                boolean isMatched = false;
                switch(_name) {
                    case "status":
                    {
                        isMatched = true;
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String read = string_adapter.read(jsonReader);
                        builder.status(read);
                        break;
                    }
                    case "code":
                    {
                        isMatched = true;
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            // A value that is not a whole number, such as 2.5 or "abc", makes this
                            // read throw, which abandons the whole response.
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        Integer read = integer_adapter.read(jsonReader);
                        builder.code(read);
                        break;
                    }
                    case "data":
                    {
                        isMatched = true;
                        TypeAdapter<OCRResponseData> oCRResponseData_adapter = this.oCRResponseData_adapter;
                        if (oCRResponseData_adapter == null) {
                            oCRResponseData_adapter = this.gson.getAdapter(OCRResponseData.class);
                            this.oCRResponseData_adapter = oCRResponseData_adapter;
                        }
                        // Reading recurses into the nested object. A failure there propagates out
                        // of this method, and no OCRResponse is built.
                        OCRResponseData read = oCRResponseData_adapter.read(jsonReader);
                        builder.data(read);
                        break;
                    }
                    case "message":
                    {
                        isMatched = true;
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String read = string_adapter.read(jsonReader);
                        builder.message(read);
                        break;
                    }
                }
                // The value of an unrecognised key is discarded so that the reader stays
                // positioned on the next name. For example, an extra "timestamp" key is ignored.
                if (!isMatched) {
                    jsonReader.skipValue();
                }
                }
            jsonReader.endObject();
            // Runs only after every key up to the closing brace has been consumed. Properties
            // whose keys were missing or null are left to the builder's defaults.
            return builder.build();
            }

        @Override
        public String toString() {
            // Fixed label shown when the adapter is printed.
            return "TypeAdapter(" + "OCRResponse" + ")";
            }
        }
}
