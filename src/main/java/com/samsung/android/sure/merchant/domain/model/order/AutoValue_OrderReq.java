/*
 * Converts OrderReq values to and from JSON objects using Gson's streaming API. Reading takes each
 * member name, passes the value to a delegate adapter for its type, and stores the result in an
 * OrderReq builder, which is built only when the object closes. Writing emits the same eight keys
 * in a fixed order and uses the same delegates to encode each value. Delegates are looked up from
 * the supplied Gson on first need and kept in volatile fields that read and write share, so
 * whichever runs first fills them for the other.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Its only member apart from the nested adapter is a constructor that passes all eight values up
 * to $AutoValue_OrderReq.
 */
final class AutoValue_OrderReq extends $AutoValue_OrderReq {

    /**
     * Holds the Gson it was built with plus the delegates it lazily takes from it, so one instance
     * can serve any number of read and write calls.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<OrderReq> {
    
        private final Gson gson;
        /**
         * Shared by interest and addons, which are both ArrayList<String>. Being volatile, an
         * adapter stored here by one thread is seen by others. Two threads that both find null
         * each call getAdapter and store a result, and either result handles the same type.
         */
        private volatile TypeAdapter<ArrayList<String>> arrayList__string_adapter;
        /**
         * Shared by wearableaddons and weightedaddons.
         */
        private volatile TypeAdapter<ArrayList<OrderAddonInfo>> arrayList__orderAddonInfo_adapter;
        /**
         * Shared by sku, IMEI and serialNo.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Used only for tenure.
         */
        private volatile TypeAdapter<Long> long__adapter;
    
        public GsonTypeAdapter(Gson gson) {
          this.gson = gson;
        }
    
        @Override
        public String toString() {
          return "TypeAdapter(" + "OrderReq" + ")";
        }
    
