/*
 * Concrete WordSets and its Gson adapter for a JSON object with keys "wgn" (string), "wgs"
 * (boolean) and "wglst" (array of WordSet). The adapter fetches and caches one delegate per field
 * type on first use. It writes all three keys in that order, and on read fills a WordSets.Builder
 * key by key in whatever order they arrive. The list delegate comes from gson for List<WordSet>,
 * so each element goes through whatever adapter gson holds for WordSet.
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
final class AutoValue_WordSets extends $AutoValue_WordSets {



  public AutoValue_WordSets(
      final String wgn,
      final Boolean wgs,
      final List<WordSet> wglst) {
    super(wgn, wgs, wglst);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WordSets>  {

    private final Gson gson;
    /**
     * One cached delegate per property type, each filled the first time its field is written or
     * read; they are independent, so input with only "wgn" never looks up the Boolean or list
     * adapters.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<WordSet>> listWordSetAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, WordSets object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("wgn");
      if (object.wgn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.wgn());
      }
      jsonWriter.name("wgs");
      // wgs is a boxed Boolean, so null is distinct from false and is written as a JSON null.
      if (object.wgs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.wgs());
      }
      jsonWriter.name("wglst");
      if (object.wglst() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WordSet>> listWordSetAdapter = this.listWordSetAdapter;
        if (listWordSetAdapter == null) {
          // TypeToken.getParameterized builds the List<WordSet> type at runtime; gson returns a
          // TypeAdapter<?>, hence the unchecked cast covered by the class-level suppression.
          this.listWordSetAdapter = listWordSetAdapter = (TypeAdapter<List<WordSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, WordSet.class));
        }
        listWordSetAdapter.write(jsonWriter, object.wglst());
      }
      jsonWriter.endObject();
    }

    @Override
    public WordSets read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      WordSets.Builder builder = builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Null values are skipped, so {"wgs":null} leaves wgs null in the built WordSets, the same
        // as omitting the key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "wgn": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.wgn(stringAdapter.read(jsonReader));
            continue;
          }
          case "wgs": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.wgs(booleanAdapter.read(jsonReader));
            continue;
          }
          case "wglst": {
            TypeAdapter<List<WordSet>> listWordSetAdapter = this.listWordSetAdapter;
            if (listWordSetAdapter == null) {
              this.listWordSetAdapter = listWordSetAdapter = (TypeAdapter<List<WordSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, WordSet.class));
            }
            // An empty JSON array gives an empty list, not null; for
            // {"wgn":"g","wglst":[{"w":"a"}]} the result has wgn "g", wgs null and one element
            // read from {"w":"a"}.
            builder.wglst(listWordSetAdapter.read(jsonReader));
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
      return new StringBuilder().append("TypeAdapter(").append("WordSets").append(")").toString();
    }
  }

}
