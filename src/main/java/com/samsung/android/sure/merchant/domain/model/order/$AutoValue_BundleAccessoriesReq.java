/*
 * Wraps a list of BundleAccessory entries as one request value. Equality and hash come straight
 * from the list, so both the entries and their order matter. The builder takes the list and passes
 * it to AutoValue_BundleAccessoriesReq unchanged.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.List;

abstract class $AutoValue_BundleAccessoriesReq extends BundleAccessoriesReq {

    private final List<BundleAccessory> bundleAccessoryList;

    public $AutoValue_BundleAccessoriesReq(
            List<BundleAccessory> bundleAccessoryList) {
        // Keeps the reference passed to this constructor without copying. Later changes to that
        // list object show through the accessor and alter equals and hashCode.
        this.bundleAccessoryList = bundleAccessoryList;
    }

    @Override
    public List<BundleAccessory> bundleAccessoryList() {
        return bundleAccessoryList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BundleAccessoriesReq) {
            BundleAccessoriesReq that = (BundleAccessoriesReq) o;
            // List.equals compares element by element in order, so the same accessories in a
            // different order are unequal, and an empty list does not equal null.
            return (this.bundleAccessoryList == null ? that.bundleAccessoryList() == null : this.bundleAccessoryList.equals(that.bundleAccessoryList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An empty list and a null list hash differently. Null contributes 0, while an empty list
        // contributes the list's own hash.
        h ^= (bundleAccessoryList == null) ? 0 : bundleAccessoryList.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "BundleAccessoriesReq{"
                + "bundleAccessoryList=" + bundleAccessoryList
                + "}";
    }

    public static class Builder implements BundleAccessoriesReq.Builder {
        private List<BundleAccessory> bundleAccessoryList;
        @Override
        public BundleAccessoriesReq.Builder bundleAccessoryList(List<BundleAccessory> bundleAccessoryList) {
            this.bundleAccessoryList = bundleAccessoryList;
            return this;
        }
        @Override
        public BundleAccessoriesReq build() {
            // An unset list reaches the new instance as null, because build performs no
            // required-field check.
            return new AutoValue_BundleAccessoriesReq(
                    this.bundleAccessoryList);
        }
    }

}
