/*
 * Converts SessionRes values to and from JSON objects with Gson, and supplies the concrete value
 * class behind them. The nested adapter writes the six properties under fixed keys in a set order.
 * It reads them back into a SessionRes.Builder, handing each value to Gson's adapter for its type.
 * Those per-type adapters are looked up on first use and kept in fields shared by write and read,
 * so after the first lookup one instance serves every later call.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

import java.io.IOException;

/**
 * Concrete SessionRes whose only code passes its six properties to the superclass constructor.
 */
final class AutoValue_SessionRes extends $AutoValue_SessionRes {

  /**
   * Arguments must stay in the superclass constructor's order; swapping two String ones such as
   * sessionId and apiSecret would still compile but store each in the other's property.
   */
  public AutoValue_SessionRes(
      String sessionId,
      String expireAt,
      String apiSecret,
      NbfcTagEnum nbfcTag,
      DealerCapabilities dealercapabilities,
      Boolean isNewPromoter) {
    super(sessionId,expireAt,apiSecret,nbfcTag,dealercapabilities,isNewPromoter);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SessionRes> {
    /**
     * Source of the per-type adapters; read and write ask it for one only while the matching
     * cached field is still null.
     */
    private final Gson gson;
    /**
     * One lazily filled cache per property type, with the String one shared by sessionId, expireAt
     * and apiSecret. volatile makes an adapter stored by one thread visible to others, and a race
     * at worst looks the same adapter up twice.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter;
    private volatile TypeAdapter<DealerCapabilities> dealerCapabilities_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SessionRes object) throws IOException {
      // A null SessionRes becomes a bare JSON null rather than an empty object, and read turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sessionId");
      // A null property is written as an explicit null under its key instead of going through an
      // adapter; whether it appears in the output depends on the writer's null-serialization
      // setting.
      if (object.sessionId() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local keeps the null check and the write on the same reference
        // even if another thread assigns the field meanwhile.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.sessionId());
      }
      jsonWriter.name("expireAt");
      if (object.expireAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.expireAt());
      }
      jsonWriter.name("apiSecret");
      if (object.apiSecret() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.apiSecret());
      }
      jsonWriter.name("nbfcTag");
      if (object.nbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter = this.nbfcTagEnum_adapter;
        if (nbfcTagEnum_adapter == null) {
          this.nbfcTagEnum_adapter = nbfcTagEnum_adapter = gson.getAdapter(NbfcTagEnum.class);
        }
        nbfcTagEnum_adapter.write(jsonWriter, object.nbfcTag());
      }
      // The key is all lower case and must match read's case-sensitive switch label exactly, or
      // the value would be skipped on the way back in.
      jsonWriter.name("dealercapabilities");
      if (object.dealercapabilities() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DealerCapabilities> dealerCapabilities_adapter = this.dealerCapabilities_adapter;
        if (dealerCapabilities_adapter == null) {
          this.dealerCapabilities_adapter = dealerCapabilities_adapter = gson.getAdapter(DealerCapabilities.class);
        }
        dealerCapabilities_adapter.write(jsonWriter, object.dealercapabilities());
      }
      jsonWriter.name("isNewPromoter");
      if (object.isNewPromoter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
        }
        boolean__adapter.write(jsonWriter, object.isNewPromoter());
      }
      jsonWriter.endObject();
    }

    @Override
    public SessionRes read(JsonReader jsonReader) throws IOException {
      // Mirrors write's null case: consumes the null token and returns null without creating a
      // builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SessionRes.Builder builder = SessionRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the property left unset on the builder, so
        // {"sessionId":null} ends the same as an object with no sessionId key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Trace for {"sessionId":"a","x":1,"isNewPromoter":true}: sessionId gets "a", x falls to
        // default, isNewPromoter gets true, and the other four stay unset. A repeated key
        // overwrites the earlier value.
        switch (_name) {
          case "sessionId":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder.sessionId(string_adapter.read(jsonReader));
              break;
            }
          case "expireAt":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder.expireAt(string_adapter.read(jsonReader));
              break;
            }
          case "apiSecret":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder.apiSecret(string_adapter.read(jsonReader));
              break;
            }
          case "nbfcTag":
            {
              TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter = this.nbfcTagEnum_adapter;
              if (nbfcTagEnum_adapter == null) {
                this.nbfcTagEnum_adapter = nbfcTagEnum_adapter = gson.getAdapter(NbfcTagEnum.class);
              }
              builder.nbfcTag(nbfcTagEnum_adapter.read(jsonReader));
              break;
            }
          case "dealercapabilities":
            {
              TypeAdapter<DealerCapabilities> dealerCapabilities_adapter = this.dealerCapabilities_adapter;
              if (dealerCapabilities_adapter == null) {
                this.dealerCapabilities_adapter = dealerCapabilities_adapter = gson.getAdapter(DealerCapabilities.class);
              }
              builder.dealercapabilities(dealerCapabilities_adapter.read(jsonReader));
              break;
            }
          case "isNewPromoter":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                this.boolean__adapter = boolean__adapter = gson.getAdapter(Boolean.class);
              }
              builder.isNewPromoter(boolean__adapter.read(jsonReader));
              break;
            }
          default:
            // Unknown keys are skipped whole, nested objects and arrays included, so the reader
            // stays aligned on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // build() runs only after endObject, so a truncated object fails in the reader before any
      // SessionRes is made.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SessionRes" + ")";
    }
  }
}
