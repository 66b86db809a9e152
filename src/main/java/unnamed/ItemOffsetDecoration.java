/*
 * Reads the offset once at construction, converted to whole pixels, and applies it to every item
 * regardless of position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset, read from a dimension resource, on all four sides of every item, so
 * neighbours end up two offsets apart.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int mItemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites the rect that super has zeroed. With an 8px offset, neighbours sit 16px apart
        // and edge items sit 8px in.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
