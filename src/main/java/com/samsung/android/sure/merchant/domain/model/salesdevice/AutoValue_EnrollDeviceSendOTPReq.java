/*
 * Converts EnrollDeviceSendOTPReq values to and from JSON objects that hold otpValue as a string
 * and otpType as an EnrollDeviceOTPType. The nested GsonTypeAdapter writes both keys in that
 * order. On read it fills an EnrollDeviceSendOTPReq builder key by key, then calls build. Each of
 * the two value types has its own adapter, cached lazily from the Gson passed to the constructor.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EnrollDeviceSendOTPReq extends $AutoValue_EnrollDeviceSendOTPReq {

  public AutoValue_EnrollDeviceSendOTPReq(
      String otpValue,
      EnrollDeviceOTPType otpType) {
    super(otpValue, otpType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceSendOTPReq> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * This adapter comes from gson rather than being built here. So the JSON spelling of otpType
     * values, and what happens to an unrecognised value, are decided by whatever adapter that Gson
     * instance has for EnrollDeviceOTPType.
     */
    private volatile TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EnrollDeviceSendOTPReq object) throws IOException {
      // A null request writes a bare JSON null instead of an object. Read mirrors this by
      // returning null when the next token is null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("otpValue");
      if (object.otpValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.otpValue());
      }
      jsonWriter.name("otpType");
      if (object.otpType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter = this.enrollDeviceOTPTypeAdapter;
        if (enrollDeviceOTPTypeAdapter == null) {
          this.enrollDeviceOTPTypeAdapter = enrollDeviceOTPTypeAdapter = gson.getAdapter(EnrollDeviceOTPType.class);
        }
        enrollDeviceOTPTypeAdapter.write(jsonWriter, object.otpType());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public EnrollDeviceSendOTPReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EnrollDeviceSendOTPReq.Builder builder = EnrollDeviceSendOTPReq.builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Keys whose value is JSON null are consumed and skipped. For example,
        // {"otpValue":"1234","otpType":null} calls only otpValue on the builder and leaves otpType
        // as the builder had it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "otpValue": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.otpValue(stringAdapter.read(jsonReader));
            break;
          }
          case "otpType": {
            TypeAdapter<EnrollDeviceOTPType> enrollDeviceOTPTypeAdapter = this.enrollDeviceOTPTypeAdapter;
            if (enrollDeviceOTPTypeAdapter == null) {
              this.enrollDeviceOTPTypeAdapter = enrollDeviceOTPTypeAdapter = gson.getAdapter(EnrollDeviceOTPType.class);
            }
            builder.otpType(enrollDeviceOTPTypeAdapter.read(jsonReader));
            break;
          }
          // Any other key is skipped together with its value, which keeps the reader positioned
          // for the next key and for endObject.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "EnrollDeviceSendOTPReq" + ")";
    }
  }

}
