/*
 * Defines the abstract value type for a branch name and its IFSC code. builder() returns a fresh
 * mutable builder, and typeAdapter(gson) returns a Gson adapter; both are backed by the concrete
 * classes in this package.
 */
package com.samsung.android.sure.merchant.domain.model.findifsc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SureBranchIFSC {
  public static Builder builder() {
    return new $AutoValue_SureBranchIFSC.Builder();
  }

  /**
   * Each call creates a new adapter with its own String-adapter cache.
   */
  public static TypeAdapter<SureBranchIFSC> typeAdapter(Gson gson) {
    return new AutoValue_SureBranchIFSC.GsonTypeAdapter(gson);
  }

  public abstract String branch();

  public abstract String ifscCode();

  public interface Builder {
    Builder branch(String branch);

    SureBranchIFSC build();

    Builder ifscCode(String ifscCode);
  }
}
