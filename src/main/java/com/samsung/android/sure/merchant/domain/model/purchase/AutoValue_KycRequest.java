/*
 * Converts KycRequest values to and from JSON objects with a nested kycOption object and the
 * string members aadhaarNo and otp. The nested GsonTypeAdapter gets the KycOption adapter from its
 * Gson instance and delegates the whole nested object to it. It shares one cached String adapter
 * between aadhaarNo and otp. Reading collects recognised members into KycRequest.Builder and
 * builds after the closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KycRequest extends $AutoValue_KycRequest {

  public AutoValue_KycRequest(KycOption kycOption, String aadhaarNo, String otp) {
    super(kycOption, aadhaarNo, otp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KycRequest> {
    private final Gson gson;
    /**
     * Filled on the first non-null kycOption; this is the adapter the Gson instance returns for
     * KycOption, which is the KycOption GsonTypeAdapter only if that one is registered with it.
     */
    private volatile TypeAdapter<KycOption> kycOptionAdapter;
    /**
     * One String adapter serves both aadhaarNo and otp.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, KycRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("kycOption");
      // A null kycOption is written as a null name-value pair, or left out when the writer does
      // not serialize nulls; it is not written as an empty object.
      if (object.kycOption() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<KycOption> kycOptionTypeAdapter = this.kycOptionAdapter;
        if (kycOptionTypeAdapter == null) {
          kycOptionTypeAdapter = gson.getAdapter(KycOption.class);
          this.kycOptionAdapter = kycOptionTypeAdapter;
        }
        // The nested adapter writes the entire inner object, braces included, before aadhaarNo is
        // named.
        kycOptionTypeAdapter.write(jsonWriter, object.kycOption());
      }
      jsonWriter.name("aadhaarNo");
      if (object.aadhaarNo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.aadhaarNo());
      }
      jsonWriter.name("otp");
      if (object.otp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.otp());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public KycRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      KycRequest.Builder builder = KycRequest.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are skipped without calling setters, so {"kycOption":null,"otp":"1"} builds
        // with only otp set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "kycOption": {
            TypeAdapter<KycOption> kycOptionTypeAdapter = this.kycOptionAdapter;
            if (kycOptionTypeAdapter == null) {
              kycOptionTypeAdapter = gson.getAdapter(KycOption.class);
              this.kycOptionAdapter = kycOptionTypeAdapter;
            }
            // The nested reader consumes the inner object through its closing brace, so the loop
            // resumes at the next outer key.
            builder.kycOption(kycOptionTypeAdapter.read(jsonReader));
            break;
          }
          case "aadhaarNo": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.aadhaarNo(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "otp": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.otp(stringTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys, including those of arbitrarily nested values, are skipped whole.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the outer closing brace here matters because the inner object's brace was
      // already consumed by the delegate.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(KycRequest)".
      return new StringBuilder()
          .append("TypeAdapter(").append("KycRequest").append(")")
          .toString();
    }
  }
}
