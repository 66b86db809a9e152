/*
 * Keeps nine address values in final fields that the constructor fills once: eight strings plus an
 * Integer zip code, covering the permanent lines, barangay-style brgy, city, state and country,
 * and the pob country and city. Builder accepts the nine values in any order, and build passes
 * them by position to the AutoValue_PermanentAddress constructor. equals compares all nine fields
 * through the other object's accessors, and hashCode mixes the same nine in the same order. So two
 * addresses that are equal field by field always produce the same hash.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link PermanentAddress}
 */
abstract class $AutoValue_PermanentAddress extends PermanentAddress {

    private final String permanentBrgy;
    private final String permanentLine1;
    private final String permanentLine2;
    /**
     * The only non-String property. It is boxed, so it can be null, and equals compares it with
     * Integer.equals, which checks the numeric value rather than object identity.
     */
    private final Integer permanentZipCode;
    private final String permanentCity;
    private final String permanentState;
    private final String permanentCountry;
    private final String pobCountry;
    private final String pobCity;

    /**
     * Nine positional parameters, eight of them String: swapping, for example, permanentCity and
     * permanentState still compiles and silently stores each value under the other name. The order
     * here must match the call in Builder.build.
     */
    public $AutoValue_PermanentAddress(String permanentBrgy, String permanentLine1, String permanentLine2,
        Integer permanentZipCode, String permanentCity, String permanentState,
        String permanentCountry, String pobCountry, String pobCity) {
        this.permanentBrgy = permanentBrgy;
        this.permanentLine1 = permanentLine1;
        this.permanentLine2 = permanentLine2;
        this.permanentZipCode = permanentZipCode;
        this.permanentCity = permanentCity;
        this.permanentState = permanentState;
        this.permanentCountry = permanentCountry;
        this.pobCountry = pobCountry;
        this.pobCity = pobCity;
    }

    @Override public String permanentBrgy() {
        return permanentBrgy;
    }

    @Override public String permanentLine1() {
        return permanentLine1;
    }

    @Override public String permanentLine2() {
        return permanentLine2;
    }

    @Override public Integer permanentZipCode() {
        return permanentZipCode;
    }

    @Override public String permanentCity() {
        return permanentCity;
    }

    @Override public String permanentState() {
        return permanentState;
    }

    @Override public String permanentCountry() {
        return permanentCountry;
    }

    @Override public String pobCountry() {
        return pobCountry;
    }

    @Override public String pobCity() {
        return pobCity;
    }

