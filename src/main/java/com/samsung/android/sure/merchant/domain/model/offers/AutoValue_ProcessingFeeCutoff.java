/*
 * Converts ProcessingFeeCutoff values, a loan-amount cutoff paired with a processing fee, to and
 * from JSON objects. Both properties are Float and share one lazily cached Float delegate. write
 * passes JSON null for an absent property. read leaves a property unset on the builder when its
 * key is null or missing, and skips unknown keys.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProcessingFeeCutoff extends $AutoValue_ProcessingFeeCutoff {
    /**
     * Argument order is cutoffLoanAmount, then processingFee. Both are Float, so swapping them
     * compiles but exchanges the values.
     */
    public AutoValue_ProcessingFeeCutoff(Float cutoffLoanAmount, Float processingFee) {
        super(cutoffLoanAmount, processingFee);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProcessingFeeCutoff> {
        private final Gson gson;
        /**
         * A single cache serves both properties; it is filled on the first non-null value and
         * published across threads through volatile.
         */
        private volatile TypeAdapter<Float> floatAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Example: a cutoff of 50000 with no fee writes "cutoffLoanAmount":50000.0 plus a
         * processingFee/null pair. That null pair is dropped when the writer's serializeNulls
         * setting is off.
         */
        public void write(JsonWriter jsonWriter, ProcessingFeeCutoff object) throws IOException {
            if(object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("cutoffLoanAmount");
                if(object.cutoffLoanAmount() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.floatAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Float.class);
                        this.floatAdapter = (TypeAdapter<Float>) adapter;
                    }

                    // Values are Float, so amounts above 2^24 lose whole units; for example,
                    // 16777217 is held as 16777216.
                    adapter.write(jsonWriter, object.cutoffLoanAmount());
                }

                jsonWriter.name("processingFee");
                if(object.processingFee() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.floatAdapter;
                    if(adapter == null) {
                        adapter = this.gson.getAdapter(Float.class);
                        this.floatAdapter = (TypeAdapter<Float>) adapter;
                    }

                    adapter.write(jsonWriter, object.processingFee());
                }

                jsonWriter.endObject();
            }

        }

        /**
         * Reads one object into the builder. Keys may come in either order, and a repeated key
         * overwrites the earlier value through a second setter call.
         */
        public ProcessingFeeCutoff read(JsonReader jsonReader) throws IOException {
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                ProcessingFeeCutoff.Builder builder = ProcessingFeeCutoff.builder();

                while(jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // Explicit nulls are consumed and ignored, the same as an absent key.
                    if(jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        TypeAdapter adapter;
                        switch(name) {
                            case "cutoffLoanAmount":
                                adapter = this.floatAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Float.class);
                                    this.floatAdapter = (TypeAdapter<Float>) adapter;
                                }

                                // A non-numeric string such as "abc" in place of a number makes
                                // the Float delegate throw, which aborts the read.
                                builder.cutoffLoanAmount((Float)adapter.read(jsonReader));
                                break;
                            case "processingFee":
                                adapter = this.floatAdapter;
                                if(adapter == null) {
                                    adapter = this.gson.getAdapter(Float.class);
                                    this.floatAdapter = (TypeAdapter<Float>) adapter;
                                }

                                builder.processingFee((Float)adapter.read(jsonReader));
                                break;
                            default:
                                // Unrecognised keys are skipped together with their values.
                                jsonReader.skipValue();
                        }
                    }
                }

                // The closing brace must be consumed before build, so the reader ends past this
                // object.
                jsonReader.endObject();
                return builder.build();
            }
        }

        /**
         * Fixed label that names the handled type.
         */
        public String toString() {
            return "TypeAdapter(" + "ProcessingFeeCutoff" + ")";
        }
    }
}
