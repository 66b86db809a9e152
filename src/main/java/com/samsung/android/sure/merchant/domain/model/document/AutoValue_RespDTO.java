/*
 * Converts RespDTO, the docanalyzer response envelope, to and from JSON with Gson. Its keys are
 * status, code, data and message. The nested data object is handled by whatever adapter the same
 * Gson instance returns for DocAnalyzerResEntityValueInner. Reading maps known keys to builder
 * setters, ignores nulls and skips anything else. Adapters are fetched lazily and cached in
 * volatile fields shared by write and read.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RespDTO extends $AutoValue_RespDTO {

    public static final class GsonTypeAdapter extends TypeAdapter<RespDTO> {
        /**
         * Resolved through gson.getAdapter, so the nested object uses whichever adapter that Gson
         * instance has registered for the type.
         */
        private volatile TypeAdapter<DocAnalyzerResEntityValueInner> docAnalyzerResEntityValueInnerAdapter;
        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, RespDTO model) throws IOException {
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("status");
            if (model.status() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(out, model.status());
            }
            out.name("code");
            if (model.code() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter2;
                }
                typeAdapter2.write(out, model.code());
            }
            out.name("data");
            if (model.data() == null) {
                out.nullValue();
            } else {
                TypeAdapter<DocAnalyzerResEntityValueInner> typeAdapter3 = this.docAnalyzerResEntityValueInnerAdapter;
                if (typeAdapter3 == null) {
                    // Fetching from gson here lets the nested type keep its own mapping instead of
                    // duplicating it in this class.
                    typeAdapter3 = this.gson.getAdapter(DocAnalyzerResEntityValueInner.class);
                    this.docAnalyzerResEntityValueInnerAdapter = typeAdapter3;
                }
                typeAdapter3.write(out, model.data());
            }
            out.name("message");
            if (model.message() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter4;
                }
                typeAdapter4.write(out, model.message());
            }
            out.endObject();
        }

        @Override
        public RespDTO read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            RespDTO.Builder builder = RespDTO.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null, for example "data": null, leaves the field unset instead of
                // calling the setter.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // The indices differ from the write order: "data" is 0 and "code" is 1. Only
                    // agreement with the if-chain matters. For example,
                    // {"status":"ok","code":200,"x":1} sets status through c = 2 and code through
                    // c = 1, then skips "x".
                    char c = 65535;
                    switch (name) {
                        case "code":
                            c = 1;
                            break;
                        case "data":
                            c = 0;
                            break;
                        case "status":
                            c = 2;
                            break;
                        case "message":
                            c = 3;
                            break;
                    }
                    if (c == 0) {
                        TypeAdapter<DocAnalyzerResEntityValueInner> typeAdapter = this.docAnalyzerResEntityValueInnerAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(DocAnalyzerResEntityValueInner.class);
                            this.docAnalyzerResEntityValueInnerAdapter = typeAdapter;
                        }
                        builder.data(typeAdapter.read(in));
                    } else if (c == 1) {
                        TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = typeAdapter2;
                        }
                        // A non-integer number under "code" makes Gson's Integer adapter throw,
                        // which aborts the whole read.
                        builder.code(typeAdapter2.read(in));
                    } else if (c == 2) {
                        TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter3;
                        }
                        builder.status(typeAdapter3.read(in));
                    } else if (c != 3) {
                        in.skipValue();
                    } else {
                        TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter4;
                        }
                        builder.message(typeAdapter4.read(in));
                    }
                }
            }
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(RespDTO)";
        }
    }

    /**
     * Passes status, code, data and message positionally to the superclass.
     */
    public AutoValue_RespDTO(String status, Integer code, DocAnalyzerResEntityValueInner data, String message) {
        super(status, code, data, message);
    }
}
