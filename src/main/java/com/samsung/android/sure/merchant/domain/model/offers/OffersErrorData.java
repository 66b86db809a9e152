package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * retryAfter is boxed and may be null when the server omits it.
 */
@AutoValue
public abstract class OffersErrorData extends Object {
  public abstract Integer retryAfter();

  public static Builder builder() {
    return new AutoValue_OffersErrorData.Builder();
  }

  public static TypeAdapter<OffersErrorData> typeAdapter(Gson gson) {
    return new AutoValue_OffersErrorData.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder retryAfter(Integer retryAfter);

    OffersErrorData build();
  }
}
