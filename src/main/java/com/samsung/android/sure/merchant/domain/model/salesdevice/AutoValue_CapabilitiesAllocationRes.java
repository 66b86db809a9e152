/*
 * Converts a CapabilitiesAllocationRes to and from a JSON object with a deviceId string and an
 * nbfcallocations array. write emits both keys in that fixed order, while read accepts them in any
 * order, ignores other keys and builds the result through CapabilitiesAllocationRes.builder(). The
 * String and list adapters are looked up lazily from the supplied Gson and cached in volatile
 * fields that both directions share.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CapabilitiesAllocationRes extends $AutoValue_CapabilitiesAllocationRes {
  public AutoValue_CapabilitiesAllocationRes(
      String deviceId,
      List<CapabilityAllocationInfo> nbfcallocations) {
    super(deviceId, nbfcallocations);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CapabilitiesAllocationRes> {
    private final Gson gson;
    /**
     * Cached by whichever of write or read runs first; a race between threads can at most cause
     * getAdapter to be called again.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<CapabilityAllocationInfo>> nbfcallocationsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CapabilitiesAllocationRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is emitted even when deviceId is null; the JsonWriter's serializeNulls setting
      // then decides whether the name and its null value reach the output.
      jsonWriter.name("deviceId");
      if (object.deviceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.deviceId());
      }
      jsonWriter.name("nbfcallocations");
      if (object.nbfcallocations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CapabilityAllocationInfo>> nbfcallocationsAdapter = this.nbfcallocationsAdapter;
        if (nbfcallocationsAdapter == null) {
          this.nbfcallocationsAdapter = nbfcallocationsAdapter = (TypeAdapter<List<CapabilityAllocationInfo>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, CapabilityAllocationInfo.class));
        }
        nbfcallocationsAdapter.write(jsonWriter, object.nbfcallocations());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CapabilitiesAllocationRes read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null response instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CapabilitiesAllocationRes.Builder builder = CapabilitiesAllocationRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed so the reader stays aligned on the next name; the property keeps
        // whatever the builder started with.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // For {"deviceId":"d1","nbfcallocations":[{"nbfcTag":"t","percentage":50}]}, deviceId
          // becomes d1 and the array goes to the list adapter, which reads each element with the
          // adapter Gson supplies for CapabilityAllocationInfo.
          case "deviceId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceId(stringAdapter.read(jsonReader));
            break;
          }
          case "nbfcallocations": {
            TypeAdapter<List<CapabilityAllocationInfo>> nbfcallocationsAdapter = this.nbfcallocationsAdapter;
            if (nbfcallocationsAdapter == null) {
              this.nbfcallocationsAdapter = nbfcallocationsAdapter = (TypeAdapter<List<CapabilityAllocationInfo>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, CapabilityAllocationInfo.class));
            }
            builder.nbfcallocations(nbfcallocationsAdapter.read(jsonReader));
            break;
          }
          default: {
            // Keys other than the two above are skipped whole, including any nested objects or
            // arrays.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // endObject runs before build, so the reader is already past this object's closing brace
      // when the result is created.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CapabilitiesAllocationRes" + ")";
    }
  }
}
