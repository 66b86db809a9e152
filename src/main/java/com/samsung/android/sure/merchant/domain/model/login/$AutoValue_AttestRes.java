/*
 * Wraps a single verdict string as an immutable AttestRes value, equal to any AttestRes whose
 * verdict accessor returns an equal string, or null when this one is null. The nested Builder
 * collects the verdict and passes it to AutoValue_AttestRes on build; an unset verdict stays null.
 */
package com.samsung.android.sure.merchant.domain.model.login;

abstract class $AutoValue_AttestRes extends AttestRes {

  private final String verdict;

  public $AutoValue_AttestRes(
      String verdict) {
    this.verdict = verdict;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttestRes) {
      AttestRes that = (AttestRes) o;
      return (this.verdict == null ? that.verdict() == null : this.verdict.equals(that.verdict()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null verdict the hash is 1 × 1000003 XOR 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (verdict == null) ? 0 : verdict.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AttestRes{"
        + "verdict=" + verdict
        + "}";
  }

  @Override
  public String verdict() {
    return verdict;
  }

  public static class Builder implements AttestRes.Builder {
    private String verdict;
    @Override
    public AttestRes build() {
      return new AutoValue_AttestRes(
          this.verdict);
    }
    @Override
    public AttestRes.Builder verdict(String verdict) {
      this.verdict = verdict;
      return this;
    }
  }

}
