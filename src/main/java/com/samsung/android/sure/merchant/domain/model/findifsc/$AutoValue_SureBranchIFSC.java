/*
 * Holds an immutable branch name and IFSC code behind the SureBranchIFSC accessors. It compares,
 * hashes and prints the object by value, and a mutable Builder whose build() creates the concrete
 * AutoValue_SureBranchIFSC subclass. Either field may be null: two nulls count as equal, and a
 * null hashes as 0.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

abstract class $AutoValue_SureBranchIFSC extends SureBranchIFSC {

  private final String branch;

  private final String ifscCode;

  public $AutoValue_SureBranchIFSC(
      String branch,
      String ifscCode) {
    this.branch = branch;
    this.ifscCode = ifscCode;
  }

  @Override
  public String branch() {
    return branch;
  }

  @Override
  public String ifscCode() {
    return ifscCode;
  }

  @Override
  public String toString() {
    return "SureBranchIFSC{"
        + "branch=" + branch + ", "
        + "ifscCode=" + ifscCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SureBranchIFSC, not only this class, and compares through the other object's
    // accessors, so two objects with the same contents are equal.
    if (o instanceof SureBranchIFSC) {
      SureBranchIFSC that = (SureBranchIFSC) o;
      return (this.branch == null ? that.branch() == null : this.branch.equals(that.branch()))
           && (this.ifscCode == null ? that.ifscCode() == null : this.ifscCode.equals(that.ifscCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each field and XORs that field's hash in. With both fields
    // null, the result is 1000003 squared wrapped to an int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (branch == null) ? 0 : this.branch.hashCode();
    h$ *= 1000003;
    h$ ^= (ifscCode == null) ? 0 : this.ifscCode.hashCode();
    return h$;
  }

  /**
   * No field is required, so build() with nothing set gives an object whose accessors return null.
   * The builder keeps its values after build(), so calling it again creates another equal object.
   */
  public static class Builder implements SureBranchIFSC.Builder {
    private String branch;
    private String ifscCode;
    @Override
    public SureBranchIFSC.Builder branch(String branch) {
      this.branch = branch;
      return this;
    }
    @Override
    public SureBranchIFSC.Builder ifscCode(String ifscCode) {
      this.ifscCode = ifscCode;
      return this;
    }
    @Override
    public SureBranchIFSC build() {
      return new AutoValue_SureBranchIFSC(
          this.branch,
          this.ifscCode);
    }
  }

}
