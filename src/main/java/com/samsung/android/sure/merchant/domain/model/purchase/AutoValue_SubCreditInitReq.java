/*
 * Converts SubCreditInitReq values to and from JSON objects with two nested values, bureauType and
 * mobile. GsonTypeAdapter writes both keys in that order and reads them in any order into a
 * SubCreditInitReq.Builder. Each value is handed whole to the adapter the Gson instance supplies
 * for its type, so the inner JSON shape is set by those adapters rather than here.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final  class AutoValue_SubCreditInitReq extends $AutoValue_SubCreditInitReq {

  /**
   * Passes bureauType and mobile to the superclass unchanged.
   */
  public AutoValue_SubCreditInitReq(
      final SubCreditSvcType bureauType,
      final MobileVerification mobile) {
    super(
        bureauType,
        mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubCreditInitReq> {

    private final Gson gson;
    /**
     * Delegates for the two nested types, each looked up on first non-null use and then cached;
     * volatile makes the cached value visible to other threads.
     */
    private volatile TypeAdapter<SubCreditSvcType> subCreditSvcTypeAdapter;
    private volatile TypeAdapter<MobileVerification> mobileVerificationAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SubCreditInitReq object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // If the adapter Gson supplies for SubCreditSvcType is that type's GsonTypeAdapter, this
      // value nests as an object such as {"svcType": ...} rather than as a plain string.
      jsonWriter.name("bureauType");
      if (object.bureauType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SubCreditSvcType> subCreditSvcTypeAdapter = this.subCreditSvcTypeAdapter;
        if (subCreditSvcTypeAdapter == null) {
          this.subCreditSvcTypeAdapter = subCreditSvcTypeAdapter = gson.getAdapter(SubCreditSvcType.class);
        }
        subCreditSvcTypeAdapter.write(jsonWriter, object.bureauType());
      }
      jsonWriter.name("mobile");
      if (object.mobile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MobileVerification> mobileVerificationAdapter = this.mobileVerificationAdapter;
        if (mobileVerificationAdapter == null) {
          this.mobileVerificationAdapter = mobileVerificationAdapter = gson.getAdapter(MobileVerification.class);
        }
        mobileVerificationAdapter.write(jsonWriter, object.mobile());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SubCreditInitReq read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final SubCreditInitReq.Builder result = SubCreditInitReq.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "bureauType": {
            TypeAdapter<SubCreditSvcType> subCreditSvcTypeAdapter = this.subCreditSvcTypeAdapter;
            if (subCreditSvcTypeAdapter == null) {
              this.subCreditSvcTypeAdapter = subCreditSvcTypeAdapter = gson.getAdapter(SubCreditSvcType.class);
            }
            result.bureauType(subCreditSvcTypeAdapter.read(jsonReader));
            break;
          }
          case "mobile": {
            TypeAdapter<MobileVerification> mobileVerificationAdapter = this.mobileVerificationAdapter;
            if (mobileVerificationAdapter == null) {
              this.mobileVerificationAdapter = mobileVerificationAdapter = gson.getAdapter(MobileVerification.class);
            }
            result.mobile(mobileVerificationAdapter.read(jsonReader));
            break;
          }
          // Keys other than bureauType and mobile are skipped with their values.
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
      return "TypeAdapter(" + "SubCreditInitReq" + ")";
    }
  }
}
