/*
 * Provides the concrete SureBranchIFSC plus a Gson TypeAdapter for it. The adapter writes a JSON
 * object with the keys "branch" and "ifscCode" and reads such an object back through
 * SureBranchIFSC.builder(). It asks Gson for the String adapter on first need and keeps it in one
 * volatile field that write and read share.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SureBranchIFSC extends $AutoValue_SureBranchIFSC {

  public AutoValue_SureBranchIFSC(
      String branch,
      String ifscCode) {
    super(branch, ifscCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SureBranchIFSC> {

    private final Gson gson;
    /**
     * Filled on first use. Volatile makes a value stored by one thread visible to the others, and
     * a race only means Gson gets asked twice.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SureBranchIFSC object) throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("branch");
      // A null field is written as an explicit null value after its name, so both keys are written
      // every time.
      if (object.branch() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.branch());
      }
      jsonWriter.name("ifscCode");
      if (object.ifscCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.ifscCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public SureBranchIFSC read(JsonReader jsonReader) throws IOException {
      // JSON null reads back as a null object, not as an instance with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SureBranchIFSC.Builder builder = SureBranchIFSC.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so that builder field stays unset and reads
        // back as null, the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order, a repeated key overwrites the earlier value, and unknown
        // keys are skipped whole. For example, {"branch":"A","x":[1],"ifscCode":"B"} gives branch
        // A and code B.
        switch (_name) {
          case "branch": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            String branch = stringTypeAdapter.read(jsonReader);
            builder.branch(branch);
            break;
          }
          case "ifscCode": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringTypeAdapter;
            }
            String ifscCode = stringTypeAdapter.read(jsonReader);
            builder.ifscCode(ifscCode);
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // A missing key is not an error; its accessor simply returns null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SureBranchIFSC" + ")";
    }
  }

}
