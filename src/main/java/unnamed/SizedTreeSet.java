/*
 * A TreeSet ordered by the given comparator, whose size() delegates to rawSize(), which returns
 * TreeSet's own count.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SizedTreeSet extends TreeSet {
    public SizedTreeSet(Comparator c) {
        super(c);
    }

    public int rawSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return rawSize();
    }
}
