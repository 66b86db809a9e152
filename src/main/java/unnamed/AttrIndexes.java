/*
 * Two Android attribute arrays and the position of each attribute within them.
 */
package unnamed;

public abstract class AttrIndexes {
    /**
     * Indexes into ATTRS_NAME_ID_TAG.
     */
    public static final int NAME_INDEX = 0;
    public static final int ID_INDEX = 1;
    public static final int TAG_INDEX = 2;
    /**
     * Indexes into ATTRS_NAME_TAG, which has no id entry.
     */
    public static final int SHORT_NAME_INDEX = 0;
    public static final int SHORT_TAG_INDEX = 1;
    public static final int[] ATTRS_NAME_ID_TAG = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = new int[]{android.R.attr.name, android.R.attr.tag};
}
