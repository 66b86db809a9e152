/*
 * Converts MultiFinancierInitiateReq to and from a JSON object holding a nested user object and an
 * initialSelectedSkuCode string. The nested GsonTypeAdapter resolves Gson's adapters for User and
 * String on first need and caches them, so the User body is encoded by whichever adapter that Gson
 * instance has for User. Keys are written in a fixed order and read in any order into a
 * MultiFinancierInitiateReq builder.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MultiFinancierInitiateReq extends $AutoValue_MultiFinancierInitiateReq {

  public AutoValue_MultiFinancierInitiateReq(
      final User user,
      final String initialSelectedSkuCode) {
    super(user, initialSelectedSkuCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MultiFinancierInitiateReq> {

    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Resolved through the same Gson instance, so any adapter registered there for User is the one
     * used for the nested object in both directions.
     */
    private volatile TypeAdapter<User> userAdapter;
    private final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    @Override
    public void write(final JsonWriter jsonWriter, final MultiFinancierInitiateReq object)
        throws IOException {

      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("user");
      // A null user is written as a JSON null, or dropped with its key when the writer does not
      // serialize nulls.
      if (object.user() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> adapter = this.userAdapter;
        if (adapter == null) {
          adapter = this.userAdapter = gson.getAdapter(User.class);
        }
        adapter.write(jsonWriter, object.user());
      }

      jsonWriter.name("initialSelectedSkuCode");
      if (object.initialSelectedSkuCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.initialSelectedSkuCode());
      }

      jsonWriter.endObject();
    }

    @Override
    public MultiFinancierInitiateReq read(final JsonReader jsonReader) throws IOException {
      // A top-level null token yields a null result, and this check must run before beginObject,
      // which would throw on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final MultiFinancierInitiateReq.Builder builder = MultiFinancierInitiateReq.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // A "user": null entry is skipped before it reaches the User adapter, so that adapter
        // never sees a null token from here and the builder's user stays unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "user": {
            TypeAdapter<User> adapter = this.userAdapter;
            if (adapter == null) {
              adapter = this.userAdapter = gson.getAdapter(User.class);
            }
            builder.user(adapter.read(jsonReader));
            break;
          }
          case "initialSelectedSkuCode": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.initialSelectedSkuCode(adapter.read(jsonReader));
            break;
          }
          default:
            // Unknown keys, even ones holding nested objects, are consumed whole so the loop
            // resumes at the next key.
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MultiFinancierInitiateReq" + ")";
    }
  }
}
