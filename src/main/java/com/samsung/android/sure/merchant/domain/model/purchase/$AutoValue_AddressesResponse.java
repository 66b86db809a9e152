/*
 * Wraps a list of PinAddress values as an immutable response object, built through its Builder and
 * compared, hashed and printed by that single list.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import java.util.List;

abstract class $AutoValue_AddressesResponse extends AddressesResponse {

  private final List<PinAddress> addresses;

  public $AutoValue_AddressesResponse(
      List<PinAddress> addresses) {
    // Keeps the list reference as given, with no copy, so this object and the caller share the
    // same list contents.
    this.addresses = addresses;
  }

  @Override
  public List<PinAddress> addresses() {
    return addresses;
  }

  @Override
  public String toString() {
    return "AddressesResponse{"
        + "addresses=" + addresses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressesResponse) {
      AddressesResponse that = (AddressesResponse) o;
      // Two responses are equal when both lists are null or when List.equals holds, which compares
      // elements pairwise in order.
      return ((this.addresses == null) ? (that.addresses() == null) : this.addresses.equals(that.addresses()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null list the result is 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (addresses == null) ? 0 : this.addresses.hashCode();
    return h;
  }

  public static class Builder implements AddressesResponse.Builder {
    private List<PinAddress> addresses;
    @Override
    public AddressesResponse.Builder addresses(List<PinAddress> addresses) {
      this.addresses = addresses;
      return this;
    }
    @Override
    public AddressesResponse build() {
      return new AutoValue_AddressesResponse(
          this.addresses);
    }
  }

}
