/*
 * Converts OffersError values to and from JSON objects with the keys code, message and data. A
 * null value maps to JSON null in both directions, write emits every key in a fixed order, and
 * read feeds each recognised, non-null key into OffersError.builder(). The nested data object goes
 * through whatever adapter Gson supplies for OffersErrorData, looked up on first use and cached.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only a constructor and the nested adapter; the three values go to the superclass.
 */
final class AutoValue_OffersError extends $AutoValue_OffersError {

  public AutoValue_OffersError(
      final Integer code,
      final String message,
      final OffersErrorData data) {
    super(code, message, data);
  }

  /**
   * Holds three lazily filled adapter caches, one per property type, so repeated reads and writes
   * reuse the same delegates.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OffersError> {
    private final Gson gson;

    private volatile TypeAdapter<Integer> integerAdapter;

    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<OffersErrorData> offersErrorDataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, OffersError object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in the order code, message, data, and an unset value becomes an explicit
      // null.
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("message");
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.message());
      }
      jsonWriter.name("data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OffersErrorData> offersErrorData_adapter = this.offersErrorDataAdapter;
        if (offersErrorData_adapter == null) {
          this.offersErrorDataAdapter = offersErrorData_adapter =
              this.gson.getAdapter(OffersErrorData.class);
        }
        offersErrorData_adapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }

    @Override
    public OffersError read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OffersError.Builder builder = OffersError.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value is consumed and its setter skipped, so "data": null leaves data as if the
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "code":
            {
              TypeAdapter<Integer> integer_adapter = this.integerAdapter;
              if (integer_adapter == null) {
                this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
              }
              // Gson's Integer adapter rejects a fractional number such as 500.5 with an exception
              // rather than truncating it.
              builder.code(integer_adapter.read(jsonReader));
              continue;
            }
          case "message":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.message(string_adapter.read(jsonReader));
              continue;
            }
          case "data":
            {
              TypeAdapter<OffersErrorData> offersErrorData_adapter = this.offersErrorDataAdapter;
              if (offersErrorData_adapter == null) {
                this.offersErrorDataAdapter = offersErrorData_adapter =
                    this.gson.getAdapter(OffersErrorData.class);
              }
              // The nested object is read whole by OffersErrorData's adapter before the loop moves
              // on.
              builder.data(offersErrorData_adapter.read(jsonReader));
              continue;
            }
          // Unrecognised keys are skipped together with their whole value.
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Readable label TypeAdapter(OffersError) for logs and debugging.
      return "TypeAdapter(" + "OffersError" + ")";
    }
  }
}
