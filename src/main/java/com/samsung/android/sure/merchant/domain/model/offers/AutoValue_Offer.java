/*
 * Converts Offer values to and from JSON objects through Gson's streaming reader and writer. The
 * nested adapter writes every property under a fixed key and hands each value to a Gson adapter
 * that is fetched on first use and cached in a volatile field. Reading feeds each recognised key
 * into Offer.builder() and calls build() once the object closes. The outer class only forwards its
 * nineteen constructor arguments to its superclass. Write and read use the same key strings, so a
 * written Offer reads back the same way as long as each delegated adapter round-trips its own
 * value.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete Offer type that declares no fields of its own; it adds only a constructor and the
 * nested Gson adapter.
 */
final class AutoValue_Offer extends $AutoValue_Offer {

  /**
   * Takes the nineteen property values and does no checking of its own before passing them on.
   */
  public AutoValue_Offer(
      final OfferType offerType,
      final String offerId,
      final String offerIdFormat,
      final String sku,
      final String category,
      final String name,
      final String model,
      final String title,
      final String description,
      final String url,
      final String imageUrl,
      final Float maximumPrice,
      final BigDecimal sellingPrice,
      final Loan loan,
      final List<AddOn> addons,
      final List<Device> devices,
      final ApplicableAccessories applicableAccessories,
      final HashMap<String, String> variantAttributes,
      final Boolean recommended) {
    // Arguments are passed by position, so their order must match the superclass constructor
    // exactly; ten of them are Strings in a row, and swapping two of those (say sku and category)
    // would still compile but store each value under the other's accessor.
    super(
        offerType,
        offerId,
        offerIdFormat,
        sku,
        category,
        name,
        model,
        title,
        description,
        url,
        imageUrl,
        maximumPrice,
        sellingPrice,
        loan,
        addons,
        devices,
        applicableAccessories,
        variantAttributes,
        recommended);
  }

  /**
   * Gson TypeAdapter for Offer that draws the adapter for each property type from a Gson instance;
   * one instance can serve many reads and writes because its only changing state is the adapter
   * cache.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Offer> {
    /**
     * Source of every delegated adapter, so property values are encoded with whatever adapters and
     * settings this Gson was built with.
     */
    private final Gson gson;

    /**
     * Each adapter field starts null and is filled on first use by write or read; volatile makes
     * an adapter stored by one thread visible to others, and a race only means two threads may
     * both look it up, with either result usable.
     */
    private volatile TypeAdapter<OfferType> offerTypeAdapter;

    /**
     * One cache shared by all ten String properties, so the first String written or read fills it
     * for the rest.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * maximumPrice travels as a Float while sellingPrice is a BigDecimal; a decimal such as 19.99
     * can only be held as the nearest binary float, whereas BigDecimal keeps the digits 19.99
     * exactly.
     */
    private volatile TypeAdapter<Float> floatAdapter;

    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;

    private volatile TypeAdapter<Loan> loanAdapter;

    /**
     * Typed as a list of AddOn so each element is decoded into an AddOn; an adapter for a raw List
     * would leave the elements as Gson's generic maps.
     */
    private volatile TypeAdapter<List<AddOn>> addOnListAdapter;

    private volatile TypeAdapter<List<Device>> deviceListAdapter;

    private volatile TypeAdapter<ApplicableAccessories> applicableAccessoriesAdapter;

    /**
     * Declared for HashMap rather than Map so the map read back matches the HashMap type of the
     * variantAttributes property.
     */
    private volatile TypeAdapter<HashMap<String, String>> hashMapAdapter;

    private volatile TypeAdapter<Boolean> booleanAdapter;

