/*
 * Holds a tenure and a rate as an immutable pair in which either value may be null. Nothing is
 * validated, and the Builder's build() never throws; it passes null for any property that was not
 * set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.math.BigDecimal;

/**
 * The Data model for CreditShield item.
 */
abstract class $AutoValue_CreditShieldItem extends CreditShieldItem {

  private final Integer tenure;

  private final BigDecimal rate;

  public $AutoValue_CreditShieldItem(
      Integer tenure,
      BigDecimal rate) {
    this.tenure = tenure;
    this.rate = rate;
  }

  @Override
  public Integer tenure() {
    return tenure;
  }

  @Override
  public BigDecimal rate() {
    return rate;
  }

  @Override
  public String toString() {
    return "CreditShieldItem{"
        + "tenure=" + tenure
        + ", rate=" + rate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreditShieldItem) {
      CreditShieldItem that = (CreditShieldItem) o;
      // Each field is compared null-safely: two nulls match, while a null and a value do not.
      // BigDecimal.equals also compares scale, so a rate of 2.0 does not equal 2.00.
      return ((this.tenure == null) ? (that.tenure() == null) : this.tenure.equals(that.tenure()))
           && ((this.rate == null) ? (that.rate() == null) : this.rate.equals(that.rate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 in place of its hash, keeping hashCode consistent with the
    // null-tolerant equals.
    h ^= (tenure == null) ? 0 : this.tenure.hashCode();
    h *= 1000003;
    h ^= (rate == null) ? 0 : this.rate.hashCode();
    return h;
  }

  public static class Builder implements CreditShieldItem.Builder {
    private Integer tenure;
    private BigDecimal rate;
    @Override
    public CreditShieldItem.Builder tenure(Integer tenure) {
      this.tenure = tenure;
      return this;
    }
    @Override
    public CreditShieldItem.Builder rate(BigDecimal rate) {
      this.rate = rate;
      return this;
    }
    @Override
    public CreditShieldItem build() {
      return new AutoValue_CreditShieldItem(
          this.tenure,
          this.rate);
    }
  }

}
