/*
 * Concrete MobileVerification holding an OTP, a phone number, a SKU code and a Boolean flag, plus
 * the Gson adapter that serializes it as a JSON object. The constructor passes the values to the
 * parent in OTP, userPhoneNumber, skuCode, flag order, which differs from the order the adapter
 * writes keys in. Write emits all four keys every time. Read builds through
 * MobileVerification.builder() and leaves any absent or null key unset. Two lazily fetched
 * adapters, one for String and one for Boolean, are shared by both directions.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for MobileVerification, with its Gson type adapter.
 */
final class AutoValue_MobileVerification extends $AutoValue_MobileVerification {
  AutoValue_MobileVerification(
      String OTP,
      String userPhoneNumber,
      String skuCode,
      Boolean resumePurchaseVerifyOTPFlag) {
    super(OTP, userPhoneNumber, skuCode, resumePurchaseVerifyOTPFlag);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MobileVerification> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Only resumePurchaseVerifyOTPFlag uses this adapter. It stays null until that property is
     * first written or read.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, MobileVerification object) throws IOException {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("userPhoneNumber");
      if (object.userPhoneNumber() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.userPhoneNumber());
      }
      // Written exactly as stored; the adapter checks neither length nor format.
      out.name("OTP");
      if (object.OTP() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.OTP());
      }
      out.name("skuCode");
      if (object.skuCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.skuCode());
      }
      out.name("resumePurchaseVerifyOTPFlag");
      if (object.resumePurchaseVerifyOTPFlag() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // Writes JSON true or false. A null flag took the branch above and became an explicit
        // null.
        booleanAdapter.write(out, object.resumePurchaseVerifyOTPFlag());
      }
      out.endObject();
    }

    @Override
    public MobileVerification read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      MobileVerification.Builder builder = MobileVerification.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Skipping nulls means a JSON null and a missing key produce the same builder state. For
        // example, {"OTP":null} and {} both leave OTP unset.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "userPhoneNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.userPhoneNumber(stringAdapter.read(in));
            continue;
          }
          case "OTP": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.OTP(stringAdapter.read(in));
            continue;
          }
          case "skuCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.skuCode(stringAdapter.read(in));
            continue;
          }
          case "resumePurchaseVerifyOTPFlag": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Gson's Boolean adapter also accepts a quoted string here. It parses "true" as true
            // and any other string as false, so the flag is not limited to JSON booleans.
            builder.resumePurchaseVerifyOTPFlag(booleanAdapter.read(in));
            continue;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // build is reached only after endObject succeeds, so a truncated body throws before any
      // MobileVerification is made.
      return builder.build();
    }
  }
}
