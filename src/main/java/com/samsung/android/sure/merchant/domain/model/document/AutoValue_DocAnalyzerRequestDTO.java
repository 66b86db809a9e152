/*
 * Converts DocAnalyzerRequestDTO to and from JSON with Gson. The nested GsonTypeAdapter writes the
 * DTO's eight string fields as one JSON object under fixed key names. When reading, it matches
 * each key to a builder setter, ignores null values and skips unknown keys before building the
 * DTO. It shares one String adapter across every field, fetched lazily from the Gson instance it
 * was created with. The outer class only forwards its constructor values to the generated
 * superclass.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DocAnalyzerRequestDTO extends $AutoValue_DocAnalyzerRequestDTO {

    /**
     * Streaming Gson adapter for the request DTO. DocAnalyzerRequestDTO.typeAdapter hands out an
     * instance that is bound to the given Gson.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DocAnalyzerRequestDTO> {
        private final Gson gson;
        /**
         * Fetched from Gson on first use and then reused. The field is volatile so other threads
         * see the stored value; if two threads both find it null, each fetches one and either
         * result is kept.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, DocAnalyzerRequestDTO model) throws IOException {
            if (model == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // These key strings are the wire names; changing one here without the same change in
            // read breaks round trips.
            out.name("docName");
            if (model.docName() == null) {
                out.nullValue();
            } else {
                // The same lazy fetch is repeated before every field, so whichever field is
                // written first is the one that loads the adapter.
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(out, model.docName());
            }
            out.name("doc");
            if (model.doc() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter2;
                }
                typeAdapter2.write(out, model.doc());
            }
            out.name("docType");
            if (model.docType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(out, model.docType());
            }
            out.name("userInputAddress");
            if (model.userInputAddress() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter4;
                }
                typeAdapter4.write(out, model.userInputAddress());
            }
            out.name("leadId");
            if (model.leadId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter5 = this.stringAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter5;
                }
                typeAdapter5.write(out, model.leadId());
            }
            out.name("nbfcType");
            if (model.nbfcType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter6;
                }
                typeAdapter6.write(out, model.nbfcType());
            }
            out.name("userInputFirstName");
            if (model.userInputFirstName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter7 = this.stringAdapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter7;
                }
                typeAdapter7.write(out, model.userInputFirstName());
            }
            out.name("userInputLastName");
            if (model.userInputLastName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter8 = this.stringAdapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter8;
                }
                typeAdapter8.write(out, model.userInputLastName());
            }
            out.endObject();
        }

        @Override
        public DocAnalyzerRequestDTO read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            DocAnalyzerRequestDTO.Builder builder = DocAnalyzerRequestDTO.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and the field is left unset on the builder rather than
                // set to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // 65535 is a sentinel that no case assigns, meaning "unknown key". The switch
                    // maps each known name to an index that the if-chain below turns into a setter
                    // call. For example, {"doc":"x","extra":1} sets c = 1 for "doc", which calls
                    // builder.doc("x"). For "extra", c stays 65535 and the value is skipped.
                    char c = 65535;
                    // The index numbers follow no key order; they only have to agree with the
                    // if-chain below.
                    switch (name) {
                        case "docName":
                            c = 0;
                            break;
                        case "userInputLastName":
                            c = 7;
                            break;
                        case "userInputAddress":
                            c = 3;
                            break;
                        case "userInputFirstName":
                            c = 6;
                            break;
                        case "doc":
                            c = 1;
                            break;
                        case "docType":
                            c = 2;
                            break;
                        case "leadId":
                            c = 4;
                            break;
                        case "nbfcType":
                            c = 5;
                            break;
                    }
                    if (c == 0) {
                        TypeAdapter<String> typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        builder.docName(typeAdapter.read(in));
                    } else if (c == 1) {
                        TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter2;
                        }
                        builder.doc(typeAdapter2.read(in));
                    } else if (c == 2) {
                        TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                        if (typeAdapter3 == null) {
                            typeAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter3;
                        }
                        builder.docType(typeAdapter3.read(in));
                    } else if (c == 3) {
                        TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                        if (typeAdapter4 == null) {
                            typeAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter4;
                        }
                        builder.userInputAddress(typeAdapter4.read(in));
                    } else if (c == 4) {
                        TypeAdapter<String> typeAdapter5 = this.stringAdapter;
                        if (typeAdapter5 == null) {
                            typeAdapter5 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter5;
                        }
                        builder.leadId(typeAdapter5.read(in));
                    } else if (c == 5) {
                        TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                        if (typeAdapter6 == null) {
                            typeAdapter6 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter6;
                        }
                        builder.nbfcType(typeAdapter6.read(in));
                    } else if (c == 6) {
                        TypeAdapter<String> typeAdapter7 = this.stringAdapter;
                        if (typeAdapter7 == null) {
                            typeAdapter7 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter7;
                        }
                        builder.userInputFirstName(typeAdapter7.read(in));
                    } else if (c != 7) {
                        // skipValue consumes the whole value, including nested objects or arrays,
                        // so the reader stays positioned on the next key.
                        in.skipValue();
                    } else {
                        TypeAdapter<String> typeAdapter8 = this.stringAdapter;
                        if (typeAdapter8 == null) {
                            typeAdapter8 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter8;
                        }
                        builder.userInputLastName(typeAdapter8.read(in));
                    }
                }
            }
            in.endObject();
            // Fields whose keys never appeared, or whose value was null, are left as the builder
            // had them.
            return builder.build();
        }

        @Override
        public String toString() {
            // Fixed label that identifies this adapter, for example in debug output.
            return "TypeAdapter(DocAnalyzerRequestDTO)";
        }
    }

    /**
     * Passes the eight values positionally to the superclass; the argument order must match its
     * constructor exactly.
     */
    public AutoValue_DocAnalyzerRequestDTO(String docName, String doc, String docType, String userInputAddress,
            String leadId, String nbfcType, String userInputFirstName, String userInputLastName) {
        super(docName, doc, docType, userInputAddress, leadId, nbfcType, userInputFirstName, userInputLastName);
    }
}