    @Override
    public String toString() {
        // Prints all nine properties in constructor order, with null fields shown as the word
        // null.
        return "PermanentAddress{"
            + "permanentBrgy=" + permanentBrgy
            + ", permanentLine1=" + permanentLine1
            + ", permanentLine2=" + permanentLine2
            + ", permanentZipCode=" + permanentZipCode
            + ", permanentCity=" + permanentCity
            + ", permanentState=" + permanentState
            + ", permanentCountry=" + permanentCountry
            + ", pobCountry=" + pobCountry
            + ", pobCity=" + pobCity
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PermanentAddress) {
            PermanentAddress that = (PermanentAddress) o;
            // A chain of nine null-aware comparisons. && stops at the first differing field, so an
            // address whose permanentBrgy differs is rejected without the other eight checks.
            return ((this.permanentBrgy == null) ? (that.permanentBrgy() == null) : this.permanentBrgy.equals(that.permanentBrgy()))
                && ((this.permanentLine1 == null) ? (that.permanentLine1() == null) : this.permanentLine1.equals(that.permanentLine1()))
                && ((this.permanentLine2 == null) ? (that.permanentLine2() == null) : this.permanentLine2.equals(that.permanentLine2()))
                && ((this.permanentZipCode == null) ? (that.permanentZipCode() == null) : this.permanentZipCode.equals(that.permanentZipCode()))
                && ((this.permanentCity == null) ? (that.permanentCity() == null) : this.permanentCity.equals(that.permanentCity()))
                && ((this.permanentState == null) ? (that.permanentState() == null) : this.permanentState.equals(that.permanentState()))
                && ((this.permanentCountry == null) ? (that.permanentCountry() == null) : this.permanentCountry.equals(that.permanentCountry()))
                && ((this.pobCountry == null) ? (that.pobCountry() == null) : this.pobCountry.equals(that.pobCountry()))
                && ((this.pobCity == null) ? (that.pobCity() == null) : this.pobCity.equals(that.pobCity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Nine rounds of multiply-by-1000003 then XOR, with overflow wrapping silently. Each
        // field's position changes how many times its hash is multiplied, so two addresses with
        // city and state swapped usually hash differently.
        int h = 1;
        h *= 1000003;
        h ^= (permanentBrgy == null) ? 0 : this.permanentBrgy.hashCode();
        h *= 1000003;
        h ^= (permanentLine1 == null) ? 0 : this.permanentLine1.hashCode();
        h *= 1000003;
        h ^= (permanentLine2 == null) ? 0 : this.permanentLine2.hashCode();
        h *= 1000003;
        // A null zip code contributes 0. Otherwise Integer.hashCode is the number itself, so zip
        // code 0 and a missing zip code add the same amount here, though equals still tells them
        // apart.
        h ^= (permanentZipCode == null) ? 0 : this.permanentZipCode.hashCode();
        h *= 1000003;
        h ^= (permanentCity == null) ? 0 : this.permanentCity.hashCode();
        h *= 1000003;
        h ^= (permanentState == null) ? 0 : this.permanentState.hashCode();
        h *= 1000003;
        h ^= (permanentCountry == null) ? 0 : this.permanentCountry.hashCode();
        h *= 1000003;
        h ^= (pobCountry == null) ? 0 : this.pobCountry.hashCode();
        h *= 1000003;
        h ^= (pobCity == null) ? 0 : this.pobCity.hashCode();
        return h;
    }

    /**
     * Every field starts as null, so any subset of the nine setters may be called. Calling a
     * setter again replaces the earlier value.
     */
    public static class Builder implements PermanentAddress.Builder {
        private String permanentBrgy;
        private String permanentLine1;
        private String permanentLine2;
        private Integer permanentZipCode;
        private String permanentCity;
        private String permanentState;
        private String permanentCountry;
        private String pobCountry;
        private String pobCity;
        @Override
        public PermanentAddress.Builder permanentBrgy(String permanentBrgy) {
            this.permanentBrgy = permanentBrgy;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentLine1(String permanentLine1) {
            this.permanentLine1 = permanentLine1;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentLine2(String permanentLine2) {
            this.permanentLine2 = permanentLine2;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentZipCode(Integer permanentZipCode) {
            this.permanentZipCode = permanentZipCode;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentCity(String permanentCity) {
            this.permanentCity = permanentCity;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentState(String permanentState) {
            this.permanentState = permanentState;
            return this;
        }
        @Override
        public PermanentAddress.Builder permanentCountry(String permanentCountry) {
            this.permanentCountry = permanentCountry;
            return this;
        }
        @Override
        public PermanentAddress.Builder pobCountry(String pobCountry) {
            this.pobCountry = pobCountry;
            return this;
        }
        @Override
        public PermanentAddress.Builder pobCity(String pobCity) {
            this.pobCity = pobCity;
            return this;
        }
        @Override
        public PermanentAddress build() {
            // The values are passed in the constructor's parameter order. Unset fields arrive as
            // null, and the builder keeps its values, so later calls to build can produce more
            // addresses from it.
            return new AutoValue_PermanentAddress(this.permanentBrgy, this.permanentLine1,
                this.permanentLine2, this.permanentZipCode, this.permanentCity,
                this.permanentState, this.permanentCountry, this.pobCountry, this.pobCity);
        }
    }

}
