/*
 * Wraps a single OrderAddonInfo under the JSON key addon and converts that wrapper to and from
 * JSON. The nested adapter writes and reads only that key. It hands the inner object to whatever
 * adapter the supplied Gson resolves for OrderAddonInfo, cached after first use. A null wrapper
 * maps to JSON null, while null values and unknown keys are skipped on reading.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderAddonInfoReq extends $AutoValue_OrderAddonInfoReq {

    /**
     * Passes the single addon value unchanged to the superclass.
     */
    public AutoValue_OrderAddonInfoReq(OrderAddonInfo addon) {
        super(addon);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderAddonInfoReq> {
        private final Gson gson;
        /**
         * Stays null until the first non-null addon is written or read. Volatile makes a stored
         * adapter visible to other threads.
         */
        private volatile TypeAdapter<OrderAddonInfo> orderAddonInfo_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OrderAddonInfoReq object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("addon");
            // For a null addon, nullValue() follows the name, so the writer's serializeNulls
            // setting decides between {"addon":null} and {}.
            if (object.addon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<OrderAddonInfo> orderAddonInfo_adapter = this.orderAddonInfo_adapter;
                if (orderAddonInfo_adapter == null) {
                    orderAddonInfo_adapter = this.gson.getAdapter(OrderAddonInfo.class);
                    this.orderAddonInfo_adapter = orderAddonInfo_adapter;
                }
                orderAddonInfo_adapter.write(jsonWriter, object.addon());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public OrderAddonInfoReq read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OrderAddonInfoReq.Builder builder = OrderAddonInfoReq.builder();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Switches on the value's token type rather than the key. A NULL value is consumed
                // and the loop moves on, leaving addon unset.
                switch (jsonReader.peek()) {
                    case NULL:
                        jsonReader.nextNull();
                        continue;
                    default:
                        // The key match is case-sensitive. A repeated addon key is read again, and
                        // its value is the last one passed to the builder.
                        if ("addon".equals(nextName)) {
                            TypeAdapter<OrderAddonInfo> orderAddonInfo_adapter = this.orderAddonInfo_adapter;
                            if (orderAddonInfo_adapter == null) {
                                orderAddonInfo_adapter = this.gson.getAdapter(OrderAddonInfo.class);
                                this.orderAddonInfo_adapter = orderAddonInfo_adapter;
                            }
                            builder.addon(orderAddonInfo_adapter.read(jsonReader));
                            // This break leaves only the switch, not the while loop, so any
                            // following keys are still read.
                            break;
                        } else {
                            // Values of other keys are consumed whole, nested content included, so
                            // extra fields are ignored.
                            jsonReader.skipValue();
                            continue;
                        }
                }
            }
            // Consumes the closing brace, leaving the reader just after the wrapper object.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "OrderAddonInfoReq" + ")";
        }
    }

}
