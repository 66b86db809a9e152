/*
 * Wraps a single rtype value in a value class with a chained Builder, whose build() hands the
 * value, possibly null, to the AutoValue_UploadUrlReq constructor.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UploadUrlReq extends UploadUrlReq {

  private final RtypeEnum rtype;

  public $AutoValue_UploadUrlReq(
      RtypeEnum rtype) {
    this.rtype = rtype;
  }

  @Override
  public RtypeEnum rtype() {
    return rtype;
  }

  @Override
  public String toString() {
    return "UploadUrlReq{"
        + "rtype=" + rtype
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadUrlReq) {
      UploadUrlReq that = (UploadUrlReq) o;
      return ((this.rtype == null) ? (that.rtype() == null) : this.rtype.equals(that.rtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With rtype null this gives 1 * 1000003 XOR 0 = 1000003. Otherwise the enum constant's
    // hashCode is XOR-ed in, which is identity-based and can differ between JVM runs.
    h *= 1000003;
    h ^= (rtype == null) ? 0 : rtype.hashCode();
    return h;
  }

  public static class Builder implements UploadUrlReq.Builder {

    private RtypeEnum rtype;

    @Override
    public UploadUrlReq.Builder rtype(RtypeEnum rtype) {
      this.rtype = rtype;
      return this;
    }

    @Override
    public UploadUrlReq build() {
      return new AutoValue_UploadUrlReq(
          this.rtype);
    }

  }

}
