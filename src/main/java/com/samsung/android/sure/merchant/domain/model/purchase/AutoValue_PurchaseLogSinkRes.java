/*
 * Converts PurchaseLogSinkRes, a pair of string properties purchaseId and url, between a JSON
 * object and a built value with Gson's streaming API. One String adapter serves both properties
 * for reading and writing. It is fetched from the given Gson on first use and then cached.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PurchaseLogSinkRes extends $AutoValue_PurchaseLogSinkRes {

  public AutoValue_PurchaseLogSinkRes(final String purchaseId, final String url) {
    // Passes purchaseId then url to the superclass in that order; swapping them would swap the
    // stored values.
    super(purchaseId, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseLogSinkRes> {
    /**
     * Single cache for both properties; the first read or write of either key fills it.
     */
    private volatile TypeAdapter<String> string_adapter;
    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override public String toString() {
      return "TypeAdapter(" + "PurchaseLogSinkRes" + ")";
    }
    @Override public PurchaseLogSinkRes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final PurchaseLogSinkRes.Builder builder = PurchaseLogSinkRes.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a JSON null value is skipped, so the builder keeps its default for that
        // property.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // A repeated "purchaseId" key overwrites the earlier value. Gson's String adapter also
          // accepts a number, so 123 becomes "123".
          case "purchaseId":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.purchaseId(string_adapter.read(jsonReader));
              break;
            }
          case "url":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.url(string_adapter.read(jsonReader));
              break;
            }
          default:
            {
              // Any key other than the two above is skipped with its whole value, nested content
              // included.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // Runs only after endObject confirms the object closed, so the result reflects every key
      // that was read.
      return builder.build();
    }

    @Override public void write(JsonWriter jsonWriter, PurchaseLogSinkRes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are always written in the order purchaseId then url; a null property still names its
      // key and writes nullValue, subject to the writer's serializeNulls setting.
      jsonWriter.name("purchaseId");
      if (object.purchaseId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.purchaseId());
      }
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.url());
      }
      jsonWriter.endObject();
    }

  }

}
