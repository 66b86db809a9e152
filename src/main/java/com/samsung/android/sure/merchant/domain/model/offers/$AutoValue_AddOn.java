/*
 * Carries the 22 fields of one add-on, mostly nullable Float amounts and rates plus strings, a
 * Loan, a Boolean flag and two ArrayLists, as a value object. A Builder collects the values, and
 * build() hands them in one fixed order to the concrete subclass's constructor, whose values the
 * accessors then return unchanged. equals, hashCode and toString each walk all 22 fields in
 * declaration order. Adding or removing a field means changing the field list, constructor,
 * accessor, toString, equals, hashCode, builder field, setter and build() arguments together, or
 * equality and hashing drift apart.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.ArrayList;

/**
 * Abstract, so instances exist only through a subclass, and build() names that subclass as the
 * concrete type.
 */
abstract class $AutoValue_AddOn extends AddOn {

  private final String addonId;

  private final AddontypeEnum addontype;

  private final String name;

  private final Float price;

  private final Float maxLoan;

  private final Float extraLoanPercent;

  private final Float downpayment;

  private final Float interest;

  private final Float totalInterest;

  private final Float emi;

  private final Long months;

  private final String description;

  private final String imageUrl;

  private final String modelCode;

  private final String addondescription;

  private final String skuCode;

  private final Loan loan;

  /**
   * Boolean rather than boolean, so it has three states. In equals, null, TRUE and FALSE are all
   * distinct from each other.
   */
  private final Boolean primary;

  /**
   * Held by reference, not copied. Elements added to or removed from this list after construction
   * change what equals, hashCode and toString report for this AddOn.
   */
  private final ArrayList<String> associatedIds;

  /**
   * Compared in equals element by element and in order, so each CreditShieldItem's own equals
   * decides the match.
   */
  private final ArrayList<CreditShieldItem> creditShieldRates;

  private final Float originalDpRate;

  private final Float campaignDownPaymentRate;

  /**
   * Takes 22 positional arguments with no checks, so any of them may be null. Nine are Float,
   * seven of them in a row from price to emi, so swapping two in a caller still compiles and
   * silently moves a value into the wrong field. The order here must match build() exactly.
   */
  public $AutoValue_AddOn(
      String addonId,
      AddontypeEnum addontype,
      String name,
      Float price,
      Float maxLoan,
      Float extraLoanPercent,
      Float downpayment,
      Float interest,
      Float totalInterest,
      Float emi,
      Long months,
      String description,
      String imageUrl,
      String modelCode,
      String addondescription,
      String skuCode,
      Loan loan,
      Boolean primary,
      ArrayList<String> associatedIds,
      ArrayList<CreditShieldItem> creditShieldRates,
      Float originalDpRate,
      Float campaignDownPaymentRate) {
    this.addonId = addonId;
    this.addontype = addontype;
    this.name = name;
    this.price = price;
    this.maxLoan = maxLoan;
    this.extraLoanPercent = extraLoanPercent;
    this.downpayment = downpayment;
    this.interest = interest;
    this.totalInterest = totalInterest;
    this.emi = emi;
    this.months = months;
    this.description = description;
    this.imageUrl = imageUrl;
    this.modelCode = modelCode;
    this.addondescription = addondescription;
    this.skuCode = skuCode;
    this.loan = loan;
    this.primary = primary;
    this.associatedIds = associatedIds;
    this.creditShieldRates = creditShieldRates;
    this.originalDpRate = originalDpRate;
    this.campaignDownPaymentRate = campaignDownPaymentRate;
  }

  @Override
  public String addonId() {
    return addonId;
  }

