/*
 * Immutable one-field response holding a status string, built with Builder or parsed from JSON via
 * typeAdapter; status is not @Nullable, so build() fails if it was never set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class O2OAttachResp extends Object {
  public abstract String status();

  public static Builder builder() {
    return new AutoValue_O2OAttachResp.Builder();
  }

  public static TypeAdapter<O2OAttachResp> typeAdapter(Gson gson) {
    return new AutoValue_O2OAttachResp.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder status(String status);

    O2OAttachResp build();
  }
}
