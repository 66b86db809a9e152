/*
 * Implements CapabilityResolutionRes as a value holding a current NbfcTagEnum, an older one, a
 * boxed skip flag and a list of enabled strings. The nested Builder sets these in any order, and
 * build() passes all four to AutoValue_CapabilityResolutionRes. toString, equals and hashCode each
 * cover all four fields in the same order.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

import java.util.List;

abstract class $AutoValue_CapabilityResolutionRes extends CapabilityResolutionRes {

  private final NbfcTagEnum nbfcTag;

  private final NbfcTagEnum oldNbfcTag;

  private final Boolean skipResolution;

  /**
   * Holds the enabled entries as plain strings rather than NbfcTagEnum values, so nothing here
   * checks that they name a tag.
   */
  private final List<String> enabledNBFCs;

  public $AutoValue_CapabilityResolutionRes(
      NbfcTagEnum nbfcTag,
      NbfcTagEnum oldNbfcTag,
      Boolean skipResolution,
      List<String> enabledNBFCs) {
    this.nbfcTag = nbfcTag;
    this.oldNbfcTag = oldNbfcTag;
    this.skipResolution = skipResolution;
    this.enabledNBFCs = enabledNBFCs;
  }

  @Override
  public NbfcTagEnum nbfcTag() {
    return nbfcTag;
  }

  @Override
  public NbfcTagEnum oldNbfcTag() {
    return oldNbfcTag;
  }

  @Override
  public Boolean skipResolution() {
    return skipResolution;
  }

  @Override
  public List<String> enabledNBFCs() {
    return enabledNBFCs;
  }

  @Override
  public String toString() {
    return "CapabilityResolutionRes{"
        + "nbfcTag=" + nbfcTag + ", "
        + "oldNbfcTag=" + oldNbfcTag + ", "
        + "skipResolution=" + skipResolution + ", "
        + "enabledNBFCs=" + enabledNBFCs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityResolutionRes) {
      CapabilityResolutionRes that = (CapabilityResolutionRes) o;
      // Enum fields are compared with equals, which for enums is identity. The list comparison is
      // order-sensitive, so ["A","B"] does not equal ["B","A"].
      return (this.nbfcTag == null ? that.nbfcTag() == null : this.nbfcTag.equals(that.nbfcTag()))
          && (this.oldNbfcTag == null ? that.oldNbfcTag() == null : this.oldNbfcTag.equals(that.oldNbfcTag()))
          && (this.skipResolution == null ? that.skipResolution() == null : this.skipResolution.equals(that.skipResolution()))
          && (this.enabledNBFCs == null ? that.enabledNBFCs() == null : this.enabledNBFCs.equals(that.enabledNBFCs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply-by-1000003 then XOR, one per field. A Boolean adds 1231 for true or
    // 1237 for false, so the flag alone changes the hash. Enum hashCode is identity-based, so a
    // hash that includes a non-null tag can differ between runs and should not be stored.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (oldNbfcTag == null) ? 0 : oldNbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (skipResolution == null) ? 0 : skipResolution.hashCode();
    h$ *= 1000003;
    h$ ^= (enabledNBFCs == null) ? 0 : enabledNBFCs.hashCode();
    return h$;
  }

  /**
   * Unset fields reach build() as null. Callers must treat a null skipResolution separately from
   * false.
   */
  public static class Builder implements CapabilityResolutionRes.Builder {
    private NbfcTagEnum nbfcTag;
    private NbfcTagEnum oldNbfcTag;
    private Boolean skipResolution;
    private List<String> enabledNBFCs;
    @Override
    public CapabilityResolutionRes.Builder nbfcTag(NbfcTagEnum nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }
    @Override
    public CapabilityResolutionRes.Builder oldNbfcTag(NbfcTagEnum oldNbfcTag) {
      this.oldNbfcTag = oldNbfcTag;
      return this;
    }
    @Override
    public CapabilityResolutionRes.Builder skipResolution(Boolean skipResolution) {
      this.skipResolution = skipResolution;
      return this;
    }
    @Override
    public CapabilityResolutionRes.Builder enabledNBFCs(List<String> enabledNBFCs) {
      this.enabledNBFCs = enabledNBFCs;
      return this;
    }
    /**
     * Each call creates a new response object from the builder's current four values.
     */
    @Override
    public CapabilityResolutionRes build() {
      return new AutoValue_CapabilityResolutionRes(
          this.nbfcTag,
          this.oldNbfcTag,
          this.skipResolution,
          this.enabledNBFCs);
    }
  }

}
