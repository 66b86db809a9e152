/*
 * Converts PurchaseEventRes, which holds a single purchaseId string, to and from a one-member JSON
 * object via Gson. write always names purchaseId and writes null when it is absent. read takes
 * purchaseId from anywhere in the object, ignores other keys and null values, and builds through
 * PurchaseEventRes.builder(). The String delegate comes from the supplied Gson on first use and is
 * cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_PurchaseEventRes extends $AutoValue_PurchaseEventRes {
    public AutoValue_PurchaseEventRes(
            final String purchaseId) {
        super(purchaseId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchaseEventRes> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PurchaseEventRes object)
                throws IOException {
            // A null response becomes a bare JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("purchaseId");
            if (object.purchaseId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.purchaseId());
            }
            jsonWriter.endObject();
        }

        @Override
        public PurchaseEventRes read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final PurchaseEventRes.Builder builder = PurchaseEventRes.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // {"purchaseId":null} consumes the null and never calls the setter, the same as an
                // empty object.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                // The id passes through Gson's String adapter, so a numeric id in the input
                // arrives as its text form, e.g. 42 becomes "42".
                case "purchaseId":
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    builder.purchaseId(stringAdapter.read(jsonReader));
                    continue;
                // Every other key is skipped along with its whole value.
                default:
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PurchaseEventRes" + ")";
        }
    }
}
