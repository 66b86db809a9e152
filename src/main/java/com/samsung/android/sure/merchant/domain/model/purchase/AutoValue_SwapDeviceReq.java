/*
 * Converts SwapDeviceReq values to and from JSON objects with five keys (oldImei, newImei, reason,
 * token and retry) through the Gson TypeAdapter nested in this subclass of
 * $AutoValue_SwapDeviceReq. Writing walks the accessors in a fixed order and hands each non-null
 * value to a delegate adapter. Reading feeds each matching key into a SwapDeviceReq builder and
 * builds once the object closes. Both directions share two delegate adapters fetched on first use:
 * one for the four String properties and one for the Boolean.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class. All property state lives in the superclass, and this class adds only the
 * JSON adapter.
 */
final class AutoValue_SwapDeviceReq extends $AutoValue_SwapDeviceReq {

    /**
     * Forwards the five values to the superclass in parameter order. This constructor does no
     * checks of its own.
     */
    public AutoValue_SwapDeviceReq(
            final String oldImei,
            final String newImei,
            final String reason,
            final String token,
            final Boolean retry) {
        super(oldImei, newImei, reason, token, retry);
    }

    /**
     * Holds no per-document state, so one instance can serve many reads and writes. Its only
     * mutable state is the two cached delegates.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SwapDeviceReq> {
        private final Gson gson;
        /**
         * Fetched from gson on first use and then reused. The field is volatile so a reference
         * stored by one thread is seen by others. A race on first use fetches twice and the last
         * store wins; both fetches come from the same Gson for the same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SwapDeviceReq object) throws IOException {
            // A null request becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are emitted in this order every time. For a null property nullValue is called,
            // and whether the key then appears as null or is dropped with it depends on the
            // writer's serializeNulls setting.
            jsonWriter.name("oldImei");
            if (object.oldImei() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local so that the null check and the write
                // use the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.oldImei());
            }
            jsonWriter.name("newImei");
            if (object.newImei() == null) {
                jsonWriter.nullValue();
            } else {
                // Uses the same cache as oldImei. All four String properties share one adapter, so
                // whichever is written first fills it.
                TypeAdapter<String> stringAdapter0 = this.stringAdapter;
                if (stringAdapter0 == null) {
                    stringAdapter0 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter0;
                }
                stringAdapter0.write(jsonWriter, object.newImei());
            }
            jsonWriter.name("reason");
            if (object.reason() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                if (stringAdapter1 == null) {
                    stringAdapter1 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter1;
                }
                stringAdapter1.write(jsonWriter, object.reason());
            }
            jsonWriter.name("token");
            if (object.token() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.token());
            }
            jsonWriter.name("retry");
            if (object.retry() == null) {
                jsonWriter.nullValue();
            } else {
                // Boolean is boxed, so null is a third state, handled by the branch above. true
                // and false go through the Boolean adapter that gson supplies.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.retry());
            }
            jsonWriter.endObject();
        }

        @Override
        public SwapDeviceReq read(final JsonReader jsonReader) throws IOException {
            // Peeks before beginObject, so a top-level JSON null yields a null request instead of
            // an exception from beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The builder collects properties in whatever order the keys arrive. A missing key
            // leaves its property unset.
            final SwapDeviceReq.Builder builder = SwapDeviceReq.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A key whose value is JSON null is consumed and ignored, so {"reason":null}
                // behaves as if reason were absent. The builder is not told anything for that key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, its setter runs again with the later value. Example:
                // {"oldImei":"a","extra":5,"retry":true} sets oldImei to "a" and retry to true,
                // while extra falls to the default branch.
                switch (nextName) {
                    case "oldImei": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.oldImei(stringAdapter.read(jsonReader));
                        continue;
                    }
                    case "newImei": {
                        TypeAdapter<String> stringAdapter0 = this.stringAdapter;
                        if (stringAdapter0 == null) {
                            stringAdapter0 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter0;
                        }
                        builder.newImei(stringAdapter0.read(jsonReader));
                        continue;
                    }
                    case "reason": {
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter1;
                        }
                        builder.reason(stringAdapter1.read(jsonReader));
                        continue;
                    }
                    case "token": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        builder.token(stringAdapter2.read(jsonReader));
                        continue;
                    }
                    case "retry": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.retry(booleanAdapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // skipValue consumes a whole value, including a nested object or array, so
                        // unknown keys of any shape pass without error.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Consumes the closing brace. build runs only after the whole object has been read.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            // Produces the fixed label TypeAdapter(SwapDeviceReq), which never includes field
            // values.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("SwapDeviceReq");
            sb.append(")");
            return sb.toString();
        }
    }
}
