/*
 * Converts PurchaseInitReq, which holds a purchaseType and an nbfcTag, to and from JSON with
 * Gson's streaming API. The nested adapter reads keys into a PurchaseInitReq.Builder and writes
 * both keys from the accessors. It fetches a Gson adapter for PurchaseType and for String the
 * first time each is needed and caches it.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PurchaseInitReq extends $AutoValue_PurchaseInitReq {

  /**
   * Arguments are passed on positionally in the order purchaseType, nbfcTag, which must match the
   * superclass constructor.
   */
  public AutoValue_PurchaseInitReq(final PurchaseType purchaseType, final String nbfcTag) {
    super(purchaseType, nbfcTag);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseInitReq> {
    /**
     * Holds whatever adapter the Gson supplies for PurchaseType, so that adapter decides the JSON
     * form of the property; unlike in PurchaseFullResData, purchaseType here is not a plain
     * String.
     */
    private volatile TypeAdapter<PurchaseType> purchaseType_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override public String toString() {
      return "TypeAdapter(" + "PurchaseInitReq" + ")";
    }
    @Override public PurchaseInitReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final PurchaseInitReq.Builder builder = PurchaseInitReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and skipped, and unknown keys reach skipValue below, so
        // {"nbfcTag":null,"x":1} leaves both properties unset on the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "purchaseType":
            {
              // A local copy avoids a second volatile read; concurrent first calls may each look
              // the adapter up, which only repeats work.
              TypeAdapter<PurchaseType> purchaseType_adapter = this.purchaseType_adapter;
              if (purchaseType_adapter == null) {
                purchaseType_adapter = gson.getAdapter(PurchaseType.class);
                this.purchaseType_adapter = purchaseType_adapter;
              }
              builder.purchaseType(purchaseType_adapter.read(jsonReader));
              break;
            }
          case "nbfcTag":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.nbfcTag(string_adapter.read(jsonReader));
              break;
            }
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      // Confirms the object ends here before building, leaving the reader after the closing brace.
      jsonReader.endObject();
      return builder.build();
    }

    @Override public void write(JsonWriter jsonWriter, PurchaseInitReq object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always named; a null property writes nullValue, which appears in the output
      // only when the writer serializes nulls.
      jsonWriter.name("purchaseType");
      if (object.purchaseType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PurchaseType> purchaseType_adapter = this.purchaseType_adapter;
        if (purchaseType_adapter == null) {
          purchaseType_adapter = gson.getAdapter(PurchaseType.class);
          this.purchaseType_adapter = purchaseType_adapter;
        }
        purchaseType_adapter.write(jsonWriter, object.purchaseType());
      }
      jsonWriter.name("nbfcTag");
      if (object.nbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.nbfcTag());
      }
      jsonWriter.endObject();
    }

  }

}
