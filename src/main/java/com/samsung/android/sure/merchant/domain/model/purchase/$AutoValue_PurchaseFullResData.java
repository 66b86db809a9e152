/*
 * Carries a group of nullable flags, texts and one integer status for a purchase, used as the type
 * of PurchaseFullRes.data(). The twelve final fields are filled once by the constructor and
 * returned as they are by the accessors. Instances come from the nested Builder, whose build()
 * hands its values to AutoValue_PurchaseFullResData. toString, equals and hashCode cover every
 * field in one fixed declaration order. Adding a field therefore means updating the constructor,
 * builder, accessors and all three methods together.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import androidx.annotation.Nullable;

/**
 * Abstract, so instances come from Builder.build() or a concrete subclass rather than a direct
 * new.
 */
abstract class $AutoValue_PurchaseFullResData extends PurchaseFullResData {

  /**
   * The Boolean fields are boxed, so each can be true, false or null, and null is not treated like
   * false by equals or hashCode.
   */
  private final Boolean stateConfict;

  private final Boolean districtConfict;

  private final Boolean kycAddrInRange;

  private final Boolean creditUpDone;

  private final Boolean skipNach;

  private final String rejectReason;

  private final String purchaseType;

  private final String imei;

  private final Boolean acGatorStatus;

  /**
   * The only numeric field; as a boxed Integer it may be null and is compared by value in equals.
   */
  private final Integer instaPullStatus;

  private final String loanAgreementUrl;

  private final Boolean isBundleSerialNumberRequired;

  /**
   * Assigns each argument by position with no checks. Seven Boolean and four String parameters
   * share types, so an argument put in the wrong slot still compiles and quietly lands in another
   * field.
   */
  public $AutoValue_PurchaseFullResData(
      @Nullable Boolean stateConfict,
      @Nullable Boolean districtConfict,
      @Nullable Boolean kycAddrInRange,
      @Nullable Boolean creditUpDone,
      @Nullable Boolean skipNach,
      @Nullable String rejectReason,
      @Nullable String purchaseType,
      @Nullable String imei,
      @Nullable Boolean acGatorStatus,
      @Nullable Integer instaPullStatus,
      @Nullable String loanAgreementUrl,
      @Nullable Boolean isBundleSerialNumberRequired) {
    this.stateConfict = stateConfict;
    this.districtConfict = districtConfict;
    this.kycAddrInRange = kycAddrInRange;
    this.creditUpDone = creditUpDone;
    this.skipNach = skipNach;
    this.rejectReason = rejectReason;
    this.purchaseType = purchaseType;
    this.imei = imei;
    this.acGatorStatus = acGatorStatus;
    this.instaPullStatus = instaPullStatus;
    this.loanAgreementUrl = loanAgreementUrl;
    this.isBundleSerialNumberRequired = isBundleSerialNumberRequired;
  }

  /**
   * Accessors return the stored value unchanged, including null, so callers testing a flag must
   * handle null before unboxing; for example if (skipNach()) throws NullPointerException when that
   * value was never set.
   */
  @Nullable
  @Override
  public Boolean stateConfict() {
    return stateConfict;
  }

  @Nullable
  @Override
  public Boolean districtConfict() {
    return districtConfict;
  }

  @Nullable
  @Override
  public Boolean kycAddrInRange() {
    return kycAddrInRange;
  }

  @Nullable
  @Override
  public Boolean creditUpDone() {
    return creditUpDone;
  }

  @Nullable
  @Override
  public Boolean skipNach() {
    return skipNach;
  }

  @Nullable
  @Override
  public String rejectReason() {
    return rejectReason;
  }

  @Nullable
  @Override
  public String purchaseType() {
    return purchaseType;
  }

  @Nullable
  @Override
  public String imei() {
    return imei;
  }

  @Nullable
  @Override
  public Boolean acGatorStatus() {
    return acGatorStatus;
  }

