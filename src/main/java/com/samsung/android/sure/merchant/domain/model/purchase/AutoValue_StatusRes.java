/*
 * Converts StatusRes values to and from JSON objects keyed validation_type, status and
 * validation_expiry; the first two are strings and the last is an Integer. GsonTypeAdapter writes
 * all three keys in that order and reads them in any order into a StatusRes.Builder before
 * building. The String and Integer delegates come from the Gson instance on first use and are kept
 * in volatile fields.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final  class AutoValue_StatusRes extends $AutoValue_StatusRes {

  /**
   * Hands the three values to the superclass unchanged; validation_expiry is boxed, so it can hold
   * null.
   */
  public AutoValue_StatusRes(
      final String validation_type,
      final String status,
      final Integer validation_expiry) {
    super(
        validation_type,
        status,
        validation_expiry);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StatusRes> {

    private final Gson gson;
    /**
     * Shared by validation_type and status.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Integer delegate for validation_expiry, fetched the first time a non-null expiry is written
     * or read.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final StatusRes object) throws IOException {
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
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      // A null expiry is written as JSON null rather than 0, so zero and a missing value stay
      // distinct in the output.
      jsonWriter.name("validation_expiry");
      if (object.validation_expiry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.validation_expiry());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public StatusRes read(final JsonReader jsonReader) throws IOException {
      // Example: {"status":"s","validation_expiry":300} sets status and an expiry of 300 and
      // leaves validation_type unset; because null tokens are skipped first, the Integer delegate
      // never reads a null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final StatusRes.Builder result = StatusRes.builder();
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
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.status(stringAdapter.read(jsonReader));
            break;
          }
          // With Gson's built-in Integer adapter, a number that is not a whole int, such as 1.5,
          // makes the read fail rather than being cut down.
          case "validation_expiry": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            result.validation_expiry(integerAdapter.read(jsonReader));
            break;
          }
          // Unknown keys and their values are skipped.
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
      return "TypeAdapter(" + "StatusRes" + ")";
    }
  }
}
