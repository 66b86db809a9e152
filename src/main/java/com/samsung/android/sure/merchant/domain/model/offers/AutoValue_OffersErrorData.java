/*
 * Converts OffersErrorData, which holds one Integer named retryAfter, to and from a JSON object
 * with that single key. A null value maps to JSON null in both directions, and the Integer adapter
 * is fetched from Gson on first use and cached.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OffersErrorData extends $AutoValue_OffersErrorData {

  /**
   * Passes the single value straight to the superclass.
   */
  public AutoValue_OffersErrorData(final Integer retryAfter) {
    super(retryAfter);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OffersErrorData> {
    private final Gson gson;

    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, OffersErrorData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("retryAfter");
      // An unset retryAfter is still written under its key as an explicit null.
      if (object.retryAfter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.retryAfter());
      }
      jsonWriter.endObject();
    }

    @Override
    public OffersErrorData read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OffersErrorData.Builder builder = OffersErrorData.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null for retryAfter is skipped, giving the same result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "retryAfter":
            {
              TypeAdapter<Integer> integer_adapter = this.integerAdapter;
              if (integer_adapter == null) {
                this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
              }
              // Gson's Integer adapter also accepts a quoted number, so "30" in quotes is read as
              // 30.
              builder.retryAfter(integer_adapter.read(jsonReader));
              continue;
            }
          default:
            {
              // Any other key's value is skipped so that extra fields don't break the read.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // build() runs even when no key matched, as for an empty object {}.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "OffersErrorData" + ")";
    }
  }
}
