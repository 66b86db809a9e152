/*
 * Converts DownPaymentQRRes values to and from JSON objects with two string members, type and
 * code. The nested GsonTypeAdapter caches Gson's String adapter in a volatile field on first need
 * and uses it for both members. Writing emits type and then code, each as a string or null.
 * Reading fills DownPaymentQRRes.Builder from the members it recognises and builds after the
 * closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DownPaymentQRRes extends $AutoValue_DownPaymentQRRes {

  public AutoValue_DownPaymentQRRes(String type, String code) {
    super(type, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DownPaymentQRRes> {
    private final Gson gson;
    /**
     * Shared by both properties and both directions; a racing first use can fetch it twice, which
     * only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DownPaymentQRRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are emitted even when their value is null, subject to the writer's null setting.
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DownPaymentQRRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DownPaymentQRRes.Builder builder = DownPaymentQRRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are skipped without calling the setter, so they count as absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key calls its setter again with the later value; unrecognised keys fall to
        // default.
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.type(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "code": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.code(stringTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Skipping the unknown value whole keeps the next nextName call aligned on a key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"code":"A1","other":5} builds with only code set, since "other" is skipped.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(DownPaymentQRRes)".
      return new StringBuilder()
          .append("TypeAdapter(").append("DownPaymentQRRes").append(")")
          .toString();
    }
  }
}
