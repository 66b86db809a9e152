/*
 * Holds an immutable pair of a string list and a SureBranchIFSC list, with list-based equality and
 * hashing, and a Builder whose build() creates AutoValue_SureIFSCDetail. The constructor stores
 * the list references as passed. If a caller later changes one of those lists, the change shows in
 * bankData(), ifscData(), equals and hashCode.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import java.util.List;

abstract class $AutoValue_SureIFSCDetail extends SureIFSCDetail {

  private final List<String> bankData;

  private final List<SureBranchIFSC> ifscData;

  public $AutoValue_SureIFSCDetail(
      List<String> bankData,
      List<SureBranchIFSC> ifscData) {
    this.bankData = bankData;
    this.ifscData = ifscData;
  }

  @Override
  public List<String> bankData() {
    return bankData;
  }

  @Override
  public List<SureBranchIFSC> ifscData() {
    return ifscData;
  }

  @Override
  public String toString() {
    return "SureIFSCDetail{"
        + "bankData=" + bankData + ", "
        + "ifscData=" + ifscData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SureIFSCDetail) {
      SureIFSCDetail that = (SureIFSCDetail) o;
      // Uses List.equals, so element order matters, and any List with the same elements in the
      // same order counts as equal.
      return (this.bankData == null ? that.bankData() == null : this.bankData.equals(that.bankData()))
           && (this.ifscData == null ? that.ifscData() == null : this.ifscData.equals(that.ifscData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses the same scheme as the branch type: multiply by 1000003, then XOR in each list's hash,
    // with a null list counting as 0.
    h$ ^= (bankData == null) ? 0 : this.bankData.hashCode();
    h$ *= 1000003;
    h$ ^= (ifscData == null) ? 0 : this.ifscData.hashCode();
    return h$;
  }

  /**
   * The setters keep the caller's list object, and build() passes both references straight to the
   * constructor, or null for a list that was never set.
   */
  public static class Builder implements SureIFSCDetail.Builder {
    private List<String> bankData;
    private List<SureBranchIFSC> ifscData;
    @Override
    public SureIFSCDetail.Builder bankData(List<String> bankData) {
      this.bankData = bankData;
      return this;
    }
    @Override
    public SureIFSCDetail.Builder ifscData(List<SureBranchIFSC> ifscData) {
      this.ifscData = ifscData;
      return this;
    }
    @Override
    public SureIFSCDetail build() {
      return new AutoValue_SureIFSCDetail(
          this.bankData,
          this.ifscData);
    }
  }

}
