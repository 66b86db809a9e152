/*
 * Maps keys to positions and positions to values, with a shared empty instance. The empty
 * instance's indexOf returns -1 for every key, and its get returns null for every index, with no
 * range check.
 */
package unnamed;

public interface IndexLookup {
    IndexLookup.EmptyLookup EMPTY = IndexLookup.EmptyLookup.instance;

    int indexOf(Object key);
    Object get(int position);

    public static final class EmptyLookup implements IndexLookup {
        public static final IndexLookup.EmptyLookup instance;

        @Override
        public int indexOf(Object key) {
            return -1;
        }
        @Override
        public Void get(int index) {
            return null;
        }

        static {
            instance = new IndexLookup.EmptyLookup();
        }
    }
}
