/*
 * Lazily creates a process-wide holder for the bank list and a flag saying whether IFSC lookup is
 * supported. The list stays null and the flag false until their setters run.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import java.util.List;

/** Caching the bank list used for finding IFSC codes */
public class BankListForIFSC {
  private static BankListForIFSC INSTANCE;
  private List<BankInfo> banks;
  private boolean isFindIFSCSupported;

  private BankListForIFSC() {}

  /**
   * Synchronized so that concurrent first calls still create a single instance.
   */
  public static synchronized BankListForIFSC getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new BankListForIFSC();
    }
    return INSTANCE;
  }

  public List<BankInfo> getBanks() {
    return banks;
  }

  public boolean isFindIFSCSupported() {
    return isFindIFSCSupported;
  }

  public void setBanks(List<BankInfo> banks) {
    this.banks = banks;
  }

  public void setFindIFSCSupported(boolean action) {
    isFindIFSCSupported = action;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(" { ");
    // With no banks set, the output is " { , isFindIFSCSupported: false } ".
    sb.append(", isFindIFSCSupported: ").append(isFindIFSCSupported);
    if (banks != null) {
      sb.append(", banks: ").append(banks.toString());
    }
    sb.append(" } ");
    return sb.toString();
  }
}
