/*
 * Passes its three arguments unchanged to GridSpacingItemDecoration, so every offset, including
 * the first-row and edge cases, comes from that class.
 */
package unnamed;

/**
 * Even spacing between the items of a grid with spanCount columns; with includeEdge the outer
 * edges get the same spacing. The financier grid's name for GridSpacingItemDecoration.
 */
public class ItemSpacingDecoration extends GridSpacingItemDecoration {

    public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
