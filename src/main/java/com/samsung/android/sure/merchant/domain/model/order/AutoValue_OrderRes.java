/*
 * Converts OrderRes to and from a JSON object with five members: three strings, a string-to-string
 * map and a list of Content. Reading fills an OrderRes builder from the known, non-null members
 * and builds it when the object closes. Writing emits all five members in a fixed order. Both take
 * their delegate adapters lazily from the supplied Gson and keep them in volatile fields they
 * share.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Its only member apart from the nested adapter is a constructor that forwards the five values to
 * $AutoValue_OrderRes.
 */
final class AutoValue_OrderRes extends $AutoValue_OrderRes {

    public static final class GsonTypeAdapter extends TypeAdapter<OrderRes> {
    
        private final Gson gson;
        /**
         * Shared by purchaseId, orderId and offerId.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Used for data in both directions.
         */
        private volatile TypeAdapter<HashMap<String, String>> hashMap__string_string_adapter;
        /**
         * Used for docs; each element is decoded by whatever adapter this Gson holds for Content.
         */
        private volatile TypeAdapter<List<Content>> list__content_adapter;
    
        public GsonTypeAdapter(Gson gson) {
          this.gson = gson;
        }
    
        @Override
        public String toString() {
          return "TypeAdapter(" + "OrderRes" + ")";
        }
    
        /**
         * The unchecked casts are needed because getAdapter with a parameterized TypeToken returns
         * a wildcard adapter type.
         */
        @Override
        @SuppressWarnings("unchecked")
        public OrderRes read(JsonReader jsonReader) throws IOException {
          // A bare JSON null yields a null OrderRes; nextNull consumes the token so the reader
          // stays in step.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
          }
          jsonReader.beginObject();
          // The builder lets members arrive in any order, and a repeated key calls its setter
          // again.
          OrderRes.Builder orderResBuilder = OrderRes.builder();
          while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null value is consumed without calling any setter, so that field stays as the
            // builder started it.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
            }
            // Trace for {"orderId":"42","docs":[],"meta":{"a":1}}: orderId becomes "42", docs is
            // set to an empty list, and meta, nested object included, is skipped by default.
            switch (name) {
              case "purchaseId": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderResBuilder.purchaseId(string_adapter.read(jsonReader));
                continue;
              }
              case "orderId": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderResBuilder.orderId(string_adapter.read(jsonReader));
                continue;
              }
              case "offerId": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderResBuilder.offerId(string_adapter.read(jsonReader));
                continue;
              }
              case "data": {
                // Copying the volatile field to a local means it is read once. The first caller to
                // see null looks the adapter up and stores it.
                TypeAdapter<HashMap<String, String>> hashMap__string_string_adapter = this.hashMap__string_string_adapter;
                if (hashMap__string_string_adapter == null) {
                  hashMap__string_string_adapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
                  this.hashMap__string_string_adapter = hashMap__string_string_adapter;
                }
                orderResBuilder.data(hashMap__string_string_adapter.read(jsonReader));
                continue;
              }
              case "docs": {
                TypeAdapter<List<Content>> list__content_adapter = this.list__content_adapter;
                if (list__content_adapter == null) {
                  // Gson builds an ArrayList when the target type is List.
                  list__content_adapter = (TypeAdapter<List<Content>>) gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
                  this.list__content_adapter = list__content_adapter;
                }
                orderResBuilder.docs(list__content_adapter.read(jsonReader));
                continue;
              }
              // Unknown keys are skipped with their whole value, so extra members do not stop the
              // parse.
              default: {
                jsonReader.skipValue();
              }
            }
          }
          jsonReader.endObject();
          return orderResBuilder.build();
        }
    
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OrderRes object) throws IOException {
          // A null OrderRes is written as JSON null.
          if (object == null) {
            jsonWriter.nullValue();
            return;
          }
          // The five keys are always written in this order. A null field writes its name then
          // nullValue, and JsonWriter drops that pair when serializeNulls is off.
          jsonWriter.beginObject();
          jsonWriter.name("purchaseId");
          if (object.purchaseId() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.purchaseId());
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
          jsonWriter.name("offerId");
          if (object.offerId() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.offerId());
          }
          jsonWriter.name("data");
          if (object.data() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<HashMap<String, String>> hashMap__string_string_adapter = this.hashMap__string_string_adapter;
            if (hashMap__string_string_adapter == null) {
              hashMap__string_string_adapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
              this.hashMap__string_string_adapter = hashMap__string_string_adapter;
            }
            hashMap__string_string_adapter.write(jsonWriter, object.data());
          }
          jsonWriter.name("docs");
          if (object.docs() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<List<Content>> list__content_adapter = this.list__content_adapter;
            if (list__content_adapter == null) {
              list__content_adapter = (TypeAdapter<List<Content>>) gson.getAdapter(TypeToken.getParameterized(List.class, Content.class));
              this.list__content_adapter = list__content_adapter;
            }
            list__content_adapter.write(jsonWriter, object.docs());
          }
          jsonWriter.endObject();
        }
      }

  /**
   * Three String values come first and side by side, so their order must match
   * $AutoValue_OrderRes's constructor; a swap would still compile.
   */
  public AutoValue_OrderRes(
      final String purchaseId,
      final String orderId,
      final String offerId,
      final HashMap<String, String> data,
      final List<Content> docs) {
    super(purchaseId, orderId, offerId, data, docs);
  }
}
