/*
 * Computes each cell's offsets from its adapter position alone. The column is the position modulo
 * spanCount, and the first row is every position below spanCount.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns. With includeEdge the outer edges
 * get a full gap too; without it only the gaps between cells and below each row are set.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Example: 3 columns and spacing 30 give left/right of 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top offset; since every row gets a bottom offset, each gap
            // between rows is one spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: 3 columns and spacing 30 give left/right of 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges the gap between rows comes from a top offset on every row after the
            // first, and no bottom offset is ever set.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
