/*
 * Holds an error's code, message and nested OffersErrorData in three final fields, with accessors
 * and value-based toString, equals and hashCode, plus a Builder whose build() passes the three
 * values to AutoValue_OffersError. None of the three is required; each may be null and is compared
 * null-safely.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

abstract class $AutoValue_OffersError extends OffersError {

  private final Integer code;

  private final String message;

  private final OffersErrorData data;

  public $AutoValue_OffersError(
      Integer code,
      String message,
      OffersErrorData data) {
    this.code = code;
    this.message = message;
    this.data = data;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public OffersErrorData data() {
    return data;
  }

  @Override
  public String toString() {
    return "OffersError{"
        + "code=" + code + ", "
        + "message=" + message + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersError) {
      OffersError that = (OffersError) o;
      // Equal only when code, message and data all match, two nulls counting as a match; comparing
      // data hands off to that object's own equals.
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all three fields null the result is 1000003 multiplied by itself three times, wrapped
    // to int.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

  public static class Builder implements OffersError.Builder {
    private Integer code;
    private String message;
    private OffersErrorData data;
    /**
     * Setters overwrite and return this; an untouched builder builds an error whose fields are all
     * null.
     */
    @Override
    public OffersError.Builder code(Integer code) {
      this.code = code;
      return this;
    }
    @Override
    public OffersError.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public OffersError.Builder data(OffersErrorData data) {
      this.data = data;
      return this;
    }
    @Override
    public OffersError build() {
      return new AutoValue_OffersError(
          this.code,
          this.message,
          this.data);
    }
  }

}