    /**
     * Only stores the Gson instance; every adapter lookup waits for the first write or read that
     * needs it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Offer object) throws IOException {
      // A null Offer becomes a JSON null rather than an empty object, mirroring read, which
      // returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each property name is emitted in this fixed order, whether or not its value is set.
      jsonWriter.beginObject();
      jsonWriter.name("offerType");
      // A null property is written as an explicit null; whether the name and null reach the output
      // depends on the JsonWriter's serializeNulls setting, since a writer with it off drops the
      // pair.
      if (object.offerType() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local first so the null check and the write use the
        // same reference; a freshly looked-up adapter is then stored back into the cache.
        TypeAdapter<OfferType> offerType_adapter = this.offerTypeAdapter;
        if (offerType_adapter == null) {
          this.offerTypeAdapter = offerType_adapter = this.gson.getAdapter(OfferType.class);
        }
        offerType_adapter.write(jsonWriter, object.offerType());
      }
      jsonWriter.name("offerId");
      if (object.offerId() == null) {
        jsonWriter.nullValue();
      } else {
        // Same lazy lookup, against the cache that every String property shares.
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.offerId());
      }
      jsonWriter.name("offerIdFormat");
      if (object.offerIdFormat() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.offerIdFormat());
      }
      jsonWriter.name("sku");
      if (object.sku() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.sku());
      }
      jsonWriter.name("category");
      if (object.category() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.category());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("model");
      if (object.model() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.model());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("imageUrl");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.name("maximumPrice");
      if (object.maximumPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Float> float_adapter = this.floatAdapter;
        if (float_adapter == null) {
          this.floatAdapter = float_adapter = this.gson.getAdapter(Float.class);
        }
        float_adapter.write(jsonWriter, object.maximumPrice());
      }
      jsonWriter.name("sellingPrice");
      if (object.sellingPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<BigDecimal> bigDecimal_adapter = this.bigDecimalAdapter;
        if (bigDecimal_adapter == null) {
          this.bigDecimalAdapter = bigDecimal_adapter = this.gson.getAdapter(BigDecimal.class);
        }
        // The BigDecimal is written from its own text, so a value of 19.990 keeps its trailing
        // zero in the JSON.
        bigDecimal_adapter.write(jsonWriter, object.sellingPrice());
      }
      jsonWriter.name("loan");
      if (object.loan() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Loan> loan_adapter = this.loanAdapter;
        if (loan_adapter == null) {
          this.loanAdapter = loan_adapter = this.gson.getAdapter(Loan.class);
        }
        loan_adapter.write(jsonWriter, object.loan());
      }
      jsonWriter.name("addons");
      if (object.addons() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AddOn>> addOn_list_adapter = this.addOnListAdapter;
        if (addOn_list_adapter == null) {
          // getParameterized returns a TypeToken of unknown type, so getAdapter yields
          // TypeAdapter<?>; the cast through the wildcard lets it be stored as a list adapter and
          // is why this method suppresses unchecked warnings.
          this.addOnListAdapter = addOn_list_adapter =
              (TypeAdapter<List<AddOn>>)
                  (TypeAdapter<?>) gson.getAdapter(TypeToken.getParameterized(List.class, AddOn.class));
        }
        addOn_list_adapter.write(jsonWriter, object.addons());
      }
      jsonWriter.name("devices");
      if (object.devices() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Device>> device_list_adapter = this.deviceListAdapter;
        if (device_list_adapter == null) {
          // Same parameterized lookup with Device as the element type, so each list entry is
          // written by Device's adapter.
          this.deviceListAdapter = device_list_adapter =
              (TypeAdapter<List<Device>>)
                  (TypeAdapter<?>)
                      gson.getAdapter(TypeToken.getParameterized(List.class, Device.class));
        }
        device_list_adapter.write(jsonWriter, object.devices());
      }
      jsonWriter.name("applicableAccessories");
      if (object.applicableAccessories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApplicableAccessories> applicableAccessories_adapter =
            this.applicableAccessoriesAdapter;
        if (applicableAccessories_adapter == null) {
          this.applicableAccessoriesAdapter = applicableAccessories_adapter =
              this.gson.getAdapter(ApplicableAccessories.class);
        }
        applicableAccessories_adapter.write(jsonWriter, object.applicableAccessories());
      }
      jsonWriter.name("variantAttributes");
      if (object.variantAttributes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<HashMap<String, String>> hashMap_adapter = this.hashMapAdapter;
        if (hashMap_adapter == null) {
          // Parameterized with String keys and String values, so the entries are written as a JSON
          // object mapping names to string values.
          this.hashMapAdapter = hashMap_adapter =
              (TypeAdapter<HashMap<String, String>>)
                  (TypeAdapter<?>)
                      gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
        }
        hashMap_adapter.write(jsonWriter, object.variantAttributes());
      }
      jsonWriter.name("recommended");
      if (object.recommended() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
        if (boolean_adapter == null) {
          this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.recommended());
      }
      // Closes the object opened at the start; each property branch leaves the writer ready for
      // the next name, so this must come last.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Offer read(JsonReader jsonReader) throws IOException {
      // Peeks without consuming so that a JSON null can stand for a whole null Offer before any
      // object is expected.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than an object start makes this call throw, so a JSON array or string here
      // fails instead of producing an Offer.
      jsonReader.beginObject();
      // Properties are collected in a builder because keys can arrive in any order and some may be
      // absent; the Offer is made only after the whole object is read.
      Offer.Builder builder = Offer.builder();
      while (jsonReader.hasNext()) {
        // Key matching below is exact and case-sensitive, so "offerID" is treated as unknown and
        // skipped.
        String name = jsonReader.nextName();
        // An explicit null is consumed and the setter is never called, so "loan": null has the
        // same effect as leaving loan out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, its case runs again and the setter is called once per occurrence, the
        // last time with the later value.
        switch (name) {
          case "offerType":
            {
              TypeAdapter<OfferType> offerType_adapter = this.offerTypeAdapter;
              if (offerType_adapter == null) {
                this.offerTypeAdapter = offerType_adapter = this.gson.getAdapter(OfferType.class);
              }
              builder.offerType(offerType_adapter.read(jsonReader));
              continue;
            }
          case "offerId":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              // Gson's String adapter also accepts a number or boolean token and returns its text,
              // so "offerId": 12345 is read as "12345".
              builder.offerId(string_adapter.read(jsonReader));
              continue;
            }
          case "offerIdFormat":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.offerIdFormat(string_adapter.read(jsonReader));
              continue;
            }
          case "sku":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.sku(string_adapter.read(jsonReader));
              continue;
            }
          case "category":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.category(string_adapter.read(jsonReader));
              continue;
            }
          case "name":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.name(string_adapter.read(jsonReader));
              continue;
            }
          case "model":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.model(string_adapter.read(jsonReader));
              continue;
            }
          case "title":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.title(string_adapter.read(jsonReader));
              continue;
            }
          case "description":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.description(string_adapter.read(jsonReader));
              continue;
            }
          case "url":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.url(string_adapter.read(jsonReader));
              continue;
            }
          case "imageUrl":
            {
              TypeAdapter<String> string_adapter = this.stringAdapter;
              if (string_adapter == null) {
                this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.imageUrl(string_adapter.read(jsonReader));
              continue;
            }
          case "maximumPrice":
            {
              TypeAdapter<Float> float_adapter = this.floatAdapter;
              if (float_adapter == null) {
                this.floatAdapter = float_adapter = this.gson.getAdapter(Float.class);
              }
              // The Float adapter also accepts a numeric string, so "maximumPrice": "99.5" reads
              // as 99.5.
              builder.maximumPrice(float_adapter.read(jsonReader));
              continue;
            }
          case "sellingPrice":
            {
              TypeAdapter<BigDecimal> bigDecimal_adapter = this.bigDecimalAdapter;
              if (bigDecimal_adapter == null) {
                this.bigDecimalAdapter = bigDecimal_adapter =
                    this.gson.getAdapter(BigDecimal.class);
              }
              // The BigDecimal is built from the number's text, so the JSON value's scale is kept:
              // 19.90 reads as 19.90, not 19.9.
              builder.sellingPrice(bigDecimal_adapter.read(jsonReader));
              continue;
            }
          case "loan":
            {
              TypeAdapter<Loan> loan_adapter = this.loanAdapter;
              if (loan_adapter == null) {
                this.loanAdapter = loan_adapter = this.gson.getAdapter(Loan.class);
              }
              builder.loan(loan_adapter.read(jsonReader));
              continue;
            }
          case "addons":
            {
              TypeAdapter<List<AddOn>> addOn_list_adapter = this.addOnListAdapter;
              if (addOn_list_adapter == null) {
                this.addOnListAdapter = addOn_list_adapter =
                    (TypeAdapter<List<AddOn>>)
                        (TypeAdapter<?>)
                            gson.getAdapter(TypeToken.getParameterized(List.class, AddOn.class));
              }
              // The list adapter expects a JSON array and decodes each element with AddOn's
              // adapter; a JSON object in this place causes an exception.
              builder.addons(addOn_list_adapter.read(jsonReader));
              continue;
            }
          case "devices":
            {
              TypeAdapter<List<Device>> device_list_adapter = this.deviceListAdapter;
              if (device_list_adapter == null) {
                this.deviceListAdapter = device_list_adapter =
                    (TypeAdapter<List<Device>>)
                        (TypeAdapter<?>)
                            gson.getAdapter(TypeToken.getParameterized(List.class, Device.class));
              }
              builder.devices(device_list_adapter.read(jsonReader));
              continue;
            }
          case "applicableAccessories":
            {
              TypeAdapter<ApplicableAccessories> applicableAccessories_adapter =
                  this.applicableAccessoriesAdapter;
              if (applicableAccessories_adapter == null) {
                this.applicableAccessoriesAdapter = applicableAccessories_adapter =
                    this.gson.getAdapter(ApplicableAccessories.class);
              }
              builder.applicableAccessories(applicableAccessories_adapter.read(jsonReader));
              continue;
            }
          case "variantAttributes":
            {
              TypeAdapter<HashMap<String, String>> hashMap_adapter = this.hashMapAdapter;
              if (hashMap_adapter == null) {
                this.hashMapAdapter = hashMap_adapter =
                    (TypeAdapter<HashMap<String, String>>)
                        (TypeAdapter<?>)
                            gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
              }
              // Entries are read into a new HashMap; Gson's map adapter throws on a key repeated
              // inside the object rather than keeping one of the values.
              builder.variantAttributes(hashMap_adapter.read(jsonReader));
              continue;
            }
          case "recommended":
            {
              TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
              if (boolean_adapter == null) {
                this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
              }
              // Gson's Boolean adapter also accepts a string and parses it with
              // Boolean.parseBoolean, so "true" reads as true while "yes" reads as false.
              builder.recommended(boolean_adapter.read(jsonReader));
              continue;
            }
          // An unknown key has its whole value skipped, nested objects included, so extra
          // properties never stop the read; the switch then ends and the loop takes the next key.
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      // Consumes the closing brace, reached only after hasNext reports no more entries.
      jsonReader.endObject();
      // build() is called even when keys were missing, so any rule about absent properties rests
      // with the builder.
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives the readable label TypeAdapter(Offer) for logs and debugging instead of the default
      // identity string.
      return "TypeAdapter(" + "Offer" + ")";
    }
  }
}
