/*
 * Implements CapabilityResolutionReq as a value wrapping a single ResolutionUserDetails.
 * Builder.user() sets it and build() passes it to AutoValue_CapabilityResolutionReq. Equality and
 * hash both rest on that one object, so they follow however ResolutionUserDetails defines equals
 * and hashCode.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

abstract class $AutoValue_CapabilityResolutionReq extends CapabilityResolutionReq {

  private final ResolutionUserDetails user;

  public $AutoValue_CapabilityResolutionReq(
      ResolutionUserDetails user) {
    this.user = user;
  }

  @Override
  public ResolutionUserDetails user() {
    return user;
  }

  @Override
  public String toString() {
    return "CapabilityResolutionReq{"
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityResolutionReq) {
      CapabilityResolutionReq that = (CapabilityResolutionReq) o;
      // Two requests are equal when their user objects are equal, or when both are null.
      return (this.user == null ? that.user() == null : this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null user contributes 0, leaving the hash at 1000003.
    h$ ^= (user == null) ? 0 : user.hashCode();
    return h$;
  }

  /**
   * build() can be called more than once, and each call creates a new request from the current
   * user.
   */
  public static class Builder implements CapabilityResolutionReq.Builder {
    private ResolutionUserDetails user;
    @Override
    public CapabilityResolutionReq.Builder user(ResolutionUserDetails user) {
      this.user = user;
      return this;
    }
    @Override
    public CapabilityResolutionReq build() {
      return new AutoValue_CapabilityResolutionReq(
          this.user);
    }
  }

}
