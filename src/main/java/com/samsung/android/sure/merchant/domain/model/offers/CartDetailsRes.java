/*
 * Immutable AutoValue model of cart figures: one offer, a list of offers, Float totals for down
 * payment, EMI and price, and an Integer tenure. It is built through Builder or read from JSON
 * with typeAdapter.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class CartDetailsRes extends Object {
  public abstract Offer offers();

  public abstract ArrayList<Offer> offersList();

  public abstract Float totalDownPayment();

  public abstract Float totalEmi();

  public abstract Float totalPrice();

  public abstract Integer tenure();

  public static Builder builder() {
    return new AutoValue_CartDetailsRes.Builder();
  }

  public static TypeAdapter<CartDetailsRes> typeAdapter(Gson gson) {
    return new AutoValue_CartDetailsRes.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder offers(Offer offers);

    Builder offersList(ArrayList<Offer> offersList);

    Builder totalDownPayment(Float totalDownPayment);

    Builder totalEmi(Float totalEmi);

    Builder totalPrice(Float totalPrice);

    Builder tenure(Integer tenure);

    CartDetailsRes build();
  }
}
