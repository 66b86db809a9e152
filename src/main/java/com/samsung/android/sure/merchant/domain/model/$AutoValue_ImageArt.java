/*
 * Immutable holder of three image strings called small, medium and large. The nested Builder
 * collects them and passes them to AutoValue_ImageArt. Instances compare and hash by the three
 * values, so two ImageArt objects with equal strings can stand in for each other as map keys. Any
 * of the three may be null.
 */
package com.samsung.android.sure.merchant.domain.model;

/**
 * AutoValue implementation of {@link ImageArt}.
 */
abstract class $AutoValue_ImageArt extends ImageArt {

  private final String small;
  private final String medium;
  private final String large;

  $AutoValue_ImageArt(
      String small,
      String medium,
      String large) {
    this.small = small;
    this.medium = medium;
    this.large = large;
  }

  @Override
  public String small() {
    return small;
  }

  @Override
  public String medium() {
    return medium;
  }

  @Override
  public String large() {
    return large;
  }

  @Override
  public String toString() {
    return "ImageArt{"
        + "small=" + small + ", "
        + "medium=" + medium + ", "
        + "large=" + large
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ImageArt, not just this class, and reads the other side through its accessors.
    // This keeps it symmetric with other ImageArt implementations that hold the same values.
    if (o instanceof ImageArt) {
      ImageArt that = (ImageArt) o;
      return ((this.small == null) ? (that.small() == null) : this.small.equals(that.small()))
          && ((this.medium == null) ? (that.medium() == null) : this.medium.equals(that.medium()))
          && ((this.large == null) ? (that.large() == null) : this.large.equals(that.large()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each value in as h = (h * 1000003) ^ fieldHash, counting a null as 0. Field order
    // matters, so swapping small and large usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (small == null) ? 0 : small.hashCode();
    h *= 1000003;
    h ^= (medium == null) ? 0 : medium.hashCode();
    h *= 1000003;
    h ^= (large == null) ? 0 : large.hashCode();
    return h;
  }

  /**
   * An unset property stays null; build does not validate anything.
   */
  public static class Builder implements ImageArt.Builder {
    private String small;
    private String medium;
    private String large;

    @Override
    public ImageArt.Builder small(String small) {
      this.small = small;
      return this;
    }

    @Override
    public ImageArt.Builder medium(String medium) {
      this.medium = medium;
      return this;
    }

    @Override
    public ImageArt.Builder large(String large) {
      this.large = large;
      return this;
    }

    @Override
    public ImageArt build() {
      return new AutoValue_ImageArt(this.small, this.medium, this.large);
    }
  }
}
