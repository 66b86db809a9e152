/*
 * Holds the placement numbers of one item, set once in the constructor and read through getters.
 * Only the references are final: the spans array is kept as passed, not copied, so a caller who
 * edits it later changes what getSpans returns.
 */
package unnamed;

public final class PlacedItemInfo {
    public final int index;
    public final int offset;
    public final int size;
    public final int lane;
    public final int mainAxisSize;
    public final int[] spans;

    public PlacedItemInfo(int index, int offset, int size, int lane, int mainAxisSize, int[] spans) {
        this.index = index;
        this.offset = offset;
        this.size = size;
        this.lane = lane;
        this.mainAxisSize = mainAxisSize;
        this.spans = spans;
    }

    public final int getMainAxisSize() {
        return this.mainAxisSize;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getLane() {
        return this.lane;
    }

    public final int[] getSpans() {
        return this.spans;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getSize() {
        return this.size;
    }
}
