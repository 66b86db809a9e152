/*
 * An accessory identified only by its serial number, which can never be null. The constructor and
 * the builder setter both throw NullPointerException on null, and build throws
 * IllegalStateException when the serial was never set. Equality, hash and text form all rest on
 * that one serial.
 */
package com.samsung.android.sure.merchant.domain.model.order;

abstract class $AutoValue_BundleAccessory extends BundleAccessory {

    private final String serialNumber;

    public $AutoValue_BundleAccessory(
            final String serialNumber) {
        // Rejecting null here guarantees every instance has a serial, which is what lets equals
        // and hashCode dereference it with no null branch.
        if (serialNumber == null) {
            throw new NullPointerException("Null serialNumber");
        }
        this.serialNumber = serialNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BundleAccessory) {
            BundleAccessory that = (BundleAccessory) o;
            // Uses String.equals, so serials that differ only in case make two accessories
            // unequal.
            return (this.serialNumber.equals(that.serialNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.serialNumber.hashCode();
        return h;
    }

    @Override
    public String serialNumber() {
        return serialNumber;
    }

    @Override
    public String toString() {
        return "BundleAccessory{"
                + "serialNumber=" + serialNumber
                + "}";
    }

    public static class Builder implements BundleAccessory.Builder {
        private String serialNumber;
        @Override
        public BundleAccessory.Builder serialNumber(String serialNumber) {
            // Null is rejected at set time, so the missing check in build can only fire when this
            // setter was never called at all.
            if (serialNumber == null) {
                throw new NullPointerException("Null serialNumber");
            }
            this.serialNumber = serialNumber;
            return this;
        }
        @Override
        public BundleAccessory build() {
            // Collects the names of unset required properties. With no serial set, the thrown
            // message reads "Missing required properties: serialNumber".
            String missing = "";
            if (this.serialNumber == null) {
                missing += " serialNumber";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_BundleAccessory(
                    this.serialNumber);
        }
    }

}
