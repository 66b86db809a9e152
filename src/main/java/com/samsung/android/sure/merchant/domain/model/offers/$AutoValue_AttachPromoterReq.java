/*
 * Wraps one nullable dealerCode String as a value object with a one-setter Builder, and its
 * equality, hash and text form depend on that field alone.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

abstract class $AutoValue_AttachPromoterReq extends AttachPromoterReq {

  private final String dealerCode;

  public $AutoValue_AttachPromoterReq(String dealerCode) {
    this.dealerCode = dealerCode;
  }

  @Override
  public String dealerCode() {
    return dealerCode;
  }

  @Override
  public String toString() {
    return "AttachPromoterReq{"
        + "dealerCode=" + dealerCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachPromoterReq) {
      AttachPromoterReq that = (AttachPromoterReq) o;
      // Two requests are equal when both codes are null, or when both are strings with the same
      // characters, compared case-sensitively.
      return (this.dealerCode == null) ? (that.dealerCode() == null) : this.dealerCode.equals(that.dealerCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // A null dealerCode yields exactly 1000003, and otherwise the result is 1000003 XOR the
    // string's hash.
    h$ *= 1000003;
    h$ ^= (dealerCode == null) ? 0 : this.dealerCode.hashCode();
    return h$;
  }

  /**
   * Leaving dealerCode unset makes build() produce a request whose dealerCode is null.
   */
  public static class Builder implements AttachPromoterReq.Builder {
    private String dealerCode;
    @Override
    public AttachPromoterReq.Builder dealerCode(String dealerCode) {
      this.dealerCode = dealerCode;
      return this;
    }
    @Override
    public AttachPromoterReq build() {
      return new AutoValue_AttachPromoterReq(
          this.dealerCode);
    }
  }

}
