/*
 * Maps CartDetailsRes to a JSON object with six keys (offers, offersList, totalPrice, tenure,
 * totalEmi and totalDownPayment) and back again, using a Gson TypeAdapter nested in the concrete
 * value class. write emits every key in that fixed order and hands each non-null value to a
 * per-type adapter. read accepts the keys in any order, feeds each into CartDetailsRes.Builder and
 * calls build after the object closes. Adapters for Offer, ArrayList<Offer>, Float and Integer are
 * looked up from the shared Gson instance when first needed and cached in volatile fields, so one
 * Gson configuration governs how nested offers and numbers are encoded.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_CartDetailsRes extends $AutoValue_CartDetailsRes {

    /**
     * Hands all six values straight to the superclass constructor, in the same order that write
     * emits the JSON keys.
     */
    public AutoValue_CartDetailsRes(Offer offers, ArrayList<Offer> offersList, Float totalPrice, Integer tenure, Float totalEmi, Float totalDownPayment) {
        super(offers, offersList, totalPrice, tenure, totalEmi, totalDownPayment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CartDetailsRes> {

        private final Gson gson;
        private volatile TypeAdapter<Offer> offer_adapter;
        private volatile TypeAdapter<ArrayList<Offer>> arrayList__offer_adapter;
        /**
         * One Float adapter serves totalPrice, totalEmi and totalDownPayment. Whichever of them is
         * handled first performs the lookup, and the others reuse the cached adapter.
         */
        private volatile TypeAdapter<Float> float__adapter;
        private volatile TypeAdapter<Integer> integer_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, CartDetailsRes object) throws IOException {
            // A null cart is written as a bare JSON null rather than an empty object, which
            // matches the null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("offers");
            if (object.offers() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Offer> offer_adapter = this.offer_adapter;
                if (offer_adapter == null) {
                    offer_adapter = this.gson.getAdapter(Offer.class);
                    this.offer_adapter = offer_adapter;
                }
                offer_adapter.write(jsonWriter, object.offers());
            }
            jsonWriter.name("offersList");
            if (object.offersList() == null) {
                jsonWriter.nullValue();
            } else {
                // Erasure removes the element type Offer at runtime, so the adapter is requested
                // with TypeToken.getParameterized(ArrayList.class, Offer.class). The resulting
                // unchecked cast is why the method carries @SuppressWarnings.
                TypeAdapter<ArrayList<Offer>> arrayList__offer_adapter = this.arrayList__offer_adapter;
                if (arrayList__offer_adapter == null) {
                    arrayList__offer_adapter = (TypeAdapter<ArrayList<Offer>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Offer.class));
                    this.arrayList__offer_adapter = arrayList__offer_adapter;
                }
                arrayList__offer_adapter.write(jsonWriter, object.offersList());
            }
            jsonWriter.name("totalPrice");
            if (object.totalPrice() == null) {
                jsonWriter.nullValue();
            } else {
                // A null total is written as JSON null rather than 0, so an absent amount stays
                // distinct from a zero one.
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, object.totalPrice());
            }
            jsonWriter.name("tenure");
            if (object.tenure() == null) {
                jsonWriter.nullValue();
            } else {
                // tenure goes through the Integer adapter, so it is encoded as a JSON number, not
                // a string.
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    integer_adapter = this.gson.getAdapter(Integer.class);
                    this.integer_adapter = integer_adapter;
                }
                integer_adapter.write(jsonWriter, object.tenure());
            }
            jsonWriter.name("totalEmi");
            if (object.totalEmi() == null) {
                jsonWriter.nullValue();
            } else {
                // totalEmi reuses the adapter cached in float__adapter; the local variable has a
                // different name, but it reads and writes the same field.
                TypeAdapter<Float> float_adapter = this.float__adapter;
                if (float_adapter == null) {
                    float_adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float_adapter;
                }
                float_adapter.write(jsonWriter, object.totalEmi());
            }
            jsonWriter.name("totalDownPayment");
            if (object.totalDownPayment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float1_adapter = this.float__adapter;
                if (float1_adapter == null) {
                    float1_adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float1_adapter;
                }
                float1_adapter.write(jsonWriter, object.totalDownPayment());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CartDetailsRes read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null CartDetailsRes. The null token is consumed first
            // so that the reader stays positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            CartDetailsRes.Builder builder = CartDetailsRes.builder();
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // Null-valued keys are consumed and skipped, leaving the builder's value for that
                // property untouched. For example, {"tenure":null,"totalEmi":250} sets only
                // totalEmi.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys may arrive in any order. If a key repeats, the later value overwrites the
                // earlier one on the builder.
                switch (jsonName) {
                    case "offers": {
                        TypeAdapter<Offer> offer_adapter = this.offer_adapter;
                        if (offer_adapter == null) {
                            offer_adapter = this.gson.getAdapter(Offer.class);
                            this.offer_adapter = offer_adapter;
                        }
                        Offer offer = offer_adapter.read(jsonReader);
                        builder.offers(offer);
                        break;
                    }
                    // offersList is read with the same parameterized adapter that write uses, so
                    // each array element is decoded by the Offer adapter.
                    case "offersList": {
                        TypeAdapter<ArrayList<Offer>> arrayList__offer_adapter = this.arrayList__offer_adapter;
                        if (arrayList__offer_adapter == null) {
                            arrayList__offer_adapter = (TypeAdapter<ArrayList<Offer>>) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Offer.class));
                            this.arrayList__offer_adapter = arrayList__offer_adapter;
                        }
                        ArrayList<Offer> arrayList = arrayList__offer_adapter.read(jsonReader);
                        builder.offersList(arrayList);
                        break;
                    }

                    case "totalPrice": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.totalPrice(float__adapter.read(jsonReader));
                        break;
                    }
                    case "tenure": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        builder.tenure(integer_adapter.read(jsonReader));
                        break;
                    }
                    case "totalEmi": {
                        TypeAdapter<Float> float1_adapter = this.float__adapter;
                        if (float1_adapter == null) {
                            float1_adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float1_adapter;
                        }
                        builder.totalEmi(float1_adapter.read(jsonReader));
                        break;
                    }
                    case "totalDownPayment": {
                        TypeAdapter<Float> float2_adapter = this.float__adapter;
                        if (float2_adapter == null) {
                            float2_adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float2_adapter;
                        }
                        builder.totalDownPayment(float2_adapter.read(jsonReader));
                        break;
                    }

                    // Unrecognised keys are skipped whole, including nested objects or arrays, so
                    // extra fields do not interrupt parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build runs only after endObject has consumed the closing brace.
            return builder.build();
        }

        @Override
        public String toString() {
            // Names the handled type when the adapter is printed, for example as
            // TypeAdapter(CartDetailsRes).
            return "TypeAdapter(" + "CartDetailsRes" + ")";
        }
    }
}
