/*
 * Converts StatusReq values to and from a JSON object with one string, validation_type, named
 * exactly like its accessor. write always emits that key, and read passes it to a
 * StatusReq.Builder and ignores every other key.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final  class AutoValue_StatusReq extends $AutoValue_StatusReq {

  public AutoValue_StatusReq(
      final String validation_type) {
    super(
        validation_type);
  }

  /**
   * Holds one lazily cached String delegate and no other state.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<StatusReq> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final StatusReq object) throws IOException {
      // A null request is written as a bare null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("validation_type");
      if (object.validation_type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.validation_type());
      }
      jsonWriter.endObject();
    }

    /**
     * Example: {"validation_type":"x","other":1} sets validation_type to x and skips other, while
     * {"validation_type":null} leaves it unset before build().
     */
    @SuppressWarnings("unchecked")
    @Override
    public StatusReq read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final StatusReq.Builder result = StatusReq.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "validation_type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.validation_type(stringAdapter.read(jsonReader));
            break;
          }
          // Unrecognised keys are discarded together with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return result.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "StatusReq" + ")";
    }
  }
}
