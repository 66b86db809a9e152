/*
 * Implements CapabilityAllocationInfo as a value pairing a tag string with a boxed Float
 * percentage. The nested Builder sets either field in any order, and build() passes both to
 * AutoValue_CapabilityAllocationInfo. toString, equals and hashCode each read both fields.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_CapabilityAllocationInfo extends CapabilityAllocationInfo {

  private final String nbfcTag;

  /**
   * Boxed Float, so an unset percentage stays null rather than 0.0f.
   */
  private final Float percentage;

  public $AutoValue_CapabilityAllocationInfo(
      String nbfcTag,
      Float percentage) {
    this.nbfcTag = nbfcTag;
    this.percentage = percentage;
  }

  @Override
  public String nbfcTag() {
    return nbfcTag;
  }

  @Override
  public Float percentage() {
    return percentage;
  }

  @Override
  public String toString() {
    return "CapabilityAllocationInfo{"
        + "nbfcTag=" + nbfcTag + ", "
        + "percentage=" + percentage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityAllocationInfo) {
      CapabilityAllocationInfo that = (CapabilityAllocationInfo) o;
      // Percentages are compared with Float.equals, which compares bit patterns. So two NaN values
      // are equal here, while 0.0f and -0.0f are not.
      return (this.nbfcTag == null ? that.nbfcTag() == null : this.nbfcTag.equals(that.nbfcTag()))
          && (this.percentage == null ? that.percentage() == null : this.percentage.equals(that.percentage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, multiplying by 1000003 before each XOR. Swapping the
    // order of those lines would change every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (percentage == null) ? 0 : percentage.hashCode();
    return h$;
  }

  public static class Builder implements CapabilityAllocationInfo.Builder {
    private String nbfcTag;
    private Float percentage;
    @Override
    public CapabilityAllocationInfo.Builder nbfcTag(String nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }
    @Override
    public CapabilityAllocationInfo.Builder percentage(Float percentage) {
      this.percentage = percentage;
      return this;
    }
    @Override
    public CapabilityAllocationInfo build() {
      return new AutoValue_CapabilityAllocationInfo(
          this.nbfcTag,
          this.percentage);
    }
  }

}
