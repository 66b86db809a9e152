/*
 * Converts OffersRes values to and from JSON with Gson streaming, pairing the concrete OffersRes
 * subclass with a nested TypeAdapter. write emits an object with the keys purchaseId, results and
 * applicableAccessories in that fixed order. read accepts those keys in any order, feeds each into
 * an OffersRes.Builder and builds once the object closes. Adapters for the nested types are
 * fetched from the shared Gson instance on first use and cached in volatile fields, so one
 * GsonTypeAdapter can serve many calls.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_OffersRes extends $AutoValue_OffersRes {

  public AutoValue_OffersRes(final String purchaseId, final List<Product> results,
      final ApplicableAccessories applicableAccessories) {
    super(purchaseId, results, applicableAccessories);
  }

  /**
   * Obtained through OffersRes.typeAdapter(gson); apart from the lazily filled adapter caches it
   * keeps no state between calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OffersRes> {
    private final Gson gson;
    /**
     * Each cache stays null until a value of its type is first written or read. volatile makes a
     * cache filled on one thread visible to the others; two threads arriving together may both
     * call getAdapter, and the later store wins.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<Product>> list__product_adapter;
    private volatile TypeAdapter<ApplicableAccessories> applicableAccessories_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final OffersRes object) throws IOException {
      // A null OffersRes becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("purchaseId");
      // A null property is still written as an explicit "key": null, so the output always carries
      // all three keys.
      if (object.purchaseId() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local means the null check and the write use the same
        // adapter; the lookup runs only on the first non-null purchaseId.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.purchaseId());
      }
      jsonWriter.name("results");
      if (object.results() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Product>> list__product_adapter = this.list__product_adapter;
        if (list__product_adapter == null) {
          // The token is built as List<Product> so the element type is kept and each element goes
          // through Gson's Product adapter; the cast is needed because getParameterized returns an
          // untyped TypeToken.
          list__product_adapter = (TypeAdapter<List<Product>>) this.gson
              .getAdapter(TypeToken.getParameterized(List.class, Product.class));
          this.list__product_adapter = list__product_adapter;
        }
        list__product_adapter.write(jsonWriter, object.results());
      }
      jsonWriter.name("applicableAccessories");
      if (object.applicableAccessories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApplicableAccessories> applicableAccessories_adapter = this.applicableAccessories_adapter;
        if (applicableAccessories_adapter == null) {
          applicableAccessories_adapter = this.gson.getAdapter(ApplicableAccessories.class);
          this.applicableAccessories_adapter = applicableAccessories_adapter;
        }
        applicableAccessories_adapter.write(jsonWriter, object.applicableAccessories());
      }
      jsonWriter.endObject();
    }

    @Override
    public OffersRes read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null OffersRes rather than one built from an empty builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OffersRes.Builder builder = OffersRes.builder();
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // A null value is consumed and leaves that builder property unset, for known and unknown
        // keys alike. If a key repeats, each case calls the setter again, so the last non-null
        // value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "purchaseId": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.purchaseId(string_adapter.read(jsonReader));
            break;
          }
          case "results": {
            TypeAdapter<List<Product>> list__product_adapter = this.list__product_adapter;
            if (list__product_adapter == null) {
              list__product_adapter = (TypeAdapter<List<Product>>) this.gson
                  .getAdapter(TypeToken.getParameterized(List.class, Product.class));
              this.list__product_adapter = list__product_adapter;
            }
            builder.results(list__product_adapter.read(jsonReader));
            break;
          }
          case "applicableAccessories": {
            TypeAdapter<ApplicableAccessories> applicableAccessories_adapter = this.applicableAccessories_adapter;
            if (applicableAccessories_adapter == null) {
              applicableAccessories_adapter = this.gson.getAdapter(ApplicableAccessories.class);
              this.applicableAccessories_adapter = applicableAccessories_adapter;
            }
            builder.applicableAccessories(applicableAccessories_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, including nested objects and arrays, so extra fields
          // don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Under AutoValue's builder rules, build() throws IllegalStateException when a property not
      // marked @Nullable was never set. None of the three is @Nullable here, so
      // {"purchaseId":"p1","results":[]} with no applicableAccessories fails the whole read.
      return builder.build();
    }

    @Override
    public String toString() {
      // Produces "TypeAdapter(OffersRes)", naming the handled type.
      return "TypeAdapter(" + "OffersRes" + ")";
    }
  }
}
