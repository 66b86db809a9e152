/*
 * Represents a commit request that carries no values. Every instance equals any other
 * OrderUpdateCommitReq, hashes to 1 and prints as OrderUpdateCommitReq{}, and the Builder only
 * creates a new AutoValue_OrderUpdateCommitReq.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderUpdateCommitReq extends OrderUpdateCommitReq {

  public $AutoValue_OrderUpdateCommitReq() {
  }

  @Override
  public String toString() {
    return "OrderUpdateCommitReq{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderUpdateCommitReq) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

  public static class Builder implements OrderUpdateCommitReq.Builder {
    @Override
    public OrderUpdateCommitReq build() {
      return new AutoValue_OrderUpdateCommitReq();
    }
  }

}
