/*
 * Holds six nullable values (four strings and two boxed doubles) as an immutable object whose
 * equals, hashCode and toString all cover the same six fields in the same order. Callers fill the
 * nested Builder through chained setters and call build, which passes the values held at that
 * moment to AutoValue_PinAddress. Nothing here checks for null, so any field left unset stays null
 * and is handled by the null branches in equals and hashCode.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_PinAddress extends PinAddress {

    private final String city;
    private final String district;
    private final String state;
    private final String pincode;
    /**
     * Boxed Double, so a coordinate can be absent; equality uses Double.equals, which treats NaN
     * as equal to NaN but 0.0 as different from -0.0.
     */
    private final Double geoLat;
    private final Double geoLon;

    public $AutoValue_PinAddress(
            String city,
            String district,
            String state,
            String pincode,
            Double geoLat,
            Double geoLon) {
        this.city = city;
        this.district = district;
        this.state = state;
        this.pincode = pincode;
        this.geoLat = geoLat;
        this.geoLon = geoLon;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String district() {
        return district;
    }

    @Override
    public String state() {
        return state;
    }

    @Override
    public String pincode() {
        return pincode;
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
        // String concatenation prints null fields as the text null, e.g. PinAddress{city=null,
        // district=null, ...}.
        return "PinAddress{"
                + "city=" + city + ", "
                + "district=" + district + ", "
                + "state=" + state + ", "
                + "pincode=" + pincode + ", "
                + "geoLat=" + geoLat + ", "
                + "geoLon=" + geoLon
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PinAddress through its accessors, not only this class, so another
        // implementation with the same six values compares equal; a null argument fails instanceof
        // and returns false.
        if (o instanceof PinAddress) {
            PinAddress that = (PinAddress) o;
            // A field pair counts as equal when both are null or equals holds; one null against
            // one set value makes the whole result false.
            return (this.city == null ? that.city() == null : this.city.equals(that.city()))
                    && (this.district == null ? that.district() == null : this.district.equals(that.district()))
                    && (this.state == null ? that.state() == null : this.state.equals(that.state()))
                    && (this.pincode == null ? that.pincode() == null : this.pincode.equals(that.pincode()))
                    && (this.geoLat == null ? that.geoLat() == null : this.geoLat.equals(that.geoLat()))
                    && (this.geoLon == null ? that.geoLon() == null : this.geoLon.equals(that.geoLon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, with null adding 0, so
        // field order matters: swapping the city and district values generally changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (city == null) ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= (district == null) ? 0 : this.district.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : this.state.hashCode();
        h *= 1000003;
        h ^= (pincode == null) ? 0 : this.pincode.hashCode();
        h *= 1000003;
        h ^= (geoLat == null) ? 0 : this.geoLat.hashCode();
        h *= 1000003;
        h ^= (geoLon == null) ? 0 : this.geoLon.hashCode();
        return h;
    }

    /**
     * Mutable and reusable: each setter overwrites one field and returns this for chaining, and
     * each build call makes a new instance, so later setter calls leave already built objects
     * unchanged.
     */
    public static class Builder implements PinAddress.Builder {
        private String city;
        private String district;
        private String state;
        private String pincode;
        private Double geoLat;
        private Double geoLon;
        @Override
        public PinAddress.Builder city(String city) {
            this.city = city;
            return this;
        }
        @Override
        public PinAddress.Builder district(String district) {
            this.district = district;
            return this;
        }
        @Override
        public PinAddress.Builder state(String state) {
            this.state = state;
            return this;
        }
        @Override
        public PinAddress.Builder pincode(String pincode) {
            this.pincode = pincode;
            return this;
        }
        @Override
        public PinAddress.Builder geoLat(Double geoLat) {
            this.geoLat = geoLat;
            return this;
        }
        @Override
        public PinAddress.Builder geoLon(Double geoLon) {
            this.geoLon = geoLon;
            return this;
        }
        @Override
        public PinAddress build() {
            // Arguments must follow the constructor's field order; since four are Strings, a
            // misordering would silently swap values such as city and district.
            return new AutoValue_PinAddress(
                    this.city,
                    this.district,
                    this.state,
                    this.pincode,
                    this.geoLat,
                    this.geoLon);
        }
    }

}
