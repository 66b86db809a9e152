/*
 * Converts DemographicsReqNbfcEx values to and from JSON objects that have six string members:
 * aadhaarId, PAN, DL, voterId, passport and nationalId. The nested GsonTypeAdapter keeps the Gson
 * instance it was built with. It fetches Gson's String adapter on the first non-null property it
 * meets and holds it in one volatile field that write and read share. Writing walks the accessors
 * in a fixed order and emits every key. Reading goes the other way: it feeds each recognised
 * member to DemographicsReqNbfcEx.Builder and calls build only after the closing brace is
 * consumed.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DemographicsReqNbfcEx extends $AutoValue_DemographicsReqNbfcEx {

  /**
   * The arguments reach the superclass by position, and all six are String, so swapping two of
   * them here would swap values without any compile error.
   */
  public AutoValue_DemographicsReqNbfcEx(String aadhaarId, String PAN, String DL, String voterId, String passport, String nationalId) {
    super(aadhaarId, PAN, DL, voterId, passport, nationalId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DemographicsReqNbfcEx> {
    private final Gson gson;
    /**
     * Starts null and is filled lazily. It is volatile so that a stored adapter is visible to
     * other threads; two threads racing on first use may both call getAdapter, and the later store
     * wins.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DemographicsReqNbfcEx object) throws IOException {
      // A null value becomes a bare JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("aadhaarId");
      // For a null property, nullValue follows the name, so a JsonWriter that does not serialize
      // nulls drops the key as well as the value.
      if (object.aadhaarId() == null) {
        jsonWriter.nullValue();
      } else {
        // The lazy lookup is repeated before each property because any one of them may be the
        // first non-null; with only aadhaarId null, the lookup happens at PAN.
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.aadhaarId());
      }
      jsonWriter.name("PAN");
      if (object.PAN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.PAN());
      }
      jsonWriter.name("DL");
      if (object.DL() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.DL());
      }
      jsonWriter.name("voterId");
      if (object.voterId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.voterId());
      }
      jsonWriter.name("passport");
      if (object.passport() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.passport());
      }
      jsonWriter.name("nationalId");
      if (object.nationalId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.nationalId());
      }
      // Example: a value with only PAN set to "X" gives {"aadhaarId":null,"PAN":"X",...} when the
      // writer serializes nulls, and {"PAN":"X"} when it does not.
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DemographicsReqNbfcEx read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null result, and nextNull consumes it so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than an object start makes beginObject throw, so arrays or bare strings
      // are rejected here.
      jsonReader.beginObject();
      DemographicsReqNbfcEx.Builder builder = DemographicsReqNbfcEx.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so the builder setter is not called and a null
        // member acts like an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match case-sensitively, so "pan" falls to default and is discarded; a repeated key
        // calls its setter again with the later value.
        switch (_name) {
          case "aadhaarId": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.aadhaarId(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "PAN": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.PAN(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "DL": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.DL(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "voterId": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.voterId(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "passport": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.passport(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "nationalId": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.nationalId(stringTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // skipValue consumes the whole unknown value, nested objects and arrays included,
            // which keeps the reader on the next key.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace lets an enclosing reader carry on after this object.
      jsonReader.endObject();
      // Example: {"PAN":"X","extra":[1,2],"DL":null} reaches build with only PAN set.
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives the fixed label "TypeAdapter(DemographicsReqNbfcEx)".
      return new StringBuilder()
          .append("TypeAdapter(").append("DemographicsReqNbfcEx").append(")")
          .toString();
    }
  }
}
