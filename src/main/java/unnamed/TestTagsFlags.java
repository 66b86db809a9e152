/*
 * Holds one shared semantics key named "TestTagsAsResourceId", whose merges go through
 * TestTagsDefaultMerger; getTestTagsFlag returns that same static key.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class TestTagsFlags {

    public static final TestTagsFlags INSTANCE = new TestTagsFlags();

    public static final SemanticsPropertyKey TEST_TAGS_AS_RESOURCE_ID = new SemanticsPropertyKey("TestTagsAsResourceId", false, TestTagsDefaultMerger.INSTANCE);
    public static final int FLAGS_VERSION = 8;

    public final SemanticsPropertyKey getTestTagsFlag() {
        return TEST_TAGS_AS_RESOURCE_ID;
    }
}
