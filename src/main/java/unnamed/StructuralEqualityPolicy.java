/*
 * Single shared matcher that treats two items as the same when they are equal by equals, with null
 * matching only null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StructuralEqualityPolicy implements ItemMatcher {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    public boolean areItemsTheSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
