/*
 * Converts a FinancierSelectionRequest to and from a JSON object that holds its single nbfcTag
 * string, through the nested GsonTypeAdapter, which caches Gson's String adapter the first time it
 * is used.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FinancierSelectionRequest extends $AutoValue_FinancierSelectionRequest {

  public AutoValue_FinancierSelectionRequest(
      final String nbfcTag) {
    super(nbfcTag);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FinancierSelectionRequest> {

    /**
     * Looked up lazily by write or read; volatile makes the cached adapter visible across threads,
     * and a concurrent first use only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    @Override
    public void write(final JsonWriter jsonWriter, final FinancierSelectionRequest object)
        throws IOException {

      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("nbfcTag");
      // A null nbfcTag is written as a JSON null, or the key is left out entirely when the writer
      // does not serialize nulls.
      if (object.nbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.nbfcTag());
      }

      jsonWriter.endObject();
    }

    @Override
    public FinancierSelectionRequest read(final JsonReader jsonReader) throws IOException {
      // Checked before beginObject, which would throw on a JSON null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final FinancierSelectionRequest.Builder builder = FinancierSelectionRequest.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // For example {"nbfcTag":null} produces a builder whose nbfcTag was never set, the same as
        // reading an empty object {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "nbfcTag": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.nbfcTag(adapter.read(jsonReader));
            break;
          }
          default:
            // Any other key is consumed whole and ignored, so {"nbfcTag":"x","other":[1,2]} still
            // yields nbfcTag "x".
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "FinancierSelectionRequest" + ")";
    }
  }
}
