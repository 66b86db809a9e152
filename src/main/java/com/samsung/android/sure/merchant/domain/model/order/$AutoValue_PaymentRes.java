/*
 * Holds an immutable payment result of five nullable values: purchaseId, transactUrl, transactId,
 * transactionAmount and transactionType. The constructor fixes them, and matching accessors read
 * them. The nested Builder gathers them by chained setters, and build forwards them in declaration
 * order to the AutoValue_PaymentRes constructor. equals, hashCode and toString each cover all five
 * values, so a new value must be added to the constructor, each of these methods and the Builder
 * together.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_PaymentRes extends PaymentRes {

  private final String purchaseId;
  private final String transactUrl;
  private final String transactId;
  /**
   * Boxed, so it may be null when no amount was set. Callers that unbox it to int must check for
   * null first, or the unboxing throws.
   */
  private final Integer transactionAmount;
  private final PaymentRes.TransactionTypeEnum transactionType;

  public $AutoValue_PaymentRes(
      String purchaseId,
      String transactUrl,
      String transactId,
      Integer transactionAmount,
      PaymentRes.TransactionTypeEnum transactionType) {
    this.purchaseId = purchaseId;
    this.transactUrl = transactUrl;
    this.transactId = transactId;
    this.transactionAmount = transactionAmount;
    this.transactionType = transactionType;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public String transactUrl() {
    return transactUrl;
  }

  @Override
  public String transactId() {
    return transactId;
  }

  @Override
  public Integer transactionAmount() {
    return transactionAmount;
  }

  @Override
  public PaymentRes.TransactionTypeEnum transactionType() {
    return transactionType;
  }

  @Override
  public String toString() {
    return "PaymentRes{"
        + "purchaseId=" + purchaseId + ", "
        + "transactUrl=" + transactUrl + ", "
        + "transactId=" + transactId + ", "
        + "transactionAmount=" + transactionAmount + ", "
        + "transactionType=" + transactionType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentRes) {
      PaymentRes that = (PaymentRes) o;
      return ((this.purchaseId == null) ? (that.purchaseId() == null) : this.purchaseId.equals(that.purchaseId()))
           && ((this.transactUrl == null) ? (that.transactUrl() == null) : this.transactUrl.equals(that.transactUrl()))
           && ((this.transactId == null) ? (that.transactId() == null) : this.transactId.equals(that.transactId()))
           && ((this.transactionAmount == null) ? (that.transactionAmount() == null) : this.transactionAmount.equals(that.transactionAmount()))
           && ((this.transactionType == null) ? (that.transactionType() == null) : this.transactionType.equals(that.transactionType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the values in as the other request types do. Integer.hashCode is the int value itself,
    // so an amount of 100 XORs in exactly 100 at its step.
    int h = 1;
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
    h *= 1000003;
    h ^= (transactUrl == null) ? 0 : transactUrl.hashCode();
    h *= 1000003;
    h ^= (transactId == null) ? 0 : transactId.hashCode();
    h *= 1000003;
    h ^= (transactionAmount == null) ? 0 : transactionAmount.hashCode();
    h *= 1000003;
    h ^= (transactionType == null) ? 0 : transactionType.hashCode();
    return h;
  }

  /**
   * Setters accept null and overwrite earlier values. build copies whatever is set at that moment,
   * leaving unset values null.
   */
  public static class Builder implements PaymentRes.Builder {
    private String purchaseId;
    private String transactUrl;
    private String transactId;
    private Integer transactionAmount;
    private PaymentRes.TransactionTypeEnum transactionType;
    @Override
    public PaymentRes.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public PaymentRes.Builder transactUrl(String transactUrl) {
      this.transactUrl = transactUrl;
      return this;
    }
    @Override
    public PaymentRes.Builder transactId(String transactId) {
      this.transactId = transactId;
      return this;
    }
    @Override
    public PaymentRes.Builder transactionAmount(Integer transactionAmount) {
      this.transactionAmount = transactionAmount;
      return this;
    }
    @Override
    public PaymentRes.Builder transactionType(PaymentRes.TransactionTypeEnum transactionType) {
      this.transactionType = transactionType;
      return this;
    }
    @Override
    public PaymentRes build() {
      // The argument order must match the constructor's parameter order. The three String values
      // sit next to each other, so a swap among them would still compile.
      return new AutoValue_PaymentRes(
          this.purchaseId,
          this.transactUrl,
          this.transactId,
          this.transactionAmount,
          this.transactionType);
    }
  }

}
