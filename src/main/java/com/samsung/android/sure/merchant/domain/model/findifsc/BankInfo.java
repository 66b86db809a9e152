/*
 * Mutable pair of a bank name and a bank code with plain getters and setters. Both start null, and
 * toString prints them even when unset.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

/**
 * One bank offered by the IFSC finder: the name shown and the code sent with the lookup.
 */
public class BankInfo {
  private String bankName;
  private String bankCode;

  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  public String getBankCode() {
    return bankCode;
  }

  public void setBankCode(String bankCode) {
    this.bankCode = bankCode;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, e.g. " { bankName: null, bankCode: null } ".
    return " { bankName: " + bankName + ", bankCode: " + bankCode + " } ";
  }
}
