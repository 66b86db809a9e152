/*
 * Converts NonceRes values to and from a JSON object with one string key, nonce, through the
 * nested GsonTypeAdapter; the outer class only forwards the value to its superclass. The String
 * adapter is taken from Gson on first use and cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NonceRes extends $AutoValue_NonceRes {

  public AutoValue_NonceRes(
      String nonce) {
    super(nonce);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NonceRes> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, NonceRes object) throws IOException {
      // A null NonceRes is written as the JSON literal null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("nonce");
      if (object.nonce() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.nonce());
      }
      jsonWriter.endObject();
    }

    @Override
    public NonceRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      NonceRes.Builder builder2 = NonceRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // {"nonce":null} is consumed and ignored, so the builder's nonce stays unset, just as when
        // the key is missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "nonce": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            // A repeated nonce key calls the setter again, so the later value is the one passed
            // last.
            builder2.nonce(tmpStringAdapter.read(jsonReader));
            break;
          }

          default:
            // Other keys, such as ttl in {"nonce":"n","ttl":30}, are skipped whole, and only nonce
            // is kept.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "NonceRes" + ")";
    }
  }
}
