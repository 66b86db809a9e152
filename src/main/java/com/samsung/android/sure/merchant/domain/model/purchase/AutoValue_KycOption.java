/*
 * Converts KycOption values to and from JSON objects with three members: value as a string, tag as
 * a KycOption.KycTypeEnum, and isKycSessionId as a Boolean. The nested GsonTypeAdapter keeps one
 * volatile cache per member type, each filled from its Gson instance the first time a non-null
 * value of that type appears. The JSON form of tag and isKycSessionId therefore comes from
 * whatever adapters that Gson instance supplies. Reading passes recognised members to
 * KycOption.Builder and builds after the closing brace.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KycOption extends $AutoValue_KycOption {

  /**
   * isKycSessionId is a Boolean object, so it can be null, and a null is written as JSON null
   * rather than false.
   */
  public AutoValue_KycOption(String value, KycOption.KycTypeEnum tag, Boolean isKycSessionId) {
    super(value, tag, isKycSessionId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KycOption> {
    private final Gson gson;
    /**
     * Each of the three caches is independent; a value with only tag set looks up only the enum
     * adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<KycOption.KycTypeEnum> kycTypeEnumAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, KycOption object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      // Each property follows the same pattern: write its name, then either nullValue or the
      // cached adapter's output.
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("tag");
      if (object.tag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<KycOption.KycTypeEnum> kycTypeEnumTypeAdapter = this.kycTypeEnumAdapter;
        if (kycTypeEnumTypeAdapter == null) {
          // The enum's JSON form, by name or otherwise, is decided by the adapter this Gson
          // returns for KycOption.KycTypeEnum.
          kycTypeEnumTypeAdapter = gson.getAdapter(KycOption.KycTypeEnum.class);
          this.kycTypeEnumAdapter = kycTypeEnumTypeAdapter;
        }
        kycTypeEnumTypeAdapter.write(jsonWriter, object.tag());
      }
      jsonWriter.name("isKycSessionId");
      if (object.isKycSessionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
        if (booleanTypeAdapter == null) {
          // The Boolean adapter comes from the same Gson, so any custom Boolean handling
          // registered there applies here too.
          booleanTypeAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanTypeAdapter;
        }
        booleanTypeAdapter.write(jsonWriter, object.isKycSessionId());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public KycOption read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      KycOption.Builder builder = KycOption.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so {"isKycSessionId":null} leaves that property
        // unset rather than false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "value": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            builder.value(stringTypeAdapter.read(jsonReader));
            break;
          }
          case "tag": {
            TypeAdapter<KycOption.KycTypeEnum> kycTypeEnumTypeAdapter = this.kycTypeEnumAdapter;
            if (kycTypeEnumTypeAdapter == null) {
              kycTypeEnumTypeAdapter = gson.getAdapter(KycOption.KycTypeEnum.class);
              this.kycTypeEnumAdapter = kycTypeEnumTypeAdapter;
            }
            // If the enum adapter cannot map the incoming value, the outcome is whatever that
            // adapter does; this code passes its result straight to the builder.
            builder.tag(kycTypeEnumTypeAdapter.read(jsonReader));
            break;
          }
          case "isKycSessionId": {
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
              booleanTypeAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanTypeAdapter;
            }
            builder.isKycSessionId(booleanTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown members are skipped whole, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"value":"v","tag":...,"x":{}} builds with value and tag set, and isKycSessionId
      // left unset.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(KycOption)".
      return new StringBuilder()
          .append("TypeAdapter(").append("KycOption").append(")")
          .toString();
    }
  }
}