  @Override
  public AddontypeEnum addontype() {
    return addontype;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Float price() {
    return price;
  }

  @Override
  public Float maxLoan() {
    return maxLoan;
  }

  @Override
  public Float extraLoanPercent() {
    return extraLoanPercent;
  }

  @Override
  public Float downpayment() {
    return downpayment;
  }

  @Override
  public Float interest() {
    return interest;
  }

  @Override
  public Float totalInterest() {
    return totalInterest;
  }

  @Override
  public Float emi() {
    return emi;
  }

  @Override
  public Long months() {
    return months;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String modelCode() {
    return modelCode;
  }

  @Override
  public String addondescription() {
    return addondescription;
  }

  @Override
  public String skuCode() {
    return skuCode;
  }

  @Override
  public Loan loan() {
    return loan;
  }

  @Override
  public Boolean primary() {
    return primary;
  }

  /**
   * Returns the stored ArrayList itself, so a caller that modifies it changes this object's
   * equality and hash, including while it sits in a HashSet or HashMap key.
   */
  @Override
  public ArrayList<String> associatedIds() {
    return associatedIds;
  }

  @Override
  public ArrayList<CreditShieldItem> creditShieldRates() {
    return creditShieldRates;
  }

  @Override
  public Float originalDpRate() {
    return originalDpRate;
  }

  @Override
  public Float campaignDownPaymentRate() {
    return campaignDownPaymentRate;
  }

  /**
   * Prints every field in declaration order, null as "null" and the lists through
   * ArrayList.toString, for example associatedIds=[a, b]. Loan and CreditShieldItem contribute
   * whatever their own toString returns.
   */
  @Override
  public String toString() {
    return "AddOn{"
        + "addonId=" + addonId + ", "
        + "addontype=" + addontype + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "maxLoan=" + maxLoan + ", "
        + "extraLoanPercent=" + extraLoanPercent + ", "
        + "downpayment=" + downpayment + ", "
        + "interest=" + interest + ", "
        + "totalInterest=" + totalInterest + ", "
        + "emi=" + emi + ", "
        + "months=" + months + ", "
        + "description=" + description + ", "
        + "imageUrl=" + imageUrl + ", "
        + "modelCode=" + modelCode + ", "
        + "addondescription=" + addondescription + ", "
        + "skuCode=" + skuCode + ", "
        + "loan=" + loan + ", "
        + "primary=" + primary + ", "
        + "associatedIds=" + associatedIds + ", "
        + "creditShieldRates=" + creditShieldRates + ", "
        + "originalDpRate=" + originalDpRate + ", "
        + "campaignDownPaymentRate=" + campaignDownPaymentRate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AddOn, reading the other side through accessors, and the && chain stops at the
    // first field that differs.
    if (o instanceof AddOn) {
      AddOn that = (AddOn) o;
      // Float fields use Float.equals, which compares bit patterns: NaN equals NaN, while 0.0f and
      // -0.0f differ. Long months compares by value, the enum by identity, and the two ArrayLists
      // element by element in order.
      return ((this.addonId == null) ? (that.addonId() == null) : this.addonId.equals(that.addonId()))
           && ((this.addontype == null) ? (that.addontype() == null) : this.addontype.equals(that.addontype()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.maxLoan == null) ? (that.maxLoan() == null) : this.maxLoan.equals(that.maxLoan()))
           && ((this.extraLoanPercent == null) ? (that.extraLoanPercent() == null) : this.extraLoanPercent.equals(that.extraLoanPercent()))
           && ((this.downpayment == null) ? (that.downpayment() == null) : this.downpayment.equals(that.downpayment()))
           && ((this.interest == null) ? (that.interest() == null) : this.interest.equals(that.interest()))
           && ((this.totalInterest == null) ? (that.totalInterest() == null) : this.totalInterest.equals(that.totalInterest()))
           && ((this.emi == null) ? (that.emi() == null) : this.emi.equals(that.emi()))
           && ((this.months == null) ? (that.months() == null) : this.months.equals(that.months()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.modelCode == null) ? (that.modelCode() == null) : this.modelCode.equals(that.modelCode()))
           && ((this.addondescription == null) ? (that.addondescription() == null) : this.addondescription.equals(that.addondescription()))
           && ((this.skuCode == null) ? (that.skuCode() == null) : this.skuCode.equals(that.skuCode()))
           && ((this.loan == null) ? (that.loan() == null) : this.loan.equals(that.loan()))
           && ((this.primary == null) ? (that.primary() == null) : this.primary.equals(that.primary()))
           && ((this.associatedIds == null) ? (that.associatedIds() == null) : this.associatedIds.equals(that.associatedIds()))
           && ((this.creditShieldRates == null) ? (that.creditShieldRates() == null) : this.creditShieldRates.equals(that.creditShieldRates()))
           && ((this.originalDpRate == null) ? (that.originalDpRate() == null) : this.originalDpRate.equals(that.originalDpRate()))
           && ((this.campaignDownPaymentRate == null) ? (that.campaignDownPaymentRate() == null) : this.campaignDownPaymentRate.equals(that.campaignDownPaymentRate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the same 22 fields in the same order as equals, so equal objects get equal hashes.
    // Example: with addonId "A", whose hash is 65, the first round gives 1000003 XOR 65 = 999938,
    // and each later round multiplies by 1000003 with int wraparound before XORing the next
    // field's hash, or 0 for null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (addonId == null) ? 0 : this.addonId.hashCode();
    h$ *= 1000003;
    h$ ^= (addontype == null) ? 0 : this.addontype.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    // Float.hashCode uses the same bit pattern as Float.equals, so 0.0f and -0.0f hash
    // differently, which is consistent with their being unequal.
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (maxLoan == null) ? 0 : this.maxLoan.hashCode();
    h$ *= 1000003;
    h$ ^= (extraLoanPercent == null) ? 0 : this.extraLoanPercent.hashCode();
    h$ *= 1000003;
    h$ ^= (downpayment == null) ? 0 : this.downpayment.hashCode();
    h$ *= 1000003;
    h$ ^= (interest == null) ? 0 : this.interest.hashCode();
    h$ *= 1000003;
    h$ ^= (totalInterest == null) ? 0 : this.totalInterest.hashCode();
    h$ *= 1000003;
    h$ ^= (emi == null) ? 0 : this.emi.hashCode();
    h$ *= 1000003;
    h$ ^= (months == null) ? 0 : this.months.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (modelCode == null) ? 0 : this.modelCode.hashCode();
    h$ *= 1000003;
    h$ ^= (addondescription == null) ? 0 : this.addondescription.hashCode();
    h$ *= 1000003;
    h$ ^= (skuCode == null) ? 0 : this.skuCode.hashCode();
    h$ *= 1000003;
    h$ ^= (loan == null) ? 0 : this.loan.hashCode();
    h$ *= 1000003;
    h$ ^= (primary == null) ? 0 : this.primary.hashCode();
    h$ *= 1000003;
    h$ ^= (associatedIds == null) ? 0 : this.associatedIds.hashCode();
    h$ *= 1000003;
    h$ ^= (creditShieldRates == null) ? 0 : this.creditShieldRates.hashCode();
    h$ *= 1000003;
    h$ ^= (originalDpRate == null) ? 0 : this.originalDpRate.hashCode();
    h$ *= 1000003;
    h$ ^= (campaignDownPaymentRate == null) ? 0 : this.campaignDownPaymentRate.hashCode();
    return h$;
  }

  /**
   * Every field starts as null and nothing is required, so build() with no setters called yields
   * an AddOn whose 22 accessors all return null. Setters overwrite earlier values and return this
   * for chaining.
   */
  public static class Builder implements AddOn.Builder {
    private String addonId;
    private AddontypeEnum addontype;
    private String name;
    private Float price;
    private Float maxLoan;
    private Float extraLoanPercent;
    private Float downpayment;
    private Float interest;
    private Float totalInterest;
    private Float emi;
    private Long months;
    private String description;
    private String imageUrl;
    private String modelCode;
    private String addondescription;
    private String skuCode;
    private Loan loan;
    private Boolean primary;
    private ArrayList<String> associatedIds;
    private ArrayList<CreditShieldItem> creditShieldRates;
    private Float originalDpRate;
    private Float campaignDownPaymentRate;
    @Override
    public AddOn.Builder addonId(String addonId) {
      this.addonId = addonId;
      return this;
    }
    @Override
    public AddOn.Builder addontype(AddontypeEnum addontype) {
      this.addontype = addontype;
      return this;
    }
    @Override
    public AddOn.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AddOn.Builder price(Float price) {
      this.price = price;
      return this;
    }
    @Override
    public AddOn.Builder maxLoan(Float maxLoan) {
      this.maxLoan = maxLoan;
      return this;
    }
    @Override
    public AddOn.Builder extraLoanPercent(Float extraLoanPercent) {
      this.extraLoanPercent = extraLoanPercent;
      return this;
    }
    @Override
    public AddOn.Builder downpayment(Float downpayment) {
      this.downpayment = downpayment;
      return this;
    }
    @Override
    public AddOn.Builder interest(Float interest) {
      this.interest = interest;
      return this;
    }
    @Override
    public AddOn.Builder totalInterest(Float totalInterest) {
      this.totalInterest = totalInterest;
      return this;
    }
    @Override
    public AddOn.Builder emi(Float emi) {
      this.emi = emi;
      return this;
    }
    @Override
    public AddOn.Builder months(Long months) {
      this.months = months;
      return this;
    }
    @Override
    public AddOn.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public AddOn.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public AddOn.Builder modelCode(String modelCode) {
      this.modelCode = modelCode;
      return this;
    }
    @Override
    public AddOn.Builder addondescription(String addondescription) {
      this.addondescription = addondescription;
      return this;
    }
    @Override
    public AddOn.Builder skuCode(String skuCode) {
      this.skuCode = skuCode;
      return this;
    }
    @Override
    public AddOn.Builder loan(Loan loan) {
      this.loan = loan;
      return this;
    }
    @Override
    public AddOn.Builder primary(Boolean primary) {
      this.primary = primary;
      return this;
    }
    /**
     * Keeps the caller's list reference, so the builder and every AddOn built from it share that
     * same ArrayList.
     */
    @Override
    public AddOn.Builder associatedIds(ArrayList<String> associatedIds) {
      this.associatedIds = associatedIds;
      return this;
    }
    @Override
    public AddOn.Builder creditShieldRates(ArrayList<CreditShieldItem> creditShieldRates) {
      this.creditShieldRates = creditShieldRates;
      return this;
    }
    @Override
    public AddOn.Builder originalDpRate(Float originalDpRate) {
      this.originalDpRate = originalDpRate;
      return this;
    }
    @Override
    public AddOn.Builder campaignDownPaymentRate(Float campaignDownPaymentRate) {
      this.campaignDownPaymentRate = campaignDownPaymentRate;
      return this;
    }
    /**
     * Each call creates a new object from the builder's current values, so one builder can produce
     * several AddOns that differ only in the fields reset between calls.
     */
    @Override
    public AddOn build() {
      // The arguments follow the constructor's parameter order one for one. Reordering either side
      // without the other swaps values between fields of the same type.
      return new AutoValue_AddOn(
          this.addonId,
          this.addontype,
          this.name,
          this.price,
          this.maxLoan,
          this.extraLoanPercent,
          this.downpayment,
          this.interest,
          this.totalInterest,
          this.emi,
          this.months,
          this.description,
          this.imageUrl,
          this.modelCode,
          this.addondescription,
          this.skuCode,
          this.loan,
          this.primary,
          this.associatedIds,
          this.creditShieldRates,
          this.originalDpRate,
          this.campaignDownPaymentRate);
    }
  }

}
