/*
 * Immutable response holding a purchase id, a purchase state, a list of strings called nbfcList
 * and a list of Financier records. The Builder gathers the four values, and build hands them to
 * AutoValue_MultiFinancierOffersResponse. Accessors return exactly what was stored, and equality,
 * hashing and toString cover all four values.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

/**
 * Value holder behind MultiFinancierOffersResponse (AutoValue): fields in constructor order, equality over all of them.
 */
abstract class $AutoValue_MultiFinancierOffersResponse extends MultiFinancierOffersResponse {

  private final String purchaseId;
  private final String purchaseState;
  /**
   * This constructor stores the reference it receives. The accessor returns that same List object,
   * so changes made through another reference show here.
   */
  private final List<String> nbfcList;
  private final List<Financier> financiers;

  $AutoValue_MultiFinancierOffersResponse(
      String purchaseId,
      String purchaseState,
      List<String> nbfcList,
      List<Financier> financiers) {
    this.purchaseId = purchaseId;
    this.purchaseState = purchaseState;
    this.nbfcList = nbfcList;
    this.financiers = financiers;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public String purchaseState() {
    return purchaseState;
  }

  @Override
  public List<String> nbfcList() {
    return nbfcList;
  }

  @Override
  public List<Financier> financiers() {
    return financiers;
  }

  @Override
  public String toString() {
    return "MultiFinancierOffersResponse{"
        + "purchaseId=" + purchaseId + ", "
        + "purchaseState=" + purchaseState + ", "
        + "nbfcList=" + nbfcList + ", "
        + "financiers=" + financiers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MultiFinancierOffersResponse) {
      MultiFinancierOffersResponse that = (MultiFinancierOffersResponse) o;
      // List.equals compares element by element in order. The same financiers in a different order
      // make two responses unequal, and a null list equals only null.
      return java.util.Objects.equals(this.purchaseId, that.purchaseId())
          && java.util.Objects.equals(this.purchaseState, that.purchaseState())
          && java.util.Objects.equals(this.nbfcList, that.nbfcList())
          && java.util.Objects.equals(this.financiers, that.financiers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the lists through List.hashCode, which visits every element, so the cost grows with
    // the number of financiers.
    return java.util.Objects.hash(purchaseId, purchaseState, nbfcList, financiers);
  }

  static final class Builder implements MultiFinancierOffersResponse.Builder {
    private String purchaseId;
    private String purchaseState;
    private List<String> nbfcList;
    private List<Financier> financiers;

    @Override
    public MultiFinancierOffersResponse.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }

    @Override
    public MultiFinancierOffersResponse.Builder purchaseState(String purchaseState) {
      this.purchaseState = purchaseState;
      return this;
    }

    @Override
    public MultiFinancierOffersResponse.Builder nbfcList(List<String> nbfcList) {
      // Holds the caller's list itself until build.
      this.nbfcList = nbfcList;
      return this;
    }

    @Override
    public MultiFinancierOffersResponse.Builder financiers(List<Financier> financiers) {
      this.financiers = financiers;
      return this;
    }

    @Override
    public MultiFinancierOffersResponse build() {
      return new AutoValue_MultiFinancierOffersResponse(purchaseId, purchaseState, nbfcList, financiers);
    }
  }
}
