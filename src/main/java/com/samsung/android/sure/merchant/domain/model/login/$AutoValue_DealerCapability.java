/*
 * Holds one capability entry as an immutable value with field-wise equals, hashCode and toString.
 * The entry has three nullable parts: an NbfcTagEnum, a Long named subcapabilities and a
 * DealerstatusEnum. The nested Builder fills the parts in any order, and build passes them to
 * AutoValue_DealerCapability as nbfcTag, subcapabilities, dealerstatus. DealerCapabilities holds
 * entries of this type in its list.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

abstract class $AutoValue_DealerCapability extends DealerCapability {

  private final NbfcTagEnum nbfcTag;

  /**
   * Boxed, so it is null when never set, and unboxing it to long would then throw a
   * NullPointerException.
   */
  private final Long subcapabilities;

  private final DealerstatusEnum dealerstatus;

  public $AutoValue_DealerCapability(
      NbfcTagEnum nbfcTag,
      Long subcapabilities,
      DealerstatusEnum dealerstatus) {
    this.nbfcTag = nbfcTag;
    this.subcapabilities = subcapabilities;
    this.dealerstatus = dealerstatus;
  }

  @Override
  public DealerstatusEnum dealerstatus() {
    return dealerstatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealerCapability) {
      DealerCapability that = (DealerCapability) o;
      // Long.equals compares the numeric value, so two separately boxed Longs holding 5 match here
      // even where == on them would not; the enum parts match only the same constant.
      return (this.nbfcTag == null ? that.nbfcTag() == null : this.nbfcTag.equals(that.nbfcTag()))
           && (this.subcapabilities == null ? that.subcapabilities() == null : this.subcapabilities.equals(that.subcapabilities()))
           && (this.dealerstatus == null ? that.dealerstatus() == null : this.dealerstatus.equals(that.dealerstatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each part multiplies the running value by 1000003 and then XORs in its hash, so the same
    // three hashes in a different field order would give a different result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (subcapabilities == null) ? 0 : subcapabilities.hashCode();
    h$ *= 1000003;
    h$ ^= (dealerstatus == null) ? 0 : dealerstatus.hashCode();
    return h$;
  }

  @Override
  public NbfcTagEnum nbfcTag() {
    return nbfcTag;
  }

  @Override
  public Long subcapabilities() {
    return subcapabilities;
  }

  @Override
  public String toString() {
    return "DealerCapability{"
        + "nbfcTag=" + nbfcTag + ", "
        + "subcapabilities=" + subcapabilities + ", "
        + "dealerstatus=" + dealerstatus
        + "}";
  }

  public static class Builder implements DealerCapability.Builder {
    private NbfcTagEnum nbfcTag;
    private Long subcapabilities;
    private DealerstatusEnum dealerstatus;
    @Override
    public DealerCapability build() {
      return new AutoValue_DealerCapability(
          this.nbfcTag,
          this.subcapabilities,
          this.dealerstatus);
    }
    @Override
    public DealerCapability.Builder dealerstatus(DealerstatusEnum dealerstatus) {
      this.dealerstatus = dealerstatus;
      return this;
    }
    @Override
    public DealerCapability.Builder nbfcTag(NbfcTagEnum nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }
    @Override
    public DealerCapability.Builder subcapabilities(Long subcapabilities) {
      this.subcapabilities = subcapabilities;
      return this;
    }
  }

}
