/*
 * Bundles a response's purchaseId, its list of Product results and an ApplicableAccessories value,
 * each optional and stored as given, and gives them value-based equals, hashCode and toString. A
 * Builder collects the three values and build() hands them to AutoValue_OffersRes. results is
 * compared with List.equals, so the same products in a different order make two responses unequal.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

abstract class $AutoValue_OffersRes extends OffersRes {

  private final String purchaseId;

  private final List<Product> results;

  private final ApplicableAccessories applicableAccessories;

  public $AutoValue_OffersRes(
      String purchaseId,
      List<Product> results,
      ApplicableAccessories applicableAccessories) {
    this.purchaseId = purchaseId;
    // Keeps the list reference as passed; an empty list and null are different values for equals
    // and hashCode.
    this.results = results;
    this.applicableAccessories = applicableAccessories;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public List<Product> results() {
    return results;
  }

  @Override
  public ApplicableAccessories applicableAccessories() {
    return applicableAccessories;
  }

  @Override
  public String toString() {
    // List.toString calls toString on each Product, and Product prints its Offer with all nineteen
    // properties, so this text grows quickly with the number of results.
    return "OffersRes{"
        + "purchaseId=" + purchaseId + ", "
        + "results=" + results + ", "
        + "applicableAccessories=" + applicableAccessories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersRes) {
      OffersRes that = (OffersRes) o;
      return ((this.purchaseId == null) ? (that.purchaseId() == null) : this.purchaseId.equals(that.purchaseId()))
           && ((this.results == null) ? (that.results() == null) : this.results.equals(that.results()))
           && ((this.applicableAccessories == null) ? (that.applicableAccessories() == null) : this.applicableAccessories.equals(that.applicableAccessories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
    h *= 1000003;
    h ^= (results == null) ? 0 : this.results.hashCode();
    h *= 1000003;
    h ^= (applicableAccessories == null) ? 0 : this.applicableAccessories.hashCode();
    return h;
  }

  public static class Builder implements OffersRes.Builder {
    private String purchaseId;
    private List<Product> results;
    private ApplicableAccessories applicableAccessories;
    @Override
    public OffersRes.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public OffersRes.Builder results(List<Product> results) {
      this.results = results;
      return this;
    }
    @Override
    public OffersRes.Builder applicableAccessories(ApplicableAccessories applicableAccessories) {
      this.applicableAccessories = applicableAccessories;
      return this;
    }
    /**
     * Nothing is checked, so a response with no results and no purchaseId builds without error.
     */
    @Override
    public OffersRes build() {
      return new AutoValue_OffersRes(
          this.purchaseId,
          this.results,
          this.applicableAccessories);
    }
  }

}
