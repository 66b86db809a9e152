/*
 * Wraps a single nullable PaymentReq.PaymentType in an immutable value. The nested Builder sets it
 * through a chained setter, and build forwards it to the AutoValue_PaymentReq constructor. equals,
 * hashCode and toString depend on that one value.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_PaymentReq extends PaymentReq {

  private final PaymentReq.PaymentType paymentType;

  public $AutoValue_PaymentReq(
      PaymentReq.PaymentType paymentType) {
    this.paymentType = paymentType;
  }

  @Override
  public PaymentReq.PaymentType paymentType() {
    return paymentType;
  }

  @Override
  public String toString() {
    return "PaymentReq{"
        + "paymentType=" + paymentType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentReq) {
      PaymentReq that = (PaymentReq) o;
      // Any PaymentReq matches when its paymentType equals this one, with null matching only null.
      return ((this.paymentType == null) ? (that.paymentType() == null) : this.paymentType.equals(that.paymentType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A request with no paymentType hashes to 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (paymentType == null) ? 0 : paymentType.hashCode();
    return h;
  }

  public static class Builder implements PaymentReq.Builder {
    private PaymentReq.PaymentType paymentType;
    @Override
    public PaymentReq.Builder paymentType(PaymentReq.PaymentType paymentType) {
      this.paymentType = paymentType;
      return this;
    }
    @Override
    public PaymentReq build() {
      return new AutoValue_PaymentReq(
          this.paymentType);
    }
  }

}
