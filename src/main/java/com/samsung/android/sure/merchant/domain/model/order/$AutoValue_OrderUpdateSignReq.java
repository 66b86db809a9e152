/*
 * Holds an immutable request of two nullable strings, sign and otp, fixed by the constructor. The
 * nested Builder collects them through chained setters, and build forwards them in that order to
 * the AutoValue_OrderUpdateSignReq constructor. equals, hashCode and toString all use both values,
 * and toString prints each one as it is.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderUpdateSignReq extends OrderUpdateSignReq {

  private final String sign;
  private final String otp;

  public $AutoValue_OrderUpdateSignReq(
      String sign,
      String otp) {
    this.sign = sign;
    this.otp = otp;
  }

  @Override
  public String sign() {
    return sign;
  }

  @Override
  public String otp() {
    return otp;
  }

  @Override
  public String toString() {
    return "OrderUpdateSignReq{"
        + "sign=" + sign + ", "
        + "otp=" + otp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderUpdateSignReq) {
      OrderUpdateSignReq that = (OrderUpdateSignReq) o;
      // Two requests are equal only when both strings match, with null matching only null.
      return ((this.sign == null) ? (that.sign() == null) : this.sign.equals(that.sign()))
           && ((this.otp == null) ? (that.otp() == null) : this.otp.equals(that.otp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sign == null) ? 0 : sign.hashCode();
    h *= 1000003;
    h ^= (otp == null) ? 0 : otp.hashCode();
    return h;
  }

  /**
   * Values never set stay null, and build makes no checks, so an untouched builder produces a
   * request with both values null.
   */
  public static class Builder implements OrderUpdateSignReq.Builder {
    private String sign;
    private String otp;
    @Override
    public OrderUpdateSignReq.Builder sign(String sign) {
      this.sign = sign;
      return this;
    }
    @Override
    public OrderUpdateSignReq.Builder otp(String otp) {
      this.otp = otp;
      return this;
    }
    @Override
    public OrderUpdateSignReq build() {
      return new AutoValue_OrderUpdateSignReq(
          this.sign,
          this.otp);
    }
  }

}
