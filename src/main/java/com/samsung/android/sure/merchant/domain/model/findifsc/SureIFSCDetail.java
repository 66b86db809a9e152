/*
 * Defines the abstract value type that pairs a list of bank strings with a list of SureBranchIFSC
 * entries. Instances come from builder(), and Gson conversion comes from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class SureIFSCDetail {

  public static Builder builder() {
    return new $AutoValue_SureIFSCDetail.Builder();
  }

  /**
   * Each call returns a new adapter with empty list-adapter caches. Its handling of ifscData
   * depends on the SureBranchIFSC adapter that the given Gson resolves.
   */
  public static TypeAdapter<SureIFSCDetail> typeAdapter(Gson gson) {
    return new AutoValue_SureIFSCDetail.GsonTypeAdapter(gson);
  }

  public abstract List<String> bankData();

  public abstract List<SureBranchIFSC> ifscData();

  public interface Builder {
    Builder bankData(List<String> bankData);

    SureIFSCDetail build();

    Builder ifscData(List<SureBranchIFSC> ifscData);
  }
}
