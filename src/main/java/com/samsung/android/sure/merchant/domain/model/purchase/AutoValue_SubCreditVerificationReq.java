/*
 * Converts SubCreditVerificationReq values to and from JSON objects keyed bureauType and mobile,
 * the same keys and value types as SubCreditInitReq. GsonTypeAdapter writes both keys in that
 * order and reads them in any order into a SubCreditVerificationReq.Builder. Each nested value
 * goes to the adapter the Gson instance supplies for SubCreditSvcType or MobileVerification.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final  class AutoValue_SubCreditVerificationReq extends $AutoValue_SubCreditVerificationReq {

  /**
   * Hands both values to the superclass unchanged.
   */
  public AutoValue_SubCreditVerificationReq(
      final SubCreditSvcType bureauType,
      final MobileVerification mobile) {
    super(
        bureauType,
        mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubCreditVerificationReq> {

    private final Gson gson;
    /**
     * Lazily cached delegate adapters, one per nested type, shared by write and read.
     */
    private volatile TypeAdapter<SubCreditSvcType> subCreditSvcTypeAdapter;
    private volatile TypeAdapter<MobileVerification> mobileVerificationAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SubCreditVerificationReq object) throws IOException {
      // A null request becomes a bare JSON null; otherwise both keys are always named, and null
      // values are written as explicit nulls.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      // mobile follows bureauType; the order affects only the output text, since read accepts the
      // keys in any order.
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
    public SubCreditVerificationReq read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final SubCreditVerificationReq.Builder result = SubCreditVerificationReq.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so neither delegate is asked to read a null
        // token.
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
          // Any other key is skipped whole, so fields that this type does not declare do not stop
          // parsing.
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
      return "TypeAdapter(" + "SubCreditVerificationReq" + ")";
    }
  }
}
