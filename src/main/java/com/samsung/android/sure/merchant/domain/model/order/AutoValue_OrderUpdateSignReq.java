/*
 * Converts OrderUpdateSignReq values to and from JSON objects keyed "sign" and "otp" with Gson's
 * streaming API. The outer class only passes its two constructor values to its superclass. The
 * nested adapter writes both keys in that fixed order and reads them in any order into a builder.
 * Both fields are strings, so a single cached String adapter, fetched from the shared Gson on
 * first use, serves them.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderUpdateSignReq extends $AutoValue_OrderUpdateSignReq {

    public AutoValue_OrderUpdateSignReq(
            final String sign,
            final String otp) {
        super(sign, otp);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderUpdateSignReq> {

        private final Gson gson;
        /**
         * One cache covers both sign and otp: whichever field is handled first fills it and the
         * other reuses it. Being volatile, a stored value is visible across threads.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrderUpdateSignReq object) throws IOException {
            // Null input writes JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sign");
            if (object.sign() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.sign());
            }
            jsonWriter.name("otp");
            // A null otp still writes its key, so a request with only a sign of "abc" becomes
            // {"sign":"abc","otp":null}.
            if (object.otp() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter1 = this.string_adapter;
                if (string_adapter1 == null) {
                    string_adapter1 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter1;
                }
                string_adapter1.write(jsonWriter, object.otp());
            }
            jsonWriter.endObject();
        }

        @Override
        public OrderUpdateSignReq read(final JsonReader jsonReader) throws IOException {
            // Top-level JSON null returns null without creating a builder.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OrderUpdateSignReq.Builder builder = OrderUpdateSignReq.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Null values are skipped and leave their builder property unset, so
                // {"sign":"abc","otp":null} only calls sign.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "sign": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.sign(string_adapter.read(jsonReader));
                        break;
                    }
                    case "otp": {
                        TypeAdapter<String> string_adapter1 = this.string_adapter;
                        if (string_adapter1 == null) {
                            string_adapter1 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter1;
                        }
                        builder.otp(string_adapter1.read(jsonReader));
                        break;
                    }
                    // Any other key has its whole value skipped, keeping the reader in step for
                    // the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Closing the object here leaves the reader just past this request for any enclosing
            // parse.
            jsonReader.endObject();
            return builder.build();
        }

        /**
         * Names the adapter's target type for debugging output.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "OrderUpdateSignReq" + ")";
        }
    }
}
