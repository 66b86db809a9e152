/*
 * Holds one address as an immutable value whose identity is its nine fields, so two instances with
 * the same field values count as the same address. The nested Builder collects values through
 * chained setters. Because this class is abstract, its build() passes them in declaration order to
 * the AutoValue_Address constructor. equals, hashCode and toString read the same nine fields in
 * the same order, so a new field must be added to all three and to the Builder.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_Address extends Address {

  /**
   * Every field is final and set once by the constructor. No field is checked for null, so any
   * accessor may return null.
   */
  private final TagEnum tag;
  private final String streetAddress;
  private final String landmark;
  private final Integer pin;
  private final String city;
  private final String state;
  private final String country;
  private final Double geoLat;
  private final Double geoLon;

  /**
   * Arguments are stored exactly as passed. Their order must match the Builder's build() call,
   * because several neighbouring parameters share a type and swapping two Strings or the two
   * Doubles would still compile.
   */
  public $AutoValue_Address(
      TagEnum tag,
      String streetAddress,
      String landmark,
      Integer pin,
      String city,
      String state,
      String country,
      Double geoLat,
      Double geoLon) {
    this.tag = tag;
    this.streetAddress = streetAddress;
    this.landmark = landmark;
    this.pin = pin;
    this.city = city;
    this.state = state;
    this.country = country;
    this.geoLat = geoLat;
    this.geoLon = geoLon;
  }

  @Override
  public TagEnum tag() {
    return tag;
  }

  @Override
  public String streetAddress() {
    return streetAddress;
  }

  @Override
  public String landmark() {
    return landmark;
  }

  @Override
  public Integer pin() {
    return pin;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public Double geoLat() {
    return geoLat;
  }

  @Override
  public Double geoLon() {
    return geoLon;
  }

  @Override
  public String toString() {
    return "Address{"
        + "tag=" + tag + ", "
        + "streetAddress=" + streetAddress + ", "
        + "landmark=" + landmark + ", "
        + "pin=" + pin + ", "
        + "city=" + city + ", "
        + "state=" + state + ", "
        + "country=" + country + ", "
        + "geoLat=" + geoLat + ", "
        + "geoLon=" + geoLon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address, not only this subclass, and reads the other side through its accessors,
    // so another Address implementation holding equal values compares equal.
    if (o instanceof Address) {
      Address that = (Address) o;
      // Each field is compared null-safely: two nulls match, and one null against a value fails.
      // Comparison stops at the first differing field. geoLat and geoLon use Double.equals, which
      // compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
      return ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
          && ((this.streetAddress == null) ? (that.streetAddress() == null) : this.streetAddress.equals(that.streetAddress()))
          && ((this.landmark == null) ? (that.landmark() == null) : this.landmark.equals(that.landmark()))
          && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
          && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
          && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
          && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
          && ((this.geoLat == null) ? (that.geoLat() == null) : this.geoLat.equals(that.geoLat()))
          && ((this.geoLon == null) ? (that.geoLon() == null) : this.geoLon.equals(that.geoLon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null contributing 0. int overflow wraps silently. Equal objects have equal fields and
    // therefore equal hashes, which keeps this consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= (tag == null) ? 0 : this.tag.hashCode();
    h *= 1000003;
    h ^= (streetAddress == null) ? 0 : this.streetAddress.hashCode();
    h *= 1000003;
    h ^= (landmark == null) ? 0 : this.landmark.hashCode();
    h *= 1000003;
    h ^= (pin == null) ? 0 : this.pin.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : this.country.hashCode();
    h *= 1000003;
    h ^= (geoLat == null) ? 0 : this.geoLat.hashCode();
    h *= 1000003;
    h ^= (geoLon == null) ? 0 : this.geoLon.hashCode();
    return h;
  }

  /**
   * Each setter overwrites one field and returns this for chaining. Unset fields stay null and
   * nothing is validated, so build() can produce an Address with every field null.
   */
  public static class Builder implements Address.Builder {
    private Address.TagEnum tag;
    private String streetAddress;
    private String landmark;
    private Integer pin;
    private String city;
    private String state;
    private String country;
    private Double geoLat;
    private Double geoLon;
    @Override
    public Address.Builder tag(Address.TagEnum tag) {
      this.tag = tag;
      return this;
    }
    @Override
    public Address.Builder streetAddress(String streetAddress) {
      this.streetAddress = streetAddress;
      return this;
    }
    @Override
    public Address.Builder landmark(String landmark) {
      this.landmark = landmark;
      return this;
    }
    @Override
    public Address.Builder pin(Integer pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public Address.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Address.Builder country(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Address.Builder geoLat(Double geoLat) {
      this.geoLat = geoLat;
      return this;
    }
    @Override
    public Address.Builder geoLon(Double geoLon) {
      this.geoLon = geoLon;
      return this;
    }
    @Override
    public Address build() {
      return new AutoValue_Address(
          this.tag,
          this.streetAddress,
          this.landmark,
          this.pin,
          this.city,
          this.state,
          this.country,
          this.geoLat,
          this.geoLon);
    }
  }

}
