/*
 * Holds one nullable String status as a value: the Builder's setter stores it, build passes it to
 * the AutoValue_O2OAttachResp constructor, and equals, hashCode and toString depend only on that
 * string.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

/** Value implementation of {@link O2OAttachResp} */
/*package*/ abstract class $AutoValue_O2OAttachResp extends O2OAttachResp {

  /** The Builder implementation for {@link $AutoValue_O2OAttachResp} */
  public static class Builder implements O2OAttachResp.Builder {

    private String status;

    @Override
    public O2OAttachResp build() {
      return new AutoValue_O2OAttachResp(status);
    }

    @Override
    public O2OAttachResp.Builder status(final String status) {
      this.status = status;
      return this;
    }
  }

  public $AutoValue_O2OAttachResp(final String status) {
    this.status = status;
  }

  private final String status;

  @Override
  public String status() {
    return status;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof O2OAttachResp) {
      O2OAttachResp that = (O2OAttachResp) o;
      // Any O2OAttachResp whose status is equal, or where both are null, is equal; null and other
      // types are not.
      return status == null ? that.status() == null : status.equals(that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With status null the hash is 1 * 1000003 ^ 0 = 1000003.
    h ^= (status == null) ? 0 : status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "O2OAttachResp{status=" + status + "}";
  }
}
