package com.samsung.android.sure.merchant.domain.model.offers;

import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A main offer plus its variant offers; the offer is required, the variants may be null if missing
 * from JSON.
 */
@AutoValue
public abstract class Product extends Object {
  public abstract Offer offer();

  @Nullable
  public abstract List<Offer> offerVariants();

  public static Builder builder() {
    return new AutoValue_Product.Builder();
  }

  public static TypeAdapter<Product> typeAdapter(Gson gson) {
    return new AutoValue_Product.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder offer(Offer offer);

    Builder offerVariants(@Nullable List<Offer> offerVariants);

    Product build();
  }
}
