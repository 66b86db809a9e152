/*
 * Concrete WordSet plus a Gson adapter mapping it to a JSON object with one key "w". write emits
 * {"w":...}, or a JSON null for a null WordSet. read starts from WordSet.builder(), copies "w"
 * when it is present and not null, skips any other key, and builds. The String adapter is fetched
 * from gson once and then cached.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings(value = "unchecked")
final class AutoValue_WordSet extends $AutoValue_WordSet {



  public AutoValue_WordSet(
      final String w) {
    super(w);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WordSet>  {

    private final Gson gson;
    /**
     * Filled on first use in write or read; volatile so the cached adapter is visible across
     * threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, WordSet object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("w");
      if (object.w() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.w());
      }
      jsonWriter.endObject();
    }

    @Override
    public WordSet read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      WordSet.Builder builder = builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null value is consumed and ignored, so {"w":null} and {} both build a WordSet whose
        // w() is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "w": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.w(stringAdapter.read(jsonReader));
            continue;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return new StringBuilder().append("TypeAdapter(").append("WordSet").append(")").toString();
    }
  }

}
