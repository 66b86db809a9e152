/*
 * Wraps one list of DealerCapability entries as an immutable DealerCapabilities value built
 * through the nested Builder. Only the field reference is final. The builder stores the caller's
 * list as is, so later changes the caller makes to that list also change this object's equals,
 * hashCode and toString results.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import java.util.List;

abstract class $AutoValue_DealerCapabilities extends DealerCapabilities {

  private final List<DealerCapability> capabilitylist;

  public $AutoValue_DealerCapabilities(
      List<DealerCapability> capabilitylist) {
    this.capabilitylist = capabilitylist;
  }

  @Override
  public List<DealerCapability> capabilitylist() {
    return capabilitylist;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealerCapabilities) {
      DealerCapabilities that = (DealerCapabilities) o;
      // Delegates to the list's equals, which under the List contract is order-sensitive, so the
      // same capabilities in another order are not equal.
      return (this.capabilitylist == null ? that.capabilitylist() == null : this.capabilitylist.equals(that.capabilitylist()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (capabilitylist == null) ? 0 : capabilitylist.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DealerCapabilities{"
        + "capabilitylist=" + capabilitylist
        + "}";
  }

  public static class Builder implements DealerCapabilities.Builder {
    private List<DealerCapability> capabilitylist;
    @Override
    public DealerCapabilities build() {
      return new AutoValue_DealerCapabilities(
          this.capabilitylist);
    }
    @Override
    public DealerCapabilities.Builder capabilitylist(List<DealerCapability> capabilitylist) {
      this.capabilitylist = capabilitylist;
      return this;
    }
  }

}
