/*
 * Immutable offers response holding a purchase id, a list of Product results and the applicable
 * accessories. It is built via Builder, and the adapter in AutoValue_OffersRes reads and writes it
 * as JSON.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class OffersRes extends Object {
  public abstract String purchaseId();

  public abstract List<Product> results();

  public abstract ApplicableAccessories applicableAccessories();

  public static Builder builder() {
    return new AutoValue_OffersRes.Builder();
  }

  public static TypeAdapter<OffersRes> typeAdapter(Gson gson) {
    return new AutoValue_OffersRes.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder purchaseId(String purchaseId);

    Builder results(List<Product> results);

    Builder applicableAccessories(ApplicableAccessories applicableAccessories);

    OffersRes build();
  }
}
