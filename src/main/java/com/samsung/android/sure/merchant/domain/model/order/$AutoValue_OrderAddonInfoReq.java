/*
 * Wraps a single OrderAddonInfo in a request value whose equals, hashCode and toString all
 * delegate to that add-on. Its Builder passes the add-on, which may be null, to the
 * AutoValue_OrderAddonInfoReq constructor.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderAddonInfoReq extends OrderAddonInfoReq {

  private final OrderAddonInfo addon;

  public $AutoValue_OrderAddonInfoReq(
      OrderAddonInfo addon) {
    this.addon = addon;
  }

  @Override
  public OrderAddonInfo addon() {
    return addon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderAddonInfoReq) {
      OrderAddonInfoReq that = (OrderAddonInfoReq) o;
      return (this.addon == null ? that.addon() == null : this.addon.equals(that.addon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null add-on the hash is 1 × 1000003 XOR 0 = 1000003. Otherwise it is 1000003 XOR the
    // add-on's own hash.
    int h = 1;
    h *= 1000003;
    h ^= (addon == null) ? 0 : this.addon.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OrderAddonInfoReq{"
        + "addon=" + addon
        + "}";
  }

  public static class Builder implements OrderAddonInfoReq.Builder {
    private OrderAddonInfo addon;
    @Override
    public OrderAddonInfoReq.Builder addon(OrderAddonInfo addon) {
      this.addon = addon;
      return this;
    }
    @Override
    public OrderAddonInfoReq build() {
      return new AutoValue_OrderAddonInfoReq(
          this.addon);
    }
  }

}
