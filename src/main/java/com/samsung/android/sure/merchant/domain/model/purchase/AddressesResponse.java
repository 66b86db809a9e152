/*
 * Defines a response holding a list of PinAddress entries, created through builder() and converted
 * to and from JSON with the Gson TypeAdapter returned by typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AddressesResponse {

  public abstract List<PinAddress> addresses();

  public static Builder builder() {
    return new $AutoValue_AddressesResponse.Builder();
  }

  public static TypeAdapter<AddressesResponse> typeAdapter(Gson gson) {
    return new AutoValue_AddressesResponse.GsonTypeAdapter(gson);
  }

  public interface Builder {

    Builder addresses(List<PinAddress> addresses);

    AddressesResponse build();
  }
}
