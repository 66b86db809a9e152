/*
 * Converts DiscountBonusResp values to and from JSON objects with the keys totalUpgradeAmount,
 * exchangeAmount, upgradeBonus and tenure. The concrete class only hands its four values to its
 * superclass, and the nested GsonTypeAdapter does the JSON work. The adapter looks up Gson's Float
 * and Long adapters the first time it needs them and keeps them in fields, so all three Float
 * members share one cached adapter. Writing emits the keys in a fixed order, while reading accepts
 * them in any order and fills a DiscountBonusResp builder.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DiscountBonusResp extends $AutoValue_DiscountBonusResp {

  /**
   * The three Float parameters share one type, so this order must match the superclass constructor
   * exactly; swapping two would still compile but would silently mix up the amounts.
   */
  public AutoValue_DiscountBonusResp(
      final Float totalUpgradeAmount,
      final Float exchangeAmount,
      final Float upgradeBonus,
      final Long tenure) {
    super(totalUpgradeAmount, exchangeAmount, upgradeBonus, tenure);
  }

  /**
   * Its only fields are the Gson instance and cached delegate adapters, so one instance can serve
   * many reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiscountBonusResp> {

    /**
     * Filled on first need by either write or read, and volatile so a cached adapter stored by one
     * thread is visible to others; two threads racing on first use just look it up twice.
     */
    private volatile TypeAdapter<Float> floatAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({
      "unchecked", "rawtypes"
    })
    @Override
    public void write(final JsonWriter jsonWriter, final DiscountBonusResp object)
        throws IOException {

      // A null object becomes a bare JSON null rather than an empty object, which mirrors the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();

      jsonWriter.name("totalUpgradeAmount");
      // A null member emits its key with a null value only when the writer serializes nulls;
      // otherwise JsonWriter drops the pending key as well.
      if (object.totalUpgradeAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> adapter = this.floatAdapter;
        if (adapter == null) {
          adapter = this.floatAdapter = gson.getAdapter(Float.class);
        }
        adapter.write(jsonWriter, object.totalUpgradeAmount());
      }

      jsonWriter.name("exchangeAmount");
      if (object.exchangeAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> adapter = this.floatAdapter;
        if (adapter == null) {
          adapter = this.floatAdapter = gson.getAdapter(Float.class);
        }
        adapter.write(jsonWriter, object.exchangeAmount());
      }

      jsonWriter.name("upgradeBonus");
      if (object.upgradeBonus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> adapter = this.floatAdapter;
        if (adapter == null) {
          adapter = this.floatAdapter = gson.getAdapter(Float.class);
        }
        adapter.write(jsonWriter, object.upgradeBonus());
      }

      jsonWriter.name("tenure");
      if (object.tenure() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> adapter = this.longAdapter;
        if (adapter == null) {
          adapter = this.longAdapter = gson.getAdapter(Long.class);
        }
        adapter.write(jsonWriter, object.tenure());
      }

      jsonWriter.endObject();
    }

    @Override
    public DiscountBonusResp read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      final DiscountBonusResp.Builder builder = DiscountBonusResp.builder();

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // A null member is consumed and skipped, so the builder property stays unset; for example
        // {"tenure":12,"upgradeBonus":null,"extra":1} sets only tenure, because extra goes to the
        // default branch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "totalUpgradeAmount": {
            TypeAdapter<Float> adapter = this.floatAdapter;
            if (adapter == null) {
              adapter = this.floatAdapter = gson.getAdapter(Float.class);
            }
            builder.totalUpgradeAmount(adapter.read(jsonReader));
            break;
          }
          case "exchangeAmount": {
            TypeAdapter<Float> adapter = this.floatAdapter;
            if (adapter == null) {
              adapter = this.floatAdapter = gson.getAdapter(Float.class);
            }
            builder.exchangeAmount(adapter.read(jsonReader));
            break;
          }
          case "upgradeBonus": {
            TypeAdapter<Float> adapter = this.floatAdapter;
            if (adapter == null) {
              adapter = this.floatAdapter = gson.getAdapter(Float.class);
            }
            builder.upgradeBonus(adapter.read(jsonReader));
            break;
          }
          case "tenure": {
            TypeAdapter<Long> adapter = this.longAdapter;
            if (adapter == null) {
              adapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            builder.tenure(adapter.read(jsonReader));
            break;
          }
          default:
            // skipValue consumes the whole value, including nested objects or arrays, so the next
            // loop pass starts cleanly at the following key.
            jsonReader.skipValue();
        }
      }

      jsonReader.endObject();
      // Runs only after endObject has consumed the closing brace, so the reader is left just past
      // this object for the caller.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DiscountBonusResp" + ")";
    }
  }
}
