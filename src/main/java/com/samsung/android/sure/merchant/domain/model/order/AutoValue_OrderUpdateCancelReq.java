/*
 * Converts OrderUpdateCancelReq to and from a JSON object holding three strings, an
 * OrderRequestedState and a Boolean. Reading fills an OrderUpdateCancelReq builder from the known
 * members that are present and non-null, skips the rest, and builds at the closing brace. Writing
 * emits all five members in a fixed order. Delegates come lazily from the supplied Gson and are
 * cached in volatile fields shared by both methods. Every lookup is by plain Class, so no
 * unchecked cast is needed.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Its only member apart from the nested adapter is a constructor that forwards the five values to
 * $AutoValue_OrderUpdateCancelReq.
 */
final class AutoValue_OrderUpdateCancelReq extends $AutoValue_OrderUpdateCancelReq {

    public static final class GsonTypeAdapter extends TypeAdapter<OrderUpdateCancelReq> {
    
        private final Gson gson;
        /**
         * Shared by reason, reasonText and orderId.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * How state appears in JSON depends on whatever adapter this Gson holds for
         * OrderRequestedState.
         */
        private volatile TypeAdapter<OrderRequestedState> orderRequestedState_adapter;
        /**
         * skipRepeatCL is a boxed Boolean, so it can be absent or null, which a primitive could
         * not be.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
    
        public GsonTypeAdapter(Gson gson) {
          this.gson = gson;
        }
    
        @Override
        public String toString() {
          return "TypeAdapter(" + "OrderUpdateCancelReq" + ")";
        }
    
        @Override
        public OrderUpdateCancelReq read(JsonReader jsonReader) throws IOException {
          // A bare JSON null yields a null request; nextNull consumes the token so the reader
          // stays in step.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
          }
          jsonReader.beginObject();
          // The builder lets members arrive in any order; a repeated key calls its setter again.
          OrderUpdateCancelReq.Builder orderUpdateCancelReqBuilder = OrderUpdateCancelReq.builder();
          while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null value is consumed and its setter is never called, so {"skipRepeatCL":null}
            // leaves that field as the builder started it.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
            }
            // Matching is exact and case-sensitive. Trace for
            // {"reason":"R1","orderId":"7","Reason":"x"}: reason becomes R1, orderId becomes 7,
            // and "Reason" differs in case, so default skips it.
            switch (name) {
              case "reason": {
                // The volatile field is copied to a local so it is read once. The first caller to
                // see null looks the adapter up and stores it.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderUpdateCancelReqBuilder.reason(string_adapter.read(jsonReader));
                continue;
              }
              case "reasonText": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderUpdateCancelReqBuilder.reasonText(string_adapter.read(jsonReader));
                continue;
              }
              case "orderId": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderUpdateCancelReqBuilder.orderId(string_adapter.read(jsonReader));
                continue;
              }
              case "state": {
                TypeAdapter<OrderRequestedState> orderRequestedState_adapter = this.orderRequestedState_adapter;
                if (orderRequestedState_adapter == null) {
                  orderRequestedState_adapter = gson.getAdapter(OrderRequestedState.class);
                  this.orderRequestedState_adapter = orderRequestedState_adapter;
                }
                orderUpdateCancelReqBuilder.state(orderRequestedState_adapter.read(jsonReader));
                continue;
              }
              case "skipRepeatCL": {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                  boolean__adapter = gson.getAdapter(Boolean.class);
                  this.boolean__adapter = boolean__adapter;
                }
                orderUpdateCancelReqBuilder.skipRepeatCL(boolean__adapter.read(jsonReader));
                continue;
              }
              // Unknown keys have their whole value skipped, so extra members do not stop the
              // parse.
              default: {
                jsonReader.skipValue();
              }
            }
          }
          jsonReader.endObject();
          return orderUpdateCancelReqBuilder.build();
        }
    
        @Override
        public void write(JsonWriter jsonWriter, OrderUpdateCancelReq object) throws IOException {
          // A null request is written as JSON null.
          if (object == null) {
            jsonWriter.nullValue();
            return;
          }
          // Keys are always written in this order. A null field writes its name then nullValue,
          // and JsonWriter drops that pair when serializeNulls is off.
          jsonWriter.beginObject();
          jsonWriter.name("reason");
          if (object.reason() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.reason());
          }
          jsonWriter.name("reasonText");
          if (object.reasonText() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.reasonText());
          }
          jsonWriter.name("orderId");
          if (object.orderId() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.orderId());
          }
          jsonWriter.name("state");
          if (object.state() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<OrderRequestedState> orderRequestedState_adapter = this.orderRequestedState_adapter;
            if (orderRequestedState_adapter == null) {
              orderRequestedState_adapter = gson.getAdapter(OrderRequestedState.class);
              this.orderRequestedState_adapter = orderRequestedState_adapter;
            }
            orderRequestedState_adapter.write(jsonWriter, object.state());
          }
          jsonWriter.name("skipRepeatCL");
          // skipRepeatCL gets the same null branch as the strings because it is boxed and can hold
          // null.
          if (object.skipRepeatCL() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            boolean__adapter.write(jsonWriter, object.skipRepeatCL());
          }
          jsonWriter.endObject();
        }
      }

  /**
   * reason, reasonText and orderId are all Strings, so their order must match
   * $AutoValue_OrderUpdateCancelReq's constructor; a swap would still compile.
   */
  public AutoValue_OrderUpdateCancelReq(
      final String reason,
      final String reasonText,
      final String orderId,
      final OrderRequestedState state,
      final Boolean skipRepeatCL) {
    super(reason, reasonText, orderId, state, skipRepeatCL);
  }
}
