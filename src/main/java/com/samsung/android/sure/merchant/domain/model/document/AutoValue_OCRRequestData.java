/*
 * Converts OCRRequestData values to and from a JSON object whose keys are docName, doc and
 * docType, each holding a string. The outer class only passes its three values to its parent
 * constructor, and the nested adapter does all the JSON work. write emits the keys in a fixed
 * order. read accepts them in any order, collects the values in a builder and calls build once the
 * object closes. A single String adapter, fetched lazily from the supplied Gson, is shared by all
 * three fields in both directions.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OCRRequestData extends $AutoValue_OCRRequestData {
    /**
     * Arguments come in doc, docName, docType order, which differs from the order write emits keys
     * in, so callers must match this positional order rather than the JSON layout.
     */
    public AutoValue_OCRRequestData(String doc, String docName, String docType) {
        super(doc, docName, docType);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OCRRequestData> {
        private final Gson gson;
        /**
         * Stays null until the first non-null string is written or read. It is volatile so that a
         * lookup stored by one thread is seen by the others. Two threads racing here may both call
         * getAdapter, and each then stores an adapter for String.
         */
        private volatile TypeAdapter<String> string_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OCRRequestData object) throws IOException {
            // A null object becomes a JSON null rather than an empty object, which matches how
            // read turns a JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("docName");
            // A null property still writes its key followed by null. Whether that pair reaches the
            // output depends on the writer's null-serialization setting, which Gson turns off by
            // default.
            if (object.docName() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local makes the null check and the later use
                // see the same reference.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                    }
                    string_adapter.write(jsonWriter, object.docName());
                }
                jsonWriter.name("doc");
                if (object.doc() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }
                    string_adapter.write(jsonWriter, object.doc());
                }
                jsonWriter.name("docType");
                if (object.docType() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> string_adapter = this.string_adapter;
                    if (string_adapter == null) {
                        string_adapter = this.gson.getAdapter(String.class);
                        this.string_adapter = string_adapter;
                    }
                    string_adapter.write(jsonWriter, object.docType());
                }
                jsonWriter.endObject();
            }

        @Override
        @SuppressWarnings("unchecked")
        public OCRRequestData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null OCRRequestData instead of an exception from
            // beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OCRRequestData.Builder builder = OCRRequestData.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, so the builder never receives
                // an explicit null and that property keeps whatever the builder began with. For
                // example, {"doc":null,"docName":"a"} sets only docName.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Records whether the key was recognised so that the value of an unknown key can
                // be discarded below. Without skipValue, the next nextName call would meet a value
                // token and throw.
                boolean isMatched = false;
                switch(_name) {
                    case "docName":
                    {
                        isMatched = true;
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String read = string_adapter.read(jsonReader);
                        builder.docName(read);
                        break;
                    }
                    case "doc":
                    {
                        isMatched = true;
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String read = string_adapter.read(jsonReader);
                        builder.doc(read);
                        break;
                    }
                    case "docType":
                    {
                        isMatched = true;
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        String read = string_adapter.read(jsonReader);
                        builder.docType(read);
                        break;
                    }
                }
                if (!isMatched) {
                    jsonReader.skipValue();
                }
                }
            jsonReader.endObject();
            // Any key that never appeared leaves its builder property unset, so the outcome of
            // build depends on how the builder treats absent values.
            return builder.build();
            }

        @Override
        public String toString() {
            // Fixed label shown when the adapter is printed, for example in logs or error
            // messages.
            return "TypeAdapter(" + "OCRRequestData" + ")";
            }
        }
}
