/*
 * Converts DealerCapabilities, which holds one list of DealerCapability entries, to and from a
 * JSON object under the key capabilitylist. The nested GsonTypeAdapter does not handle elements
 * itself. It asks Gson for an adapter of the run-time type List<DealerCapability> and hands the
 * whole array to it, so each element is read and written by whatever adapter Gson holds for
 * DealerCapability. That list adapter is fetched once and cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DealerCapabilities extends $AutoValue_DealerCapabilities {

  public AutoValue_DealerCapabilities(
      List<DealerCapability> capabilitylist) {
    super(capabilitylist);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DealerCapabilities> {

    private final Gson gson;
    /**
     * Typed as List<DealerCapability> although Gson returns a TypeAdapter of an unknown type
     * argument here, hence the unchecked casts in write and read.
     */
    private volatile TypeAdapter<List<DealerCapability>> dealerCapabilityListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DealerCapabilities object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("capabilitylist");
      if (object.capabilitylist() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DealerCapability>> tmpDealerCapabilityListAdapter = this.dealerCapabilityListAdapter;
        if (tmpDealerCapabilityListAdapter == null) {
          // getParameterized builds the type List<DealerCapability> at run time. Asking for
          // List.class alone would drop the element type, so elements would not be read as
          // DealerCapability.
          tmpDealerCapabilityListAdapter = (TypeAdapter<List<DealerCapability>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, DealerCapability.class));
          this.dealerCapabilityListAdapter = tmpDealerCapabilityListAdapter;
        }
        tmpDealerCapabilityListAdapter.write(jsonWriter, object.capabilitylist());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DealerCapabilities read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DealerCapabilities.Builder builder2 = DealerCapabilities.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null capabilitylist is skipped, leaving the builder's list untouched; an empty array
        // [] still reaches the list adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "capabilitylist": {
            TypeAdapter<List<DealerCapability>> tmpDealerCapabilityListAdapter = this.dealerCapabilityListAdapter;
            if (tmpDealerCapabilityListAdapter == null) {
              tmpDealerCapabilityListAdapter = (TypeAdapter<List<DealerCapability>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, DealerCapability.class));
              this.dealerCapabilityListAdapter = tmpDealerCapabilityListAdapter;
            }
            builder2.capabilitylist(tmpDealerCapabilityListAdapter.read(jsonReader));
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
      return "TypeAdapter(" + "DealerCapabilities" + ")";
    }
  }
}
