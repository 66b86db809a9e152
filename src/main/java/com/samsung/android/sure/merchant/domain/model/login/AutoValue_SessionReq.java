/*
 * Converts SessionReq values to and from a JSON object with two string keys, username and
 * password. The nested GsonTypeAdapter writes username then password and reads them in either
 * order into a SessionReq.Builder. One String adapter serves both fields; it is fetched from Gson
 * on first use and cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SessionReq extends $AutoValue_SessionReq {

  public AutoValue_SessionReq(
      String username,
      String password) {
    super(username, password);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SessionReq> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SessionReq object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The name goes out before the null check, so for a null username the writer's
      // serializeNulls setting decides whether the key is kept.
      jsonWriter.name("username");
      if (object.username() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.username());
      }
      jsonWriter.name("password");
      if (object.password() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.password());
      }
      jsonWriter.endObject();
    }

    @Override
    public SessionReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SessionReq.Builder builder2 = SessionReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so neither setter receives null from JSON;
        // {"username":"a","password":null} leaves password unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Only the exact lowercase keys username and password are read; "userName" would fall to
        // default.
        switch (_name) {
          case "username": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.username(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "password": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.password(tmpStringAdapter.read(jsonReader));
            break;
          }

          default:
            // Unknown keys are skipped with their entire value, so they never reach the builder.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      // Returns a fixed label naming the model type, independent of any instance data.
      return "TypeAdapter(" + "SessionReq" + ")";
    }
  }
}
