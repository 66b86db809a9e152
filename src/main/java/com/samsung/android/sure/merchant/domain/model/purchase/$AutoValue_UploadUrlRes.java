/*
 * Wraps a single URL string as a value object: the Builder's url() setter and build() produce it,
 * and equals, hashCode and toString all derive from that one string.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UploadUrlRes extends UploadUrlRes {

  private final String url;

  public $AutoValue_UploadUrlRes(
      String url) {
    this.url = url;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "UploadUrlRes{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadUrlRes) {
      UploadUrlRes that = (UploadUrlRes) o;
      // Equality is String.equals on the URL, so case and every character matter; two null URLs
      // are equal.
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    return h;
  }

  public static class Builder implements UploadUrlRes.Builder {

    private String url;

    @Override
    public UploadUrlRes.Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public UploadUrlRes build() {
      return new AutoValue_UploadUrlRes(
          this.url);
    }

  }

}
