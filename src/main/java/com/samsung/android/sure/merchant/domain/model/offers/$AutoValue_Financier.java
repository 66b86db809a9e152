/*
 * Immutable record of one financier's offer state: a tag string, several Boolean flags, a Loan, an
 * Integer priority and a rejection string. The nested Builder accepts the nine values in any
 * order. Its build passes them to AutoValue_Financier in the fixed constructor order. Adding a
 * property therefore means touching the fields, constructor, accessors, toString, equals, hashCode
 * and Builder together. Every property is a boxed type, so absence is null rather than false or 0.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

/**
 * Value holder behind Financier (AutoValue): fields in constructor order, equality over all of them.
 */
abstract class $AutoValue_Financier extends Financier {

  private final String nbfcTag;
  /**
   * Boxed, so a missing flag stays null. Unboxing it into a boolean when it was never set throws
   * NullPointerException.
   */
  private final Boolean hasPreApprovedOffer;
  private final Boolean isEligible;
  private final Boolean isApprovalLimitLow;
  private final Loan loan;
  /**
   * A null priority means none was supplied. Equality treats null and 0 as different.
   */
  private final Integer priority;
  private final Boolean isKycRequired;
  private final Boolean isMandateRequired;
  private final String eligibiltyRejection;

  $AutoValue_Financier(
      String nbfcTag,
      Boolean hasPreApprovedOffer,
      Boolean isEligible,
      Boolean isApprovalLimitLow,
      Loan loan,
      Integer priority,
      Boolean isKycRequired,
      Boolean isMandateRequired,
      String eligibiltyRejection) {
    this.nbfcTag = nbfcTag;
    this.hasPreApprovedOffer = hasPreApprovedOffer;
    this.isEligible = isEligible;
    this.isApprovalLimitLow = isApprovalLimitLow;
    this.loan = loan;
    this.priority = priority;
    this.isKycRequired = isKycRequired;
    this.isMandateRequired = isMandateRequired;
    this.eligibiltyRejection = eligibiltyRejection;
  }

  @Override
  public String nbfcTag() {
    return nbfcTag;
  }

  @Override
  public Boolean hasPreApprovedOffer() {
    return hasPreApprovedOffer;
  }

  @Override
  public Boolean isEligible() {
    return isEligible;
  }

  @Override
  public Boolean isApprovalLimitLow() {
    return isApprovalLimitLow;
  }

  @Override
  public Loan loan() {
    return loan;
  }

  @Override
  public Integer priority() {
    return priority;
  }

  @Override
  public Boolean isKycRequired() {
    return isKycRequired;
  }

  @Override
  public Boolean isMandateRequired() {
    return isMandateRequired;
  }

  @Override
  public String eligibiltyRejection() {
    return eligibiltyRejection;
  }

  @Override
  public String toString() {
    // Builds the text by string concatenation, so nulls appear as the word null and loan is shown
    // by Loan's own toString.
    return "Financier{"
        + "nbfcTag=" + nbfcTag + ", "
        + "hasPreApprovedOffer=" + hasPreApprovedOffer + ", "
        + "isEligible=" + isEligible + ", "
        + "isApprovalLimitLow=" + isApprovalLimitLow + ", "
        + "loan=" + loan + ", "
        + "priority=" + priority + ", "
        + "isKycRequired=" + isKycRequired + ", "
        + "isMandateRequired=" + isMandateRequired + ", "
        + "eligibiltyRejection=" + eligibiltyRejection
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Financier and compares through its accessors. Objects.equals treats two nulls as
    // equal, so two Financiers with every property unset are equal.
    if (o instanceof Financier) {
      Financier that = (Financier) o;
      return java.util.Objects.equals(this.nbfcTag, that.nbfcTag())
          && java.util.Objects.equals(this.hasPreApprovedOffer, that.hasPreApprovedOffer())
          && java.util.Objects.equals(this.isEligible, that.isEligible())
          && java.util.Objects.equals(this.isApprovalLimitLow, that.isApprovalLimitLow())
          && java.util.Objects.equals(this.loan, that.loan())
          && java.util.Objects.equals(this.priority, that.priority())
          && java.util.Objects.equals(this.isKycRequired, that.isKycRequired())
          && java.util.Objects.equals(this.isMandateRequired, that.isMandateRequired())
          && java.util.Objects.equals(this.eligibiltyRejection, that.eligibiltyRejection());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Objects.hash builds a 31-based hash over the nine values in the same order as equals,
    // counting null as 0, which keeps hashing in step with equality.
    return java.util.Objects.hash(nbfcTag, hasPreApprovedOffer, isEligible, isApprovalLimitLow, loan, priority, isKycRequired, isMandateRequired, eligibiltyRejection);
  }

  /**
   * Mutable and not reset by build. One Builder can therefore produce several Financiers that
   * share the values set so far.
   */
  static final class Builder implements Financier.Builder {
    private String nbfcTag;
    private Boolean hasPreApprovedOffer;
    private Boolean isEligible;
    private Boolean isApprovalLimitLow;
    private Loan loan;
    private Integer priority;
    private Boolean isKycRequired;
    private Boolean isMandateRequired;
    private String eligibiltyRejection;

    @Override
    public Financier.Builder nbfcTag(String nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }

    @Override
    public Financier.Builder hasPreApprovedOffer(Boolean hasPreApprovedOffer) {
      this.hasPreApprovedOffer = hasPreApprovedOffer;
      return this;
    }

    @Override
    public Financier.Builder isEligible(Boolean isEligible) {
      this.isEligible = isEligible;
      return this;
    }

    @Override
    public Financier.Builder isApprovalLimitLow(Boolean isApprovalLimitLow) {
      this.isApprovalLimitLow = isApprovalLimitLow;
      return this;
    }

    @Override
    public Financier.Builder loan(Loan loan) {
      this.loan = loan;
      return this;
    }

    @Override
    public Financier.Builder priority(Integer priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public Financier.Builder isKycRequired(Boolean isKycRequired) {
      this.isKycRequired = isKycRequired;
      return this;
    }

    @Override
    public Financier.Builder isMandateRequired(Boolean isMandateRequired) {
      this.isMandateRequired = isMandateRequired;
      return this;
    }

    @Override
    public Financier.Builder eligibiltyRejection(String eligibiltyRejection) {
      this.eligibiltyRejection = eligibiltyRejection;
      return this;
    }

    @Override
    public Financier build() {
      // Arguments must follow the order of the constructor's parameters. Several share the type
      // Boolean, so swapping two flags would still compile.
      return new AutoValue_Financier(nbfcTag, hasPreApprovedOffer, isEligible, isApprovalLimitLow, loan, priority, isKycRequired, isMandateRequired, eligibiltyRejection);
    }
  }
}
