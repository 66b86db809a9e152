/*
 * Implements CapabilitiesAllocationReq as a value holding one list of CapabilityAllocationInfo.
 * The nested Builder collects the list, and build() passes it to
 * AutoValue_CapabilitiesAllocationReq. toString, equals and hashCode all depend only on that list.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import java.util.List;

abstract class $AutoValue_CapabilitiesAllocationReq extends CapabilitiesAllocationReq {

  private final List<CapabilityAllocationInfo> nbfcallocations;

  public $AutoValue_CapabilitiesAllocationReq(
      List<CapabilityAllocationInfo> nbfcallocations) {
    this.nbfcallocations = nbfcallocations;
  }

  @Override
  public List<CapabilityAllocationInfo> nbfcallocations() {
    return nbfcallocations;
  }

  @Override
  public String toString() {
    return "CapabilitiesAllocationReq{"
        + "nbfcallocations=" + nbfcallocations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilitiesAllocationReq) {
      CapabilitiesAllocationReq that = (CapabilitiesAllocationReq) o;
      // Reads the other side through that.nbfcallocations(), so any CapabilitiesAllocationReq
      // implementation can match. A null list equals only a null list, and List.equals is
      // order-sensitive.
      return (this.nbfcallocations == null ? that.nbfcallocations() == null : this.nbfcallocations.equals(that.nbfcallocations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, then XORs in the list's hash. A null list contributes 0,
    // giving 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nbfcallocations == null) ? 0 : nbfcallocations.hashCode();
    return h$;
  }

  /**
   * Each setter returns this for chaining. Each build() call creates a new object from the list
   * held at that moment.
   */
  public static class Builder implements CapabilitiesAllocationReq.Builder {
    private List<CapabilityAllocationInfo> nbfcallocations;
    @Override
    public CapabilitiesAllocationReq.Builder nbfcallocations(List<CapabilityAllocationInfo> nbfcallocations) {
      this.nbfcallocations = nbfcallocations;
      return this;
    }
    @Override
    public CapabilitiesAllocationReq build() {
      return new AutoValue_CapabilitiesAllocationReq(
          this.nbfcallocations);
    }
  }

}
