/*
 * Pairs a required Offer with an optional list of variant offers. A null offer is rejected in
 * three places: the Builder's offer setter and the constructor throw NullPointerException, and
 * build() throws IllegalStateException if offer was never set. Because offer can never be null
 * after construction, equals and hashCode use it directly without null checks.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

abstract class $AutoValue_Product extends Product {

  private final Offer offer;

  private final List<Offer> offerVariants;

  public $AutoValue_Product(
      Offer offer,
      List<Offer> offerVariants) {
    // Guards direct construction as well as build(), so no Product can hold a null offer.
    if (offer == null) {
      throw new NullPointerException("Null offer");
    }
    this.offer = offer;
    this.offerVariants = offerVariants;
  }

  @Override
  public Offer offer() {
    return offer;
  }

  @Override
  public List<Offer> offerVariants() {
    return offerVariants;
  }

  @Override
  public String toString() {
    return "Product{"
        + "offer=" + offer + ", "
        + "offerVariants=" + offerVariants
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      return this.offer.equals(that.offer())
           && ((this.offerVariants == null) ? (that.offerVariants() == null) : this.offerVariants.equals(that.offerVariants()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.offer.hashCode();
    h *= 1000003;
    h ^= (offerVariants == null) ? 0 : this.offerVariants.hashCode();
    return h;
  }

  public static class Builder implements Product.Builder {
    private Offer offer;
    private List<Offer> offerVariants;
    @Override
    public Product.Builder offer(Offer offer) {
      if (offer == null) {
        throw new NullPointerException("Null offer");
      }
      this.offer = offer;
      return this;
    }
    @Override
    public Product.Builder offerVariants(List<Offer> offerVariants) {
      this.offerVariants = offerVariants;
      return this;
    }
    @Override
    public Product build() {
      // Collects the name of each required property still unset; offer is the only one, so a
      // failing build reports "Missing required properties: offer".
      String missing = "";
      if (this.offer == null) {
        missing += " offer";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Product(
          this.offer,
          this.offerVariants);
    }
  }

}
