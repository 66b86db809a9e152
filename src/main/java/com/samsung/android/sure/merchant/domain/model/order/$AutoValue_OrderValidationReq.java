/*
 * Holds an immutable validation request of two nullable strings, sku and IMEI, fixed by the
 * constructor and read back through accessors of the same names. The nested Builder collects both
 * through chained setters, and build forwards them, sku first, to the AutoValue_OrderValidationReq
 * constructor. equals, hashCode and toString use both values.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderValidationReq extends OrderValidationReq {

  private final String sku;
  private final String IMEI;

  public $AutoValue_OrderValidationReq(
      String sku,
      String IMEI) {
    this.sku = sku;
    this.IMEI = IMEI;
  }

  @Override
  public String sku() {
    return sku;
  }

  @Override
  public String IMEI() {
    return IMEI;
  }

  @Override
  public String toString() {
    return "OrderValidationReq{"
        + "sku=" + sku + ", "
        + "IMEI=" + IMEI
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderValidationReq) {
      OrderValidationReq that = (OrderValidationReq) o;
      // Short-circuits on the first mismatch: a differing sku returns false without comparing
      // IMEI.
      return ((this.sku == null) ? (that.sku() == null) : this.sku.equals(that.sku()))
           && ((this.IMEI == null) ? (that.IMEI() == null) : this.IMEI.equals(that.IMEI()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // sku is folded in before IMEI, so swapping the two strings between requests generally changes
    // the hash.
    h *= 1000003;
    h ^= (sku == null) ? 0 : sku.hashCode();
    h *= 1000003;
    h ^= (IMEI == null) ? 0 : IMEI.hashCode();
    return h;
  }

  public static class Builder implements OrderValidationReq.Builder {
    private String sku;
    private String IMEI;
    @Override
    public OrderValidationReq.Builder sku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public OrderValidationReq.Builder IMEI(String IMEI) {
      this.IMEI = IMEI;
      return this;
    }
    @Override
    public OrderValidationReq build() {
      return new AutoValue_OrderValidationReq(
          this.sku,
          this.IMEI);
    }
  }

}
