/*
 * Converts EnrollDeviceRes values to and from JSON objects with the string keys deviceId,
 * deviceCode and deviceState. The subclass only forwards its constructor arguments upward. The
 * nested GsonTypeAdapter does the conversion: write emits the three keys in a fixed order, and
 * read accepts them in any order, passes each to an EnrollDeviceRes builder, then calls build.
 * Both directions share one String adapter, fetched lazily from the Gson given to the adapter's
 * constructor.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EnrollDeviceRes extends $AutoValue_EnrollDeviceRes {

  /**
   * All three parameters are String, so swapping two arguments would still compile but store each
   * value under the wrong accessor. The order must match the superclass constructor.
   */
  public AutoValue_EnrollDeviceRes(
      String deviceId,
      String deviceCode,
      String deviceState) {
    super(deviceId, deviceCode, deviceState);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceRes> {

    private final Gson gson;
    /**
     * Fetched from gson on first use and then reused for every field in both directions. Volatile
     * makes a stored adapter visible to other threads. A race only means getAdapter runs more than
     * once.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EnrollDeviceRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is written before the null check, so a null field becomes the key followed by a
      // JSON null. The writer's serializeNulls setting decides whether that pair is kept.
      jsonWriter.name("deviceId");
      if (object.deviceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceId());
      }
      jsonWriter.name("deviceCode");
      if (object.deviceCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceCode());
      }
      jsonWriter.name("deviceState");
      if (object.deviceState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceState());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public EnrollDeviceRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EnrollDeviceRes.Builder builder = EnrollDeviceRes.builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A key holding JSON null is consumed and skipped without touching the builder, so
        // {"deviceId":null} has the same effect as leaving deviceId out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "deviceId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceId(stringAdapter.read(jsonReader));
            break;
          }
          case "deviceCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceCode(stringAdapter.read(jsonReader));
            break;
          }
          case "deviceState": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceState(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped together with their whole value, nested arrays or objects
          // included, so extra keys don't stop parsing.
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
      return "TypeAdapter(" + "EnrollDeviceRes" + ")";
    }
  }

}
