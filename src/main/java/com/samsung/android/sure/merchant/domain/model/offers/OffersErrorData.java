/*
 * Immutable extra detail for an offers error, holding only retryAfter; built with Builder or read
 * from JSON via typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

@AutoValue
public abstract class OffersErrorData extends Object {
  @Nullable
  public abstract Integer retryAfter();

  public static Builder builder() {
    return new AutoValue_OffersErrorData.Builder();
  }

  public static TypeAdapter<OffersErrorData> typeAdapter(Gson gson) {
    return new AutoValue_OffersErrorData.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder retryAfter(@Nullable Integer retryAfter);

    OffersErrorData build();
  }
}
