/*
 * Maps Financier values to and from JSON objects through Gson's streaming reader and writer. write
 * names all nine keys in a fixed order and passes JSON null for an absent property; the writer
 * keeps or drops that pair according to its serializeNulls setting. read fills a Financier builder
 * key by key and ignores null values and unknown keys. Per-type delegate adapters for String,
 * Boolean, Loan and Integer are fetched from the shared Gson on first need and cached in volatile
 * fields, so repeated calls reuse them. The concrete subclass only forwards its nine constructor
 * arguments to the parent.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Financier extends $AutoValue_Financier {
    /**
     * Arguments are positional and follow the JSON key order, so loan comes fifth here even though
     * Financier declares it second. Swapping two arguments of the same type, such as isEligible
     * and isKycRequired, still compiles but silently exchanges their values.
     */
    public AutoValue_Financier(String nbfcTag, Boolean hasPreApprovedOffer, Boolean isEligible, Boolean isApprovalLimitLow, Loan loan, Integer priority, Boolean isKycRequired, Boolean isMandateRequired, String eligibiltyRejection) {
        super(nbfcTag, hasPreApprovedOffer, isEligible, isApprovalLimitLow, loan, priority, isKycRequired, isMandateRequired, eligibiltyRejection);
    }

    /**
     * Holds only the Gson instance and lazily resolved delegates, so one adapter can be reused
     * across many reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Financier> {
        private final Gson gson;
        /**
         * Each delegate cache starts null and is filled on first use. volatile makes a filled
         * reference visible to other threads. If two threads race, both look the adapter up and
         * one write wins.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * One Boolean delegate serves all five flags: hasPreApprovedOffer, isEligible,
         * isApprovalLimitLow, isKycRequired and isMandateRequired.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Loan> loanAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Every branch below follows one pattern: write the key, then write either JSON null or
         * the value through the cached delegate. A Financier with only nbfcTag "A" set writes "A"
         * followed by eight name/null pairs. JsonWriter drops those null pairs when its
         * serializeNulls setting is off, leaving just {"nbfcTag":"A"}.
         */
        public void write(JsonWriter jsonWriter, Financier object) throws IOException {
            // A null Financier becomes a bare JSON null, which mirrors the first check in read.
            if(object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("nbfcTag");
                // The null test comes before the delegate lookup, so an all-null Financier never
                // resolves any delegate.
                if(object.nbfcTag() == null) {
                    jsonWriter.nullValue();
                } else {
                    // The raw TypeAdapter type lets one local hold whichever delegate is cached.
                    // The cast on store is unchecked, but it matches the Class passed to
                    // getAdapter.
                    TypeAdapter adapter = this.stringAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter<String>) adapter;
                    }

                    adapter.write(jsonWriter, object.nbfcTag());
                }

                jsonWriter.name("hasPreApprovedOffer");
                if(object.hasPreApprovedOffer() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.booleanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                    }

                    adapter.write(jsonWriter, object.hasPreApprovedOffer());
                }

                jsonWriter.name("isEligible");
                if(object.isEligible() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.booleanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                    }

                    adapter.write(jsonWriter, object.isEligible());
                }

                jsonWriter.name("isApprovalLimitLow");
                if(object.isApprovalLimitLow() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.booleanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                    }

                    adapter.write(jsonWriter, object.isApprovalLimitLow());
                }

                // Loan is serialized by whatever adapter the shared Gson resolves for Loan, so its
                // nested JSON shape is decided outside this class.
                jsonWriter.name("loan");
                if(object.loan() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.loanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Loan.class);
                        this.loanAdapter = (TypeAdapter<Loan>) adapter;
                    }

                    adapter.write(jsonWriter, object.loan());
                }

                // priority goes through Gson's Integer adapter, so it is written as a JSON number.
                jsonWriter.name("priority");
                if(object.priority() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.integerAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = (TypeAdapter<Integer>) adapter;
                    }

                    adapter.write(jsonWriter, object.priority());
                }

                jsonWriter.name("isKycRequired");
                if(object.isKycRequired() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.booleanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                    }

                    adapter.write(jsonWriter, object.isKycRequired());
                }

                jsonWriter.name("isMandateRequired");
                if(object.isMandateRequired() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.booleanAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                    }

                    adapter.write(jsonWriter, object.isMandateRequired());
                }

                jsonWriter.name("eligibiltyRejection");
                if(object.eligibiltyRejection() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter<String>) adapter;
                    }

                    adapter.write(jsonWriter, object.eligibiltyRejection());
                }

                // Closes the object opened above; a delegate that throws partway through leaves
                // the writer with an unclosed object.
                jsonWriter.endObject();
            }

        }

        /**
         * Reads one JSON object into a builder and returns build(), and keys may arrive in any
         * order. For example, {"priority":2,"extra":[1],"loan":null,"nbfcTag":"A"} sets priority 2
         * and nbfcTag "A", skips extra, and never calls loan().
         */
        public Financier read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null Financier, after consuming the token so the
            // reader stays positioned for the caller.
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                // beginObject throws if the next token is not an object, for example a JSON array
                // or a string.
                jsonReader.beginObject();
                Financier.Builder builder = Financier.builder();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // An explicit null value is consumed without touching the builder, so a null
                    // value and an absent key end up the same.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        TypeAdapter adapter;
                        // Keys match exactly and case-sensitively. A key repeated in the input
                        // calls its setter again with the later value.
                        switch(name) {
                            case "nbfcTag":
                                adapter = this.stringAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = (TypeAdapter<String>) adapter;
                                }

                                // The cast restores the static type that the raw adapter lost; it
                                // holds because the delegate was fetched for String.
                                builder.nbfcTag((String)adapter.read(jsonReader));
                                break;
                            case "hasPreApprovedOffer":
                                adapter = this.booleanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                                }

                                builder.hasPreApprovedOffer((Boolean)adapter.read(jsonReader));
                                break;
                            case "isEligible":
                                adapter = this.booleanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                                }

                                builder.isEligible((Boolean)adapter.read(jsonReader));
                                break;
                            case "isApprovalLimitLow":
                                adapter = this.booleanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                                }

                                builder.isApprovalLimitLow((Boolean)adapter.read(jsonReader));
                                break;
                            case "loan":
                                adapter = this.loanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Loan.class);
                                    this.loanAdapter = (TypeAdapter<Loan>) adapter;
                                }

                                builder.loan((Loan)adapter.read(jsonReader));
                                break;
                            case "priority":
                                adapter = this.integerAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Integer.class);
                                    this.integerAdapter = (TypeAdapter<Integer>) adapter;
                                }

                                // A non-integral number such as 2.5 makes the Integer delegate
                                // throw, which aborts the whole read rather than just this key.
                                builder.priority((Integer)adapter.read(jsonReader));
                                break;
                            case "isKycRequired":
                                adapter = this.booleanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                                }

                                builder.isKycRequired((Boolean)adapter.read(jsonReader));
                                break;
                            case "isMandateRequired":
                                adapter = this.booleanAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = (TypeAdapter<Boolean>) adapter;
                                }

                                builder.isMandateRequired((Boolean)adapter.read(jsonReader));
                                break;
                            case "eligibiltyRejection":
                                adapter = this.stringAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = (TypeAdapter<String>) adapter;
                                }

                                builder.eligibiltyRejection((String)adapter.read(jsonReader));
                                break;
                            // Unrecognised keys, including misspellings or case variants of known
                            // ones, are skipped with their whole value, nested arrays or objects
                            // included.
                            default:
                                jsonReader.skipValue();
                        }
                    }
                }

                // endObject must follow the loop, because hasNext turns false at the closing brace
                // and that brace still has to be consumed.
                jsonReader.endObject();
                // build runs only after the closing brace is consumed, so if it throws, the reader
                // is already past this object.
                return builder.build();
            }
        }

        /**
         * Fixed label for logs and debugging that names the value type instead of printing the
         * Gson instance.
         */
        public String toString() {
            return "TypeAdapter(" + "Financier" + ")";
        }
    }
}
