/*
 * Wraps one DealerCapabilities value as an immutable DealerDetailsRes built through the nested
 * Builder. Equality and hashing delegate to that nested object and from there to its capability
 * list. Two responses therefore compare equal when their lists hold equal entries in the same
 * order, when both lists are null, or when neither has any DealerCapabilities.
 */
package com.samsung.android.sure.merchant.domain.model.login;

abstract class $AutoValue_DealerDetailsRes extends DealerDetailsRes {

  private final DealerCapabilities dealercapabilities;

  public $AutoValue_DealerDetailsRes(
      DealerCapabilities dealercapabilities) {
    this.dealercapabilities = dealercapabilities;
  }

  @Override
  public DealerCapabilities dealercapabilities() {
    return dealercapabilities;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealerDetailsRes) {
      DealerDetailsRes that = (DealerDetailsRes) o;
      return (this.dealercapabilities == null ? that.dealercapabilities() == null : this.dealercapabilities.equals(that.dealercapabilities()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null dealercapabilities gives 1 × 1000003 XOR 0 = 1000003.
    h$ ^= (dealercapabilities == null) ? 0 : dealercapabilities.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DealerDetailsRes{"
        + "dealercapabilities=" + dealercapabilities
        + "}";
  }

  public static class Builder implements DealerDetailsRes.Builder {
    private DealerCapabilities dealercapabilities;
    @Override
    public DealerDetailsRes build() {
      return new AutoValue_DealerDetailsRes(
          this.dealercapabilities);
    }
    @Override
    public DealerDetailsRes.Builder dealercapabilities(DealerCapabilities dealercapabilities) {
      this.dealercapabilities = dealercapabilities;
      return this;
    }
  }

}
