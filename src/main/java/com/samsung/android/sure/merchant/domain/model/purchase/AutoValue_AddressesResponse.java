/*
 * Converts an AddressesResponse, which holds a list of PinAddress values, to and from a JSON
 * object with a single "addresses" key. The list goes through Gson's adapter for List<PinAddress>,
 * which is fetched once and cached, and which in turn uses whatever adapter the Gson instance has
 * for PinAddress.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_AddressesResponse extends $AutoValue_AddressesResponse {
  public AutoValue_AddressesResponse(
      List<PinAddress> addresses) {
    super(addresses);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddressesResponse> {
    private final Gson gson;
    private volatile TypeAdapter<List<PinAddress>> listPinAddressAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, AddressesResponse object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("addresses");
      if (object.addresses() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<PinAddress>> list__pinAddress_adapter = this.listPinAddressAdapter;
        if (list__pinAddress_adapter == null) {
          // getParameterized builds the List<PinAddress> type at runtime. getAdapter then returns
          // a wildcard-typed adapter, hence the unchecked cast and the suppressed warning.
          this.listPinAddressAdapter = list__pinAddress_adapter = (TypeAdapter<List<PinAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, PinAddress.class));
        }
        list__pinAddress_adapter.write(out, object.addresses());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddressesResponse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      AddressesResponse.Builder builder = AddressesResponse.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null "addresses" is skipped, so the builder setter is not called, while an empty array
        // [] still reaches the setter as an empty list.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "addresses": {
            TypeAdapter<List<PinAddress>> list__pinAddress_adapter = this.listPinAddressAdapter;
            if (list__pinAddress_adapter == null) {
              this.listPinAddressAdapter = list__pinAddress_adapter = (TypeAdapter<List<PinAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, PinAddress.class));
            }
            builder.addresses(list__pinAddress_adapter.read(in));
            continue;
          }
          default: {
            // Any other key, such as "total", is skipped together with its whole value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AddressesResponse" + ")";
    }

  }
}
