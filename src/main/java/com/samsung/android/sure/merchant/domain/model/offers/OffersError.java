/*
 * Immutable error payload with an Integer code, a message and optional extra data, built with
 * Builder or read from JSON through typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OffersError extends Object {
  public abstract Integer code();

  public abstract String message();

  /**
   * The only optional property: build() accepts data left unset or null, while code and message
   * must both be set.
   */
  @Nullable
  public abstract OffersErrorData data();

  public static Builder builder() {
    return new AutoValue_OffersError.Builder();
  }

  public static TypeAdapter<OffersError> typeAdapter(Gson gson) {
    return new AutoValue_OffersError.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder code(Integer code);

    Builder message(String message);

    Builder data(@Nullable OffersErrorData data);

    OffersError build();
  }
}
