/*
 * Describes an order request with four lists (interest strings, add-on strings, and two lists of
 * OrderAddonInfo), a sku, a tenure, an IMEI and a serial number. Equals, hashCode and toString
 * cover all eight fields in declared order. The nested Builder holds tenure as a boxed Long so
 * that build can refuse to run until tenure has been set. Every other field is optional and may be
 * null.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.ArrayList;

abstract class $AutoValue_OrderReq extends OrderReq {

  /**
   * The lists are declared as ArrayList, so the accessors and builder setters take and return only
   * ArrayList, not other List types.
   */
  private final ArrayList<String> interest;

  private final ArrayList<String> addons;

  private final ArrayList<OrderAddonInfo> wearableaddons;

  private final ArrayList<OrderAddonInfo> weightedaddons;

  private final String sku;

  /**
   * Primitive long, so it can never be null. The builder's check guarantees that a value was
   * actually supplied, not just defaulted to 0.
   */
  private final long tenure;

  private final String IMEI;

  private final String serialNo;

  /**
   * Keeps every list reference as given, without copying or null checks.
   */
  public $AutoValue_OrderReq(
      ArrayList<String> interest,
      ArrayList<String> addons,
      ArrayList<OrderAddonInfo> wearableaddons,
      ArrayList<OrderAddonInfo> weightedaddons,
      String sku,
      long tenure,
      String IMEI,
      String serialNo) {
    this.interest = interest;
    this.addons = addons;
    this.wearableaddons = wearableaddons;
    this.weightedaddons = weightedaddons;
    this.sku = sku;
    this.tenure = tenure;
    this.IMEI = IMEI;
    this.serialNo = serialNo;
  }

  @Override
  public String IMEI() {
    return IMEI;
  }

  @Override
  public ArrayList<String> addons() {
    return addons;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderReq) {
      OrderReq that = (OrderReq) o;
      // ArrayList.equals compares elements pairwise in order, so the same add-ons listed in a
      // different order are not equal. Tenure is a primitive and is compared with ==.
      return (this.interest == null ? that.interest() == null : this.interest.equals(that.interest()))
           && (this.addons == null ? that.addons() == null : this.addons.equals(that.addons()))
           && (this.wearableaddons == null ? that.wearableaddons() == null : this.wearableaddons.equals(that.wearableaddons()))
           && (this.weightedaddons == null ? that.weightedaddons() == null : this.weightedaddons.equals(that.weightedaddons()))
           && (this.sku == null ? that.sku() == null : this.sku.equals(that.sku()))
           && (this.tenure == that.tenure())
           && (this.IMEI == null ? that.IMEI() == null : this.IMEI.equals(that.IMEI()))
           && (this.serialNo == null ? that.serialNo() == null : this.serialNo.equals(that.serialNo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (interest == null) ? 0 : this.interest.hashCode();
    h *= 1000003;
    h ^= (addons == null) ? 0 : this.addons.hashCode();
    h *= 1000003;
    h ^= (wearableaddons == null) ? 0 : this.wearableaddons.hashCode();
    h *= 1000003;
    h ^= (weightedaddons == null) ? 0 : this.weightedaddons.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : this.sku.hashCode();
    h *= 1000003;
    // Folds the 64-bit tenure into 32 bits by XORing its high and low halves, as Long.hashCode
    // does. A tenure of 12 gives 12; a tenure of 4294967296 (high half 1, low half 0) gives 1.
    h ^= (int) ((tenure >>> 32) ^ tenure);
    h *= 1000003;
    h ^= (IMEI == null) ? 0 : this.IMEI.hashCode();
    h *= 1000003;
    h ^= (serialNo == null) ? 0 : this.serialNo.hashCode();
    return h;
  }

  @Override
  public ArrayList<String> interest() {
    return interest;
  }

  @Override
  public String serialNo() {
    return serialNo;
  }

  @Override
  public String sku() {
    return sku;
  }

  @Override
  public long tenure() {
    return tenure;
  }

  @Override
  public String toString() {
    return "OrderReq{"
        + "interest=" + interest + ", "
        + "addons=" + addons + ", "
        + "wearableaddons=" + wearableaddons + ", "
        + "weightedaddons=" + weightedaddons + ", "
        + "sku=" + sku + ", "
        + "tenure=" + tenure + ", "
        + "IMEI=" + IMEI + ", "
        + "serialNo=" + serialNo
        + "}";
  }

  @Override
  public ArrayList<OrderAddonInfo> wearableaddons() {
    return wearableaddons;
  }

  @Override
  public ArrayList<OrderAddonInfo> weightedaddons() {
    return weightedaddons;
  }

  public static class Builder implements OrderReq.Builder {
    private ArrayList<String> interest;
    private ArrayList<String> addons;
    private ArrayList<OrderAddonInfo> wearableaddons;
    private ArrayList<OrderAddonInfo> weightedaddons;
    private String sku;
    /**
     * Boxed Long so that null shows tenure was never set, letting build tell an unset tenure apart
     * from an explicit 0.
     */
    private Long tenure;
    private String IMEI;
    private String serialNo;
    @Override
    public OrderReq.Builder interest(ArrayList<String> interest) {
      this.interest = interest;
      return this;
    }
    @Override
    public OrderReq.Builder addons(ArrayList<String> addons) {
      this.addons = addons;
      return this;
    }
    @Override
    public OrderReq.Builder wearableaddons(ArrayList<OrderAddonInfo> wearableaddons) {
      this.wearableaddons = wearableaddons;
      return this;
    }
    @Override
    public OrderReq.Builder weightedaddons(ArrayList<OrderAddonInfo> weightedaddons) {
      this.weightedaddons = weightedaddons;
      return this;
    }
    @Override
    public OrderReq.Builder sku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public OrderReq.Builder tenure(long tenure) {
      // The long argument is autoboxed into the Long field, so after any call, even with 0, the
      // field is non-null.
      this.tenure = tenure;
      return this;
    }
    @Override
    public OrderReq.Builder IMEI(String IMEI) {
      this.IMEI = IMEI;
      return this;
    }
    @Override
    public OrderReq.Builder serialNo(String serialNo) {
      this.serialNo = serialNo;
      return this;
    }
    @Override
    public OrderReq build() {
      // Collects the names of unset required properties, each with a leading space. Tenure is the
      // only required property, so when it is missing build throws IllegalStateException with the
      // message "Missing required properties: tenure".
      String missing = "";
      if (tenure == null) {
        missing += " tenure";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.tenure is unboxed to long here. The check above ensures it is non-null; without that
      // check, a missing tenure would surface as a NullPointerException from unboxing.
      return new AutoValue_OrderReq(
          this.interest,
          this.addons,
          this.wearableaddons,
          this.weightedaddons,
          this.sku,
          this.tenure,
          this.IMEI,
          this.serialNo);
    }
  }

}
