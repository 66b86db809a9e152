/*
 * Holds four nullable fields as a value object with accessors, a field-by-field toString,
 * null-aware equals and hashCode, and a Builder. Values flow one way: the setters fill the
 * builder, build() passes all four to the concrete subclass's constructor in declaration order,
 * and the accessors hand them back unchanged.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

abstract class $AutoValue_AccessoriesWearableData extends AccessoriesWearableData {

  private final String name;

  private final String name_th;

  private final String type;

  private final Integer allowed_count;

  /**
   * Stores each argument as given with no null or range checks, so any field, including
   * allowed_count, may be null. build() depends on this parameter order.
   */
  public $AutoValue_AccessoriesWearableData(
      String name,
      String name_th,
      String type,
      Integer allowed_count) {
    this.name = name;
    this.name_th = name_th;
    this.type = type;
    this.allowed_count = allowed_count;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String name_th() {
    return name_th;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Integer allowed_count() {
    return allowed_count;
  }

  @Override
  public String toString() {
    return "AccessoriesWearableData{"
        + "name=" + name + ", "
        + "name_th=" + name_th + ", "
        + "type=" + type + ", "
        + "allowed_count=" + allowed_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccessoriesWearableData, not only this class, and reads the other side through
    // its accessors. Two null fields match each other, but null never matches a non-null value.
    if (o instanceof AccessoriesWearableData) {
      AccessoriesWearableData that = (AccessoriesWearableData) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.name_th == null) ? (that.name_th() == null) : this.name_th.equals(that.name_th()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.allowed_count == null) ? (that.allowed_count() == null) : this.allowed_count.equals(that.allowed_count()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each round multiplies the running value by 1000003, wrapping on int overflow, then XORs in
    // the field's hash, or 0 for null. With all four fields null, the first round gives 1000003
    // and the second already wraps to -721379959.
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (name_th == null) ? 0 : this.name_th.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (allowed_count == null) ? 0 : this.allowed_count.hashCode();
    return h$;
  }

  /**
   * Setters overwrite and return this for chaining, and unset fields stay null. build() may be
   * called more than once, each time passing the current values.
   */
  public static class Builder implements AccessoriesWearableData.Builder {
    private String name;
    private String name_th;
    private String type;
    private Integer allowed_count;
    @Override
    public AccessoriesWearableData.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AccessoriesWearableData.Builder name_th(String name_th) {
      this.name_th = name_th;
      return this;
    }
    @Override
    public AccessoriesWearableData.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public AccessoriesWearableData.Builder allowed_count(Integer allowed_count) {
      this.allowed_count = allowed_count;
      return this;
    }
    @Override
    public AccessoriesWearableData build() {
      return new AutoValue_AccessoriesWearableData(
          this.name,
          this.name_th,
          this.type,
          this.allowed_count);
    }
  }

}
