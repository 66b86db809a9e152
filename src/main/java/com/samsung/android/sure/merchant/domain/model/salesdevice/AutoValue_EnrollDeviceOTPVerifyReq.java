/*
 * Pairs an OTP string with its EnrollDeviceOTPType and converts them to and from JSON with a Gson
 * TypeAdapter. Writing emits "otpValue" then "otpType", writing nulls explicitly. Reading feeds
 * each recognised non-null value into EnrollDeviceOTPVerifyReq.Builder. The two properties use
 * separate adapters, each cached lazily from the Gson instance.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for EnrollDeviceOTPVerifyReq, with its Gson type adapter.
 */
final class AutoValue_EnrollDeviceOTPVerifyReq extends $AutoValue_EnrollDeviceOTPVerifyReq {
  AutoValue_EnrollDeviceOTPVerifyReq(
      String otpValue,
      EnrollDeviceOTPType otpType) {
    // The superclass receives the value first and the type second, which is the same order write
    // uses for the keys.
    super(otpValue, otpType);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceOTPVerifyReq> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Obtained from gson for EnrollDeviceOTPType, so the JSON form of otpType is whatever that
     * adapter reads and writes. This field caches it after its first use.
     */
    private volatile TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, EnrollDeviceOTPVerifyReq object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // otpValue is written through Gson's String adapter as-is. A value with leading zeros, such
      // as "004213", stays a JSON string and keeps its zeros.
      out.name("otpValue");
      if (object.otpValue() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.otpValue());
      }
      out.name("otpType");
      if (object.otpType() == null) {
        out.nullValue();
      } else {
        // The type adapter is fetched only when otpType is non-null, so a request without a type
        // never needs an adapter for it.
        TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter = this.enrollDeviceOTPTypeAdapter;
        if (enrollDeviceOTPTypeAdapter == null) {
          this.enrollDeviceOTPTypeAdapter = enrollDeviceOTPTypeAdapter = gson.getAdapter(EnrollDeviceOTPType.class);
        }
        enrollDeviceOTPTypeAdapter.write(out, object.otpType());
      }
      out.endObject();
    }

    @Override
    public EnrollDeviceOTPVerifyReq read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      EnrollDeviceOTPVerifyReq.Builder builder = EnrollDeviceOTPVerifyReq.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is dropped before the switch, so {"otpType": null} never reaches the
        // otpType setter.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "otpValue": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.otpValue(stringAdapter.read(in));
            continue;
          }
          // The value is handed to the EnrollDeviceOTPType adapter unchanged. What that adapter
          // returns for an unexpected value is what reaches the builder.
          case "otpType": {
            TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter = this.enrollDeviceOTPTypeAdapter;
            if (enrollDeviceOTPTypeAdapter == null) {
              this.enrollDeviceOTPTypeAdapter = enrollDeviceOTPTypeAdapter = gson.getAdapter(EnrollDeviceOTPType.class);
            }
            builder.otpType(enrollDeviceOTPTypeAdapter.read(in));
            continue;
          }
          // Unrecognised keys have their values skipped, and the loop carries on with the next
          // name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // build() sees only the non-null recognised values. A repeated key leaves its last value in
      // place.
      return builder.build();
    }
  }
}
