/*
 * Bundles a Demographics value, a DemographicsReqNbfcEx value and a skuCode string into one
 * immutable request. The Builder gathers the three parts and build() passes them to
 * AutoValue_DemographicsReq. Equality and hashing defer to each part's own equals and hashCode.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_DemographicsReq extends DemographicsReq {

  private final Demographics demographics;
  private final DemographicsReqNbfcEx nbfcEx;
  private final String skuCode;

  public $AutoValue_DemographicsReq(
      Demographics demographics,
      DemographicsReqNbfcEx nbfcEx,
      String skuCode) {
    // The two nested objects are held by reference, so their own equals and hashCode decide how
    // this request compares and hashes.
    this.demographics = demographics;
    this.nbfcEx = nbfcEx;
    this.skuCode = skuCode;
  }

  @Override
  public Demographics demographics() {
    return demographics;
  }

  @Override
  public DemographicsReqNbfcEx nbfcEx() {
    return nbfcEx;
  }

  @Override
  public String skuCode() {
    return skuCode;
  }

  @Override
  public String toString() {
    return "DemographicsReq{"
        + "demographics=" + demographics + ", "
        + "nbfcEx=" + nbfcEx + ", "
        + "skuCode=" + skuCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DemographicsReq) {
      DemographicsReq that = (DemographicsReq) o;
      // Compares the parts null-safely in the order demographics, nbfcEx, skuCode, stopping at the
      // first mismatch. The nested parts are compared with the stored object's own equals.
      return ((this.demographics == null) ? (that.demographics() == null) : this.demographics.equals(that.demographics()))
          && ((this.nbfcEx == null) ? (that.nbfcEx() == null) : this.nbfcEx.equals(that.nbfcEx()))
          && ((this.skuCode == null) ? (that.skuCode() == null) : this.skuCode.equals(that.skuCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null part contributes 0 but still goes through its multiplication by 1000003. A request
    // with only skuCode set therefore hashes by skuCode at a fixed third position.
    int h = 1;
    h *= 1000003;
    h ^= (demographics == null) ? 0 : this.demographics.hashCode();
    h *= 1000003;
    h ^= (nbfcEx == null) ? 0 : this.nbfcEx.hashCode();
    h *= 1000003;
    h ^= (skuCode == null) ? 0 : this.skuCode.hashCode();
    return h;
  }

  /**
   * Unset parts stay null, and nothing requires skuCode or demographics to be set before build().
   */
  public static class Builder implements DemographicsReq.Builder {
    private Demographics demographics;
    private DemographicsReqNbfcEx nbfcEx;
    private String skuCode;
    @Override
    public DemographicsReq.Builder demographics(Demographics demographics) {
      this.demographics = demographics;
      return this;
    }
    @Override
    public DemographicsReq.Builder nbfcEx(DemographicsReqNbfcEx nbfcEx) {
      this.nbfcEx = nbfcEx;
      return this;
    }
    @Override
    public DemographicsReq.Builder skuCode(String skuCode) {
      this.skuCode = skuCode;
      return this;
    }
    @Override
    public DemographicsReq build() {
      return new AutoValue_DemographicsReq(
          this.demographics,
          this.nbfcEx,
          this.skuCode);
    }
  }

}
