/*
 * Wraps a single nullable verification string in an immutable value whose equals, hashCode and
 * toString depend only on that string. The nested Builder stores the string through a chained
 * setter, and build forwards it to the AutoValue_OrderUpdateVerifyReq constructor.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderUpdateVerifyReq extends OrderUpdateVerifyReq {

  private final String verification;

  public $AutoValue_OrderUpdateVerifyReq(
      String verification) {
    this.verification = verification;
  }

  @Override
  public String verification() {
    return verification;
  }

  @Override
  public String toString() {
    return "OrderUpdateVerifyReq{"
        + "verification=" + verification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderUpdateVerifyReq) {
      OrderUpdateVerifyReq that = (OrderUpdateVerifyReq) o;
      return ((this.verification == null) ? (that.verification() == null) : this.verification.equals(that.verification()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With verification null the result is 1000003. Otherwise it is 1000003 XOR the string's hash,
    // so equal strings give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (verification == null) ? 0 : verification.hashCode();
    return h;
  }

  public static class Builder implements OrderUpdateVerifyReq.Builder {
    private String verification;
    @Override
    public OrderUpdateVerifyReq.Builder verification(String verification) {
      this.verification = verification;
      return this;
    }
    @Override
    public OrderUpdateVerifyReq build() {
      return new AutoValue_OrderUpdateVerifyReq(
          this.verification);
    }
  }

}
