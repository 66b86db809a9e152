/*
 * Holds 27 nullable values in final fields and compares them by value: a String id, a BigDecimal
 * down payment, a Long month count, two lists of Float and 22 single Float amounts and rates.
 * Callers fill the mutable Builder through chained setters and then call build, which passes every
 * field, in a fixed order, to the AutoValue_Loan constructor. The accessors return the stored
 * values unchanged. equals, hashCode and toString all walk the fields in that same order. Nothing
 * is validated or given a default anywhere along this path, so any field that is never set stays
 * null.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.math.BigDecimal;
import java.util.List;

/** Value implementation of {@link Loan} */
/*package*/ abstract class $AutoValue_Loan extends Loan {

  /** The Builder implementation for {@link $AutoValue_Loan} */
  public static class Builder implements Loan.Builder {

    /**
     * Builder state: every field starts as null and changes only through its own setter, so build
     * on a fresh Builder gives a Loan whose every accessor returns null. A Builder can be reused:
     * each build call captures the current values, and setter calls made after that do not alter
     * Loans already built.
     */
    private String loanId;
    private BigDecimal downpayment;
    private Float emi;
    private List<Float> emis;
    private List<Float> interests;
    private Float rate;
    private Float finance;
    private Float processingFee;
    private Float interest;
    private Float apr;
    private Float interestRate;
    private Float totalInterest;
    private Float vat;
    /**
     * months is the only Long field, so its setter needs a long value such as 12L; a plain int
     * literal like 12 does not box to Long and will not compile.
     */
    private Long months;
    private Float dpRate;
    private Float maxLoan;
    private Float originalDpRate;
    private Float dbd;
    private Float dbdRate;
    private Float totalLoanAmount;
    private Float adminFeeRate;
    private Float maxDownPaymentRate;
    private Float administrationFee;
    private Float administrationFeeVat;
    private Float assetAcquisitionFee;
    private Float assetAcquisitionFeeVat;
    private Float totalCost;

    public Builder() {}

    /**
     * Each setter stores its argument as given, null included, and returns this so calls can be
     * chained, e.g. new Builder().loanId("A").months(12L).build(); no setter checks a range, a
     * sign or a relation to another field.
     */
    @Override
    public Loan.Builder adminFeeRate(final Float adminFeeRate) {
      this.adminFeeRate = adminFeeRate;
      return this;
    }

    @Override
    public Loan.Builder administrationFee(final Float administrationFee) {
      this.administrationFee = administrationFee;
      return this;
    }

    @Override
    public Loan.Builder administrationFeeVat(final Float administrationFeeVat) {
      this.administrationFeeVat = administrationFeeVat;
      return this;
    }

    @Override
    public Loan.Builder apr(final Float apr) {
      this.apr = apr;
      return this;
    }

    @Override
    public Loan.Builder assetAcquisitionFee(final Float assetAcquisitionFee) {
      this.assetAcquisitionFee = assetAcquisitionFee;
      return this;
    }

    @Override
    public Loan.Builder assetAcquisitionFeeVat(final Float assetAcquisitionFeeVat) {
      this.assetAcquisitionFeeVat = assetAcquisitionFeeVat;
      return this;
    }

    /**
     * build passes all 27 fields by position. 22 of them share the type Float, so swapping two of
     * them would still compile and silently put values in the wrong slots; this list must stay in
     * the same order as the constructor parameters it feeds. build does not check that any field
     * was set.
     */
    @Override
    public Loan build() {
      return new AutoValue_Loan(
          loanId,
          downpayment,
          emi,
          emis,
          interests,
          rate,
          finance,
          processingFee,
          interest,
          apr,
          interestRate,
          totalInterest,
          vat,
          months,
          dpRate,
          maxLoan,
          originalDpRate,
          dbd,
          dbdRate,
          totalLoanAmount,
          adminFeeRate,
          maxDownPaymentRate,
          administrationFee,
          administrationFeeVat,
          assetAcquisitionFee,
          assetAcquisitionFeeVat,
          totalCost);
    }

    @Override
    public Loan.Builder dbd(final Float dbd) {
      this.dbd = dbd;
      return this;
    }

    @Override
    public Loan.Builder dbdRate(final Float dbdRate) {
      this.dbdRate = dbdRate;
      return this;
    }

    /**
     * downpayment is stored with its scale as given, and that scale matters later, because equals
     * compares BigDecimal values including scale.
     */
    @Override
    public Loan.Builder downpayment(final BigDecimal downpayment) {
      this.downpayment = downpayment;
      return this;
    }

    @Override
    public Loan.Builder dpRate(final Float dpRate) {
      this.dpRate = dpRate;
      return this;
    }

    @Override
    public Loan.Builder emi(final Float emi) {
      this.emi = emi;
      return this;
    }

    @Override
    public Loan.Builder emis(final List<Float> emis) {
      this.emis = emis;
      return this;
    }

    @Override
    public Loan.Builder finance(final Float finance) {
      this.finance = finance;
      return this;
    }

    @Override
    public Loan.Builder interest(final Float interest) {
      this.interest = interest;
      return this;
    }

    @Override
    public Loan.Builder interestRate(final Float interestRate) {
      this.interestRate = interestRate;
      return this;
    }

    @Override
    public Loan.Builder interests(final List<Float> interests) {
      this.interests = interests;
      return this;
    }

    @Override
    public Loan.Builder loanId(final String loanId) {
      this.loanId = loanId;
      return this;
    }

    @Override
    public Loan.Builder maxDownPaymentRate(final Float maxDownPaymentRate) {
      this.maxDownPaymentRate = maxDownPaymentRate;
      return this;
    }

    @Override
    public Loan.Builder maxLoan(final Float maxLoan) {
      this.maxLoan = maxLoan;
      return this;
    }

    @Override
    public Loan.Builder months(final Long months) {
      this.months = months;
      return this;
    }

    @Override
    public Loan.Builder originalDpRate(final Float originalDpRate) {
      this.originalDpRate = originalDpRate;
      return this;
    }

    @Override
    public Loan.Builder processingFee(final Float processingFee) {
      this.processingFee = processingFee;
      return this;
    }

    @Override
    public Loan.Builder rate(final Float rate) {
      this.rate = rate;
      return this;
    }

    @Override
    public Loan.Builder totalCost(final Float totalCost) {
      this.totalCost = totalCost;
      return this;
    }

    @Override
    public Loan.Builder totalInterest(final Float totalInterest) {
      this.totalInterest = totalInterest;
      return this;
    }

    @Override
    public Loan.Builder totalLoanAmount(final Float totalLoanAmount) {
      this.totalLoanAmount = totalLoanAmount;
      return this;
    }

    @Override
    public Loan.Builder vat(final Float vat) {
      this.vat = vat;
      return this;
    }
  }

  /**
   * Assigns each parameter to the field of the same name, with no null checks, defaults or
   * conversions; the parameter order matches the build call and the field declarations below.
   */
  public $AutoValue_Loan(
      final String loanId,
      final BigDecimal downpayment,
      final Float emi,
      final List<Float> emis,
      final List<Float> interests,
      final Float rate,
      final Float finance,
      final Float processingFee,
      final Float interest,
      final Float apr,
      final Float interestRate,
      final Float totalInterest,
      final Float vat,
      final Long months,
      final Float dpRate,
      final Float maxLoan,
      final Float originalDpRate,
      final Float dbd,
      final Float dbdRate,
      final Float totalLoanAmount,
      final Float adminFeeRate,
      final Float maxDownPaymentRate,
      final Float administrationFee,
      final Float administrationFeeVat,
      final Float assetAcquisitionFee,
      final Float assetAcquisitionFeeVat,
      final Float totalCost) {
    this.loanId = loanId;
    this.downpayment = downpayment;
    this.emi = emi;
    // emis and interests keep the exact list references passed in, not copies. If a caller still
    // holds one of those lists and changes it, what emis() or interests() returns changes too, and
    // so do equals and hashCode.
    this.emis = emis;
    this.interests = interests;
    this.rate = rate;
    this.finance = finance;
    this.processingFee = processingFee;
    this.interest = interest;
    this.apr = apr;
    this.interestRate = interestRate;
    this.totalInterest = totalInterest;
    this.vat = vat;
    this.months = months;
    this.dpRate = dpRate;
    this.maxLoan = maxLoan;
    this.originalDpRate = originalDpRate;
    this.dbd = dbd;
    this.dbdRate = dbdRate;
    this.totalLoanAmount = totalLoanAmount;
    this.adminFeeRate = adminFeeRate;
    this.maxDownPaymentRate = maxDownPaymentRate;
    this.administrationFee = administrationFee;
    this.administrationFeeVat = administrationFeeVat;
    this.assetAcquisitionFee = assetAcquisitionFee;
    this.assetAcquisitionFeeVat = assetAcquisitionFeeVat;
    this.totalCost = totalCost;
  }

  /**
   * Final fields: each reference is fixed once the constructor has run, and any of them may be
   * null.
   */
  private final String loanId;
  private final BigDecimal downpayment;
  private final Float emi;
  private final List<Float> emis;
  private final List<Float> interests;
  private final Float rate;
  private final Float finance;
  private final Float processingFee;
  private final Float interest;
  private final Float apr;
  private final Float interestRate;
  private final Float totalInterest;
  private final Float vat;
  private final Long months;
  private final Float dpRate;
  private final Float maxLoan;
  private final Float originalDpRate;
  private final Float dbd;
  private final Float dbdRate;
  private final Float totalLoanAmount;
  private final Float adminFeeRate;
  private final Float maxDownPaymentRate;
  private final Float administrationFee;
  private final Float administrationFeeVat;
  private final Float assetAcquisitionFee;
  private final Float assetAcquisitionFeeVat;
  private final Float totalCost;

  @Override
  public Float adminFeeRate() {
    return adminFeeRate;
  }

  @Override
  public Float administrationFee() {
    return administrationFee;
  }

  @Override
  public Float administrationFeeVat() {
    return administrationFeeVat;
  }

  @Override
  public Float apr() {
    return apr;
  }

  @Override
  public Float assetAcquisitionFee() {
    return assetAcquisitionFee;
  }

  @Override
  public Float assetAcquisitionFeeVat() {
    return assetAcquisitionFeeVat;
  }

  @Override
  public Float dbd() {
    return dbd;
  }

  @Override
  public Float dbdRate() {
    return dbdRate;
  }

  /**
   * Returns the stored BigDecimal as is; 100.0 and 100.00 stay distinct values here and in equals.
   */
  @Override
  public BigDecimal downpayment() {
    return downpayment;
  }

  @Override
  public Float dpRate() {
    return dpRate;
  }

  @Override
  public Float emi() {
    return emi;
  }

  /**
   * Returns the stored list itself, so changes made through it, where the list allows them, are
   * visible to every holder of this Loan.
   */
  @Override
  public List<Float> emis() {
    return emis;
  }

  @Override
  public Float finance() {
    return finance;
  }

  @Override
  public Float interest() {
    return interest;
  }

  @Override
  public Float interestRate() {
    return interestRate;
  }

  @Override
  public List<Float> interests() {
    return interests;
  }

  @Override
  public String loanId() {
    return loanId;
  }

  @Override
  public Float maxDownPaymentRate() {
    return maxDownPaymentRate;
  }

  @Override
  public Float maxLoan() {
    return maxLoan;
  }

  @Override
  public Long months() {
    return months;
  }

  @Override
  public Float originalDpRate() {
    return originalDpRate;
  }

  @Override
  public Float processingFee() {
    return processingFee;
  }

  @Override
  public Float rate() {
    return rate;
  }

  @Override
  public Float totalCost() {
    return totalCost;
  }

  @Override
  public Float totalInterest() {
    return totalInterest;
  }

  @Override
  public Float totalLoanAmount() {
    return totalLoanAmount;
  }

  @Override
  public Float vat() {
    return vat;
  }

  /**
   * Works against any Loan, not only this class, and reads the other side through its accessors,
   * so two different Loan implementations holding the same values compare equal. Each field is
   * compared null-safely: two nulls match, while a null and a non-null do not.
   */
  @Override
  public boolean equals(final Object o) {
    // The identity shortcut skips all 27 field comparisons when an object is compared with itself.
    if (o == this) {
      return true;
    }
    if (o instanceof Loan) {
      Loan that = (Loan) o;
      // Uses each wrapper type's own equals. Float.equals compares bit patterns, so a NaN emi
      // equals another NaN emi while 0.0f and -0.0f differ. BigDecimal.equals also compares scale.
      // List.equals compares elements one by one in order. The && chain stops at the first field
      // that differs.
      return (loanId == null ? that.loanId() == null : loanId.equals(that.loanId()))
          && (downpayment == null ? that.downpayment() == null : downpayment.equals(that.downpayment()))
          && (emi == null ? that.emi() == null : emi.equals(that.emi()))
          && (emis == null ? that.emis() == null : emis.equals(that.emis()))
          && (interests == null ? that.interests() == null : interests.equals(that.interests()))
          && (rate == null ? that.rate() == null : rate.equals(that.rate()))
          && (finance == null ? that.finance() == null : finance.equals(that.finance()))
          && (processingFee == null
              ? that.processingFee() == null
              : processingFee.equals(that.processingFee()))
          && (interest == null ? that.interest() == null : interest.equals(that.interest()))
          && (apr == null ? that.apr() == null : apr.equals(that.apr()))
          && (interestRate == null
              ? that.interestRate() == null
              : interestRate.equals(that.interestRate()))
          && (totalInterest == null
              ? that.totalInterest() == null
              : totalInterest.equals(that.totalInterest()))
          && (vat == null ? that.vat() == null : vat.equals(that.vat()))
          && (months == null ? that.months() == null : months.equals(that.months()))
          && (dpRate == null ? that.dpRate() == null : dpRate.equals(that.dpRate()))
          && (maxLoan == null ? that.maxLoan() == null : maxLoan.equals(that.maxLoan()))
          && (originalDpRate == null
              ? that.originalDpRate() == null
              : originalDpRate.equals(that.originalDpRate()))
          && (dbd == null ? that.dbd() == null : dbd.equals(that.dbd()))
          && (dbdRate == null ? that.dbdRate() == null : dbdRate.equals(that.dbdRate()))
          && (totalLoanAmount == null
              ? that.totalLoanAmount() == null
              : totalLoanAmount.equals(that.totalLoanAmount()))
          && (adminFeeRate == null
              ? that.adminFeeRate() == null
              : adminFeeRate.equals(that.adminFeeRate()))
          && (maxDownPaymentRate == null
              ? that.maxDownPaymentRate() == null
              : maxDownPaymentRate.equals(that.maxDownPaymentRate()))
          && (administrationFee == null
              ? that.administrationFee() == null
              : administrationFee.equals(that.administrationFee()))
          && (administrationFeeVat == null
              ? that.administrationFeeVat() == null
              : administrationFeeVat.equals(that.administrationFeeVat()))
          && (assetAcquisitionFee == null
              ? that.assetAcquisitionFee() == null
              : assetAcquisitionFee.equals(that.assetAcquisitionFee()))
          && (assetAcquisitionFeeVat == null
              ? that.assetAcquisitionFeeVat() == null
              : assetAcquisitionFeeVat.equals(that.assetAcquisitionFeeVat()))
          && (totalCost == null ? that.totalCost() == null : totalCost.equals(that.totalCost()));
    }
    // Reached for null and for any object that is not a Loan, so equals(null) returns false.
    return false;
  }

  /**
   * Mixes the same 27 fields in the same order that equals checks them, so equal Loans get equal
   * hashes. This holds because the hashCode of Float, BigDecimal, Long, String and List each
   * agrees with that type's equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, counting a
    // null field as 0; int overflow wraps around silently. With loanId null, the first two steps
    // give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. The order of the steps matters:
    // moving one field changes the hashes produced.
    h *= 1000003;
    h ^= (loanId == null) ? 0 : loanId.hashCode();
    h *= 1000003;
    h ^= (downpayment == null) ? 0 : downpayment.hashCode();
    h *= 1000003;
    h ^= (emi == null) ? 0 : emi.hashCode();
    h *= 1000003;
    h ^= (emis == null) ? 0 : emis.hashCode();
    h *= 1000003;
    h ^= (interests == null) ? 0 : interests.hashCode();
    h *= 1000003;
    h ^= (rate == null) ? 0 : rate.hashCode();
    h *= 1000003;
    h ^= (finance == null) ? 0 : finance.hashCode();
    h *= 1000003;
    h ^= (processingFee == null) ? 0 : processingFee.hashCode();
    h *= 1000003;
    h ^= (interest == null) ? 0 : interest.hashCode();
    h *= 1000003;
    h ^= (apr == null) ? 0 : apr.hashCode();
    h *= 1000003;
    h ^= (interestRate == null) ? 0 : interestRate.hashCode();
    h *= 1000003;
    h ^= (totalInterest == null) ? 0 : totalInterest.hashCode();
    h *= 1000003;
    h ^= (vat == null) ? 0 : vat.hashCode();
    h *= 1000003;
    h ^= (months == null) ? 0 : months.hashCode();
    h *= 1000003;
    h ^= (dpRate == null) ? 0 : dpRate.hashCode();
    h *= 1000003;
    h ^= (maxLoan == null) ? 0 : maxLoan.hashCode();
    h *= 1000003;
    h ^= (originalDpRate == null) ? 0 : originalDpRate.hashCode();
    h *= 1000003;
    h ^= (dbd == null) ? 0 : dbd.hashCode();
    h *= 1000003;
    h ^= (dbdRate == null) ? 0 : dbdRate.hashCode();
    h *= 1000003;
    h ^= (totalLoanAmount == null) ? 0 : totalLoanAmount.hashCode();
    h *= 1000003;
    h ^= (adminFeeRate == null) ? 0 : adminFeeRate.hashCode();
    h *= 1000003;
    h ^= (maxDownPaymentRate == null) ? 0 : maxDownPaymentRate.hashCode();
    h *= 1000003;
    h ^= (administrationFee == null) ? 0 : administrationFee.hashCode();
    h *= 1000003;
    h ^= (administrationFeeVat == null) ? 0 : administrationFeeVat.hashCode();
    h *= 1000003;
    h ^= (assetAcquisitionFee == null) ? 0 : assetAcquisitionFee.hashCode();
    h *= 1000003;
    h ^= (assetAcquisitionFeeVat == null) ? 0 : assetAcquisitionFeeVat.hashCode();
    h *= 1000003;
    // totalCost is mixed in last, and the result is returned right after this XOR with no further
    // multiply.
    h ^= (totalCost == null) ? 0 : totalCost.hashCode();
    return h;
  }

  /**
   * Lists all 27 fields in declaration order as name=value pairs inside Loan{...}. Null fields
   * print as null, and the lists print through their own toString, e.g. emis=[1.0, 2.0].
   */
  @Override
  public String toString() {
    return "Loan{loanId=" + loanId + ", downpayment=" + downpayment + ", emi=" + emi + ", emis=" + emis
        + ", interests=" + interests + ", rate=" + rate + ", finance=" + finance + ", processingFee="
        + processingFee + ", interest=" + interest + ", apr=" + apr + ", interestRate=" + interestRate
        + ", totalInterest=" + totalInterest + ", vat=" + vat + ", months=" + months + ", dpRate=" + dpRate
        + ", maxLoan=" + maxLoan + ", originalDpRate=" + originalDpRate + ", dbd=" + dbd + ", dbdRate="
        + dbdRate + ", totalLoanAmount=" + totalLoanAmount + ", adminFeeRate=" + adminFeeRate
        + ", maxDownPaymentRate=" + maxDownPaymentRate + ", administrationFee=" + administrationFee
        + ", administrationFeeVat=" + administrationFeeVat + ", assetAcquisitionFee=" + assetAcquisitionFee
        + ", assetAcquisitionFeeVat=" + assetAcquisitionFeeVat + ", totalCost=" + totalCost + "}";
  }
}
