/*
 * Concrete HTTPError value plus the Gson TypeAdapter that turns it to and from a JSON object with
 * the keys error, status, message, code, timestamp, title, path and data. The constructor only
 * forwards its eight values, in that order, to the parent class. Writing goes through the
 * accessors and emits all eight keys every time. Reading starts from HTTPError.builder(), fills
 * whatever keys arrive and calls build at the closing brace. The three delegate adapters are
 * fetched lazily and shared by read and write, so one instance serves any number of calls.
 */
package com.samsung.android.sure.merchant.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for HTTPError, with its Gson type adapter.
 */
final class AutoValue_HTTPError extends $AutoValue_HTTPError {
  AutoValue_HTTPError(
      String error,
      Integer status,
      String message,
      Integer code,
      String timestamp,
      String title,
      String path,
      Object data) {
    super(error, status, message, code, timestamp, title, path, data);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<HTTPError> {
    private final Gson gson;
    /**
     * Fetched from gson on first need rather than in the constructor. The volatile field makes a
     * fetched adapter visible to other threads. A race only means getAdapter runs more than once,
     * and the last store is kept.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Object> objectAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, HTTPError object) throws IOException {
      // A null HTTPError becomes a JSON null rather than an empty object. This matches read, which
      // returns null for a JSON null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("error");
      if (object.error() == null) {
        out.nullValue();
      } else {
        // Copies the field to a local so the null check and the write use the same adapter, even
        // if another thread stores one in the meantime.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.error());
      }
      out.name("status");
      if (object.status() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(out, object.status());
      }
      out.name("message");
      if (object.message() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.message());
      }
      out.name("code");
      if (object.code() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(out, object.code());
      }
      out.name("timestamp");
      if (object.timestamp() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.timestamp());
      }
      out.name("title");
      if (object.title() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.title());
      }
      out.name("path");
      if (object.path() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.path());
      }
      out.name("data");
      if (object.data() == null) {
        out.nullValue();
      } else {
        // For data, the Object adapter picks the adapter for the value's runtime class. A map or
        // list is therefore written as a nested JSON object or array.
        TypeAdapter<Object> objectAdapter = this.objectAdapter;
        if (objectAdapter == null) {
          this.objectAdapter = objectAdapter = gson.getAdapter(Object.class);
        }
        objectAdapter.write(out, object.data());
      }
      out.endObject();
    }

    @Override
    public HTTPError read(JsonReader in) throws IOException {
      // Consumes a JSON null and returns null without touching a builder, so a null body yields no
      // HTTPError at all.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      HTTPError.Builder builder = HTTPError.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and skipped, leaving that builder property unset. For example,
        // {"status":null,"message":"x"} sets only message.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "error": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.error(stringAdapter.read(in));
            continue;
          }
          case "status": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // Gson's Integer adapter expects a whole number here. A value such as 4.5 fails with a
            // JsonSyntaxException instead of being rounded.
            builder.status(integerAdapter.read(in));
            continue;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.message(stringAdapter.read(in));
            continue;
          }
          case "code": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            builder.code(integerAdapter.read(in));
            continue;
          }
          case "timestamp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.timestamp(stringAdapter.read(in));
            continue;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.title(stringAdapter.read(in));
            continue;
          }
          case "path": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.path(stringAdapter.read(in));
            continue;
          }
          case "data": {
            TypeAdapter<Object> objectAdapter = this.objectAdapter;
            if (objectAdapter == null) {
              this.objectAdapter = objectAdapter = gson.getAdapter(Object.class);
            }
            // Reads whatever JSON value is present into Gson's generic form, such as a map for an
            // object or a list for an array.
            builder.data(objectAdapter.read(in));
            continue;
          }
          default: {
            // For an unknown key, the whole value is skipped, nested content included, so extra
            // keys do not break parsing.
            in.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader just past this object for whatever encloses
      // it.
      in.endObject();
      // A key that appears twice ends with its last value, because each occurrence calls the
      // builder setter again.
      return builder.build();
    }
  }
}
