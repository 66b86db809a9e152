/*
 * Groups values under keys and keeps the groups in a circular doubly linked list around the head
 * sentinel, with keyToEntries for lookup. get moves a group to the front and pops its newest
 * value. put appends to a group, and new groups join at the back. removeLast evicts from the back
 * and drops empty groups on the way, so groups read through get move away from eviction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap {
    public final LinkedEntry head = new LinkedEntry();
    public final Map keyToEntries = new HashMap();

    public static class LinkedEntry {
        public final Object key;
        public List values;
        /**
         * A fresh entry links to itself, so unlinking it before its first insertion changes
         * nothing.
         */
        public LinkedEntry next = this;
        public LinkedEntry prev = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(Object key) {
            this.key = key;
        }

        public void add(Object value) {
            if (this.values == null) {
                this.values = new ArrayList();
            }
            this.values.add(value);
        }

        public Object removeLast() {
            int size = size();
            if (size > 0) {
                return this.values.remove(size - 1);
            }
            return null;
        }

        public int size() {
            List list = this.values;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
    }

    /**
     * Leaves the entry's own prev and next in place; makeHead and makeTail overwrite them before
     * calling link.
     */
    public static void unlink(LinkedEntry entry) {
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    public final void makeHead(LinkedEntry entry) {
        unlink(entry);
        LinkedEntry head = this.head;
        entry.prev = head;
        entry.next = head.next;
        link(entry);
    }

    public final void makeTail(LinkedEntry entry) {
        unlink(entry);
        entry.next = this.head;
        entry.prev = this.head.prev;
        link(entry);
    }

    public Object get(PoolableKey key) {
        LinkedEntry entry = (LinkedEntry) this.keyToEntries.get(key);
        // An unknown key still gets an empty group placed at the front. This call then returns
        // null, and the empty group stays until removeLast drops it.
        if (entry == null) {
            entry = new LinkedEntry(key);
            this.keyToEntries.put(key, entry);
        } else {
            // The stored entry already keeps an equal key, so the passed key is not stored and
            // offer() is called on it.
            key.offer();
        }
        makeHead(entry);
        return entry.removeLast();
    }

    public void put(PoolableKey key, Object value) {
        LinkedEntry entry = (LinkedEntry) this.keyToEntries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            makeTail(entry);
            this.keyToEntries.put(key, entry);
        } else {
            key.offer();
        }
        entry.add(value);
    }

    public Object removeLast() {
        // Walks from the back. Each empty group is unlinked, removed from the map and has offer()
        // called on its key before the walk moves on. Returns null only after every group has been
        // visited.
        for (LinkedEntry entry = this.head.prev; !entry.equals(this.head); entry = entry.prev) {
            Object removed = entry.removeLast();
            if (removed != null) {
                return removed;
            }
            unlink(entry);
            this.keyToEntries.remove(entry.key);
            ((PoolableKey) entry.key).offer();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadEntries = false;
        for (LinkedEntry entry = this.head.next; !entry.equals(this.head); entry = entry.next) {
            hadEntries = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            sb.append(entry.size());
            sb.append("}, ");
        }
        if (hadEntries) {
            // Drops the trailing ", ", so two groups give "GroupedLinkedMap( {a:2}, {b:0} )".
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public static void link(LinkedEntry entry) {
        entry.prev.next = entry;
        entry.next.prev = entry;
    }
}
