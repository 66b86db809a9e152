/*
 * Concrete KycResponse holding three strings, plus the Gson adapter that maps it to a JSON object
 * with the keys faceUrlTarget, faceUrlSource and KYCUrl. The constructor forwards its values to
 * the parent in KYCUrl, faceUrlTarget, faceUrlSource order. The adapter writes faceUrlTarget first
 * and KYCUrl last, and key order in the JSON has no bearing on reading. Reading starts from
 * KycResponse.builder() and calls build once the object closes.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for KycResponse, with its Gson type adapter.
 */
final class AutoValue_KycResponse extends $AutoValue_KycResponse {
  AutoValue_KycResponse(
      String KYCUrl,
      String faceUrlTarget,
      String faceUrlSource) {
    super(KYCUrl, faceUrlTarget, faceUrlSource);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<KycResponse> {
    private final Gson gson;
    /**
     * One String adapter serves all three keys. It is fetched from gson on first use and held in a
     * volatile field, so other threads see it once stored.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, KycResponse object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("faceUrlTarget");
      if (object.faceUrlTarget() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.faceUrlTarget());
      }
      out.name("faceUrlSource");
      if (object.faceUrlSource() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.faceUrlSource());
      }
      // The key is matched case-sensitively as written, so a body using kycUrl instead of KYCUrl
      // would not fill this property on read.
      out.name("KYCUrl");
      if (object.KYCUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.KYCUrl());
      }
      out.endObject();
    }

    @Override
    public KycResponse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      KycResponse.Builder builder = KycResponse.builder();
      // Worked case: {"KYCUrl":"a","faceUrlSource":null,"other":1} sets only KYCUrl. The null is
      // consumed and skipped, other is skipped by the default branch, and faceUrlTarget and
      // faceUrlSource stay unset.
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "faceUrlTarget": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.faceUrlTarget(stringAdapter.read(in));
            // continue restarts the while loop, not the switch, so the next key is read at once.
            continue;
          }
          case "faceUrlSource": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.faceUrlSource(stringAdapter.read(in));
            continue;
          }
          case "KYCUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.KYCUrl(stringAdapter.read(in));
            continue;
          }
          default: {
            in.skipValue();
          }
        }
      }
      // Must run after the loop so the reader moves past this object's closing brace before build.
      in.endObject();
      return builder.build();
    }
  }
}
