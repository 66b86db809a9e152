/*
 * Converts PurchaseFullListRes, a wrapper around a list of PurchaseFullRes, to and from a JSON
 * object whose only known key is purchases. The list travels through a Gson adapter for
 * List<PurchaseFullRes>, which hands each element to whatever adapter the supplied Gson has for
 * PurchaseFullRes. That list adapter is resolved once on first use and cached in a volatile field
 * that write and read share.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
final class AutoValue_PurchaseFullListRes extends $AutoValue_PurchaseFullListRes {
    public AutoValue_PurchaseFullListRes(
            final List<PurchaseFullRes> purchases) {
        super(purchases);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PurchaseFullListRes> {
        private final Gson gson;
        /**
         * Obtained through a parameterised TypeToken rather than a class, since List.class alone
         * would lose the element type.
         */
        private volatile TypeAdapter<List<PurchaseFullRes>> purchaseFullResListAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PurchaseFullListRes object)
                throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("purchases");
            // A null list writes "purchases":null while an empty list writes "purchases":[]; only
            // the latter reaches the builder on read.
            if (object.purchases() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PurchaseFullRes>> purchaseFullResListAdapter =
                        this.purchaseFullResListAdapter;
                if (purchaseFullResListAdapter == null) {
                    // getAdapter on a TypeToken<?> returns TypeAdapter<?>, hence the unchecked
                    // cast; the token's type is List<PurchaseFullRes>, which is what the cast
                    // names.
                    purchaseFullResListAdapter = (TypeAdapter<List<PurchaseFullRes>>)
                            this.gson.getAdapter(TypeToken.getParameterized(List.class, PurchaseFullRes.class));
                    this.purchaseFullResListAdapter = purchaseFullResListAdapter;
                }
                purchaseFullResListAdapter.write(jsonWriter, object.purchases());
            }
            jsonWriter.endObject();
        }

        @Override
        public PurchaseFullListRes read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final PurchaseFullListRes.Builder builder = PurchaseFullListRes.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // "purchases":null is consumed and skipped, so the builder's purchases setter is
                // never called for it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                case "purchases":
                    TypeAdapter<List<PurchaseFullRes>> purchaseFullResListAdapter =
                            this.purchaseFullResListAdapter;
                    if (purchaseFullResListAdapter == null) {
                        purchaseFullResListAdapter = (TypeAdapter<List<PurchaseFullRes>>)
                                this.gson.getAdapter(TypeToken.getParameterized(List.class, PurchaseFullRes.class));
                        this.purchaseFullResListAdapter = purchaseFullResListAdapter;
                    }
                    // An array of n elements arrives as a list of n entries, each decoded by the
                    // PurchaseFullRes adapter.
                    builder.purchases(purchaseFullResListAdapter.read(jsonReader));
                    continue;
                default:
                    // Other keys are skipped whole, so extra members in a response do not break
                    // reading.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "PurchaseFullListRes" + ")";
        }
    }
}
