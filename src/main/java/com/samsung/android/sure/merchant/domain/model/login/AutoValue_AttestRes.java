/*
 * Converts AttestRes values to and from a JSON object with a single string key, verdict, through
 * the nested GsonTypeAdapter; the outer class only passes the value to its superclass. The String
 * adapter is fetched from Gson on first use and kept in a volatile field for later calls.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AttestRes extends $AutoValue_AttestRes {

  public AutoValue_AttestRes(
      String verdict) {
    super(verdict);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AttestRes> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AttestRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("verdict");
      // The name is already written when verdict is null, so the writer's serializeNulls setting
      // decides whether the key survives as "verdict":null.
      if (object.verdict() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.verdict());
      }
      jsonWriter.endObject();
    }

    @Override
    public AttestRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AttestRes.Builder builder2 = AttestRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null verdict is consumed rather than set, so {"verdict":null} and {} both leave the
        // builder's verdict untouched.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "verdict": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.verdict(tmpStringAdapter.read(jsonReader));
            break;
          }

          default:
            // Any other key is skipped together with its full value, so only verdict affects the
            // result.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AttestRes" + ")";
    }
  }
}
