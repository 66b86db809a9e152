/*
 * Holds one nonce string as an immutable NonceRes value built through the nested Builder, with
 * equals and hashCode based only on that string. Any NonceRes subtype whose nonce accessor returns
 * an equal string compares equal, or one returning null when this one is null.
 */
package com.samsung.android.sure.merchant.domain.model.login;

abstract class $AutoValue_NonceRes extends NonceRes {

  private final String nonce;

  public $AutoValue_NonceRes(
      String nonce) {
    this.nonce = nonce;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NonceRes) {
      NonceRes that = (NonceRes) o;
      return (this.nonce == null ? that.nonce() == null : this.nonce.equals(that.nonce()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (nonce == null) ? 0 : nonce.hashCode();
    return h$;
  }

  @Override
  public String nonce() {
    return nonce;
  }

  @Override
  public String toString() {
    return "NonceRes{"
        + "nonce=" + nonce
        + "}";
  }

  /**
   * build can be called repeatedly and returns a new, equal object each time.
   */
  public static class Builder implements NonceRes.Builder {
    private String nonce;
    @Override
    public NonceRes build() {
      return new AutoValue_NonceRes(
          this.nonce);
    }
    @Override
    public NonceRes.Builder nonce(String nonce) {
      this.nonce = nonce;
      return this;
    }
  }

}
