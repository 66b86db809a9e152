/*
 * Holds the device identifiers and versions sent to commit an enrolment (imei, serialNo,
 * deviceModelCode, deviceToken, androidId, apkVersion, osVersion), and converts them to and from
 * JSON with a Gson TypeAdapter. All seven properties are strings and share one String adapter,
 * which is fetched from the Gson instance the first time a non-null value is written or read.
 * Writing always emits all seven keys, writing nulls explicitly. Reading accepts keys in any
 * order, drops nulls and unknown names, and builds the result with EnrollDeviceCommitReq.Builder.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for EnrollDeviceCommitReq, with its Gson type adapter.
 */
final class AutoValue_EnrollDeviceCommitReq extends $AutoValue_EnrollDeviceCommitReq {
  /**
   * Arguments reach the superclass in the order imei, serialNo, deviceModelCode, deviceToken,
   * androidId, apkVersion, osVersion. Callers constructing directly must follow this order,
   * because every parameter is a String and a swap would still compile.
   */
  AutoValue_EnrollDeviceCommitReq(
      String imei,
      String serialNo,
      String deviceModelCode,
      String deviceToken,
      String androidId,
      String apkVersion,
      String osVersion) {
    super(imei, serialNo, deviceModelCode, deviceToken, androidId, apkVersion, osVersion);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EnrollDeviceCommitReq> {
    private final Gson gson;
    /**
     * The single cached adapter for all seven properties. It is volatile so that a value stored by
     * one thread is seen fully by another. A first-use race only repeats the getAdapter call.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, EnrollDeviceCommitReq object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The JSON key order is androidId, imei, serialNo, deviceModelCode, osVersion, apkVersion,
      // deviceToken, which differs from the constructor order. A request with only imei set still
      // carries the other six keys as null.
      out.name("androidId");
      if (object.androidId() == null) {
        out.nullValue();
      } else {
        // Copying the volatile field to a local before the check means it is read once per
        // property, and the adapter just fetched is the one used even if the field changes
        // concurrently.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.androidId());
      }
      out.name("imei");
      if (object.imei() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.imei());
      }
      out.name("serialNo");
      if (object.serialNo() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.serialNo());
      }
      out.name("deviceModelCode");
      if (object.deviceModelCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.deviceModelCode());
      }
      out.name("osVersion");
      if (object.osVersion() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.osVersion());
      }
      out.name("apkVersion");
      if (object.apkVersion() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.apkVersion());
      }
      out.name("deviceToken");
      if (object.deviceToken() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.deviceToken());
      }
      out.endObject();
    }

    @Override
    public EnrollDeviceCommitReq read(JsonReader in) throws IOException {
      // A top-level JSON null reads as a null request, matching what write produces for a null
      // object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      EnrollDeviceCommitReq.Builder builder = EnrollDeviceCommitReq.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed before the name is matched, so {"imei": null} leaves imei unset
        // on the builder exactly as if the key were absent.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          // Keys are matched case-sensitively and exactly, so "androidID" or "android_id" falls to
          // the default branch and is skipped.
          case "androidId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.androidId(stringAdapter.read(in));
            continue;
          }
          case "imei": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.imei(stringAdapter.read(in));
            continue;
          }
          case "serialNo": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.serialNo(stringAdapter.read(in));
            continue;
          }
          case "deviceModelCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceModelCode(stringAdapter.read(in));
            continue;
          }
          case "osVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.osVersion(stringAdapter.read(in));
            continue;
          }
          case "apkVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.apkVersion(stringAdapter.read(in));
            continue;
          }
          case "deviceToken": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.deviceToken(stringAdapter.read(in));
            continue;
          }
          // The whole value of an unrecognised key is skipped, including any nested object or
          // array, which keeps the reader positioned at the next name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Only keys with non-null values reached the builder. Whether build() accepts the rest being
      // unset is decided by the builder.
      return builder.build();
    }
  }
}
