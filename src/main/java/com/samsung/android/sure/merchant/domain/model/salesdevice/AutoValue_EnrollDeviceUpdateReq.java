/*
 * Converts EnrollDeviceUpdateReq values to and from JSON objects with seven string keys: imei,
 * serialNo, deviceModelCode, deviceToken, androidId, apkVersion and osVersion. The subclass just
 * forwards its seven constructor arguments to the superclass. The nested GsonTypeAdapter writes
 * the keys in that fixed order, reads them in any order into an EnrollDeviceUpdateReq builder, and
 * then calls build. A single String adapter serves every key in both directions; it is fetched
 * lazily from the Gson given to the adapter's constructor.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EnrollDeviceUpdateReq extends $AutoValue_EnrollDeviceUpdateReq {

  /**
   * Every parameter is a String, so the compiler can't catch two arguments passed in the wrong
   * order. The sequence here must match the superclass constructor, or, for example, imei could
   * end up stored as serialNo.
   */
  public AutoValue_EnrollDeviceUpdateReq(
      String imei,
      String serialNo,
      String deviceModelCode,
      String deviceToken,
      String androidId,
      String apkVersion,
      String osVersion) {
    super(imei, serialNo, deviceModelCode, deviceToken, androidId, apkVersion, osVersion);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceUpdateReq> {

    private final Gson gson;
    /**
     * Shared by all seven keys. Each use copies the volatile field into a local before the null
     * check, so the field is read once per use. If two threads race, each may call gson.getAdapter
     * and store its result, and both carry on with a usable adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EnrollDeviceUpdateReq object) throws IOException {
      // A null request becomes a JSON null, not an object with seven null keys. Read turns a
      // leading JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The order of these blocks fixes the key order in the output. For example, a request with
      // only imei "A" and osVersion "B" set writes imei first and osVersion last. The five keys
      // between are written as null unless the writer drops nulls.
      jsonWriter.beginObject();
      jsonWriter.name("imei");
      if (object.imei() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.imei());
      }
      jsonWriter.name("serialNo");
      if (object.serialNo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.serialNo());
      }
      jsonWriter.name("deviceModelCode");
      if (object.deviceModelCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceModelCode());
      }
      jsonWriter.name("deviceToken");
      if (object.deviceToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceToken());
      }
      jsonWriter.name("androidId");
      if (object.androidId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.androidId());
      }
      jsonWriter.name("apkVersion");
      if (object.apkVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.apkVersion());
      }
      jsonWriter.name("osVersion");
      if (object.osVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.osVersion());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public EnrollDeviceUpdateReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EnrollDeviceUpdateReq.Builder builder = EnrollDeviceUpdateReq.builder();
      // Loops until the object's closing brace, so keys may arrive in any order. A key repeated in
      // the input calls its builder setter again with the later value.
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed here and its key skipped, so a null in the input and a missing
        // key look the same to the builder. What build then does with an unset property is up to
        // the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "imei": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.imei(stringAdapter.read(jsonReader));
            break;
          }
          case "serialNo": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.serialNo(stringAdapter.read(jsonReader));
            break;
          }
          case "deviceModelCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceModelCode(stringAdapter.read(jsonReader));
            break;
          }
          case "deviceToken": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceToken(stringAdapter.read(jsonReader));
            break;
          }
          case "androidId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.androidId(stringAdapter.read(jsonReader));
            break;
          }
          case "apkVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.apkVersion(stringAdapter.read(jsonReader));
            break;
          }
          case "osVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.osVersion(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped with their entire value, so the loop stays aligned on the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader just after this object so any enclosing
      // adapter can continue.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the handled type so the adapter is recognisable in logs and error messages.
      return "TypeAdapter(" + "EnrollDeviceUpdateReq" + ")";
    }
  }

}
