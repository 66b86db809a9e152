/*
 * Holds four bank account strings as an immutable value, filled through the nested Builder, whose
 * build() passes them to AutoValue_Bank. equals, hashCode and toString cover the same four fields
 * in the same order.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_Bank extends Bank {

  private final String bankName;
  private final String accountNumber;
  private final String IFSC;
  private final String bankingName;

  /**
   * Nothing is trimmed, normalised or checked, so accountNumber and IFSC keep whatever case and
   * spacing the caller supplied.
   */
  public $AutoValue_Bank(
      String bankName,
      String accountNumber,
      String IFSC,
      String bankingName) {
    this.bankName = bankName;
    this.accountNumber = accountNumber;
    this.IFSC = IFSC;
    this.bankingName = bankingName;
  }

  @Override
  public String bankName() {
    return bankName;
  }

  @Override
  public String accountNumber() {
    return accountNumber;
  }

  @Override
  public String IFSC() {
    return IFSC;
  }

  @Override
  public String bankingName() {
    return bankingName;
  }

  @Override
  public String toString() {
    return "Bank{"
        + "bankName=" + bankName + ", "
        + "accountNumber=" + accountNumber + ", "
        + "IFSC=" + IFSC + ", "
        + "bankingName=" + bankingName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Bank) {
      Bank that = (Bank) o;
      // Uses String.equals, which is case-sensitive, so values that differ only in case or
      // surrounding whitespace make two Bank objects unequal.
      return ((this.bankName == null) ? (that.bankName() == null) : this.bankName.equals(that.bankName()))
          && ((this.accountNumber == null) ? (that.accountNumber() == null) : this.accountNumber.equals(that.accountNumber()))
          && ((this.IFSC == null) ? (that.IFSC() == null) : this.IFSC.equals(that.IFSC()))
          && ((this.bankingName == null) ? (that.bankingName() == null) : this.bankingName.equals(that.bankingName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in after a multiplication by 1000003, so field position matters.
    // Swapping the bankName and bankingName values usually gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= (bankName == null) ? 0 : this.bankName.hashCode();
    h *= 1000003;
    h ^= (accountNumber == null) ? 0 : this.accountNumber.hashCode();
    h *= 1000003;
    h ^= (IFSC == null) ? 0 : this.IFSC.hashCode();
    h *= 1000003;
    h ^= (bankingName == null) ? 0 : this.bankingName.hashCode();
    return h;
  }

  /**
   * Setters return this for chaining, and a field never set reaches build() as null.
   */
  public static class Builder implements Bank.Builder {
    private String bankName;
    private String accountNumber;
    private String IFSC;
    private String bankingName;
    @Override
    public Bank.Builder bankName(String bankName) {
      this.bankName = bankName;
      return this;
    }
    @Override
    public Bank.Builder accountNumber(String accountNumber) {
      this.accountNumber = accountNumber;
      return this;
    }
    @Override
    public Bank.Builder IFSC(String IFSC) {
      this.IFSC = IFSC;
      return this;
    }
    @Override
    public Bank.Builder bankingName(String bankingName) {
      this.bankingName = bankingName;
      return this;
    }
    @Override
    public Bank build() {
      return new AutoValue_Bank(
          this.bankName,
          this.accountNumber,
          this.IFSC,
          this.bankingName);
    }
  }

}
