/*
 * Immutable offer record with identity and display fields (name, title, ids, sku, model,
 * description, image and URL), a BigDecimal selling price and an OfferType. It also holds add-ons,
 * applicable accessories, a Loan, bundled devices, variant attributes, a category, a Float maximum
 * price and a recommended flag. Instances come from Builder or from JSON through typeAdapter. No
 * property is @Nullable, so build() requires all nineteen to be set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

@AutoValue
public abstract class Offer extends Object {
  public abstract String name();

  public abstract String title();

  public abstract String url();

  public abstract String offerIdFormat();

  public abstract String offerId();

  public abstract String sku();

  public abstract String model();

  public abstract String description();

  /**
   * The selling price is an exact BigDecimal while maximumPrice is a Float, so comparing the two
   * needs a conversion first.
   */
  public abstract BigDecimal sellingPrice();

  public abstract List<AddOn> addons();

  public abstract String imageUrl();

  public abstract OfferType offerType();

  public abstract ApplicableAccessories applicableAccessories();

  public abstract Loan loan();

  public abstract List<Device> devices();

  /**
   * Declared as HashMap, so callers must supply a HashMap, not any Map.
   */
  public abstract HashMap<String, String> variantAttributes();

  public abstract String category();

  public abstract Float maximumPrice();

  /**
   * A Boolean wrapper, yet still required by build(), so false must be set explicitly rather than
   * left out.
   */
  public abstract Boolean recommended();

  public static Builder builder() {
    return new AutoValue_Offer.Builder();
  }

  public static TypeAdapter<Offer> typeAdapter(Gson gson) {
    return new AutoValue_Offer.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public interface Builder {
    Builder name(String name);

    Builder title(String title);

    Builder url(String url);

    Builder offerIdFormat(String offerIdFormat);

    Builder offerId(String offerId);

    Builder sku(String sku);

    Builder model(String model);

    Builder description(String description);

    Builder sellingPrice(BigDecimal sellingPrice);

    Builder addons(List<AddOn> addons);

    Builder imageUrl(String imageUrl);

    Builder offerType(OfferType offerType);

    Builder applicableAccessories(ApplicableAccessories applicableAccessories);

    Builder loan(Loan loan);

    Builder devices(List<Device> devices);

    Builder variantAttributes(HashMap<String, String> variantAttributes);

    Builder category(String category);

    Builder maximumPrice(Float maximumPrice);

    Builder recommended(Boolean recommended);

    Offer build();
  }
}
