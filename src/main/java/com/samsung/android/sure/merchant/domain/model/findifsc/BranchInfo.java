/*
 * Holds the mutable name, IFSC, state and city of one branch, each null until set, with a toString
 * that lists all four.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import androidx.annotation.Keep;

/**
 * Keep tells the Android shrinker not to remove or rename this class.
 */
@Keep
public class BranchInfo {
  private String BRANCH;
  private String IFSC;
  private String STATE;
  private String CITY;

  public String getBRANCH() {
    return BRANCH;
  }

  public String getCITY() {
    return CITY;
  }

  public String getIFSC() {
    return IFSC;
  }

  public String getSTATE() {
    return STATE;
  }

  public void setBRANCH(String BRANCH) {
    this.BRANCH = BRANCH;
  }

  public void setCITY(String CITY) {
    this.CITY = CITY;
  }

  public void setIFSC(String IFSC) {
    this.IFSC = IFSC;
  }

  public void setSTATE(String STATE) {
    this.STATE = STATE;
  }

  @Override
  public String toString() {
    // With only the branch set, the output is " {  BRANCH: Main, IFSC: null, STATE: null, CITY:
    // null } ".
    StringBuilder sb = new StringBuilder();
    sb.append(" {  ");
    sb.append("BRANCH: ").append(BRANCH);
    sb.append(", IFSC: ").append(IFSC);
    sb.append(", STATE: ").append(STATE);
    sb.append(", CITY: ").append(CITY);
    sb.append(" } ");
    return sb.toString();
  }
}
