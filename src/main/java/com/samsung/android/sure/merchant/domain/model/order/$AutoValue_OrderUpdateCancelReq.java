/*
 * Holds an immutable cancel request made of five nullable values: reason, reasonText, orderId,
 * state and skipRepeatCL. The constructor fixes them once. The nested Builder collects the same
 * five values through chained setters, and build passes them in declaration order to the
 * AutoValue_OrderUpdateCancelReq constructor. equals, hashCode and toString each cover exactly
 * these five values, so a new value must be added to the constructor, each of these methods and
 * the Builder together.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderUpdateCancelReq extends OrderUpdateCancelReq {

  private final String reason;
  private final String reasonText;
  private final String orderId;
  private final OrderRequestedState state;
  private final Boolean skipRepeatCL;

  /**
   * No checks are made: every argument, null included, is stored as given. The parameter order
   * must match the call in Builder.build.
   */
  public $AutoValue_OrderUpdateCancelReq(
      String reason,
      String reasonText,
      String orderId,
      OrderRequestedState state,
      Boolean skipRepeatCL) {
    this.reason = reason;
    this.reasonText = reasonText;
    this.orderId = orderId;
    this.state = state;
    this.skipRepeatCL = skipRepeatCL;
  }

  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String reasonText() {
    return reasonText;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public OrderRequestedState state() {
    return state;
  }

  @Override
  public Boolean skipRepeatCL() {
    return skipRepeatCL;
  }

  @Override
  public String toString() {
    return "OrderUpdateCancelReq{"
        + "reason=" + reason + ", "
        + "reasonText=" + reasonText + ", "
        + "orderId=" + orderId + ", "
        + "state=" + state + ", "
        + "skipRepeatCL=" + skipRepeatCL
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors rather than its fields, so any
    // OrderUpdateCancelReq with equal values matches. A null o fails instanceof and yields false.
    if (o instanceof OrderUpdateCancelReq) {
      OrderUpdateCancelReq that = (OrderUpdateCancelReq) o;
      return ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()))
           && ((this.reasonText == null) ? (that.reasonText() == null) : this.reasonText.equals(that.reasonText()))
           && ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
           && ((this.skipRepeatCL == null) ? (that.skipRepeatCL() == null) : this.skipRepeatCL.equals(that.skipRepeatCL()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003, wrapping on int overflow, then XORs in
    // one field's hash, with null giving 0. Fields are folded in the same order equals checks
    // them, so equal requests always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (reason == null) ? 0 : reason.hashCode();
    h *= 1000003;
    h ^= (reasonText == null) ? 0 : reasonText.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : orderId.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (skipRepeatCL == null) ? 0 : skipRepeatCL.hashCode();
    return h;
  }

  /**
   * Mutable and unsynchronized. Each setter overwrites the earlier value and returns the same
   * builder, and any value never set reaches build as null.
   */
  public static class Builder implements OrderUpdateCancelReq.Builder {
    private String reason;
    private String reasonText;
    private String orderId;
    private OrderRequestedState state;
    private Boolean skipRepeatCL;
    @Override
    public OrderUpdateCancelReq.Builder reason(String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public OrderUpdateCancelReq.Builder reasonText(String reasonText) {
      this.reasonText = reasonText;
      return this;
    }
    @Override
    public OrderUpdateCancelReq.Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public OrderUpdateCancelReq.Builder state(OrderRequestedState state) {
      this.state = state;
      return this;
    }
    @Override
    public OrderUpdateCancelReq.Builder skipRepeatCL(Boolean skipRepeatCL) {
      this.skipRepeatCL = skipRepeatCL;
      return this;
    }
    @Override
    public OrderUpdateCancelReq build() {
      // Copies the builder's current values into a new request, so setters called afterwards do
      // not change the returned object, and one builder can produce several requests.
      return new AutoValue_OrderUpdateCancelReq(
          this.reason,
          this.reasonText,
          this.orderId,
          this.state,
          this.skipRepeatCL);
    }
  }

}
