/*
 * Converts PurchaseRes values to and from JSON objects keyed purchaseId, applicableAccessories,
 * data, validationType, validationData and purchaseState. The outer class only passes its
 * constructor arguments to its superclass, and GsonTypeAdapter does the conversion. write emits
 * every key in that fixed order. read accepts the keys in any order, fills a PurchaseRes.Builder,
 * then builds the result. Both directions get delegate adapters from the shared Gson instance on
 * first use and keep them in volatile fields for later calls.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;

import java.io.IOException;
import java.util.HashMap;

/**
 * Adds no fields or methods of its own beyond the nested adapter.
 */
final  class AutoValue_PurchaseRes extends $AutoValue_PurchaseRes {

  /**
   * Passes the six values to the superclass in declaration order; any checks on them are made
   * there, not here.
   */
  public AutoValue_PurchaseRes(
      final String purchaseId,
      final ApplicableAccessories applicableAccessories,
      final HashMap<String, String> data,
      final String validationType,
      final String validationData,
      final String purchaseState) {
    super(
        purchaseId,
        applicableAccessories,
        data,
        validationType,
        validationData,
        purchaseState);
  }

  /**
   * The JSON key names are fixed strings, so renaming an accessor leaves the wire format
   * unchanged, but editing a key string here changes it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseRes> {

    /**
     * Queried only when a delegate is first needed, so constructing this adapter resolves nothing.
     */
    private final Gson gson;
    /**
     * One cached String adapter serves all four String properties, and whichever is first non-null
     * fills it; volatile makes the cached value visible across threads, and a race at worst calls
     * getAdapter more than once before one result stays.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<ApplicableAccessories> applicableAccessoriesAdapter;
    /**
     * Cached adapter for the String-to-String map in data.
     */
    private volatile TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * A null PurchaseRes is written as a bare JSON null, not as an empty object.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final PurchaseRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("purchaseId");
      // A null property is written as an explicit null after its name; with a JsonWriter whose
      // serializeNulls is off, the writer drops that name and null, so the key is absent.
      if (object.purchaseId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, fetches and caches an adapter only if none
        // is cached, then uses the local; every property below repeats this pattern.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.purchaseId());
      }
      jsonWriter.name("applicableAccessories");
      if (object.applicableAccessories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ApplicableAccessories> applicableAccessoriesAdapter = this.applicableAccessoriesAdapter;
        if (applicableAccessoriesAdapter == null) {
          this.applicableAccessoriesAdapter = applicableAccessoriesAdapter = gson.getAdapter(ApplicableAccessories.class);
        }
        applicableAccessoriesAdapter.write(jsonWriter, object.applicableAccessories());
      }
      jsonWriter.name("data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter = this.hashMapStringStringAdapter;
        if (hashMapStringStringAdapter == null) {
          // getParameterized builds the generic HashMap<String, String> type so the lookup is not
          // for raw HashMap; the cast is unchecked because that lookup returns a wildcard-typed
          // adapter.
          this.hashMapStringStringAdapter = hashMapStringStringAdapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
        }
        hashMapStringStringAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.name("validationType");
      if (object.validationType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.validationType());
      }
      jsonWriter.name("validationData");
      if (object.validationData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.validationData());
      }
      jsonWriter.name("purchaseState");
      if (object.purchaseState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.purchaseState());
      }
      jsonWriter.endObject();
    }

    /**
     * Example: {"purchaseId":"p1","extra":[1],"data":null} sets only purchaseId, since extra is an
     * unknown key and data is null, so both are skipped.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PurchaseRes read(final JsonReader jsonReader) throws IOException {
      // The null token is consumed so the reader stays positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final PurchaseRes.Builder result = PurchaseRes.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, leaving that builder property unset exactly as
        // if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears twice calls its setter twice, the later value last.
        switch (_name) {
          case "purchaseId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.purchaseId(stringAdapter.read(jsonReader));
            break;
          }
          case "applicableAccessories": {
            TypeAdapter<ApplicableAccessories> applicableAccessoriesAdapter = this.applicableAccessoriesAdapter;
            if (applicableAccessoriesAdapter == null) {
              this.applicableAccessoriesAdapter = applicableAccessoriesAdapter = gson.getAdapter(ApplicableAccessories.class);
            }
            result.applicableAccessories(applicableAccessoriesAdapter.read(jsonReader));
            break;
          }
          case "data": {
            TypeAdapter<HashMap<String, String>> hashMapStringStringAdapter = this.hashMapStringStringAdapter;
            if (hashMapStringStringAdapter == null) {
              this.hashMapStringStringAdapter = hashMapStringStringAdapter = (TypeAdapter<HashMap<String, String>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, String.class, String.class));
            }
            result.data(hashMapStringStringAdapter.read(jsonReader));
            break;
          }
          case "validationType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.validationType(stringAdapter.read(jsonReader));
            break;
          }
          case "validationData": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.validationData(stringAdapter.read(jsonReader));
            break;
          }
          case "purchaseState": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            result.purchaseState(stringAdapter.read(jsonReader));
            break;
          }
          // Skips the whole value, nested objects and arrays included, so extra fields in the
          // input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Runs only after the closing brace is consumed; whether unset properties are accepted is up
      // to the builder.
      return result.build();
    }

    /**
     * Label shown when the adapter is printed, for example TypeAdapter(PurchaseRes).
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "PurchaseRes" + ")";
    }
  }
}
