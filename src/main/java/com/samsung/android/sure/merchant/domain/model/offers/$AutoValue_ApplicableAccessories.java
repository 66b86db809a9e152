/*
 * Pairs a list of AccessoriesWearableData with an Integer total as a value object with a Builder.
 * The total is stored on its own and is never checked against the list's size.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

abstract class $AutoValue_ApplicableAccessories extends ApplicableAccessories {

  /**
   * Held by reference, so changes to the list after construction show up in equals, hashCode and
   * toString. Equality uses List.equals: the same elements, each matched by its own equals, in the
   * same order.
   */
  private final List<AccessoriesWearableData> accessoriesWearableList;

  private final Integer total;

  public $AutoValue_ApplicableAccessories(
      List<AccessoriesWearableData> accessoriesWearableList,
      Integer total) {
    this.accessoriesWearableList = accessoriesWearableList;
    this.total = total;
  }

  @Override
  public List<AccessoriesWearableData> accessoriesWearableList() {
    return accessoriesWearableList;
  }

  @Override
  public Integer total() {
    return total;
  }

  @Override
  public String toString() {
    return "ApplicableAccessories{"
        + "accessoriesWearableList=" + accessoriesWearableList + ", "
        + "total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ApplicableAccessories) {
      ApplicableAccessories that = (ApplicableAccessories) o;
      return ((this.accessoriesWearableList == null) ? (that.accessoriesWearableList() == null) : this.accessoriesWearableList.equals(that.accessoriesWearableList()))
           && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 after the first round, which then wraps to
    // -721379959 after the second multiplication by 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (accessoriesWearableList == null) ? 0 : this.accessoriesWearableList.hashCode();
    h$ *= 1000003;
    h$ ^= (total == null) ? 0 : this.total.hashCode();
    return h$;
  }

  /**
   * Both fields default to null, and build() passes the list first and the total second, matching
   * the constructor.
   */
  public static class Builder implements ApplicableAccessories.Builder {
    private List<AccessoriesWearableData> accessoriesWearableList;
    private Integer total;
    @Override
    public ApplicableAccessories.Builder accessoriesWearableList(List<AccessoriesWearableData> accessoriesWearableList) {
      this.accessoriesWearableList = accessoriesWearableList;
      return this;
    }
    @Override
    public ApplicableAccessories.Builder total(Integer total) {
      this.total = total;
      return this;
    }
    @Override
    public ApplicableAccessories build() {
      return new AutoValue_ApplicableAccessories(
          this.accessoriesWearableList,
          this.total);
    }
  }

}
