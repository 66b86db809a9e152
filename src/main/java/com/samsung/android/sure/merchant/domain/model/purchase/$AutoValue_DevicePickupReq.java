/*
 * Pairs a SubCreditSvcType bureauType with a MobileVerification value as an immutable request
 * built through its Builder. equals and hashCode defer to those two types' own equality, and
 * build() passes both values to AutoValue_DevicePickupReq.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_DevicePickupReq extends DevicePickupReq {

  private final SubCreditSvcType bureauType;
  private final MobileVerification mobile;

  public $AutoValue_DevicePickupReq(
      SubCreditSvcType bureauType,
      MobileVerification mobile) {
    // Both values are stored as given, without checks.
    this.bureauType = bureauType;
    this.mobile = mobile;
  }

  @Override
  public SubCreditSvcType bureauType() {
    return bureauType;
  }

  @Override
  public MobileVerification mobile() {
    return mobile;
  }

  @Override
  public String toString() {
    return "DevicePickupReq{"
        + "bureauType=" + bureauType + ", "
        + "mobile=" + mobile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DevicePickupReq) {
      DevicePickupReq that = (DevicePickupReq) o;
      // bureauType is compared first, then mobile, each null-safe.
      return ((this.bureauType == null) ? (that.bureauType() == null) : this.bureauType.equals(that.bureauType()))
          && ((this.mobile == null) ? (that.mobile() == null) : this.mobile.equals(that.mobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h becomes 1000003 * 1000003 = 1000006000009, which wraps in int
    // arithmetic to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (bureauType == null) ? 0 : this.bureauType.hashCode();
    h *= 1000003;
    h ^= (mobile == null) ? 0 : this.mobile.hashCode();
    return h;
  }

  /**
   * Either field may be left unset, in which case it reaches build() as null.
   */
  public static class Builder implements DevicePickupReq.Builder {
    private SubCreditSvcType bureauType;
    private MobileVerification mobile;
    @Override
    public DevicePickupReq.Builder bureauType(SubCreditSvcType bureauType) {
      this.bureauType = bureauType;
      return this;
    }
    @Override
    public DevicePickupReq.Builder mobile(MobileVerification mobile) {
      this.mobile = mobile;
      return this;
    }
    @Override
    public DevicePickupReq build() {
      return new AutoValue_DevicePickupReq(
          this.bureauType,
          this.mobile);
    }
  }

}
