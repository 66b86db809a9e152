/*
 * Converts SubCreditSvcType values to and from a JSON object with one enum field, svcType, through
 * the Gson adapter for SubCreditSvcType.SvcTypeEnum. write always emits the key, and read passes
 * it to a SubCreditSvcType.Builder and ignores other keys.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final  class AutoValue_SubCreditSvcType extends $AutoValue_SubCreditSvcType {

  public AutoValue_SubCreditSvcType(
      final SubCreditSvcType.SvcTypeEnum svcType) {
    super(
        svcType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubCreditSvcType> {

    private final Gson gson;
    /**
     * Enum delegate, fetched on first non-null use and then reused.
     */
    private volatile TypeAdapter<SubCreditSvcType.SvcTypeEnum> svcTypeEnumAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SubCreditSvcType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("svcType");
      if (object.svcType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SubCreditSvcType.SvcTypeEnum> svcTypeEnumAdapter = this.svcTypeEnumAdapter;
        if (svcTypeEnumAdapter == null) {
          this.svcTypeEnumAdapter = svcTypeEnumAdapter = gson.getAdapter(SubCreditSvcType.SvcTypeEnum.class);
        }
        svcTypeEnumAdapter.write(jsonWriter, object.svcType());
      }
      jsonWriter.endObject();
    }

    /**
     * Example: {"svcType":null} leaves svcType unset, the same as input with no svcType key.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SubCreditSvcType read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final SubCreditSvcType.Builder result = SubCreditSvcType.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "svcType": {
            TypeAdapter<SubCreditSvcType.SvcTypeEnum> svcTypeEnumAdapter = this.svcTypeEnumAdapter;
            if (svcTypeEnumAdapter == null) {
              this.svcTypeEnumAdapter = svcTypeEnumAdapter = gson.getAdapter(SubCreditSvcType.SvcTypeEnum.class);
            }
            // With Gson's built-in enum adapter, a string that names no constant reads as null and
            // that null is passed to the setter, unlike a JSON null, which is skipped before this
            // switch.
            result.svcType(svcTypeEnumAdapter.read(jsonReader));
            break;
          }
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
      return "TypeAdapter(" + "SubCreditSvcType" + ")";
    }
  }
}
