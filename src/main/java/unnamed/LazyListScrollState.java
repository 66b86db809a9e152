/*
 * Holds a lazy list's scroll position: the first visible item index and the offset into that item
 * live in two IntValueHolder objects, with the index mirrored into an IndexRangeTracker.
 * updateFromLayoutInfo copies the position from each measured page and remembers the first item's
 * key. updateIndexForKey later uses that key to move the index, and snapToPosition sets a position
 * while forgetting the key.
 */
package unnamed;

public final class LazyListScrollState {
    /**
     * Turns true on the first page that has items, and nothing here resets it. After that, empty
     * pages still update the position.
     */
    public boolean hasScrolled;
    public Object lastKnownKey;
    public final IntValueHolder firstVisibleIndexState;
    public final IntValueHolder scrollOffsetState;
    public final IndexRangeTracker animatable;

    public LazyListScrollState(int firstVisibleIndex, int scrollOffset) {
        this.firstVisibleIndexState = DispatchFactory.create(firstVisibleIndex);
        this.scrollOffsetState = DispatchFactory.create(scrollOffset);
        this.animatable = new IndexRangeTracker(firstVisibleIndex, 90, 200);
    }

    public final int getFirstVisibleItemIndex() {
        return this.firstVisibleIndexState.getIntValue();
    }

    public final IndexRangeTracker getAnimatable() {
        return this.animatable;
    }

    public final int getScrollOffset() {
        return this.scrollOffsetState.getIntValue();
    }

    public final void setFirstVisibleIndexRaw(int index) {
        this.firstVisibleIndexState.setValue(index);
    }

    public final void setScrollOffsetRaw(int offset) {
        this.scrollOffsetState.setValue(offset);
    }

    public final void setPositionChecked(int index, int offset) {
        // A negative index throws before anything is written.
        if (index >= 0.0f) {
            setFirstVisibleIndexRaw(index);
            this.animatable.update(index);
            setScrollOffsetRaw(offset);
            return;
        }
        throw new IllegalArgumentException(("Index should be non-negative (" + index + ")").toString());
    }

    public final void updateFromLayoutInfo(MeasuredPage measuredPage) {
        LazyItemInfo[] items;
        LazyItemSpan span = measuredPage.getSpan();
        // A null span or a null items array leaves the remembered key null.
        LazyItemInfo firstItem = (span == null || (items = span.getItems()) == null) ? null : (LazyItemInfo) ArrayUtils.firstOrNull(items);
        this.lastKnownKey = firstItem != null ? firstItem.getKey() : null;
        // The key above is recorded even when this block is skipped. Example: after one page with
        // items, a page with none still enters here, and if it has no first item, index 0 is set
        // together with its offset.
        if (this.hasScrolled || measuredPage.getTotalItemsCount() > 0) {
            this.hasScrolled = true;
            int currentOffset = measuredPage.getCurrentOffset();
            if (currentOffset >= 0.0f) {
                LazyItemSpan currentSpan = measuredPage.getSpan();
                LazyItemInfo[] currentItems = currentSpan != null ? currentSpan.getItems() : null;
                LazyItemInfo currentFirstItem = currentItems != null ? (LazyItemInfo) ArrayUtils.firstOrNull(currentItems) : null;
                setPositionChecked(currentFirstItem != null ? currentFirstItem.getIndex() : 0, currentOffset);
                return;
            }
            throw new IllegalStateException(("scrollOffset should be non-negative (" + currentOffset + ")").toString());
        }
    }

    public final int updateIndexForKey(KeyMapping keyMapping, int index) {
        // Returns the resolved index. The holder is written only when the resolved index differs
        // from the index passed in.
        int newIndex = KeyIndexResolver.resolveIndex(keyMapping, this.lastKnownKey, index);
        if (index != newIndex) {
            setFirstVisibleIndexRaw(newIndex);
            this.animatable.update(index);
        }
        return newIndex;
    }

    public final void setScrollOffset(int offset) {
        if (offset >= 0.0f) {
            setScrollOffsetRaw(offset);
            return;
        }
        throw new IllegalStateException(("scrollOffset should be non-negative (" + offset + ")").toString());
    }

    public final void snapToPosition(int index, int offset) {
        setPositionChecked(index, offset);
        // Cleared after the move, so the key recorded from an earlier page no longer travels with
        // the new position.
        this.lastKnownKey = null;
    }
}
