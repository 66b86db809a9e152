/*
 * Wraps a single ResolutionUserDetails as the user field of a JSON object and reads it back. Both
 * directions hand the nested object to whatever adapter the supplied Gson returns for
 * ResolutionUserDetails, fetched on first use and cached in a volatile field. The nested JSON
 * shape therefore depends on how that Gson instance is configured.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CapabilityResolutionReq extends $AutoValue_CapabilityResolutionReq {
  public AutoValue_CapabilityResolutionReq(
      ResolutionUserDetails user) {
    super(user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CapabilityResolutionReq> {
    private final Gson gson;
    /**
     * Shared by write and read; whichever runs first does the lookup.
     */
    private volatile TypeAdapter<ResolutionUserDetails> resolutionUserDetailsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CapabilityResolutionReq object) throws IOException {
      // A null request becomes JSON null, not an object with a null user.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ResolutionUserDetails> resolutionUserDetailsAdapter = this.resolutionUserDetailsAdapter;
        if (resolutionUserDetailsAdapter == null) {
          // Looked up by the declared class, so the nested user is written with the adapter Gson
          // chooses for ResolutionUserDetails rather than for the runtime subclass.
          this.resolutionUserDetailsAdapter = resolutionUserDetailsAdapter = gson.getAdapter(ResolutionUserDetails.class);
        }
        resolutionUserDetailsAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.endObject();
    }

    @Override
    public CapabilityResolutionReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CapabilityResolutionReq.Builder builder = CapabilityResolutionReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null user is skipped, so {"user":null} builds from a builder whose user was never set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user": {
            TypeAdapter<ResolutionUserDetails> resolutionUserDetailsAdapter = this.resolutionUserDetailsAdapter;
            if (resolutionUserDetailsAdapter == null) {
              this.resolutionUserDetailsAdapter = resolutionUserDetailsAdapter = gson.getAdapter(ResolutionUserDetails.class);
            }
            builder.user(resolutionUserDetailsAdapter.read(jsonReader));
            break;
          }
          default: {
            // Any key other than user is skipped along with its whole value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CapabilityResolutionReq" + ")";
    }
  }
}
