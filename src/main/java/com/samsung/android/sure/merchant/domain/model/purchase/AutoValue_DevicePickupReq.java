/*
 * Converts DevicePickupReq values to and from JSON objects with a bureauType member and a mobile
 * member. Their inner JSON form is not decided here. The nested GsonTypeAdapter asks its Gson
 * instance for the SubCreditSvcType and MobileVerification adapters the first time each is needed,
 * keeps each one in its own volatile field, and delegates to it. Reading collects recognised
 * members into DevicePickupReq.Builder and builds once the object is closed.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DevicePickupReq extends $AutoValue_DevicePickupReq {

  public AutoValue_DevicePickupReq(SubCreditSvcType bureauType, MobileVerification mobile) {
    super(bureauType, mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DevicePickupReq> {
    private final Gson gson;
    /**
     * Each cache fills on its own, so a write in which bureauType is null never looks up this
     * adapter.
     */
    private volatile TypeAdapter<SubCreditSvcType> subCreditSvcTypeAdapter;
    private volatile TypeAdapter<MobileVerification> mobileVerificationAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DevicePickupReq object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are always written in this order, as null or through the delegate adapter.
      jsonWriter.name("bureauType");
      if (object.bureauType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SubCreditSvcType> subCreditSvcTypeTypeAdapter = this.subCreditSvcTypeAdapter;
        if (subCreditSvcTypeTypeAdapter == null) {
          // Uses whatever adapter the Gson instance supplies for SubCreditSvcType, including any
          // custom one registered with it.
          subCreditSvcTypeTypeAdapter = gson.getAdapter(SubCreditSvcType.class);
          this.subCreditSvcTypeAdapter = subCreditSvcTypeTypeAdapter;
        }
        subCreditSvcTypeTypeAdapter.write(jsonWriter, object.bureauType());
      }
      jsonWriter.name("mobile");
      if (object.mobile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MobileVerification> mobileVerificationTypeAdapter = this.mobileVerificationAdapter;
        if (mobileVerificationTypeAdapter == null) {
          mobileVerificationTypeAdapter = gson.getAdapter(MobileVerification.class);
          this.mobileVerificationAdapter = mobileVerificationTypeAdapter;
        }
        mobileVerificationTypeAdapter.write(jsonWriter, object.mobile());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DevicePickupReq read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DevicePickupReq.Builder builder = DevicePickupReq.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for either key leaves that builder property unset instead of passing null to
        // the setter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "bureauType": {
            TypeAdapter<SubCreditSvcType> subCreditSvcTypeTypeAdapter = this.subCreditSvcTypeAdapter;
            if (subCreditSvcTypeTypeAdapter == null) {
              subCreditSvcTypeTypeAdapter = gson.getAdapter(SubCreditSvcType.class);
              this.subCreditSvcTypeAdapter = subCreditSvcTypeTypeAdapter;
            }
            // The delegate must consume exactly one value, because the loop goes straight on to
            // the next key.
            builder.bureauType(subCreditSvcTypeTypeAdapter.read(jsonReader));
            break;
          }
          case "mobile": {
            TypeAdapter<MobileVerification> mobileVerificationTypeAdapter = this.mobileVerificationAdapter;
            if (mobileVerificationTypeAdapter == null) {
              mobileVerificationTypeAdapter = gson.getAdapter(MobileVerification.class);
              this.mobileVerificationAdapter = mobileVerificationTypeAdapter;
            }
            builder.mobile(mobileVerificationTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra members in a response or request body do
            // not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Input key order does not matter; for example, {"mobile":{...},"bureauType":null} builds
      // with only mobile set.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns "TypeAdapter(DevicePickupReq)".
      return new StringBuilder()
          .append("TypeAdapter(").append("DevicePickupReq").append(")")
          .toString();
    }
  }
}
