/*
 * Returns a new insertion-ordered set holding the given set's elements followed by the iterable's,
 * without modifying the input set.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt extends SetUtilsKt {
    public static Set plus(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Number elementCount = CollectionSizes.sizeOrNull(iterable);
        // Sizes the result for the exact sum when the iterable's size is known, for example 3 + 4
        // = 7; otherwise it uses twice the set's size.
        int size = elementCount != null ? set.size() + elementCount.intValue() : set.size() * 2;
        LinkedHashSet linkedHashSet = new LinkedHashSet(HashCapacities.forSize(size));
        linkedHashSet.addAll((Collection) set);
        MutableIterables.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