  @Nullable
  @Override
  public Integer instaPullStatus() {
    return instaPullStatus;
  }

  @Nullable
  @Override
  public String loanAgreementUrl() {
    return loanAgreementUrl;
  }

  @Nullable
  @Override
  public Boolean isBundleSerialNumberRequired() {
    return isBundleSerialNumberRequired;
  }

  /**
   * Prints every field in declaration order, with null shown as null; for example an instance with
   * only imei set to A1 gives PurchaseFullResData{stateConfict=null, ..., imei=A1, ...}.
   */
  @Override
  public String toString() {
    return "PurchaseFullResData{"
        + "stateConfict=" + stateConfict + ", "
        + "districtConfict=" + districtConfict + ", "
        + "kycAddrInRange=" + kycAddrInRange + ", "
        + "creditUpDone=" + creditUpDone + ", "
        + "skipNach=" + skipNach + ", "
        + "rejectReason=" + rejectReason + ", "
        + "purchaseType=" + purchaseType + ", "
        + "imei=" + imei + ", "
        + "acGatorStatus=" + acGatorStatus + ", "
        + "instaPullStatus=" + instaPullStatus + ", "
        + "loanAgreementUrl=" + loanAgreementUrl + ", "
        + "isBundleSerialNumberRequired=" + isBundleSerialNumberRequired
        + "}";
  }

