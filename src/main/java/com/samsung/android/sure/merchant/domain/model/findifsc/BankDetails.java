/*
 * Keeps one process-wide instance holding a bank's name and code, its states, cities and branch
 * map, and the user's chosen state, city, branch and IFSC. getInstance returns the cached instance
 * while the requested name and code match it, ignoring case. Otherwise it replaces the instance
 * with a fresh one, dropping every cached list and selection. The getters hand out the live
 * collections, so callers fill them in place or swap them through the setters.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Caching bank and branch information and the user's current selection for a single bank */
@Keep
public class BankDetails {
  /**
   * Shared by all callers; only getInstance assigns it, replacing it but never clearing it.
   */
  private static BankDetails INSTANCE;
  private List<String> mStates, mCities;
  private String mBankName, mBankCode;
  private Map<String, BranchInfo> mBranchDetails;
  private String mSelectedState, mSelectedCity, mSelectedBranch, mSelectedIFSC;

  private BankDetails() {}

  /**
   * Starts with empty collections and no selections, so the lists and the map are non-null until a
   * setter replaces them.
   */
  private BankDetails(String bankName, String bankCode) {
    mBankName = bankName;
    mBankCode = bankCode;
    mBranchDetails = new HashMap<>();
    mStates = new ArrayList<>();
    mCities = new ArrayList<>();
  }

  public static synchronized BankDetails getInstance(String bankName, String bankCode) {
    if (INSTANCE == null) {
      INSTANCE = new BankDetails(bankName, bankCode);
    } else if (!INSTANCE.getBankName().equalsIgnoreCase(bankName) || !INSTANCE.getBankCode().equalsIgnoreCase(bankCode)) {
      INSTANCE = new BankDetails(bankName, bankCode);
    }
    return INSTANCE;
  }

  public String getBankCode() {
    return mBankCode;
  }

  public String getBankName() {
    return mBankName;
  }

  public Map<String, BranchInfo> getBranchDetails() {
    return mBranchDetails;
  }

  public List<String> getCities() {
    return mCities;
  }

  public String getSelectedBranch() {
    return mSelectedBranch;
  }

  public String getSelectedCity() {
    return mSelectedCity;
  }

  public String getSelectedIFSC() {
    return mSelectedIFSC;
  }

  public String getSelectedState() {
    return mSelectedState;
  }

  public List<String> getStates() {
    return mStates;
  }

  public void setBankCode(String bankCode) {
    mBankCode = bankCode;
  }

  public void setBankName(String bankName) {
    mBankName = bankName;
  }

  public void setBranchDetails(Map<String, BranchInfo> branchDetails) {
    mBranchDetails = branchDetails;
  }

  public void setCities(List<String> cities) {
    mCities = cities;
  }

  public void setSelectedBranch(String selectedBranch) {
    mSelectedBranch = selectedBranch;
  }

  public void setSelectedCity(String selectedCity) {
    mSelectedCity = selectedCity;
  }

  public void setSelectedIFSC(String selectedIFSC) {
    mSelectedIFSC = selectedIFSC;
  }

  public void setSelectedState(String selectedState) {
    mSelectedState = selectedState;
  }

  public void setStates(List<String> states) {
    mStates = states;
  }
}
