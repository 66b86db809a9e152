/*
 * Converts OrderUpdateCommitReq, which carries no fields, to and from JSON: any object reads as an
 * instance, and any instance writes as an empty object.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderUpdateCommitReq extends $AutoValue_OrderUpdateCommitReq {

    public static final class GsonTypeAdapter extends TypeAdapter<OrderUpdateCommitReq> {
    
        private final Gson gson;
    
        public GsonTypeAdapter(Gson gson) {
          this.gson = gson;
        }
    
        @Override
        public String toString() {
          return "TypeAdapter(" + "OrderUpdateCommitReq" + ")";
        }
    
        @Override
        public OrderUpdateCommitReq read(JsonReader jsonReader) throws IOException {
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
          }
          jsonReader.beginObject();
          // No setter is ever called, so build runs on an untouched builder.
          OrderUpdateCommitReq.Builder orderUpdateCommitReqBuilder = OrderUpdateCommitReq.builder();
          while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Every member, null or not, is consumed and discarded, so {"a":1,"b":null} reads the
            // same as {}.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
            }
            switch (name) {
              default: {
                jsonReader.skipValue();
              }
            }
          }
          jsonReader.endObject();
          // endObject checks the closing brace before the empty builder is built.
          return orderUpdateCommitReqBuilder.build();
        }
    
        @Override
        public void write(JsonWriter jsonWriter, OrderUpdateCommitReq object) throws IOException {
          // A null request writes JSON null; any other request always writes {}.
          if (object == null) {
            jsonWriter.nullValue();
            return;
          }
          jsonWriter.beginObject();
          jsonWriter.endObject();
        }
      }

  /**
   * Takes no values and only calls the no-argument super constructor.
   */
  public AutoValue_OrderUpdateCommitReq(
      
      ) {
    super();
  }
}
