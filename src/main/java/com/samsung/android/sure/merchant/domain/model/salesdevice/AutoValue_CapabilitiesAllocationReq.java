/*
 * Converts a CapabilitiesAllocationReq to and from a JSON object holding a single nbfcallocations
 * array, using Gson's streaming reader and writer. The list adapter is fetched from the supplied
 * Gson on first use and cached in a field that write and read share. Reading fills a
 * CapabilitiesAllocationReq builder and finishes with build.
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

/**
 * Final concrete subclass whose constructor only forwards the list to its parent, which holds the
 * state.
 */
final class AutoValue_CapabilitiesAllocationReq extends $AutoValue_CapabilitiesAllocationReq {
  public AutoValue_CapabilitiesAllocationReq(
      List<CapabilityAllocationInfo> nbfcallocations) {
    super(nbfcallocations);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CapabilitiesAllocationReq> {
    private final Gson gson;
    /**
     * volatile, so an adapter cached by one thread is visible to others; if two threads race, both
     * may call getAdapter, and either result is kept.
     */
    private volatile TypeAdapter<List<CapabilityAllocationInfo>> nbfcallocationsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CapabilitiesAllocationReq object) throws IOException {
      // A null request is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("nbfcallocations");
      if (object.nbfcallocations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CapabilityAllocationInfo>> nbfcallocationsAdapter = this.nbfcallocationsAdapter;
        if (nbfcallocationsAdapter == null) {
          // The element type has to be supplied through TypeToken.getParameterized, because
          // List.class alone would lose CapabilityAllocationInfo as the element type.
          this.nbfcallocationsAdapter = nbfcallocationsAdapter = (TypeAdapter<List<CapabilityAllocationInfo>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, CapabilityAllocationInfo.class));
        }
        nbfcallocationsAdapter.write(jsonWriter, object.nbfcallocations());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CapabilitiesAllocationReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CapabilitiesAllocationReq.Builder builder = CapabilitiesAllocationReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, leaving that builder property unset; a
        // repeated key calls the setter again, so the last one wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
            // Unknown keys are skipped whole, so {"nbfcallocations":[],"extra":5} reads only the
            // empty list.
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
      return "TypeAdapter(" + "CapabilitiesAllocationReq" + ")";
    }
  }
}
