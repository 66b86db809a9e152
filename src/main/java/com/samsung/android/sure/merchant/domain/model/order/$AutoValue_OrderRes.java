/*
 * Represents the result of an order: purchase, order and offer ids, a HashMap of string key/value
 * data, and a list of Content documents. Equals, hashCode and toString cover all five fields in
 * declared order. The nested Builder performs no checks and passes its values to the
 * AutoValue_OrderRes constructor, so any field may be null.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.HashMap;
import java.util.List;

abstract class $AutoValue_OrderRes extends OrderRes {

  private final String purchaseId;

  private final String orderId;

  private final String offerId;

  /**
   * Declared as HashMap, so the builder accepts only that class. Map equality holds when both
   * sides have the same key/value pairs, whatever the insertion order.
   */
  private final HashMap<String, String> data;

  /**
   * Unlike data, docs is compared in list order: the same Content items in a different order make
   * two results unequal.
   */
  private final List<Content> docs;

  /**
   * Stores each argument as given; the map and list references are kept without copying.
   */
  public $AutoValue_OrderRes(
      String purchaseId,
      String orderId,
      String offerId,
      HashMap<String, String> data,
      List<Content> docs) {
    this.purchaseId = purchaseId;
    this.orderId = orderId;
    this.offerId = offerId;
    this.data = data;
    this.docs = docs;
  }

  @Override
  public HashMap<String, String> data() {
    return data;
  }

  @Override
  public List<Content> docs() {
    return docs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any OrderRes through its accessors; a null field matches only null.
    if (o instanceof OrderRes) {
      OrderRes that = (OrderRes) o;
      return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
           && (this.orderId == null ? that.orderId() == null : this.orderId.equals(that.orderId()))
           && (this.offerId == null ? that.offerId() == null : this.offerId.equals(that.offerId()))
           && (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.docs == null ? that.docs() == null : this.docs.equals(that.docs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the five fields in declared order. The map's hash is the sum of its entry hashes,
    // so it does not depend on iteration order, which keeps it consistent with map equality.
    int h = 1;
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h *= 1000003;
    h ^= (offerId == null) ? 0 : this.offerId.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (docs == null) ? 0 : this.docs.hashCode();
    return h;
  }

  @Override
  public String offerId() {
    return offerId;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public String toString() {
    return "OrderRes{"
        + "purchaseId=" + purchaseId + ", "
        + "orderId=" + orderId + ", "
        + "offerId=" + offerId + ", "
        + "data=" + data + ", "
        + "docs=" + docs
        + "}";
  }

  /**
   * Fields start as null and setters chain. Build can be called with nothing set, which yields an
   * OrderRes whose five fields are all null.
   */
  public static class Builder implements OrderRes.Builder {
    private String purchaseId;
    private String orderId;
    private String offerId;
    private HashMap<String, String> data;
    private List<Content> docs;
    @Override
    public OrderRes.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public OrderRes.Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public OrderRes.Builder offerId(String offerId) {
      this.offerId = offerId;
      return this;
    }
    @Override
    public OrderRes.Builder data(HashMap<String, String> data) {
      this.data = data;
      return this;
    }
    @Override
    public OrderRes.Builder docs(List<Content> docs) {
      this.docs = docs;
      return this;
    }
    @Override
    public OrderRes build() {
      return new AutoValue_OrderRes(
          this.purchaseId,
          this.orderId,
          this.offerId,
          this.data,
          this.docs);
    }
  }

}