        /**
         * The unchecked casts below are needed because getAdapter with a TypeToken built by
         * getParameterized returns a wildcard adapter type.
         */
        @Override
        @SuppressWarnings("unchecked")
        public OrderReq read(JsonReader jsonReader) throws IOException {
          // A bare JSON null yields a null OrderReq, not an empty one. nextNull consumes the token
          // so the reader is left after it for the caller.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
          }
          jsonReader.beginObject();
          // Collecting into a builder lets keys arrive in any order. A key repeated in the input
          // calls its setter again.
          OrderReq.Builder orderReqBuilder = OrderReq.builder();
          while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A member whose value is null is consumed and its setter is never called, so
            // {"sku":null} leaves sku as the builder started it.
            if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
            }
            // Key matching is exact and case-sensitive, so "imei" misses the IMEI case and falls
            // to default. Trace for {"sku":"A1","x":5,"IMEI":null}: sku is set to A1, x is skipped
            // by default, IMEI is consumed by the null check above, and build runs with only sku
            // supplied.
            switch (name) {
              case "interest": {
                // The volatile field is copied to a local so the null test and the use read it
                // once. The first caller to see null looks the adapter up and publishes it for
                // later calls.
                TypeAdapter<ArrayList<String>> arrayList__string_adapter = this.arrayList__string_adapter;
                if (arrayList__string_adapter == null) {
                  arrayList__string_adapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                  this.arrayList__string_adapter = arrayList__string_adapter;
                }
                orderReqBuilder.interest(arrayList__string_adapter.read(jsonReader));
                continue;
              }
              case "addons": {
                TypeAdapter<ArrayList<String>> arrayList__string_adapter = this.arrayList__string_adapter;
                if (arrayList__string_adapter == null) {
                  arrayList__string_adapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                  this.arrayList__string_adapter = arrayList__string_adapter;
                }
                orderReqBuilder.addons(arrayList__string_adapter.read(jsonReader));
                continue;
              }
              case "wearableaddons": {
                TypeAdapter<ArrayList<OrderAddonInfo>> arrayList__orderAddonInfo_adapter = this.arrayList__orderAddonInfo_adapter;
                if (arrayList__orderAddonInfo_adapter == null) {
                  // The element delegate comes from this Gson, so any adapter registered there for
                  // OrderAddonInfo decodes each list element.
                  arrayList__orderAddonInfo_adapter = (TypeAdapter<ArrayList<OrderAddonInfo>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, OrderAddonInfo.class));
                  this.arrayList__orderAddonInfo_adapter = arrayList__orderAddonInfo_adapter;
                }
                orderReqBuilder.wearableaddons(arrayList__orderAddonInfo_adapter.read(jsonReader));
                continue;
              }
              case "weightedaddons": {
                TypeAdapter<ArrayList<OrderAddonInfo>> arrayList__orderAddonInfo_adapter = this.arrayList__orderAddonInfo_adapter;
                if (arrayList__orderAddonInfo_adapter == null) {
                  arrayList__orderAddonInfo_adapter = (TypeAdapter<ArrayList<OrderAddonInfo>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, OrderAddonInfo.class));
                  this.arrayList__orderAddonInfo_adapter = arrayList__orderAddonInfo_adapter;
                }
                orderReqBuilder.weightedaddons(arrayList__orderAddonInfo_adapter.read(jsonReader));
                continue;
              }
              case "sku": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderReqBuilder.sku(string_adapter.read(jsonReader));
                continue;
              }
              // A JSON null for tenure never reaches the Long adapter because of the null check
              // above, so the setter is simply not called.
              case "tenure": {
                TypeAdapter<Long> long__adapter = this.long__adapter;
                if (long__adapter == null) {
                  long__adapter = gson.getAdapter(Long.class);
                  this.long__adapter = long__adapter;
                }
                orderReqBuilder.tenure(long__adapter.read(jsonReader));
                continue;
              }
              case "IMEI": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderReqBuilder.IMEI(string_adapter.read(jsonReader));
                continue;
              }
              case "serialNo": {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  string_adapter = gson.getAdapter(String.class);
                  this.string_adapter = string_adapter;
                }
                orderReqBuilder.serialNo(string_adapter.read(jsonReader));
                continue;
              }
              // An unknown key has its whole value skipped, including nested objects or arrays, so
              // extra members do not stop the parse.
              default: {
                jsonReader.skipValue();
              }
            }
          }
          // build waits until the closing brace so it sees every member that was present.
          jsonReader.endObject();
          return orderReqBuilder.build();
        }
    
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OrderReq object) throws IOException {
          // A null OrderReq is written as JSON null instead of an object.
          if (object == null) {
            jsonWriter.nullValue();
            return;
          }
          // Keys are always written in this order, whatever order they were read in. A null field
          // writes its name and then nullValue, and JsonWriter drops that pair when its
          // serializeNulls setting is off.
          jsonWriter.beginObject();
          jsonWriter.name("interest");
          if (object.interest() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<ArrayList<String>> arrayList__string_adapter = this.arrayList__string_adapter;
            if (arrayList__string_adapter == null) {
              arrayList__string_adapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
              this.arrayList__string_adapter = arrayList__string_adapter;
            }
            arrayList__string_adapter.write(jsonWriter, object.interest());
          }
          jsonWriter.name("addons");
          if (object.addons() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<ArrayList<String>> arrayList__string_adapter = this.arrayList__string_adapter;
            if (arrayList__string_adapter == null) {
              arrayList__string_adapter = (TypeAdapter<ArrayList<String>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
              this.arrayList__string_adapter = arrayList__string_adapter;
            }
            arrayList__string_adapter.write(jsonWriter, object.addons());
          }
          jsonWriter.name("wearableaddons");
          if (object.wearableaddons() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<ArrayList<OrderAddonInfo>> arrayList__orderAddonInfo_adapter = this.arrayList__orderAddonInfo_adapter;
            if (arrayList__orderAddonInfo_adapter == null) {
              arrayList__orderAddonInfo_adapter = (TypeAdapter<ArrayList<OrderAddonInfo>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, OrderAddonInfo.class));
              this.arrayList__orderAddonInfo_adapter = arrayList__orderAddonInfo_adapter;
            }
            arrayList__orderAddonInfo_adapter.write(jsonWriter, object.wearableaddons());
          }
          jsonWriter.name("weightedaddons");
          if (object.weightedaddons() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<ArrayList<OrderAddonInfo>> arrayList__orderAddonInfo_adapter = this.arrayList__orderAddonInfo_adapter;
            if (arrayList__orderAddonInfo_adapter == null) {
              arrayList__orderAddonInfo_adapter = (TypeAdapter<ArrayList<OrderAddonInfo>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, OrderAddonInfo.class));
              this.arrayList__orderAddonInfo_adapter = arrayList__orderAddonInfo_adapter;
            }
            arrayList__orderAddonInfo_adapter.write(jsonWriter, object.weightedaddons());
          }
          jsonWriter.name("sku");
          if (object.sku() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.sku());
          }
          // tenure has no null branch, unlike every other field; the constructor takes it as a
          // primitive long.
          jsonWriter.name("tenure");
          TypeAdapter<Long> long__adapter = this.long__adapter;
          if (long__adapter == null) {
            long__adapter = gson.getAdapter(Long.class);
            this.long__adapter = long__adapter;
          }
          long__adapter.write(jsonWriter, object.tenure());
          jsonWriter.name("IMEI");
          if (object.IMEI() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.IMEI());
          }
          jsonWriter.name("serialNo");
          if (object.serialNo() == null) {
            jsonWriter.nullValue();
          } else {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.serialNo());
          }
          jsonWriter.endObject();
        }
      }

  /**
   * Passes the values to $AutoValue_OrderReq in this exact order. Several neighbours share a type
   * (interest and addons, the two addon lists, and sku, IMEI and serialNo), so swapping any of
   * them would still compile.
   */
  public AutoValue_OrderReq(
      final ArrayList<String> interest,
      final ArrayList<String> addons,
      final ArrayList<OrderAddonInfo> wearableaddons,
      final ArrayList<OrderAddonInfo> weightedaddons,
      final String sku,
      final long tenure,
      final String IMEI,
      final String serialNo) {
    super(interest, addons, wearableaddons, weightedaddons, sku, tenure, IMEI, serialNo);
  }
}
