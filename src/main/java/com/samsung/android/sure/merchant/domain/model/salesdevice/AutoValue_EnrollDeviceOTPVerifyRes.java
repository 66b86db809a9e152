/*
 * Holds a status string and a displayEmail string, and converts them to and from JSON with a Gson
 * TypeAdapter that shares one lazily cached String adapter. Writing always emits both keys, status
 * first, with nulls written explicitly. Reading accepts either order, ignores nulls and unknown
 * keys, and builds the result through EnrollDeviceOTPVerifyRes.Builder.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for EnrollDeviceOTPVerifyRes, with its Gson type adapter.
 */
final class AutoValue_EnrollDeviceOTPVerifyRes extends $AutoValue_EnrollDeviceOTPVerifyRes {
  AutoValue_EnrollDeviceOTPVerifyRes(
      String status,
      String displayEmail) {
    super(status, displayEmail);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceOTPVerifyRes> {
    private final Gson gson;
    /**
     * Shared by status and displayEmail. It is fetched from gson on the first non-null value in
     * either direction and reused after that.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, EnrollDeviceOTPVerifyRes object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Both keys are always written, so a response with only status set serialises as
      // {"status":"…","displayEmail":null}.
      out.name("status");
      if (object.status() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.status());
      }
      out.name("displayEmail");
      if (object.displayEmail() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.displayEmail());
      }
      out.endObject();
    }

    @Override
    public EnrollDeviceOTPVerifyRes read(JsonReader in) throws IOException {
      // A top-level JSON null reads as a null response object, not one with both fields unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      EnrollDeviceOTPVerifyRes.Builder builder = EnrollDeviceOTPVerifyRes.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are consumed and skipped here, so a null status is never passed to the builder and
        // stays at whatever the builder holds when nothing is set.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.status(stringAdapter.read(in));
            continue;
          }
          // displayEmail is read as a plain string and passed on unchanged. No format is checked
          // here.
          case "displayEmail": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.displayEmail(stringAdapter.read(in));
            continue;
          }
          // Any other key, such as an extra field in the response, has its whole value skipped so
          // parsing continues.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If a key is repeated, its last non-null value is the one in the built object.
      return builder.build();
    }
  }
}
