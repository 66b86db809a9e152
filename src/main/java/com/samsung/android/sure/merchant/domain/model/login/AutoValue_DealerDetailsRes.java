/*
 * Converts DealerDetailsRes, a wrapper around one DealerCapabilities object, to and from JSON
 * under the key dealercapabilities. The nested GsonTypeAdapter delegates the inner object to
 * whatever adapter Gson returns for DealerCapabilities, fetched once and cached in a volatile
 * field. A payload like {"dealercapabilities":{"capabilitylist":[...]}} therefore passes through
 * this adapter, then the inner one, then the list and element adapters that one in turn requests.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DealerDetailsRes extends $AutoValue_DealerDetailsRes {

  public AutoValue_DealerDetailsRes(
      DealerCapabilities dealercapabilities) {
    super(dealercapabilities);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DealerDetailsRes> {

    private final Gson gson;
    /**
     * Looked up by class on this Gson instance, so any adapter registered there for
     * DealerCapabilities is the one used for the nested value.
     */
    private volatile TypeAdapter<DealerCapabilities> dealerCapabilitiesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DealerDetailsRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("dealercapabilities");
      if (object.dealercapabilities() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DealerCapabilities> tmpDealerCapabilitiesAdapter = this.dealerCapabilitiesAdapter;
        if (tmpDealerCapabilitiesAdapter == null) {
          tmpDealerCapabilitiesAdapter = this.gson.getAdapter(DealerCapabilities.class);
          this.dealerCapabilitiesAdapter = tmpDealerCapabilitiesAdapter;
        }
        tmpDealerCapabilitiesAdapter.write(jsonWriter, object.dealercapabilities());
      }
      jsonWriter.endObject();
    }

    @Override
    public DealerDetailsRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DealerDetailsRes.Builder builder2 = DealerDetailsRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null dealercapabilities is skipped, so the builder never gets a null from JSON. An
        // empty object {} is still handed to the inner adapter to read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "dealercapabilities": {
            TypeAdapter<DealerCapabilities> tmpDealerCapabilitiesAdapter = this.dealerCapabilitiesAdapter;
            if (tmpDealerCapabilitiesAdapter == null) {
              tmpDealerCapabilitiesAdapter = this.gson.getAdapter(DealerCapabilities.class);
              this.dealerCapabilitiesAdapter = tmpDealerCapabilitiesAdapter;
            }
            builder2.dealercapabilities(tmpDealerCapabilitiesAdapter.read(jsonReader));
            break;
          }

          default:
            // Other keys are skipped whole.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DealerDetailsRes" + ")";
    }
  }
}
