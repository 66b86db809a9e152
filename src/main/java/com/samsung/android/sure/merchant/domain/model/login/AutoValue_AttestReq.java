/*
 * Converts AttestReq values to and from a JSON object with five string keys: blob, nonce,
 * serialNumber, imei and deviceModel. The outer class only forwards the five values to its
 * superclass constructor. The nested GsonTypeAdapter does the work: it writes the keys in a fixed
 * order and reads them in any order into an AttestReq.Builder. All five fields share one String
 * adapter held in a volatile field, so the first write or read that meets a non-null value asks
 * Gson for it and later calls reuse it.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AttestReq extends $AutoValue_AttestReq {

  public AutoValue_AttestReq(
      String blob,
      String nonce,
      String serialNumber,
      String imei,
      String deviceModel) {
    super(blob, nonce, serialNumber, imei, deviceModel);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AttestReq> {

    private final Gson gson;
    /**
     * Starts null. Each use copies it to a local, fills it from gson when empty and stores it
     * back. Two threads racing on first use may each look it up, and the last store stays.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AttestReq object) throws IOException {
      // A null request becomes the JSON literal null rather than an empty object, and read turns
      // that token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is written before the null check. For a null blob, the JsonWriter's serializeNulls
      // setting decides whether "blob":null appears or the key is dropped.
      jsonWriter.name("blob");
      if (object.blob() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same adapter instance.
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.blob());
      }
      jsonWriter.name("nonce");
      if (object.nonce() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.nonce());
      }
      jsonWriter.name("serialNumber");
      if (object.serialNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.serialNumber());
      }
      jsonWriter.name("imei");
      if (object.imei() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.imei());
      }
      jsonWriter.name("deviceModel");
      if (object.deviceModel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
        if (tmpStringAdapter == null) {
          tmpStringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpStringAdapter;
        }
        tmpStringAdapter.write(jsonWriter, object.deviceModel());
      }
      jsonWriter.endObject();
    }

    @Override
    public AttestReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AttestReq.Builder builder2 = AttestReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped, so its setter is never called;
        // {"blob":null} reads the same as {}, and blob keeps whatever the builder starts with.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively. A repeated key calls the same setter again with
        // the later value.
        switch (_name) {
          case "blob": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.blob(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "nonce": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.nonce(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "serialNumber": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.serialNumber(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "imei": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.imei(tmpStringAdapter.read(jsonReader));
            break;
          }
          case "deviceModel": {
            TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
            if (tmpStringAdapter == null) {
              tmpStringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = tmpStringAdapter;
            }
            builder2.deviceModel(tmpStringAdapter.read(jsonReader));
            break;
          }

          default:
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // extra keys do not fail the read.
            jsonReader.skipValue();
        }
      }
      // This is reached only once hasNext is false. build then assembles the result from whatever
      // setters were called above.
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AttestReq" + ")";
    }
  }
}
