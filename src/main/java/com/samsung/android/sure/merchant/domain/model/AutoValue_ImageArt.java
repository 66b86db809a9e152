/*
 * Concrete ImageArt value with a Gson adapter that maps it to and from a JSON object with the keys
 * "small", "medium" and "large". The constructor passes the three strings to the
 * $AutoValue_ImageArt parent. The nested adapter writes them through a String adapter it fetches
 * from gson on first use, and reads them back into an ImageArt.Builder before calling build().
 */
package com.samsung.android.sure.merchant.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings(value = "unchecked")
final class AutoValue_ImageArt extends $AutoValue_ImageArt {



  public AutoValue_ImageArt(
      final String small,
      final String medium,
      final String large) {
    super(small, medium, large);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImageArt>  {

    private final Gson gson;
    /**
     * Cached String adapter, looked up from gson the first time any field needs it; volatile so a
     * value stored by one thread is seen by others.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ImageArt object)
        throws IOException {
      // A null ImageArt becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("small");
      // A null field still gets its name followed by nullValue(); the writer may drop that pair
      // when it is not set to serialize nulls.
      if (object.small() == null) {
        jsonWriter.nullValue();
      } else {
        // Copy the cached field to a local, fill it on the first call, and use the local so one
        // read of the volatile field serves the write.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.small());
      }
      jsonWriter.name("medium");
      if (object.medium() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.medium());
      }
      jsonWriter.name("large");
      if (object.large() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.large());
      }
      jsonWriter.endObject();
    }

    @Override
    public ImageArt read(JsonReader jsonReader)
        throws IOException {
      // Mirror of write: a JSON null yields a null ImageArt.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImageArt.Builder builder = builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Null-valued keys are consumed and skipped, leaving that builder property unset; for
        // {"small":"a","medium":null,"x":1} the builder gets small "a", medium stays unset and "x"
        // falls to the default branch and is skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "small": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // A repeated key calls the setter again, so the last value wins.
            builder.small(stringAdapter.read(jsonReader));
            continue;
          }
          case "medium": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.medium(stringAdapter.read(jsonReader));
            continue;
          }
          case "large": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.large(stringAdapter.read(jsonReader));
            continue;
          }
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
      return new StringBuilder().append("TypeAdapter(").append("ImageArt").append(")").toString();
    }
  }

}
