/*
 * Holds one cart-details response as an immutable set of six required values: a single offer, a
 * list of offers, total price, tenure, total EMI and total down payment. Both the constructor and
 * the nested Builder reject nulls, so every instance has all six fields set. The Builder collects
 * values through setters that can be called in any order. Its build() then checks that nothing is
 * missing and creates an AutoValue_CartDetailsRes. equals and hashCode both use all six fields, so
 * instances with the same values match and hash alike.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.ArrayList;

/**
 * Read-only Data model for Cart Detials Response.
 */
abstract class $AutoValue_CartDetailsRes extends CartDetailsRes {

  private final Offer offers;

  private final ArrayList<Offer> offersList;

  private final Float totalPrice;

  private final Integer tenure;

  private final Float totalEmi;

  private final Float totalDownPayment;

  /**
   * Each argument is checked before it is stored. The first null found throws NullPointerException
   * naming that field, so no partly filled instance is ever returned.
   */
  public $AutoValue_CartDetailsRes(
      Offer offers,
      ArrayList<Offer> offersList,
      Float totalPrice,
      Integer tenure,
      Float totalEmi,
      Float totalDownPayment) {
    if (offers == null) {
      throw new NullPointerException("Null offers");
    }
    this.offers = offers;
    if (offersList == null) {
      throw new NullPointerException("Null offersList");
    }
    // The list is stored as the same reference the caller passed, so later changes to that list
    // show through offersList() and change what equals and hashCode return.
    this.offersList = offersList;
    if (totalPrice == null) {
      throw new NullPointerException("Null totalPrice");
    }
    this.totalPrice = totalPrice;
    if (tenure == null) {
      throw new NullPointerException("Null tenure");
    }
    this.tenure = tenure;
    if (totalEmi == null) {
      throw new NullPointerException("Null totalEmi");
    }
    this.totalEmi = totalEmi;
    if (totalDownPayment == null) {
      throw new NullPointerException("Null totalDownPayment");
    }
    this.totalDownPayment = totalDownPayment;
  }

  @Override
  public Offer offers() {
    return offers;
  }

  @Override
  public ArrayList<Offer> offersList() {
    return offersList;
  }

  @Override
  public Float totalPrice() {
    return totalPrice;
  }

  @Override
  public Integer tenure() {
    return tenure;
  }

  @Override
  public Float totalEmi() {
    return totalEmi;
  }

  @Override
  public Float totalDownPayment() {
    return totalDownPayment;
  }

  @Override
  public String toString() {
    return "CartDetailsRes{"
        + "offers=" + offers
        + ", offersList=" + offersList
        + ", totalPrice=" + totalPrice
        + ", tenure=" + tenure
        + ", totalEmi=" + totalEmi
        + ", totalDownPayment=" + totalDownPayment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CartDetailsRes, not only this class, and reads the other side through its
    // accessors, so an instance of another subclass with equal values compares equal.
    if (o instanceof CartDetailsRes) {
      CartDetailsRes that = (CartDetailsRes) o;
      // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ. No null
      // guards are needed because the constructor rejected nulls.
      return (this.offers.equals(that.offers()))
           && (this.offersList.equals(that.offersList()))
           && (this.totalPrice.equals(that.totalPrice()))
           && (this.tenure.equals(that.tenure()))
           && (this.totalEmi.equals(that.totalEmi()))
           && (this.totalDownPayment.equals(that.totalDownPayment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
    // that field's hash. Equal objects therefore get equal hashes, because this uses the same six
    // fields as equals.
    int h = 1;
    h *= 1000003;
    h ^= this.offers.hashCode();
    h *= 1000003;
    h ^= this.offersList.hashCode();
    h *= 1000003;
    h ^= this.totalPrice.hashCode();
    h *= 1000003;
    h ^= this.tenure.hashCode();
    h *= 1000003;
    h ^= this.totalEmi.hashCode();
    h *= 1000003;
    h ^= this.totalDownPayment.hashCode();
    return h;
  }

  /**
   * Fields start null and every setter refuses null, so inside the Builder a null only ever means
   * that property was never set.
   */
  public static class Builder implements CartDetailsRes.Builder {
    private Offer offers;
    private ArrayList<Offer> offersList;
    private Float totalPrice;
    private Integer tenure;
    private Float totalEmi;
    private Float totalDownPayment;
    @Override
    public CartDetailsRes.Builder offers(Offer offers) {
      if (offers == null) {
        throw new NullPointerException("Null offers");
      }
      this.offers = offers;
      return this;
    }
    @Override
    public CartDetailsRes.Builder offersList(ArrayList<Offer> offersList) {
      if (offersList == null) {
        throw new NullPointerException("Null offersList");
      }
      this.offersList = offersList;
      return this;
    }
    @Override
    public CartDetailsRes.Builder totalPrice(Float totalPrice) {
      if (totalPrice == null) {
        throw new NullPointerException("Null totalPrice");
      }
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public CartDetailsRes.Builder tenure(Integer tenure) {
      if (tenure == null) {
        throw new NullPointerException("Null tenure");
      }
      this.tenure = tenure;
      return this;
    }
    @Override
    public CartDetailsRes.Builder totalEmi(Float totalEmi) {
      if (totalEmi == null) {
        throw new NullPointerException("Null totalEmi");
      }
      this.totalEmi = totalEmi;
      return this;
    }
    @Override
    public CartDetailsRes.Builder totalDownPayment(Float totalDownPayment) {
      if (totalDownPayment == null) {
        throw new NullPointerException("Null totalDownPayment");
      }
      this.totalDownPayment = totalDownPayment;
      return this;
    }
    @Override
    public CartDetailsRes build() {
      // Names of unset properties are appended in field order, each with a leading space, so every
      // missing property is reported at once; for example, if offers and tenure were never set,
      // the message reads "Missing required properties: offers tenure".
      String missing = "";
      if (this.offers == null) {
        missing += " offers";
      }
      if (this.offersList == null) {
        missing += " offersList";
      }
      if (this.totalPrice == null) {
        missing += " totalPrice";
      }
      if (this.tenure == null) {
        missing += " tenure";
      }
      if (this.totalEmi == null) {
        missing += " totalEmi";
      }
      if (this.totalDownPayment == null) {
        missing += " totalDownPayment";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All six values are known to be non-null here, so the constructor's own null checks cannot
      // fail.
      return new AutoValue_CartDetailsRes(
          this.offers,
          this.offersList,
          this.totalPrice,
          this.tenure,
          this.totalEmi,
          this.totalDownPayment);
    }
  }

}
