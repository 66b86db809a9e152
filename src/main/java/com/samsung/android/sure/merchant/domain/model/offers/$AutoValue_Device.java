/*
 * Holds a device's model code, name and list of add-ons as an immutable value in which any of the
 * three may be null. Values are set through the Builder in any order, and build() creates an
 * AutoValue_Device without validation, so unset properties stay null. equals and hashCode cover
 * all three fields with null-safe handling.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

/**
 * Data model for Device.
 */
abstract class $AutoValue_Device extends Device {

  private final String modelCode;

  private final String name;

  private final List<AddOn> addons;

  public $AutoValue_Device(
      String modelCode,
      String name,
      List<AddOn> addons) {
    this.modelCode = modelCode;
    this.name = name;
    // The add-on list is kept as the reference passed in, so later changes made through that list
    // alter what addons() returns and what equals and hashCode produce.
    this.addons = addons;
  }

  @Override
  public String modelCode() {
    return modelCode;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public List<AddOn> addons() {
    return addons;
  }

  @Override
  public String toString() {
    return "Device{"
        + "modelCode=" + modelCode
        + ", name=" + name
        + ", addons=" + addons
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Device) {
      Device that = (Device) o;
      // Compares with any Device through its accessors. List.equals matches element by element in
      // order, so the same add-ons in a different order are unequal.
      return ((this.modelCode == null) ? (that.modelCode() == null) : this.modelCode.equals(that.modelCode()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.addons == null) ? (that.addons() == null) : this.addons.equals(that.addons()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each null field folds in 0, matching equals, where two nulls count as equal.
    h ^= (modelCode == null) ? 0 : this.modelCode.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (addons == null) ? 0 : this.addons.hashCode();
    return h;
  }

  public static class Builder implements Device.Builder {
    private String modelCode;
    private String name;
    private List<AddOn> addons;
    @Override
    public Device.Builder modelCode(String modelCode) {
      this.modelCode = modelCode;
      return this;
    }
    @Override
    public Device.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Device.Builder addons(List<AddOn> addons) {
      this.addons = addons;
      return this;
    }
    @Override
    public Device build() {
      return new AutoValue_Device(
          this.modelCode,
          this.name,
          this.addons);
    }
  }

}
