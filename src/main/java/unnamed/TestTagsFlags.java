package unnamed;

public final class TestTagsFlags {

    public static final TestTagsFlags INSTANCE = new TestTagsFlags();

    /**
     * Defaults to false. When two values are merged, the first one is kept.
     */
    public static final PropertyKey TEST_TAGS_AS_RESOURCE_ID = new PropertyKey("TestTagsAsResourceId", false, TestTagsDefaultMerger.INSTANCE);
    public static final int FLAGS_VERSION = 8;

    public final PropertyKey getTestTagsFlag() {
        return TEST_TAGS_AS_RESOURCE_ID;
    }
}
