/*
 * Holds the single androidId string that starts a device enrolment, and converts it to and from a
 * one-key JSON object with a Gson TypeAdapter. The String adapter is fetched from the Gson
 * instance on first use and cached.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for EnrollDeviceInitReq, with its Gson type adapter.
 */
final class AutoValue_EnrollDeviceInitReq extends $AutoValue_EnrollDeviceInitReq {
  AutoValue_EnrollDeviceInitReq(
      String androidId) {
    super(androidId);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceInitReq> {
    private final Gson gson;
    /**
     * Stays null until the first non-null androidId is written or read. It is volatile so the
     * cached adapter is published safely across threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, EnrollDeviceInitReq object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The key is always written, so a null androidId produces {"androidId": null} rather than
      // {}.
      out.name("androidId");
      if (object.androidId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.androidId());
      }
      out.endObject();
    }

    @Override
    public EnrollDeviceInitReq read(JsonReader in) throws IOException {
      // A top-level JSON null returns null without creating a builder.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      EnrollDeviceInitReq.Builder builder = EnrollDeviceInitReq.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null androidId value is consumed and ignored, so {"androidId": null} and {} both reach
        // build() with androidId never set.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "androidId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.androidId(stringAdapter.read(in));
            continue;
          }
          // Any other key has its value skipped, so extra fields do not cause an error.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If "androidId" appears more than once, the last non-null value is the final one passed to
      // the builder.
      return builder.build();
    }
  }
}
