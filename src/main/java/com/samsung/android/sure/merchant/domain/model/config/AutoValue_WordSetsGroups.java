/*
 * Concrete WordSetsGroups with a Gson adapter for a JSON object holding a single key "wgrps", an
 * array of WordSets. write emits that key, or a JSON null for a null value. read fills
 * WordSetsGroups.Builder from "wgrps" and skips every other key. Element conversion goes to the
 * List<WordSets> adapter gson supplies, so nested WordSets and WordSet values are handled by
 * whatever adapters gson has for them.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings(value = "unchecked")
final class AutoValue_WordSetsGroups extends $AutoValue_WordSetsGroups {



  public AutoValue_WordSetsGroups(
      final List<WordSets> wgrps) {
    super(wgrps);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WordSetsGroups>  {

    private final Gson gson;
    /**
     * Fetched once from gson on first use and reused; volatile so the stored reference is visible
     * to other threads.
     */
    private volatile TypeAdapter<List<WordSets>> listWordSetsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, WordSetsGroups object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("wgrps");
      if (object.wgrps() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WordSets>> listWordSetsAdapter = this.listWordSetsAdapter;
        if (listWordSetsAdapter == null) {
          // The runtime-built List<WordSets> type yields a TypeAdapter<?> from gson, cast here
          // under the class-level unchecked suppression.
          this.listWordSetsAdapter = listWordSetsAdapter = (TypeAdapter<List<WordSets>>) gson.getAdapter(TypeToken.getParameterized(List.class, WordSets.class));
        }
        listWordSetsAdapter.write(jsonWriter, object.wgrps());
      }
      jsonWriter.endObject();
    }

    @Override
    public WordSetsGroups read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      WordSetsGroups.Builder builder = builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A null "wgrps" is skipped, so the result's wgrps() stays null rather than becoming an
        // empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "wgrps": {
            TypeAdapter<List<WordSets>> listWordSetsAdapter = this.listWordSetsAdapter;
            if (listWordSetsAdapter == null) {
              this.listWordSetsAdapter = listWordSetsAdapter = (TypeAdapter<List<WordSets>>) gson.getAdapter(TypeToken.getParameterized(List.class, WordSets.class));
            }
            builder.wgrps(listWordSetsAdapter.read(jsonReader));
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
      return new StringBuilder().append("TypeAdapter(").append("WordSetsGroups").append(")").toString();
    }
  }

}