  /**
   * Returns true for the same instance and false for null or any object that is not a
   * PurchaseFullResData. Otherwise it compares all twelve fields null-safely through the other
   * object's accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseFullResData) {
      PurchaseFullResData that = (PurchaseFullResData) o;
      // Boolean false on one side and null on the other count as different, so a builder that
      // never set a flag does not build an instance equal to one where that flag was set to false.
      return ((this.stateConfict == null) ? (that.stateConfict() == null) : this.stateConfict.equals(that.stateConfict()))
           && ((this.districtConfict == null) ? (that.districtConfict() == null) : this.districtConfict.equals(that.districtConfict()))
           && ((this.kycAddrInRange == null) ? (that.kycAddrInRange() == null) : this.kycAddrInRange.equals(that.kycAddrInRange()))
           && ((this.creditUpDone == null) ? (that.creditUpDone() == null) : this.creditUpDone.equals(that.creditUpDone()))
           && ((this.skipNach == null) ? (that.skipNach() == null) : this.skipNach.equals(that.skipNach()))
           && ((this.rejectReason == null) ? (that.rejectReason() == null) : this.rejectReason.equals(that.rejectReason()))
           && ((this.purchaseType == null) ? (that.purchaseType() == null) : this.purchaseType.equals(that.purchaseType()))
           && ((this.imei == null) ? (that.imei() == null) : this.imei.equals(that.imei()))
           && ((this.acGatorStatus == null) ? (that.acGatorStatus() == null) : this.acGatorStatus.equals(that.acGatorStatus()))
           && ((this.instaPullStatus == null) ? (that.instaPullStatus() == null) : this.instaPullStatus.equals(that.instaPullStatus()))
           && ((this.loanAgreementUrl == null) ? (that.loanAgreementUrl() == null) : this.loanAgreementUrl.equals(that.loanAgreementUrl()))
           && ((this.isBundleSerialNumberRequired == null) ? (that.isBundleSerialNumberRequired() == null) : this.isBundleSerialNumberRequired.equals(that.isBundleSerialNumberRequired()));
    }
    return false;
  }

  /**
   * Folds the twelve fields in the order equals uses: multiply by 1000003, then XOR in the field's
   * hash, using 0 for null. Boolean.TRUE and Boolean.FALSE hash to different non-zero values, so
   * true, false and null each affect the result differently. Overflow wraps within int.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (stateConfict == null) ? 0 : this.stateConfict.hashCode();
    h$ *= 1000003;
    h$ ^= (districtConfict == null) ? 0 : this.districtConfict.hashCode();
    h$ *= 1000003;
    h$ ^= (kycAddrInRange == null) ? 0 : this.kycAddrInRange.hashCode();
    h$ *= 1000003;
    h$ ^= (creditUpDone == null) ? 0 : this.creditUpDone.hashCode();
    h$ *= 1000003;
    h$ ^= (skipNach == null) ? 0 : this.skipNach.hashCode();
    h$ *= 1000003;
    h$ ^= (rejectReason == null) ? 0 : this.rejectReason.hashCode();
    h$ *= 1000003;
    h$ ^= (purchaseType == null) ? 0 : this.purchaseType.hashCode();
    h$ *= 1000003;
    h$ ^= (imei == null) ? 0 : this.imei.hashCode();
    h$ *= 1000003;
    h$ ^= (acGatorStatus == null) ? 0 : this.acGatorStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (instaPullStatus == null) ? 0 : this.instaPullStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (loanAgreementUrl == null) ? 0 : this.loanAgreementUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (isBundleSerialNumberRequired == null) ? 0 : this.isBundleSerialNumberRequired.hashCode();
    return h$;
  }

  /**
   * Starts with all twelve values null. Each setter replaces the earlier value and returns this,
   * and build() needs no setter to have been called first.
   */
  public static class Builder implements PurchaseFullResData.Builder {
    private Boolean stateConfict;
    private Boolean districtConfict;
    private Boolean kycAddrInRange;
    private Boolean creditUpDone;
    private Boolean skipNach;
    private String rejectReason;
    private String purchaseType;
    private String imei;
    private Boolean acGatorStatus;
    private Integer instaPullStatus;
    private String loanAgreementUrl;
    private Boolean isBundleSerialNumberRequired;
    public Builder() {
    }
    @Override
    public PurchaseFullResData.Builder stateConfict(@Nullable Boolean stateConfict) {
      this.stateConfict = stateConfict;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder districtConfict(@Nullable Boolean districtConfict) {
      this.districtConfict = districtConfict;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder kycAddrInRange(@Nullable Boolean kycAddrInRange) {
      this.kycAddrInRange = kycAddrInRange;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder creditUpDone(@Nullable Boolean creditUpDone) {
      this.creditUpDone = creditUpDone;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder skipNach(@Nullable Boolean skipNach) {
      this.skipNach = skipNach;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder rejectReason(@Nullable String rejectReason) {
      this.rejectReason = rejectReason;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder purchaseType(@Nullable String purchaseType) {
      this.purchaseType = purchaseType;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder imei(@Nullable String imei) {
      this.imei = imei;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder acGatorStatus(@Nullable Boolean acGatorStatus) {
      this.acGatorStatus = acGatorStatus;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder instaPullStatus(@Nullable Integer instaPullStatus) {
      this.instaPullStatus = instaPullStatus;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder loanAgreementUrl(@Nullable String loanAgreementUrl) {
      this.loanAgreementUrl = loanAgreementUrl;
      return this;
    }
    @Override
    public PurchaseFullResData.Builder isBundleSerialNumberRequired(@Nullable Boolean isBundleSerialNumberRequired) {
      this.isBundleSerialNumberRequired = isBundleSerialNumberRequired;
      return this;
    }
    /**
     * Creates a new AutoValue_PurchaseFullResData from the current values on every call, so the
     * builder can be reused, and instances built earlier keep the values they were given.
     */
    @Override
    public PurchaseFullResData build() {
      return new AutoValue_PurchaseFullResData(
          this.stateConfict,
          this.districtConfict,
          this.kycAddrInRange,
          this.creditUpDone,
          this.skipNach,
          this.rejectReason,
          this.purchaseType,
          this.imei,
          this.acGatorStatus,
          this.instaPullStatus,
          this.loanAgreementUrl,
          this.isBundleSerialNumberRequired);
    }
  }

}
