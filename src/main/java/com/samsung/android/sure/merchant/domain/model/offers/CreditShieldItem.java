/*
 * Immutable pair of a BigDecimal rate and an Integer tenure, created with Builder or parsed from
 * JSON through typeAdapter; build() needs both set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;

@AutoValue
public abstract class CreditShieldItem extends Object {
  /**
   * BigDecimal keeps this rate exact in decimal, unlike the Float rates in Loan.
   */
  public abstract BigDecimal rate();

  public abstract Integer tenure();

  public static Builder builder() {
    return new AutoValue_CreditShieldItem.Builder();
  }

  public static TypeAdapter<CreditShieldItem> typeAdapter(Gson gson) {
    return new AutoValue_CreditShieldItem.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder rate(BigDecimal rate);

    Builder tenure(Integer tenure);

    CreditShieldItem build();
  }
}
