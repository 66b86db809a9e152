/*
 * Carries one add-on entry of an order in eleven optional fields: identifiers, device identifiers,
 * several amounts held as strings, a Float discount and a Boolean bundle flag. It offers
 * value-based equals, hashCode and toString over all eleven fields in declared order. The nested
 * Builder gathers the fields and passes them to the AutoValue_OrderAddonInfo constructor. Amounts
 * are kept as strings, so nothing here parses or checks them as numbers.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_OrderAddonInfo extends OrderAddonInfo {

  private final String addonId;

  private final String sku;

  private final String IMEI;

  private final String serialNo;

  private final String upgradeBonus;

  /**
   * Boxed Float, so null can mean "not given". Comparison goes through Float.equals, which
   * compares bit patterns: NaN equals NaN, while 0.0f and -0.0f differ, unlike ==.
   */
  private final Float wearableDiscount;

  /**
   * Boxed Boolean with three possible states: true, false and null.
   */
  private final Boolean bundle;

  private final String exchangeAmount;

  private final String flexiblePrice;

  private final String flexiDownpayment;

  private final String tradeInDiscount;

  /**
   * Stores every argument without validation, so any of the eleven fields may be null.
   */
  public $AutoValue_OrderAddonInfo(
      String addonId,
      String sku,
      String IMEI,
      String serialNo,
      String upgradeBonus,
      Float wearableDiscount,
      Boolean bundle,
      String exchangeAmount,
      String flexiblePrice,
      String flexiDownpayment,
      String tradeInDiscount) {
    this.addonId = addonId;
    this.sku = sku;
    this.IMEI = IMEI;
    this.serialNo = serialNo;
    this.upgradeBonus = upgradeBonus;
    this.wearableDiscount = wearableDiscount;
    this.bundle = bundle;
    this.exchangeAmount = exchangeAmount;
    this.flexiblePrice = flexiblePrice;
    this.flexiDownpayment = flexiDownpayment;
    this.tradeInDiscount = tradeInDiscount;
  }

  @Override
  public String IMEI() {
    return IMEI;
  }

  @Override
  public String addonId() {
    return addonId;
  }

  @Override
  public Boolean bundle() {
    return bundle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderAddonInfo) {
      OrderAddonInfo that = (OrderAddonInfo) o;
      // All eleven fields must match, with null matching only null. The other side may be any
      // OrderAddonInfo and is read through its accessors. Amount strings are compared as text, so
      // "10.0" and "10" are not equal here.
      return (this.addonId == null ? that.addonId() == null : this.addonId.equals(that.addonId()))
           && (this.sku == null ? that.sku() == null : this.sku.equals(that.sku()))
           && (this.IMEI == null ? that.IMEI() == null : this.IMEI.equals(that.IMEI()))
           && (this.serialNo == null ? that.serialNo() == null : this.serialNo.equals(that.serialNo()))
           && (this.upgradeBonus == null ? that.upgradeBonus() == null : this.upgradeBonus.equals(that.upgradeBonus()))
           && (this.wearableDiscount == null ? that.wearableDiscount() == null : this.wearableDiscount.equals(that.wearableDiscount()))
           && (this.bundle == null ? that.bundle() == null : this.bundle.equals(that.bundle()))
           && (this.exchangeAmount == null ? that.exchangeAmount() == null : this.exchangeAmount.equals(that.exchangeAmount()))
           && (this.flexiblePrice == null ? that.flexiblePrice() == null : this.flexiblePrice.equals(that.flexiblePrice()))
           && (this.flexiDownpayment == null ? that.flexiDownpayment() == null : this.flexiDownpayment.equals(that.flexiDownpayment()))
           && (this.tradeInDiscount == null ? that.tradeInDiscount() == null : this.tradeInDiscount.equals(that.tradeInDiscount()));
    }
    return false;
  }

  @Override
  public String exchangeAmount() {
    return exchangeAmount;
  }

  @Override
  public String flexiDownpayment() {
    return flexiDownpayment;
  }

  @Override
  public String flexiblePrice() {
    return flexiblePrice;
  }

  @Override
  public int hashCode() {
    // Uses the same eleven fields as equals, so equal values hash alike. For example, if only
    // addonId is set, h becomes 1000003 XOR addonId.hashCode(). That value is then multiplied by
    // 1000003 ten more times, and each of those rounds XORs in 0.
    int h = 1;
    h *= 1000003;
    h ^= (addonId == null) ? 0 : this.addonId.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : this.sku.hashCode();
    h *= 1000003;
    h ^= (IMEI == null) ? 0 : this.IMEI.hashCode();
    h *= 1000003;
    h ^= (serialNo == null) ? 0 : this.serialNo.hashCode();
    h *= 1000003;
    h ^= (upgradeBonus == null) ? 0 : this.upgradeBonus.hashCode();
    h *= 1000003;
    h ^= (wearableDiscount == null) ? 0 : this.wearableDiscount.hashCode();
    h *= 1000003;
    h ^= (bundle == null) ? 0 : this.bundle.hashCode();
    h *= 1000003;
    h ^= (exchangeAmount == null) ? 0 : this.exchangeAmount.hashCode();
    h *= 1000003;
    h ^= (flexiblePrice == null) ? 0 : this.flexiblePrice.hashCode();
    h *= 1000003;
    h ^= (flexiDownpayment == null) ? 0 : this.flexiDownpayment.hashCode();
    h *= 1000003;
    h ^= (tradeInDiscount == null) ? 0 : this.tradeInDiscount.hashCode();
    return h;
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
  public String toString() {
    // Lists all eleven fields in declared order, printing absent ones as "null". IMEI and serialNo
    // appear in the output as plain text.
    return "OrderAddonInfo{"
        + "addonId=" + addonId + ", "
        + "sku=" + sku + ", "
        + "IMEI=" + IMEI + ", "
        + "serialNo=" + serialNo + ", "
        + "upgradeBonus=" + upgradeBonus + ", "
        + "wearableDiscount=" + wearableDiscount + ", "
        + "bundle=" + bundle + ", "
        + "exchangeAmount=" + exchangeAmount + ", "
        + "flexiblePrice=" + flexiblePrice + ", "
        + "flexiDownpayment=" + flexiDownpayment + ", "
        + "tradeInDiscount=" + tradeInDiscount
        + "}";
  }

  @Override
  public String tradeInDiscount() {
    return tradeInDiscount;
  }

  @Override
  public String upgradeBonus() {
    return upgradeBonus;
  }

  @Override
  public Float wearableDiscount() {
    return wearableDiscount;
  }

  /**
   * Every property is optional. Fields start as null, and each setter overwrites the earlier value
   * and returns the builder for chaining.
   */
  public static class Builder implements OrderAddonInfo.Builder {
    private String addonId;
    private String sku;
    private String IMEI;
    private String serialNo;
    private String upgradeBonus;
    private Float wearableDiscount;
    private Boolean bundle;
    private String exchangeAmount;
    private String flexiblePrice;
    private String flexiDownpayment;
    private String tradeInDiscount;
    @Override
    public OrderAddonInfo.Builder addonId(String addonId) {
      this.addonId = addonId;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder sku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder IMEI(String IMEI) {
      this.IMEI = IMEI;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder serialNo(String serialNo) {
      this.serialNo = serialNo;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder upgradeBonus(String upgradeBonus) {
      this.upgradeBonus = upgradeBonus;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder wearableDiscount(Float wearableDiscount) {
      this.wearableDiscount = wearableDiscount;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder bundle(Boolean bundle) {
      this.bundle = bundle;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder exchangeAmount(String exchangeAmount) {
      this.exchangeAmount = exchangeAmount;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder flexiblePrice(String flexiblePrice) {
      this.flexiblePrice = flexiblePrice;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder flexiDownpayment(String flexiDownpayment) {
      this.flexiDownpayment = flexiDownpayment;
      return this;
    }
    @Override
    public OrderAddonInfo.Builder tradeInDiscount(String tradeInDiscount) {
      this.tradeInDiscount = tradeInDiscount;
      return this;
    }
    @Override
    public OrderAddonInfo build() {
      // Performs no validation and passes the current values as they are. Repeated calls give
      // separate objects, which share any list or object references the builder holds.
      return new AutoValue_OrderAddonInfo(
          this.addonId,
          this.sku,
          this.IMEI,
          this.serialNo,
          this.upgradeBonus,
          this.wearableDiscount,
          this.bundle,
          this.exchangeAmount,
          this.flexiblePrice,
          this.flexiDownpayment,
          this.tradeInDiscount);
    }
  }

}
