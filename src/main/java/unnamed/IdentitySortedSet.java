/*
 * Set of weakly held objects, compared by reference identity and kept sorted by their hash from
 * Identity.hashCodeOf. Two parallel arrays hold the entries and their hashes in ascending hash
 * order. add finds a slot with indexOf, which binary-searches the hashes and passes equal-hash
 * runs to scanCollisions; add then shifts the tail to insert.
 */
package unnamed;

public final class IdentitySortedSet {
    public int size;
    /**
     * hashes[i] holds the hash of the object in refs[i]; only the first size slots are in use.
     */
    public int[] hashes = new int[16];
    public WeakEntry[] refs = new WeakEntry[16];

    public final boolean add(Object value) {
        int currentSize = this.size;
        int h = Identity.hashCodeOf(value);
        int idx = -1;
        if (this.size > 0) {
            idx = this.indexOf(value, h);
            if (idx >= 0) {
                return false;
            }
        }

        // A miss returns -(point + 1), so this recovers the point; with an empty set idx stays -1
        // and the slot is 0.
        int insertAt = -(idx + 1);
        WeakEntry[] oldRefs = this.refs;
        // A full array doubles: the tail is copied one place right into the new array, then the
        // head before insertAt is copied.
        if (this.size == oldRefs.length) {
            int newSize = oldRefs.length * 2;
            WeakEntry[] newRefs = new WeakEntry[newSize];
            int[] newHashes = new int[newSize];
            ArrayTools.copyInto(oldRefs, newRefs, insertAt + 1, insertAt, currentSize);
            ArrayTools.copyIntoDefault(this.refs, newRefs, 0, 0, insertAt, 6, null);
            ArrayTools.copyIntsInto(this.hashes, newHashes, insertAt + 1, insertAt, currentSize);
            ArrayTools.copyIntsIntoDefault(this.hashes, newHashes, 0, 0, insertAt, 6, null);
            this.refs = newRefs;
            this.hashes = newHashes;
        } else {
            ArrayTools.copyInto(oldRefs, oldRefs, insertAt + 1, insertAt, currentSize);
            int[] oldHashes = this.hashes;
            ArrayTools.copyIntsInto(oldHashes, oldHashes, insertAt + 1, insertAt, currentSize);
        }

        this.refs[insertAt] = new WeakEntry(value);
        this.hashes[insertAt] = h;
        ++this.size;
        return true;
    }

    // Binary search by hash; returns -(insertion point + 1) when absent.
    public final int indexOf(Object value, int h) {
        int lo = 0;
        int hi = this.size - 1;

        while (lo <= hi) {
            // The sum is shifted unsigned, so it stays non-negative even if lo + hi overflows.
            int mid = lo + hi >>> 1;
            int midHash = this.hashes[mid];
            if (midHash < h) {
                lo = mid + 1;
            } else {
                if (midHash <= h) {
                    WeakEntry entry = this.refs[mid];
                    if (value == (entry != null ? entry.get() : null)) {
                        return mid;
                    }

                    return this.scanCollisions(mid, value, h);
                }

                hi = mid - 1;
            }
        }

        // Example: hashes [3, 7, 9] with h = 8 end with lo = 2, giving -3, so add inserts at index
        // 2.
        return -(lo + 1);
    }

    // Looks on both sides of mid for an entry with the same hash that holds value.
    public final int scanCollisions(int mid, Object value, int h) {
        int start;
        for (start = mid - 1; -1 < start && this.hashes[start] == h; --start) {
            WeakEntry entry = this.refs[start];
            if ((value == (entry != null ? entry.get() : null))) {
                return start;
            }
        }

        start = mid + 1;

        for(int end = this.size; start < end; ++start) {
            if (this.hashes[start] != h) {
                break;
            }

            WeakEntry entry = this.refs[start];
            if ((value == (entry != null ? entry.get() : null))) {
                return start;
            }
        }

        // Example: hashes [5, 5, 5] with no match ends at start = 3 and returns -4, so the new
        // entry goes after the run.
        start = -(start + 1);
        return start;
    }

    public final int[] getHashes() {
        return this.hashes;
    }

    public final int getSize() {
        return this.size;
    }

    public final WeakEntry[] getRefs() {
        return this.refs;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
