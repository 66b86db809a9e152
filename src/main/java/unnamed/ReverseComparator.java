/*
 * A singleton comparator orders comparables in descending order by swapping the arguments to
 * compareTo.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseComparator implements java.util.Comparator<Comparable<Object>> {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    @Override // java.util.Comparator
    public final int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Example: compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts first. Null
        // arguments throw before the call.
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final java.util.Comparator<Comparable<Object>> reversed() {
        return ComparisonsKt.naturalOrder();
    }
}
