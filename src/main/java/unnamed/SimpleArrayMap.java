/*
 * Map keyed by object identity. Keys and values sit in parallel arrays kept sorted by identity
 * hash, so lookups binary-search and keys with equal hashes stay adjacent. Keys compare with ==,
 * so equal but distinct objects are separate entries. There is no removal; clear nulls the slots
 * but keeps capacity. getKeys and getValues return the backing arrays, where only the first count
 * slots hold entries.
 */
package unnamed;

public final class SimpleArrayMap {
    public int count;
    public Object[] keys;
    public Object[] values;

    public SimpleArrayMap(int initialCapacity) {
        this.keys = new Object[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public SimpleArrayMap(int initialCapacity, int defaultsMask, ConstructorMarker constructorMarker) {
        // Bit 1 of defaultsMask replaces the given capacity with 16.
        this((defaultsMask & 1) != 0 ? 16 : initialCapacity);
    }

    public final void clear() {
        this.count = 0;
        ArrayOps.fill$default(this.keys, (Object) null, 0, 0, 6, (Object) null);
        ArrayOps.fill$default(this.values, (Object) null, 0, 0, 6, (Object) null);
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    // Binary search by identity hash; returns the index or the bitwise complement of the insertion point.
    public final int indexOf(Object key) {
        int hash = IdentityUtils.identityHashCode(key);
        int high = this.count - 1;
        Object[] keys = this.keys;
        int low = 0;
        while (low <= high) {
            int mid = ((low + high) >>> 1);
            Object candidate = keys[mid];
            int candidateHash = IdentityUtils.identityHashCode(candidate);
            if (candidateHash < hash) {
                low = mid + 1;
            } else if (candidateHash > hash) {
                high = mid - 1;
            } else if (key == candidate) {
                return mid;
            } else {
                return scanForKey(mid, key, hash);
            }
        }
        // Not found: for an empty map low is 0, so ~0 gives -1, which put turns back into
        // insertion index 0.
        return ~low;
    }

    // Looks around an index for the key among entries sharing the same hash.
    public final int scanForKey(int i, Object key, int hash) {
        // Searches left through the equal-hash run, then right. When the key is absent it returns
        // the complement of the first slot past the run, so put places a new key at the end of its
        // hash group.
        Object candidate;
        int candidateHash;
        Object[] keys = this.keys;
        int count = this.count;
        for (int i2 = i - 1; i2 > -1; i2--) {
            candidate = keys[i2];
            if (candidate == key) {
                return i2;
            }
            if (IdentityUtils.identityHashCode(candidate) != hash) {
                break;
            }
        }
        while (true) {
            i++;
            if (i >= count) {
                return ~count;
            }
            candidate = keys[i];
            if (candidate == key) {
                return i;
            }
            candidateHash = IdentityUtils.identityHashCode(candidate);
            if (candidateHash != hash) {
                return ~i;
            }
        }
    }

    public final Object get(Object key) {
        int indexOf = indexOf(key);
        return indexOf >= 0 ? this.values[indexOf] : null;
    }

    public final Object[] getKeys() {
        return this.keys;
    }

    public final int getCount() {
        return count;
    }

    public final Object[] getValues() {
        return values;
    }

    public final boolean isNotEmpty() {
        return count > 0;
    }

    public final void put(Object key, Object value) {
        Object[] keys = this.keys;
        Object[] values = this.values;
        int count = this.count;
        int index = indexOf(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Undoes the complement from indexOf, so -3 becomes 2.
        int insertIndex = -(index + 1);
        int shiftIndex = insertIndex + 1;
        boolean grow = true;
        // Grows only when every slot is filled, doubling the capacity of both arrays.
        if (count != keys.length) {
            grow = false;
        }
        if (grow) {
            keys = new Object[(count * 2)];
        }
        Object[] newKeys = keys;
        // Entries from insertIndex up to count move one slot right, within the same array when not
        // growing. When growing, the prefix before insertIndex is copied next, so the new arrays
        // keep the full order.
        ArrayOps.copyInto(this.keys, newKeys, shiftIndex, insertIndex, count);
        if (grow) {
            ArrayOps.copyInto$default(this.keys, newKeys, 0, 0, insertIndex, 6, (Object) null);
        }
        newKeys[insertIndex] = key;
        this.keys = newKeys;
        if (grow) {
            values = new Object[(count * 2)];
        }
        ArrayOps.copyInto(this.values, values, shiftIndex, insertIndex, count);
        if (grow) {
            ArrayOps.copyInto$default(this.values, values, 0, 0, insertIndex, 6, (Object) null);
        }
        values[insertIndex] = value;
        this.values = values;
        this.count++;
    }
}
