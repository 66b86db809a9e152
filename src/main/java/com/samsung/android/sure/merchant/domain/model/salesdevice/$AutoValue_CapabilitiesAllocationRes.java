/*
 * Implements CapabilitiesAllocationRes as a value pairing a device id with a list of
 * CapabilityAllocationInfo. Builder setters fill both fields in any order, and build() passes them
 * to AutoValue_CapabilitiesAllocationRes. equals and hashCode use both fields, so responses with
 * the same id and an equal list in the same order compare equal.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import java.util.List;

abstract class $AutoValue_CapabilitiesAllocationRes extends CapabilitiesAllocationRes {

  private final String deviceId;

  private final List<CapabilityAllocationInfo> nbfcallocations;

  public $AutoValue_CapabilitiesAllocationRes(
      String deviceId,
      List<CapabilityAllocationInfo> nbfcallocations) {
    this.deviceId = deviceId;
    this.nbfcallocations = nbfcallocations;
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  @Override
  public List<CapabilityAllocationInfo> nbfcallocations() {
    return nbfcallocations;
  }

  @Override
  public String toString() {
    return "CapabilitiesAllocationRes{"
        + "deviceId=" + deviceId + ", "
        + "nbfcallocations=" + nbfcallocations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilitiesAllocationRes) {
      CapabilitiesAllocationRes that = (CapabilitiesAllocationRes) o;
      // Both fields must match, and each comparison is null-safe: null matches only null. Fields
      // are read from the other object through its accessors, not directly.
      return (this.deviceId == null ? that.deviceId() == null : this.deviceId.equals(that.deviceId()))
          && (this.nbfcallocations == null ? that.nbfcallocations() == null : this.nbfcallocations.equals(that.nbfcallocations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field multiplies the running value by 1000003 and then XORs in its hash, so field order
    // matters. With both fields null, 1 becomes 1000003, and 1000003 × 1000003 overflows int to
    // -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (deviceId == null) ? 0 : deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (nbfcallocations == null) ? 0 : nbfcallocations.hashCode();
    return h$;
  }

  /**
   * Fields stay null until set. build() passes whatever is held at that moment, null included.
   */
  public static class Builder implements CapabilitiesAllocationRes.Builder {
    private String deviceId;
    private List<CapabilityAllocationInfo> nbfcallocations;
    @Override
    public CapabilitiesAllocationRes.Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public CapabilitiesAllocationRes.Builder nbfcallocations(List<CapabilityAllocationInfo> nbfcallocations) {
      this.nbfcallocations = nbfcallocations;
      return this;
    }
    @Override
    public CapabilitiesAllocationRes build() {
      return new AutoValue_CapabilitiesAllocationRes(
          this.deviceId,
          this.nbfcallocations);
    }
  }

}
