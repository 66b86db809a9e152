/*
 * Converts DevicePickupRes values to and from JSON objects with the string members statusCode and
 * statusMessage. Both members share one lazily cached String adapter, which the nested
 * GsonTypeAdapter fetches from its Gson instance on first non-null use. Writing emits both keys in
 * fixed order. Reading sends recognised members to DevicePickupRes.Builder, drops nulls and
 * unknown keys, and builds after the closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DevicePickupRes extends $AutoValue_DevicePickupRes {

  public AutoValue_DevicePickupRes(String statusCode, String statusMessage) {
    super(statusCode, statusMessage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DevicePickupRes> {
    private final Gson gson;
    /**
     * Filled on the first non-null property, whichever it is, and then reused by both write and
     * read.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DevicePickupRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("statusCode");
      // A null statusCode is written as nullValue after its name, so it appears as null or is left
      // out, depending on the writer's null setting.
      if (object.statusCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.statusCode());
      }
      jsonWriter.name("statusMessage");
      if (object.statusMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.statusMessage());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DevicePickupRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DevicePickupRes.Builder builder = DevicePickupRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed without calling the setter;
        // {"statusCode":"00","statusMessage":null} builds with only statusCode set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive; "StatusCode" would be skipped as unknown.
        switch (_name) {
          case "statusCode": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.statusCode(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "statusMessage": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.statusMessage(stringTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed here, or the caller's reader would still be inside this
      // object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(DevicePickupRes)".
      return new StringBuilder()
          .append("TypeAdapter(").append("DevicePickupRes").append(")")
          .toString();
    }
  }
}
