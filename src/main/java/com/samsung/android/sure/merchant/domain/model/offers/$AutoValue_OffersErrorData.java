/*
 * Wraps a single nullable Integer, retryAfter, with value equality, a matching hash and a Builder
 * that passes it to AutoValue_OffersErrorData.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

abstract class $AutoValue_OffersErrorData extends OffersErrorData {

  private final Integer retryAfter;

  public $AutoValue_OffersErrorData(
      Integer retryAfter) {
    this.retryAfter = retryAfter;
  }

  @Override
  public Integer retryAfter() {
    return retryAfter;
  }

  @Override
  public String toString() {
    return "OffersErrorData{"
        + "retryAfter=" + retryAfter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersErrorData) {
      OffersErrorData that = (OffersErrorData) o;
      return ((this.retryAfter == null) ? (that.retryAfter() == null) : this.retryAfter.equals(that.retryAfter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: retryAfter 5 gives 1000003 ^ 5 = 1000006, since an Integer hashes to its own value;
    // a null retryAfter gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (retryAfter == null) ? 0 : this.retryAfter.hashCode();
    return h;
  }

  public static class Builder implements OffersErrorData.Builder {
    private Integer retryAfter;
    @Override
    public OffersErrorData.Builder retryAfter(Integer retryAfter) {
      this.retryAfter = retryAfter;
      return this;
    }
    /**
     * There are no required properties, so build() never fails.
     */
    @Override
    public OffersErrorData build() {
      return new AutoValue_OffersErrorData(
          this.retryAfter);
    }
  }

}
