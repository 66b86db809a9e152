/*
 * Maps a CapabilityAllocationInfo, an nbfcTag string paired with a Float percentage, to and from a
 * flat JSON object. write emits nbfcTag and then percentage, each as null when absent. read walks
 * the object's keys, feeds the recognised ones into CapabilityAllocationInfo.builder() and skips
 * the rest. The String and Float adapters are cached lazily from the supplied Gson in volatile
 * fields.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CapabilityAllocationInfo extends $AutoValue_CapabilityAllocationInfo {
  /**
   * percentage is a boxed Float, so it can be null; both values are simply forwarded to the
   * parent.
   */
  public AutoValue_CapabilityAllocationInfo(
      String nbfcTag,
      Float percentage) {
    super(nbfcTag, percentage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CapabilityAllocationInfo> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Float> floatAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CapabilityAllocationInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("nbfcTag");
      if (object.nbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nbfcTag());
      }
      jsonWriter.name("percentage");
      // The null check comes before the adapter lookup, so the Float adapter is never fetched
      // while every percentage written is null.
      if (object.percentage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> floatAdapter = this.floatAdapter;
        if (floatAdapter == null) {
          this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
        }
        floatAdapter.write(jsonWriter, object.percentage());
      }
      jsonWriter.endObject();
    }

    @Override
    public CapabilityAllocationInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CapabilityAllocationInfo.Builder builder = CapabilityAllocationInfo.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so {"nbfcTag":null,"percentage":10} leaves nbfcTag
        // unset on the builder and sets percentage to 10.0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "nbfcTag": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.nbfcTag(stringAdapter.read(jsonReader));
            break;
          }
          case "percentage": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            // A JSON number such as 12.5 becomes Float 12.5; digits beyond float precision, as in
            // 33.333333333, are rounded to the nearest float.
            builder.percentage(floatAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unrecognised keys are read past and discarded.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CapabilityAllocationInfo" + ")";
    }
  }
}
