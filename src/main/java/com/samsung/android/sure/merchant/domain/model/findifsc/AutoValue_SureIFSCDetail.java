/*
 * Provides the concrete SureIFSCDetail plus a Gson TypeAdapter that maps it to a JSON object with
 * the array fields "bankData" and "ifscData". Both writing and reading pass each list through a
 * list adapter that is fetched on first use and cached in a volatile field. The ifscData list
 * adapter relies on the adapter this Gson resolves for SureBranchIFSC to handle each element.
 * Reading collects values into SureIFSCDetail.builder() and builds once the JSON object closes.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_SureIFSCDetail extends $AutoValue_SureIFSCDetail {

  public AutoValue_SureIFSCDetail(
      List<String> bankData,
      List<SureBranchIFSC> ifscData) {
    super(bankData, ifscData);
  }

  /**
   * Gson returns wildcard-typed adapters for parameterized tokens, so the casts to list adapters
   * are unchecked. They hold because each TypeToken is built for exactly the List type it is cast
   * to.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<SureIFSCDetail> {

    private final Gson gson;
    /**
     * There are two caches, one per element type, because Gson resolves List<String> and
     * List<SureBranchIFSC> to different adapters.
     */
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private volatile TypeAdapter<List<SureBranchIFSC>> listSureBranchIFSCAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SureIFSCDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bankData");
      // A null list is written as JSON null, while an empty list goes through the adapter and is
      // written as [].
      if (object.bankData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listTypeAdapter = this.listStringAdapter;
        if (listTypeAdapter == null) {
          listTypeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.listStringAdapter = listTypeAdapter;
        }
        listTypeAdapter.write(jsonWriter, object.bankData());
      }
      jsonWriter.name("ifscData");
      if (object.ifscData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SureBranchIFSC>> listTypeAdapter = this.listSureBranchIFSCAdapter;
        if (listTypeAdapter == null) {
          // Each element is serialised by the adapter this Gson resolves for SureBranchIFSC, so
          // that adapter decides each entry's JSON shape.
          listTypeAdapter = (TypeAdapter<List<SureBranchIFSC>>) gson.getAdapter(TypeToken.getParameterized(List.class, SureBranchIFSC.class));
          this.listSureBranchIFSCAdapter = listTypeAdapter;
        }
        listTypeAdapter.write(jsonWriter, object.ifscData());
      }
      jsonWriter.endObject();
    }

    @Override
    public SureIFSCDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SureIFSCDetail.Builder builder = SureIFSCDetail.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is skipped, so the list stays null rather than becoming empty;
        // {"bankData":null} and {} read back the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Unknown keys are skipped whole, and a repeated key replaces the list read earlier.
        switch (_name) {
          case "bankData": {
            TypeAdapter<List<String>> listTypeAdapter = this.listStringAdapter;
            if (listTypeAdapter == null) {
              listTypeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.listStringAdapter = listTypeAdapter;
            }
            List<String> bankData = listTypeAdapter.read(jsonReader);
            builder.bankData(bankData);
            break;
          }
          case "ifscData": {
            TypeAdapter<List<SureBranchIFSC>> listTypeAdapter = this.listSureBranchIFSCAdapter;
            if (listTypeAdapter == null) {
              listTypeAdapter = (TypeAdapter<List<SureBranchIFSC>>) gson.getAdapter(TypeToken.getParameterized(List.class, SureBranchIFSC.class));
              this.listSureBranchIFSCAdapter = listTypeAdapter;
            }
            // The list object returned by the adapter is handed to the builder as is.
            List<SureBranchIFSC> ifscData = listTypeAdapter.read(jsonReader);
            builder.ifscData(ifscData);
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Missing keys are not errors; the matching accessor returns null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SureIFSCDetail" + ")";
    }
  }

}
