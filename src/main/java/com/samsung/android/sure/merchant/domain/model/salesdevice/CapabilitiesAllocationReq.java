/*
 * Declares a request value holding a list of CapabilityAllocationInfo under nbfcallocations. It is
 * built through builder() and converted to and from JSON by the adapter that typeAdapter(gson)
 * returns.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CapabilitiesAllocationReq {

  public abstract List<CapabilityAllocationInfo> nbfcallocations();

  public static Builder builder() {
    return new $AutoValue_CapabilitiesAllocationReq.Builder();
  }

  public static TypeAdapter<CapabilitiesAllocationReq> typeAdapter(Gson gson) {
    return new AutoValue_CapabilitiesAllocationReq.GsonTypeAdapter(gson);
  }

  public interface Builder {

    Builder nbfcallocations(List<CapabilityAllocationInfo> value);

    CapabilitiesAllocationReq build();
  }
}
