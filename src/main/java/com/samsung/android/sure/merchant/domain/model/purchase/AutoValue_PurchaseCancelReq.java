/*
 * Converts PurchaseCancelReq values to and from JSON with Gson; the values are two strings
 * (reason, reasonText), a Boolean skipRepeatCL and a PurchaseRequestedState state. The nested
 * adapter's write emits all four keys in that fixed order, with explicit nulls. Its read accepts
 * the keys in any order, drops null values and unknown keys, and assembles the result through
 * PurchaseCancelReq.builder(). There is one delegate adapter per distinct value type, three in
 * all; each is looked up from the supplied Gson on first use and cached in a volatile field that
 * both directions share.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_PurchaseCancelReq extends $AutoValue_PurchaseCancelReq {
    /**
     * Parameters go to the superclass in the same order; reason and reasonText share a type, so
     * swapping them would compile unnoticed.
     */
    public AutoValue_PurchaseCancelReq(
            final String reason,
            final String reasonText,
            final Boolean skipRepeatCL,
            final PurchaseRequestedState state) {
        super(reason, reasonText, skipRepeatCL, state);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchaseCancelReq> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * The state delegate is whatever the supplied Gson resolves for PurchaseRequestedState, so
         * any adapter registered for that type there governs the JSON form of state.
         */
        private volatile TypeAdapter<PurchaseRequestedState> purchaseRequestedStateAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PurchaseCancelReq object)
                throws IOException {
            // A null request serialises as JSON null, not as an object with null members.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("reason");
            // Null members are still named, giving output like
            // {"reason":"R","reasonText":null,"skipRepeatCL":true,"state":...}, subject to the
            // writer's serializeNulls setting.
            if (object.reason() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.reason());
            }
            jsonWriter.name("reasonText");
            if (object.reasonText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.reasonText());
            }
            jsonWriter.name("skipRepeatCL");
            if (object.skipRepeatCL() == null) {
                jsonWriter.nullValue();
            } else {
                // The boxed Boolean goes through Gson's Boolean adapter, so a present value is
                // written as a JSON true or false literal.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.skipRepeatCL());
            }
            jsonWriter.name("state");
            if (object.state() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PurchaseRequestedState> purchaseRequestedStateAdapter =
                        this.purchaseRequestedStateAdapter;
                if (purchaseRequestedStateAdapter == null) {
                    // Lookup happens only once per adapter instance; later writes and reads of
                    // state reuse the cached delegate.
                    purchaseRequestedStateAdapter =
                            this.gson.getAdapter(PurchaseRequestedState.class);
                    this.purchaseRequestedStateAdapter = purchaseRequestedStateAdapter;
                }
                purchaseRequestedStateAdapter.write(jsonWriter, object.state());
            }
            jsonWriter.endObject();
        }

        @Override
        public PurchaseCancelReq read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than null or an object start makes beginObject throw, so a bare
            // string or array is rejected.
            jsonReader.beginObject();
            final PurchaseCancelReq.Builder builder = PurchaseCancelReq.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values skip the setter, so {"skipRepeatCL":null} leaves that builder
                // property untouched, exactly as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                case "reason":
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    builder.reason(stringAdapter.read(jsonReader));
                    continue;
                case "reasonText":
                    TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                    if (stringAdapter1 == null) {
                        stringAdapter1 = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter1;
                    }
                    builder.reasonText(stringAdapter1.read(jsonReader));
                    continue;
                case "skipRepeatCL":
                    TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                    if (booleanAdapter == null) {
                        booleanAdapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = booleanAdapter;
                    }
                    builder.skipRepeatCL(booleanAdapter.read(jsonReader));
                    continue;
                case "state":
                    TypeAdapter<PurchaseRequestedState> purchaseRequestedStateAdapter =
                            this.purchaseRequestedStateAdapter;
                    if (purchaseRequestedStateAdapter == null) {
                        purchaseRequestedStateAdapter =
                                this.gson.getAdapter(PurchaseRequestedState.class);
                        this.purchaseRequestedStateAdapter = purchaseRequestedStateAdapter;
                    }
                    // Whatever the state delegate returns, null included, is passed straight to
                    // the builder.
                    builder.state(purchaseRequestedStateAdapter.read(jsonReader));
                    continue;
                // Unrecognised keys are skipped with their whole value so the loop stays aligned
                // on the next name.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // With input {} no setter has run before build(), so the builder alone decides the
            // outcome.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PurchaseCancelReq" + ")";
        }
    }
}
