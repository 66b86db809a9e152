/*
 * Converts KycOptionsResponse to and from a JSON object whose single key, allowedKycOptionTypes,
 * holds an array of KycOption.KycTypeEnum values. The nested GsonTypeAdapter builds a List adapter
 * for that element type on first use, and it hands each element to whatever adapter Gson has for
 * the enum. Reading ignores any other key and any null value.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_KycOptionsResponse extends $AutoValue_KycOptionsResponse {

  public AutoValue_KycOptionsResponse(
      final List<KycOption.KycTypeEnum> allowedKycOptionTypes) {
    super(allowedKycOptionTypes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KycOptionsResponse> {

    /**
     * Built from a parameterized TypeToken so Gson treats the elements as KycTypeEnum constants;
     * volatile so the adapter cached by one call is reused by later calls on any thread.
     */
    private volatile TypeAdapter<List<KycOption.KycTypeEnum>> listKycTypeEnumAdapter;
    private final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    @Override
    public void write(final JsonWriter jsonWriter, final KycOptionsResponse object)
        throws IOException {

      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("allowedKycOptionTypes");
      // Only a null list becomes a JSON null; an empty list is written as [].
      if (object.allowedKycOptionTypes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<KycOption.KycTypeEnum>> adapter = this.listKycTypeEnumAdapter;
        if (adapter == null) {
          adapter = this.listKycTypeEnumAdapter = (TypeAdapter<List<KycOption.KycTypeEnum>>) gson
            .getAdapter(TypeToken.getParameterized(List.class, KycOption.KycTypeEnum.class));
        }
        adapter.write(jsonWriter, object.allowedKycOptionTypes());
      }

      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public KycOptionsResponse read(final JsonReader jsonReader) throws IOException {
      // Needed before beginObject, which would throw on a JSON null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final KycOptionsResponse.Builder builder = KycOptionsResponse.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // An "allowedKycOptionTypes": null entry is skipped here, so the list adapter never
        // receives a null token and the builder property stays unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "allowedKycOptionTypes": {
            TypeAdapter<List<KycOption.KycTypeEnum>> adapter = this.listKycTypeEnumAdapter;
            if (adapter == null) {
              adapter = this.listKycTypeEnumAdapter = (TypeAdapter<List<KycOption.KycTypeEnum>>) gson
                .getAdapter(TypeToken.getParameterized(List.class, KycOption.KycTypeEnum.class));
            }
            builder.allowedKycOptionTypes(adapter.read(jsonReader));
            break;
          }
          default:
            // A key other than allowedKycOptionTypes has its entire value skipped, so
            // {"allowedKycOptionTypes":[],"x":{}} yields an empty list.
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "KycOptionsResponse" + ")";
    }
  }
}
