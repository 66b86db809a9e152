/*
 * Maps DualDecisionDetails to and from a JSON object with the string keys dualDecision, aaUrl and
 * itrUrl. The nested GsonTypeAdapter writes the three keys in that fixed order and reads them in
 * any order into a DualDecisionDetails builder. One String adapter, fetched from Gson on first
 * use, serves all three members in both directions.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DualDecisionDetails extends $AutoValue_DualDecisionDetails {

  /**
   * All three parameters are Strings, so the argument order passed to the superclass is the only
   * thing tying each value to its member.
   */
  public AutoValue_DualDecisionDetails(
      final String dualDecision,
      final String aaUrl,
      final String itrUrl) {
    super(dualDecision, aaUrl, itrUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DualDecisionDetails> {

    /**
     * Shared by all three members and by both write and read; volatile lets a lookup done on one
     * thread be seen by others, and a race only repeats the lookup.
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
    public void write(final JsonWriter jsonWriter, final DualDecisionDetails object)
        throws IOException {

      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("dualDecision");
      // With a writer that does not serialize nulls, the key is dropped along with the null value,
      // so the output can hold fewer than three keys.
      if (object.dualDecision() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.dualDecision());
      }

      jsonWriter.name("aaUrl");
      if (object.aaUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.aaUrl());
      }

      jsonWriter.name("itrUrl");
      if (object.itrUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.itrUrl());
      }

      jsonWriter.endObject();
    }

    @Override
    public DualDecisionDetails read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null result instead of an empty DualDecisionDetails, and
      // this check has to come before beginObject, which would throw on a null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final DualDecisionDetails.Builder builder = DualDecisionDetails.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // Null members are skipped before the switch, so an entry like "aaUrl": null leaves that
        // builder property untouched rather than setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "dualDecision": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.dualDecision(adapter.read(jsonReader));
            break;
          }
          case "aaUrl": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.aaUrl(adapter.read(jsonReader));
            break;
          }
          case "itrUrl": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            builder.itrUrl(adapter.read(jsonReader));
            break;
          }
          default:
            // Keys other than the three above are read past and ignored, so extra fields in the
            // input do not make parsing fail.
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Only the type name appears here, and no member values are part of the text.
      return "TypeAdapter(" + "DualDecisionDetails" + ")";
    }
  }
}
