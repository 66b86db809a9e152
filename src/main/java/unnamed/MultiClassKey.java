/*
 * Mutable key over two required classes and an optional third, with equals and hashCode over all
 * three; set lets one instance be refilled.
 */
package unnamed;

import com.bumptech.glide.util.Util;

/**
 * Key that encapsulates multiple classes.
 */
public class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey() { }

    public MultiClassKey(Class first, Class second, Class third) {
        set(first, second, third);
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }

    /**
     * Changing the classes changes the hash code, so an instance must not be refilled while it
     * sits as a key in a hash map.
     */
    public void set(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // first and second are compared with equals directly and must not be null; third may be
        // null on either side.
        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        if (!Util.bothNullOrEqual(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, matching the null-tolerant comparison in equals.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
