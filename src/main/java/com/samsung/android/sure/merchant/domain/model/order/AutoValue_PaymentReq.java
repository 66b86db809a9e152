/*
 * Converts PaymentReq values to and from a one-key JSON object, {"paymentType": ...}, with Gson's
 * streaming API. The outer class forwards its constructor value to its superclass. The nested
 * adapter reads the key into a builder or writes it back. How a PaymentType is itself encoded is
 * left to whatever adapter Gson returns for that type, which is fetched once and cached.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PaymentReq extends $AutoValue_PaymentReq {

    public AutoValue_PaymentReq(
            final PaymentType paymentType) {
        super(paymentType);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PaymentReq> {

        private final Gson gson;
        /**
         * Lazily filled from gson.getAdapter(PaymentType.class). Volatile makes the stored value
         * visible to other threads.
         */
        private volatile TypeAdapter<PaymentType> paymentType_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public PaymentReq read(final JsonReader jsonReader) throws IOException {
            // JSON null gives a null request.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PaymentReq.Builder builder = PaymentReq.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null paymentType is skipped, so the builder never receives it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "paymentType": {
                        TypeAdapter<PaymentType> paymentType_adapter = this.paymentType_adapter;
                        if (paymentType_adapter == null) {
                            paymentType_adapter = gson.getAdapter(PaymentType.class);
                            this.paymentType_adapter = paymentType_adapter;
                        }
                        builder.paymentType(paymentType_adapter.read(jsonReader));
                        break;
                    }
                    // Other keys are skipped together with their whole value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PaymentReq object) throws IOException {
            // Null input writes JSON null rather than {}.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("paymentType");
            // A null paymentType is still written, as {"paymentType":null}.
            if (object.paymentType() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the cache with read, so whichever method runs first fills it.
                TypeAdapter<PaymentType> paymentType_adapter = this.paymentType_adapter;
                if (paymentType_adapter == null) {
                    paymentType_adapter = gson.getAdapter(PaymentType.class);
                    this.paymentType_adapter = paymentType_adapter;
                }
                paymentType_adapter.write(jsonWriter, object.paymentType());
            }
            jsonWriter.endObject();
        }

        /**
         * Labels the adapter with its target type for logs and debugging.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "PaymentReq" + ")";
        }
    }
}
