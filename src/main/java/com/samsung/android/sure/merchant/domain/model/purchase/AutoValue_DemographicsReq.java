/*
 * Converts DemographicsReq values to and from JSON objects with Gson, and supplies the concrete
 * value class for three properties: a Demographics object, a DemographicsReqNbfcEx object and an
 * skuCode string. The two nested objects are not parsed here. Each is handed to whatever adapter
 * the Gson instance returns for its type, so their JSON shape depends on those adapters. write
 * emits the three keys in a fixed order, and read accepts them in any order and passes each to the
 * DemographicsReq.Builder setter before building. Each delegate is fetched on first use and cached
 * in its own volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DemographicsReq extends $AutoValue_DemographicsReq {
  public AutoValue_DemographicsReq(
      Demographics demographics,
      DemographicsReqNbfcEx nbfcEx,
      String skuCode) {
    super(demographics, nbfcEx, skuCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DemographicsReq> {
    private final Gson gson;
    private volatile TypeAdapter<Demographics> demographicsAdapter;
    private volatile TypeAdapter<DemographicsReqNbfcEx> demographicsReqNbfcExAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, DemographicsReq object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("demographics");
      if (object.demographics() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Demographics> demographics_adapter = this.demographicsAdapter;
        if (demographics_adapter == null) {
          this.demographicsAdapter = demographics_adapter = gson.getAdapter(Demographics.class);
        }
        demographics_adapter.write(out, object.demographics());
      }
      out.name("nbfcEx");
      // The JSON key is "nbfcEx", while the cached adapter is for DemographicsReqNbfcEx. Both read
      // and write use this key.
      if (object.nbfcEx() == null) {
        out.nullValue();
      } else {
        TypeAdapter<DemographicsReqNbfcEx> demographicsReqNbfcEx_adapter = this.demographicsReqNbfcExAdapter;
        if (demographicsReqNbfcEx_adapter == null) {
          this.demographicsReqNbfcExAdapter = demographicsReqNbfcEx_adapter = gson.getAdapter(DemographicsReqNbfcEx.class);
        }
        demographicsReqNbfcEx_adapter.write(out, object.nbfcEx());
      }
      out.name("skuCode");
      if (object.skuCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.skuCode());
      }
      out.endObject();
    }

    @Override
    public DemographicsReq read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      DemographicsReq.Builder builder = DemographicsReq.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are skipped here, so a delegate never sees a JSON null for these keys and
        // the builder setter is not called.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "demographics": {
            TypeAdapter<Demographics> demographics_adapter = this.demographicsAdapter;
            if (demographics_adapter == null) {
              this.demographicsAdapter = demographics_adapter = gson.getAdapter(Demographics.class);
            }
            builder.demographics(demographics_adapter.read(in));
            continue;
          }
          case "nbfcEx": {
            TypeAdapter<DemographicsReqNbfcEx> demographicsReqNbfcEx_adapter = this.demographicsReqNbfcExAdapter;
            if (demographicsReqNbfcEx_adapter == null) {
              this.demographicsReqNbfcExAdapter = demographicsReqNbfcEx_adapter = gson.getAdapter(DemographicsReqNbfcEx.class);
            }
            // The delegate must consume exactly the one value after the name, so that the loop
            // resumes at the next key.
            builder.nbfcEx(demographicsReqNbfcEx_adapter.read(in));
            continue;
          }
          case "skuCode": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            // skuCode is read by the String delegate, which also turns a JSON number into its
            // text, e.g. 1001 into "1001".
            builder.skuCode(string_adapter.read(in));
            continue;
          }
          default: {
            // Any other key is skipped together with its whole value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The object is closed before build runs, so any check build makes sees every value that was
      // read.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DemographicsReq" + ")";
    }

  }
}
