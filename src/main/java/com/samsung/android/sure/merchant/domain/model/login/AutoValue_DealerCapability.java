/*
 * Converts DealerCapability values to and from a JSON object with three keys: nbfcTag, an
 * NbfcTagEnum; subcapabilities, a Long; and dealerstatus, a DealerstatusEnum. The nested
 * GsonTypeAdapter keeps a separate adapter per field type in volatile fields, so the enum-to-text
 * mapping and number handling follow whatever Gson is configured with for those types. Writing
 * emits the keys in that fixed order. Reading accepts them in any order, skips nulls and unknown
 * keys, and collects values in a DealerCapability.Builder.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

import java.io.IOException;

final class AutoValue_DealerCapability extends $AutoValue_DealerCapability {

  public AutoValue_DealerCapability(
      NbfcTagEnum nbfcTag,
      Long subcapabilities,
      DealerstatusEnum dealerstatus) {
    super(nbfcTag, subcapabilities, dealerstatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DealerCapability> {

    private final Gson gson;
    /**
     * The three cached adapters start null and are filled independently the first time their field
     * is non-null, so a payload with only subcapabilities never looks up either enum adapter.
     */
    private volatile TypeAdapter<NbfcTagEnum> nbfcTagAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<DealerstatusEnum> dealerStatusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DealerCapability object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("nbfcTag");
      if (object.nbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NbfcTagEnum> tmpNbfcTagAdapter = this.nbfcTagAdapter;
        if (tmpNbfcTagAdapter == null) {
          tmpNbfcTagAdapter = this.gson.getAdapter(NbfcTagEnum.class);
          this.nbfcTagAdapter = tmpNbfcTagAdapter;
        }
        tmpNbfcTagAdapter.write(jsonWriter, object.nbfcTag());
      }
      jsonWriter.name("subcapabilities");
      // Because subcapabilities is a boxed Long, null means no value, distinct from 0, and goes
      // through nullValue.
      if (object.subcapabilities() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> tmpLongAdapter = this.longAdapter;
        if (tmpLongAdapter == null) {
          tmpLongAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = tmpLongAdapter;
        }
        // With Gson's default settings a value such as 5 is written as the bare number 5.
        tmpLongAdapter.write(jsonWriter, object.subcapabilities());
      }
      jsonWriter.name("dealerstatus");
      if (object.dealerstatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DealerstatusEnum> tmpDealerStatusAdapter = this.dealerStatusAdapter;
        if (tmpDealerStatusAdapter == null) {
          tmpDealerStatusAdapter = this.gson.getAdapter(DealerstatusEnum.class);
          this.dealerStatusAdapter = tmpDealerStatusAdapter;
        }
        tmpDealerStatusAdapter.write(jsonWriter, object.dealerstatus());
      }
      jsonWriter.endObject();
    }

    @Override
    public DealerCapability read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DealerCapability.Builder builder2 = DealerCapability.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null for any of the three keys leaves that builder field unset, so
        // {"subcapabilities":null} and {} read alike.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Keys are matched case-sensitively. "dealerStatus" with a capital S falls to default
          // and is skipped; only "dealerstatus" is read.
          case "nbfcTag": {
            TypeAdapter<NbfcTagEnum> tmpNbfcTagAdapter = this.nbfcTagAdapter;
            if (tmpNbfcTagAdapter == null) {
              tmpNbfcTagAdapter = this.gson.getAdapter(NbfcTagEnum.class);
              this.nbfcTagAdapter = tmpNbfcTagAdapter;
            }
            builder2.nbfcTag(tmpNbfcTagAdapter.read(jsonReader));
            break;
          }
          case "subcapabilities": {
            TypeAdapter<Long> tmpLongAdapter = this.longAdapter;
            if (tmpLongAdapter == null) {
              // Reading goes through Gson's Long adapter, so how a quoted number or a value
              // outside long range is treated follows that adapter.
              tmpLongAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = tmpLongAdapter;
            }
            builder2.subcapabilities(tmpLongAdapter.read(jsonReader));
            break;
          }
          case "dealerstatus": {
            TypeAdapter<DealerstatusEnum> tmpDealerStatusAdapter = this.dealerStatusAdapter;
            if (tmpDealerStatusAdapter == null) {
              tmpDealerStatusAdapter = this.gson.getAdapter(DealerstatusEnum.class);
              this.dealerStatusAdapter = tmpDealerStatusAdapter;
            }
            builder2.dealerstatus(tmpDealerStatusAdapter.read(jsonReader));
            break;
          }

          default:
            // Unknown keys are skipped with their whole value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder2.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DealerCapability" + ")";
    }
  }
}
