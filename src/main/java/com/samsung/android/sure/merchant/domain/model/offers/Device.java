/*
 * Immutable device entry with a name, a model code and its AddOn list, built through Builder or
 * read from JSON via typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Device extends Object {
  public abstract String name();

  public abstract String modelCode();

  public abstract List<AddOn> addons();

  public static Builder builder() {
    return new AutoValue_Device.Builder();
  }

  public static TypeAdapter<Device> typeAdapter(Gson gson) {
    return new AutoValue_Device.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder name(String name);

    Builder modelCode(String modelCode);

    Builder addons(List<AddOn> addons);

    Device build();
  }
}
