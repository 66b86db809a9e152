/*
 * Holds an immutable request of two nullable values, nach and nachAlreadyAvailable, which the
 * constructor sets once and the accessors expose. The nested Builder gathers both through chained
 * setters, and build forwards them to the AutoValue_OrderUpdateNachReq constructor. equals,
 * hashCode and toString all use both values.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderUpdateNachReq extends OrderUpdateNachReq {

  private final String nach;
  private final Boolean nachAlreadyAvailable;

  public $AutoValue_OrderUpdateNachReq(
      String nach,
      Boolean nachAlreadyAvailable) {
    this.nach = nach;
    this.nachAlreadyAvailable = nachAlreadyAvailable;
  }

  @Override
  public String nach() {
    return nach;
  }

  @Override
  public Boolean nachAlreadyAvailable() {
    return nachAlreadyAvailable;
  }

  @Override
  public String toString() {
    return "OrderUpdateNachReq{"
        + "nach=" + nach + ", "
        + "nachAlreadyAvailable=" + nachAlreadyAvailable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderUpdateNachReq) {
      OrderUpdateNachReq that = (OrderUpdateNachReq) o;
      // Null-safe for each value: two nulls count as equal. The Boolean is compared with equals,
      // so Boolean.TRUE matches a separately boxed true.
      return ((this.nach == null) ? (that.nach() == null) : this.nach.equals(that.nach()))
           && ((this.nachAlreadyAvailable == null) ? (that.nachAlreadyAvailable() == null) : this.nachAlreadyAvailable.equals(that.nachAlreadyAvailable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both values null, h becomes 1000003 after the first step, then 1000003 * 1000003
    // overflows int to -721379959. A non-null value XORs in its own hash right after its multiply.
    int h = 1;
    h *= 1000003;
    h ^= (nach == null) ? 0 : nach.hashCode();
    h *= 1000003;
    h ^= (nachAlreadyAvailable == null) ? 0 : nachAlreadyAvailable.hashCode();
    return h;
  }

  public static class Builder implements OrderUpdateNachReq.Builder {
    private String nach;
    private Boolean nachAlreadyAvailable;
    @Override
    public OrderUpdateNachReq.Builder nach(String nach) {
      this.nach = nach;
      return this;
    }
    @Override
    public OrderUpdateNachReq.Builder nachAlreadyAvailable(Boolean nachAlreadyAvailable) {
      this.nachAlreadyAvailable = nachAlreadyAvailable;
      return this;
    }
    @Override
    public OrderUpdateNachReq build() {
      return new AutoValue_OrderUpdateNachReq(
          this.nach,
          this.nachAlreadyAvailable);
    }
  }

}
