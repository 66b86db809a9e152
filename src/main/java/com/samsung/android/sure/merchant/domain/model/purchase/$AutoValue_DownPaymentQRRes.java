/*
 * Holds a type string and a code string as an immutable value, set through the chained Builder and
 * passed by build() to AutoValue_DownPaymentQRRes. Equality, hashing and printing all use both
 * fields.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_DownPaymentQRRes extends DownPaymentQRRes {

  private final String type;
  private final String code;

  public $AutoValue_DownPaymentQRRes(
      String type,
      String code) {
    // Both strings are stored unchanged, with no length or format check, so an empty or null code
    // is kept as it is.
    this.type = type;
    this.code = code;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "DownPaymentQRRes{"
        + "type=" + type + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownPaymentQRRes) {
      DownPaymentQRRes that = (DownPaymentQRRes) o;
      // type is compared before code, and both must match exactly, with null matching only null.
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
          && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    return h;
  }

  public static class Builder implements DownPaymentQRRes.Builder {
    private String type;
    private String code;
    @Override
    public DownPaymentQRRes.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public DownPaymentQRRes.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public DownPaymentQRRes build() {
      return new AutoValue_DownPaymentQRRes(
          this.type,
          this.code);
    }
  }

}
