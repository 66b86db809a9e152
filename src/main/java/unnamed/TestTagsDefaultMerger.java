/*
 * A Kotlin two-argument function used as the merge policy of the test-tags semantics key; a null
 * first value stays null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TestTagsDefaultMerger extends Lambda implements Function2 {

    public static final TestTagsDefaultMerger INSTANCE = new TestTagsDefaultMerger();

    public TestTagsDefaultMerger() {
        super(2);
    }

    // Keeps the first value and ignores the second.
    public final Boolean merge(Boolean first, boolean second) {
        return first;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // A null second argument fails with NullPointerException when it is unboxed.
        return merge((Boolean) first, ((Boolean) second).booleanValue());
    }
}
