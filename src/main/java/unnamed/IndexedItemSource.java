package unnamed;

/**
 * A simple indexed item source.
 */
public interface IndexedItemSource {
    /**
     * Returns the item at the given index.
     */
    Item get(int index);
}
