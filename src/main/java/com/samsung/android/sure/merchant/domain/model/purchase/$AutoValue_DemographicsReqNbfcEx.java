/*
 * Carries six optional identity-document strings as an immutable value, one field each for
 * aadhaarId, PAN, DL, voterId, passport and nationalId. Values arrive through the chained Builder,
 * and build() passes them to AutoValue_DemographicsReqNbfcEx. equals, hashCode and toString walk
 * the six fields in that same order. No field is required, so any subset may be null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_DemographicsReqNbfcEx extends DemographicsReqNbfcEx {

  private final String aadhaarId;
  private final String PAN;
  private final String DL;
  private final String voterId;
  private final String passport;
  private final String nationalId;

  /**
   * Every parameter is a String, so their order here and in the Builder's build() call is the only
   * thing keeping each value in its own field.
   */
  public $AutoValue_DemographicsReqNbfcEx(
      String aadhaarId,
      String PAN,
      String DL,
      String voterId,
      String passport,
      String nationalId) {
    this.aadhaarId = aadhaarId;
    this.PAN = PAN;
    this.DL = DL;
    this.voterId = voterId;
    this.passport = passport;
    this.nationalId = nationalId;
  }

  @Override
  public String aadhaarId() {
    return aadhaarId;
  }

  @Override
  public String PAN() {
    return PAN;
  }

  @Override
  public String DL() {
    return DL;
  }

  @Override
  public String voterId() {
    return voterId;
  }

  @Override
  public String passport() {
    return passport;
  }

  @Override
  public String nationalId() {
    return nationalId;
  }

  @Override
  public String toString() {
    // Writes every field by name in declaration order, and null fields print as null.
    return "DemographicsReqNbfcEx{"
        + "aadhaarId=" + aadhaarId + ", "
        + "PAN=" + PAN + ", "
        + "DL=" + DL + ", "
        + "voterId=" + voterId + ", "
        + "passport=" + passport + ", "
        + "nationalId=" + nationalId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DemographicsReqNbfcEx) {
      DemographicsReqNbfcEx that = (DemographicsReqNbfcEx) o;
      // Two objects match only when all six fields match. A field that is null on one side and set
      // on the other makes them unequal, and an empty string also differs from null.
      return ((this.aadhaarId == null) ? (that.aadhaarId() == null) : this.aadhaarId.equals(that.aadhaarId()))
          && ((this.PAN == null) ? (that.PAN() == null) : this.PAN.equals(that.PAN()))
          && ((this.DL == null) ? (that.DL() == null) : this.DL.equals(that.DL()))
          && ((this.voterId == null) ? (that.voterId() == null) : this.voterId.equals(that.voterId()))
          && ((this.passport == null) ? (that.passport() == null) : this.passport.equals(that.passport()))
          && ((this.nationalId == null) ? (that.nationalId() == null) : this.nationalId.equals(that.nationalId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over six fields. Null fields add 0 but
    // still take part in the multiplications, so where a set field sits affects the result.
    int h = 1;
    h *= 1000003;
    h ^= (aadhaarId == null) ? 0 : this.aadhaarId.hashCode();
    h *= 1000003;
    h ^= (PAN == null) ? 0 : this.PAN.hashCode();
    h *= 1000003;
    h ^= (DL == null) ? 0 : this.DL.hashCode();
    h *= 1000003;
    h ^= (voterId == null) ? 0 : this.voterId.hashCode();
    h *= 1000003;
    h ^= (passport == null) ? 0 : this.passport.hashCode();
    h *= 1000003;
    h ^= (nationalId == null) ? 0 : this.nationalId.hashCode();
    return h;
  }

  /**
   * Each setter replaces one stored value and returns this, so calling a setter twice keeps only
   * the last value.
   */
  public static class Builder implements DemographicsReqNbfcEx.Builder {
    private String aadhaarId;
    private String PAN;
    private String DL;
    private String voterId;
    private String passport;
    private String nationalId;
    @Override
    public DemographicsReqNbfcEx.Builder aadhaarId(String aadhaarId) {
      this.aadhaarId = aadhaarId;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx.Builder PAN(String PAN) {
      this.PAN = PAN;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx.Builder DL(String DL) {
      this.DL = DL;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx.Builder voterId(String voterId) {
      this.voterId = voterId;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx.Builder passport(String passport) {
      this.passport = passport;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx.Builder nationalId(String nationalId) {
      this.nationalId = nationalId;
      return this;
    }
    @Override
    public DemographicsReqNbfcEx build() {
      return new AutoValue_DemographicsReqNbfcEx(
          this.aadhaarId,
          this.PAN,
          this.DL,
          this.voterId,
          this.passport,
          this.nationalId);
    }
  }

}
