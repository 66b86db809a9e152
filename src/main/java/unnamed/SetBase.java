/*
 * Gives subclasses of Kotlin's AbstractCollection the java.util.Set equality contract. Two sets
 * are equal when they have the same size and one contains all of the other. The hash is the sum of
 * the element hashes, so iteration order never matters, and both methods delegate to the shared
 * static SetUtil.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.collections.AbstractCollection;

public abstract class SetBase extends AbstractCollection implements Set, KMappedMarker {

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }

        return util.setEquals(this, (Set<?>) other);
    }

    @Override
    public int hashCode() {
        return util.unorderedHashCode(this);
    }

    public static final SetUtil util = new SetUtil(null);

    public static final class SetUtil {

        public SetUtil(DefaultConstructorMarker marker) {
            this();
        }

        public SetUtil() {
        }

        public final boolean setEquals(Set c, Set other) {
            Intrinsics.checkNotNullParameter(c, "c");
            Intrinsics.checkNotNullParameter(other, "other");
            // The size check comes first, so containsAll in one direction is enough. For example,
            // {1,2} against {1,2,3} fails here, even though the larger set contains the smaller.
            if (c.size() != other.size()) {
                return false;
            }
            return c.containsAll(other);
        }

        public final int unorderedHashCode(Collection c) {
            Intrinsics.checkNotNullParameter(c, "c");
            int hashCode = 0;
            Iterator it = c.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                // Null elements add 0, and int overflow simply wraps. Integers 1 and 2 give 3 in
                // either order.
                hashCode += obj != null ? obj.hashCode() : 0;
            }
            return hashCode;
        }
    }
}
