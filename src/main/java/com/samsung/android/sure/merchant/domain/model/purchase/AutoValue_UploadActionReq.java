/*
 * Serialises UploadActionReq values to JSON objects with four keys (name, uri, kind and action)
 * and parses them back through the nested Gson TypeAdapter. Three properties are enums (NameEnum,
 * KindEnum and ActionEnum) and uri is a String, so the adapter keeps one lazily fetched delegate
 * per type. write emits the keys in a fixed order. read accepts them in any order, ignores null
 * values and unknown keys, and calls the builder's build when the object ends.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UploadActionReq extends $AutoValue_UploadActionReq {

    /**
     * Passes the four values straight to the superclass, which holds them.
     */
    public AutoValue_UploadActionReq(
            final NameEnum name,
            final String uri,
            final KindEnum kind,
            final ActionEnum action) {
        super(name, uri, kind, action);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UploadActionReq> {
        private final Gson gson;
        /**
         * Each cache starts null and is filled from gson the first time its property is written or
         * read. volatile makes the stored reference visible to other threads, and a race only
         * repeats the lookup.
         */
        private volatile TypeAdapter<NameEnum> nameEnumAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<KindEnum> kindEnumAdapter;
        private volatile TypeAdapter<ActionEnum> actionEnumAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UploadActionReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            // A null property takes nullValue instead of the enum adapter. With serializeNulls
            // off, the writer drops the name along with it.
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NameEnum> nameEnumAdapter = this.nameEnumAdapter;
                if (nameEnumAdapter == null) {
                    // The enum's JSON text comes from whatever adapter gson holds for NameEnum.
                    // With Gson's built-in enum handling, that is the constant's name or its
                    // @SerializedName value.
                    nameEnumAdapter = this.gson.getAdapter(UploadActionReq.NameEnum.class);
                    this.nameEnumAdapter = nameEnumAdapter;
                }
                nameEnumAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("uri");
            if (object.uri() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.uri());
            }
            jsonWriter.name("kind");
            if (object.kind() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<KindEnum> kindEnumAdapter = this.kindEnumAdapter;
                if (kindEnumAdapter == null) {
                    kindEnumAdapter = this.gson.getAdapter(UploadActionReq.KindEnum.class);
                    this.kindEnumAdapter = kindEnumAdapter;
                }
                kindEnumAdapter.write(jsonWriter, object.kind());
            }
            jsonWriter.name("action");
            if (object.action() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ActionEnum> actionEnumAdapter = this.actionEnumAdapter;
                if (actionEnumAdapter == null) {
                    actionEnumAdapter = this.gson.getAdapter(UploadActionReq.ActionEnum.class);
                    this.actionEnumAdapter = actionEnumAdapter;
                }
                actionEnumAdapter.write(jsonWriter, object.action());
            }
            jsonWriter.endObject();
        }

        @Override
        public UploadActionReq read(final JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object gives null back. The null token is consumed so
            // the reader stays correctly positioned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final UploadActionReq.Builder builder = UploadActionReq.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Null values are skipped before the switch, so no enum or String adapter ever
                // sees a null token, and that builder property stays unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"uri":"u","kind":null,"foo":[1,2]} calls only builder.uri with "u".
                // kind is ignored as null, and foo is skipped whole.
                switch (nextName) {
                    case "name": {
                        TypeAdapter<NameEnum> nameEnumAdapter = this.nameEnumAdapter;
                        if (nameEnumAdapter == null) {
                            // Reading uses the same cache as writing, so a read can fill a cache
                            // that a later write reuses. With Gson's built-in enum adapter, a
                            // string that matches no constant reads as null, and that null is
                            // passed to builder.name.
                            nameEnumAdapter = this.gson.getAdapter(UploadActionReq.NameEnum.class);
                            this.nameEnumAdapter = nameEnumAdapter;
                        }
                        builder.name(nameEnumAdapter.read(jsonReader));
                        continue;
                    }
                    case "uri": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.uri(stringAdapter.read(jsonReader));
                        continue;
                    }
                    case "kind": {
                        TypeAdapter<KindEnum> kindEnumAdapter = this.kindEnumAdapter;
                        if (kindEnumAdapter == null) {
                            kindEnumAdapter = this.gson.getAdapter(UploadActionReq.KindEnum.class);
                            this.kindEnumAdapter = kindEnumAdapter;
                        }
                        builder.kind(kindEnumAdapter.read(jsonReader));
                        continue;
                    }
                    case "action": {
                        TypeAdapter<ActionEnum> actionEnumAdapter = this.actionEnumAdapter;
                        if (actionEnumAdapter == null) {
                            actionEnumAdapter = this.gson.getAdapter(UploadActionReq.ActionEnum.class);
                            this.actionEnumAdapter = actionEnumAdapter;
                        }
                        builder.action(actionEnumAdapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Keys outside the four known ones are consumed with their whole value, so
                        // extra fields do not stop parsing.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // build sees only the properties that were set. Any checks on unset properties belong
            // to the builder.
            return builder.build();
        }

        @Override
        public String toString() {
            // The label names the value type only, never field contents.
            final StringBuilder sb = new StringBuilder("TypeAdapter(");
            sb.append("UploadActionReq");
            sb.append(")");
            return sb.toString();
        }
    }
}
