/*
 * Converts Product values to and from JSON with Gson streaming, pairing the concrete Product class
 * with a nested TypeAdapter. write emits the keys offer and then offerVariants, writing JSON null
 * for a null property. read accepts the keys in any order, passes each into a Product.Builder and
 * builds at the end of the object. The Offer and List<Offer> adapters are looked up from the
 * shared Gson on first use and kept in volatile fields for later calls.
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

final class AutoValue_Product extends $AutoValue_Product {

  public AutoValue_Product(final Offer offer, final List<Offer> offerVariants) {
    super(offer, offerVariants);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Product> {
    private final Gson gson;
    /**
     * Null until the first non-null offer is written or read, then reused; volatile lets other
     * threads see the stored adapter.
     */
    private volatile TypeAdapter<Offer> offer_adapter;
    private volatile TypeAdapter<List<Offer>> list__offer_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Product object) throws IOException {
      // A null Product is written as JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("offer");
      if (object.offer() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Offer> offer_adapter = this.offer_adapter;
        if (offer_adapter == null) {
          offer_adapter = this.gson.getAdapter(Offer.class);
          this.offer_adapter = offer_adapter;
        }
        offer_adapter.write(jsonWriter, object.offer());
      }
      jsonWriter.name("offerVariants");
      if (object.offerVariants() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Offer>> list__offer_adapter = this.list__offer_adapter;
        if (list__offer_adapter == null) {
          // The parameterized token keeps the Offer element type, so list elements are handled as
          // Offer values rather than as untyped objects.
          list__offer_adapter = (TypeAdapter<List<Offer>>) this.gson
              .getAdapter(TypeToken.getParameterized(List.class, Offer.class));
          this.list__offer_adapter = list__offer_adapter;
        }
        list__offer_adapter.write(jsonWriter, object.offerVariants());
      }
      jsonWriter.endObject();
    }

    @Override
    public Product read(final JsonReader jsonReader) throws IOException {
      // A JSON null at the top level returns null without creating a builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Product.Builder builder = Product.builder();
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // Null values are skipped, and the outcome depends on the property. Product marks
        // offerVariants @Nullable, so {"offer":{...},"offerVariants":null} builds with null
        // variants. A null or absent offer leaves a required property unset, and build() throws.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "offer": {
            TypeAdapter<Offer> offer_adapter = this.offer_adapter;
            if (offer_adapter == null) {
              offer_adapter = this.gson.getAdapter(Offer.class);
              this.offer_adapter = offer_adapter;
            }
            builder.offer(offer_adapter.read(jsonReader));
            break;
          }
          case "offerVariants": {
            TypeAdapter<List<Offer>> list__offer_adapter = this.list__offer_adapter;
            if (list__offer_adapter == null) {
              list__offer_adapter = (TypeAdapter<List<Offer>>) this.gson
                  .getAdapter(TypeToken.getParameterized(List.class, Offer.class));
              this.list__offer_adapter = list__offer_adapter;
            }
            builder.offerVariants(list__offer_adapter.read(jsonReader));
            break;
          }
          default: {
            // Keys other than offer and offerVariants are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Product" + ")";
    }
  }
}
